/*
 * Animates an Integer value like b_2, throwing when keyframe.b or keyframe.c is missing and
 * preferring a non-null e.b result. Its fallback differs: it passes keyframe.g(), keyframe.d() and
 * the raw progress to f2.g_2.l.
 */
package w1;

import java.util.List;

public class e_2 extends f_2<Integer> {
	int q(g2.a_2<Integer> keyframe, float keyframeProgress) {
		if (keyframe.b == null || keyframe.c == null) {
			throw new IllegalStateException("Missing values for keyframe.");
		}

		Integer startColor = keyframe.b;
		Integer endColor = keyframe.c;

		if (e != null) {
			Integer value = e.b(keyframe.g, keyframe.h_3,
				startColor, endColor, keyframeProgress, e(), f());
			// Only a non-null override result short-circuits; null falls through to f2.g_2.l.
			if (value != null) {
				return value;
			}
		}

		return f2.g_2.l(keyframe.g(), keyframe.d(), keyframeProgress);
	}

	public e_2(List<g2.a_2<Integer>> keyframes) {
		super(keyframes);
	}

	/**
	 * Value for the current keyframe and its progress.
	 */
	public int p() {
		return q(b(), d());
	}

	@Override
	Integer i(g2.a_2<Integer> keyframe, float keyframeProgress) {
		return q(keyframe, keyframeProgress);
	}
}
