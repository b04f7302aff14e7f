/*
 * Animates a Float value across keyframes. q throws if keyframe.b or keyframe.c is null, and
 * returns e.b's result when e is set and that result is non-null. Otherwise it passes
 * keyframe.f(), keyframe.c() and the progress to f2.g_2.k.
 */
package w1;

import java.util.List;

public class c extends f_2<Float> {

	public c(List<g2.a_2<Float>> keyframes) {
		super(keyframes);
	}

	/**
	 * Value for the current keyframe and its progress.
	 */
	public float p() {
		return q(b(), d());
	}

	float q(g2.a_2<Float> keyframe, float keyframeProgress) {
		if (keyframe.b == null || keyframe.c == null) {
			throw new IllegalStateException("Missing values for keyframe.");
		}

		// This check runs before the default calculation, so any non-null result from e replaces
		// it entirely.
		if (e != null) {
			Float value = e.b(keyframe.g, keyframe.h_3, keyframe.b,
				keyframe.c, keyframeProgress, e(), f());
			if (value != null) {
				return value;
			}
		}

		return f2.g_2.k(keyframe.f(), keyframe.c(), keyframeProgress);
	}

	@Override
    Float i(g2.a_2<Float> keyframe, float keyframeProgress) {
		return q(keyframe, keyframeProgress);
	}
}
