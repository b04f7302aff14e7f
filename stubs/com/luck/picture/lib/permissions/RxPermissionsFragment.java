package com.luck.picture.lib.permissions;

import android.app.Fragment;
import android.content.pm.PackageManager;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the RxPermissions stand-in (see there): a fragment without a view that makes the
 * runtime permission request and hands the answer to the waiting subject.
 */
public class RxPermissionsFragment extends Fragment {
    private final Map<Integer, PublishSubject<Boolean>> pending = new HashMap<>();
    private int nextRequestCode = 1;

    void request(String[] permissions, PublishSubject<Boolean> subject) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, subject);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PublishSubject<Boolean> subject = pending.remove(requestCode);
        if (subject == null) {
            return;
        }
        // An empty result means the request was interrupted, which counts as not granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
