/*
 * Interpolates g2.d_2 values between keyframe.b and keyframe.c and fails fast if either is
 * missing. A non-null e.b result takes precedence.
 */
package w1;

import java.util.List;

public class k_2 extends f_2<g2.d_2> {
    private final g2.d_2 i = new g2.d_2();

    public k_2(List<g2.a_2<g2.d_2>> keyframes) {
        super(keyframes);
    }

    @Override
    public g2.d_2 i(g2.a_2<g2.d_2> keyframe, float keyframeProgress) {
        if (keyframe.b == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        g2.d_2 startValue = keyframe.b;
        g2.d_2 endValue = keyframe.c;

        if (e != null) {
            g2.d_2 value = e.b(keyframe.g, keyframe.h_3,
                    startValue, endValue, keyframeProgress, e(), f());
            if (value != null) {
                return value;
            }
        }

        // Otherwise the b() and c() components are each passed with the progress to f2.g_2.k, and
        // the results are written into the single reused instance i, so every call overwrites what
        // the previous one returned.
        i.d(
                f2.g_2.k(startValue.b(), endValue.b(), keyframeProgress),
                f2.g_2.k(startValue.c(), endValue.c(), keyframeProgress)
        );
        return i;
    }

}
