package com.luck.picture.lib.rxbus2;

/**
 * Stand-in for PictureSelector 2.2.x's rxbus2 ThreadMode (that version is not served by the
 * registry): where RxBus calls a subscriber.
 */
public enum ThreadMode {
    /** On the thread that posted the event. */
    CURRENT_THREAD,
    /** On the main thread. */
    MAIN
}
