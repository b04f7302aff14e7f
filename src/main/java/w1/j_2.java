/*
 * Interpolates PointF values linearly, with separate progress for x and y.
 */
package w1;

import android.graphics.PointF;

import java.util.List;

public class j_2 extends f_2<PointF> {
	private final PointF i = new PointF();
	
	public j_2(List<g2.a_2<PointF>> keyframes) {
		super(keyframes);
	}
	
	@Override
	public PointF i(g2.a_2<PointF> keyframe, float keyframeProgress) {
		// The single-progress path passes the same progress for both axes.
		return j(keyframe, keyframeProgress, keyframeProgress, keyframeProgress);
	}

	@Override
	protected PointF j(g2.a_2<PointF> keyframe, float keyframeProgress, float x, float y) {
		if (keyframe.b == null || keyframe.c == null) {
			throw new IllegalStateException("Missing values for keyframe.");
		}

		PointF startValue = keyframe.b;
		PointF endValue = keyframe.c;
		
		if (e != null) {
			PointF value = e.b(keyframe.g, keyframe.h_3,
					startValue, endValue, keyframeProgress, e(), f());
			if (value != null) {
				return value;
			}
		}
		
		// Each axis is start plus its own progress times the span; start (0,10), end (100,30),
		// x=0.5, y=0.25 gives (50,15). The shared PointF is overwritten on every call.
		i.set(
				startValue.x + (x * (endValue.x - startValue.x)),
				startValue.y + (y * (endValue.y - startValue.y)));
		return i;
	}
}
