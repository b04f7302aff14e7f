/*
 * Finds a point along a keyframe's Path for a given progress. Each keyframe must be an h.
 */
package w1;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.List;

public class i_2 extends f_2<PointF> {
	private final PointF i = new PointF();
	private final float[] j = new float[2];
	private final PathMeasure k = new PathMeasure();

	@Nullable private h l;

	public i_2(List<? extends g2.a_2<PointF>> keyframes) {
		super(keyframes);
	}

	@Override
	public PointF i(g2.a_2<PointF> keyframe, float keyframeProgress) {
		h pathKeyframe = (h) keyframe;
		Path path = pathKeyframe.j();
		// With no path, such as equal or missing endpoints, the keyframe's b is returned as is.
		if (path == null) {
			return keyframe.b;
		}
		if (e != null) {
			PointF value = e.b(pathKeyframe.g, pathKeyframe.h_3,
					pathKeyframe.b, pathKeyframe.c, e(), keyframeProgress, f());
			if (value != null) {
				return value;
			}
		}

		// PathMeasure is reloaded only when the keyframe changes, so repeated frames on one
		// segment reuse it.
		if (l != pathKeyframe) {
			k.setPath(path, false);
			l = pathKeyframe;
		}
		// Distance is the path length scaled by progress: a 200-unit path at 0.25 samples the
		// point 50 units along. The PointF i is reused, so callers must copy it to keep it.
		k.getPosTan(k.getLength() * keyframeProgress, j, null);
		i.set(j[0], j[1]);
		return i;
	}
}
