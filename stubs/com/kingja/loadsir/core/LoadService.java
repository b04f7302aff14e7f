// Stand-in for com.kingja.loadsir.core.LoadService of LoadSir (com.kingja.loadsir:loadsir 1.3.x),
// which Maven Central does not serve. The real one swaps the target view for a status page
// (loading, empty, error) whose click calls the reload listener; this one keeps the target view
// shown in every state and draws no status page, so the reload listener is never called.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadService<T> {
    private final View target;
    private final Callback.OnReloadListener onReloadListener;

    LoadService(View target, Callback.OnReloadListener onReloadListener) {
        this.target = target;
        this.onReloadListener = onReloadListener;
    }

    public void showSuccess() {
        target.setVisibility(View.VISIBLE);
    }

    public void showCallback(Class<? extends Callback> callback) {
    }
}
