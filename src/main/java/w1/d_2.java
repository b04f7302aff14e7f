/*
 * Produces a2.c values by filling one preallocated instance, so each call to i overwrites and
 * returns the same object.
 */
package w1;

import java.util.List;

public class d_2 extends f_2<a2.c> {
	private final a2.c i;

	public d_2(List<g2.a_2<a2.c>> keyframes) {
		super(keyframes);

		a2.c shapePath = keyframes.get(0).b;
		int points = shapePath != null ? shapePath.c() : 0;
		// The size comes from the first keyframe's b; a null b gives zero-length arrays, and an
		// empty list throws.
		this.i = new a2.c(new float[points], new int[points]);
	}

	@Override
    a2.c i(g2.a_2<a2.c> keyframe, float keyframeProgress) {
		i.d(keyframe.b, keyframe.c, keyframeProgress);
		return i;
	}
}
