/*
 * Lets one object serve as both a view-pager scroll listener and an activity-result callback
 * around a single shared Function1. Scroll positions go to AftercallFragment.i, and activity
 * results are cast to ActivityResult and handed to LoginFragment.j.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.calldorado.ui.aftercall.fragments.AftercallFragment;
import com.calldorado.ui.shared_wic_aftercall.viewpager.WicAftercallViewPager;
import com.facebook.login.LoginFragment;

import kotlin.jvm.functions.Function1;

public final class FragmentCallbacks implements WicAftercallViewPager.OnScrollListener, ActivityResultCallback {
    public final Function1 callback;

    public FragmentCallbacks(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void a(int i) {
        AftercallFragment.i(i, this.callback);
    }

    @Override
    public final void onActivityResult(Object obj) {
        LoginFragment.j(this.callback, (ActivityResult) obj);
    }
}
