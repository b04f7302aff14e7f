/*
 * Extends raw y_2 and declares accessors typed WebView, FrameLayout and z0_2.
 */
package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

public interface z0_2 extends y_2 {


    WebView a();

    FrameLayout c();

    z0_2 create();

}
