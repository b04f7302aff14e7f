// Stand-in for com.kingja.loadsir.callback.Callback of LoadSir (com.kingja.loadsir:loadsir 1.3.x),
// which Maven Central does not serve. Only the members this app calls are here; the stand-in
// draws no status page, so a callback has no view of its own.
package com.kingja.loadsir.callback;

import android.view.View;

import java.io.Serializable;

public abstract class Callback implements Serializable {

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
