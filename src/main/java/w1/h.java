package w1;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

/**
 * A PointF keyframe that copies its fields from another keyframe, keeps that keyframe as r, and
 * builds a Path between b and c using r.o and r.p.
 */
public class h extends g2.a_2<PointF> {
	private final g2.a_2<PointF> r;
	@Nullable private Path q;

	public h(com.airbnb.lottie.d_2 composition, g2.a_2<PointF> keyframe) {
		super(composition, keyframe.b, keyframe.c, keyframe.d, keyframe.e, keyframe.f, keyframe.g, keyframe.h_3);
		this.r = keyframe;

		i();
	}

	public void i() {
		boolean hasEndPoint = this.c != null;
		// When b equals c's x and y, the two endpoints coincide and no path is built.
		boolean closePath = hasEndPoint && b != null && b.equals(((PointF) c).x, ((PointF) c).y);

		// Returns early when either endpoint is null or both are equal, which leaves q as it was
		// (null unless an earlier call built a path).
		if (b == null || c == null || closePath) {
			return;
		}

		PointF pathOutPoint = r.o;
		PointF pathInPoint = r.p;
		q = f2.h.d((PointF) b, (PointF) c, pathOutPoint, pathInPoint);
	}



	/**
	 * Will be null if there isn't a path.
	 */
	@Nullable Path j() {
		return q;
	}
}
