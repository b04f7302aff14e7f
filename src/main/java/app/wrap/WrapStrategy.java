/*
 * Wraps an object in a SwipeWrapperLayout; equals reports whether an object suits the strategy.
 */
package app.wrap;

import layout.SwipeWrapperLayout;
import wrapping.PageCallback;

public interface WrapStrategy {
    SwipeWrapperLayout wrap(Object obj, PageCallback.WrapCallback wrapCallback);


    @Override
    boolean equals(Object obj);
}
