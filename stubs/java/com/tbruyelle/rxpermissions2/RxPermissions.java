/* Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: asks Android for runtime
 * permissions through a headless fragment of the activity (or fragment) it is made with, and hands the answer on
 * as an RxJava 2 Observable: true once, when every permission asked for is granted. */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Context context() {
        return activity != null ? activity : fragment.requireContext();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true when all are granted (at once if they already are), false when one is refused. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            boolean all = true;
            for (String p : permissions) {
                all &= isGranted(p);
            }
            if (all) {
                return Observable.just(true);
            }
            FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            PermissionsFragment headless = (PermissionsFragment) fm.findFragmentByTag(TAG);
            if (headless == null) {
                headless = new PermissionsFragment();
                fm.beginTransaction().add(headless, TAG).commitNowAllowingStateLoss();
            }
            PublishSubject<Boolean> answer = PublishSubject.create();
            headless.ask(permissions, answer);
            return answer;
        });
    }

    /** Receives the system's answer to the request it makes. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST = 42;
        private PublishSubject<Boolean> answer;

        void ask(String[] permissions, PublishSubject<Boolean> answer) {
            this.answer = answer;
            requestPermissions(permissions, REQUEST);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST || answer == null) {
                return;
            }
            boolean all = grantResults.length == permissions.length;
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> done = answer;
            answer = null;
            done.onNext(all);
            done.onComplete();
        }
    }
}
