// Stand-in for com.kingja.loadsir.core.LoadSir of LoadSir (com.kingja.loadsir:loadsir 1.3.x),
// which Maven Central does not serve. Only the members this app calls are here.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static final LoadSir DEFAULT = new LoadSir();

    public static LoadSir getDefault() {
        return DEFAULT;
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        return new LoadService((View) target, onReloadListener);
    }
}
