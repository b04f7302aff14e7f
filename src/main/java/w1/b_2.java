/*
 * Animates an Integer value across keyframes. p() evaluates the current keyframe at its progress
 * through q, where a non-null result from e.b takes precedence. Otherwise q passes
 * keyframeProgress through f2.g_2.c with 0f and 1f, then hands it with keyframe.b and keyframe.c
 * to f2.b_2.c.
 */
package w1;

import java.util.List;

public class b_2 extends f_2<Integer> {

	public b_2(List<g2.a_2<Integer>> keyframes) {
		super(keyframes);
	}

	/**
	 * Value for the current keyframe and its progress.
	 */
	public int p() {
		return q(b(), d());
	}

	public int q(g2.a_2<Integer> keyframe, float keyframeProgress) {
		// Both keyframe.b and keyframe.c are required; a missing one fails fast rather than
		// producing a partial value.
		if (keyframe.b == null || keyframe.c == null) {
			throw new IllegalStateException("Missing values for keyframe.");
		}

		int startValue = keyframe.b;
		int endValue = keyframe.c;

		if (e != null) {
			Integer value = e.b(keyframe.g, keyframe.h_3, startValue,
				endValue, keyframeProgress, e(), f());
			// A null from e.b falls through to the default computation.
			if (value != null) {
				return value;
			}
		}

		return f2.b_2.c(f2.g_2.c(keyframeProgress, 0f, 1f), startValue, endValue);
	}

	@Override
    Integer i(g2.a_2<Integer> keyframe, float keyframeProgress) {
		return q(keyframe, keyframeProgress);
	}
}
