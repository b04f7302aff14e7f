/*
 * Gives each custom view's styleable array from the generated R class a field of its own, for
 * obtainStyledAttributes. The private constructor keeps the class from being instantiated.
 */
package res;

import cc.popin.aladdin.assistant.R;

/**
 * The attribute sets the custom views read (see res/values/attrs.xml).
 */
public final class StyleAttrs {
    public static final int[] remoteControllerBase = R.styleable.RemoteControllerBase;
    public static final int[] remoteController = R.styleable.RemoteControllerView;
    public static final int[] numView = R.styleable.NumView;
    public static final int[] SINGLE_VIEW = R.styleable.SingleView;
    public static final int[] circularProgressAttrs = R.styleable.CircularProgressView;
    public static final int[] doubleViewAttrs = R.styleable.DoubleView;

    private StyleAttrs() {
    }
}
