/*
 * Global-layout listener that sets up a window's layout parameters once. On the first layout pass
 * with a view group, it reads configuration, anchors the window at the end edge, sets its y offset
 * and animation, runs the controller's d() and may install a touch listener. After every pass it
 * unregisters itself from the stored observer while that observer is still alive.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.wic.WICController;

public class WicTreeObserver implements ViewTreeObserver.OnGlobalLayoutListener
{
	/**
	 * One-shot guard, cleared on the first pass that has a view group so the setup never repeats
	 * even if the listener stays registered.
	 */
	public boolean pender = true;
	public final Context context;
	public final GestureDetector gd;
	public final WindowManager windowManager;
	public final WindowManager.LayoutParams layoutParams;
	public final ConstraintLayout viewGroup;
	public final WICController wicController;
	/**
	 * Removal at the end of onGlobalLayout goes through this observer.
	 */
	public final ViewTreeObserver obs;
	
	public
	WicTreeObserver(Context mContext, GestureDetector mGd,
	                WindowManager mWindowManager,
	                WindowManager.LayoutParams mLayoutParams, ConstraintLayout mViewGroup,
	                WICController mWicController, ViewTreeObserver mObs)
	{
		AppLogger.i("gDO", "WICTreeObserver()");
		context = mContext;
		gd = mGd;
		windowManager = mWindowManager;
		layoutParams = mLayoutParams;
		viewGroup = mViewGroup;
		wicController = mWicController;
		pender = true;
		obs = mObs;
	}
	
	@Override
	public final void onGlobalLayout()
	{
		AppLogger.i("gDO", "onGlobalLayout()");
		// A null viewGroup skips setup but still falls through to unregistering.
		if (viewGroup != null && pender)
		{
			pender = false;
			Configs cfg = CalldoradoApplication.r(context.getApplicationContext()).a;
			
			AppLogger.i("gDO",
			            "isCfgWindowLastLocationSetFromWIC() = " + cfg.f().g);
			// The lock state is only logged; it does not change the layout.
			boolean isPhoneLocked = ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
			StringUtils2.logConcatBool("isPhoneLocked ", isPhoneLocked, "gDO");

			
			// With vertical-center gravity, a y of 0 leaves the window centered vertically.
			layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
			layoutParams.y = 0;
			
			// The saved offset e replaces 0 only when h is false; the log below labels h as
			// first-time WIC.
			if (!cfg.f().h)
			{
				layoutParams.y = cfg.f().e;
			}
			StringUtils2.appendBooleanAndLog(new StringBuilder("wic start lp.y = ").append(layoutParams.y)
					                         .append(", lp.x = ")
					                         .append(layoutParams.x)
					                         .append(", cfg.isFirstTimeWic()="), cfg.f().h,
			                       "gDO");
			

			
			
			layoutParams.windowAnimations = android.R.style.Animation_Translucent;
			
			// e is read after d() runs; when it is null, no touch listener is set on the view
			// group.
			wicController.d();
			if (wicController.e != null)
			{
				viewGroup.setOnTouchListener(new com.calldorado.ui.wic.AZo(context,
				                                                        true, gd,
				                                                        windowManager, null,
				                                                        layoutParams,
				                                                        viewGroup));
			}
		}
		// isAlive() is checked first because removing a listener from a dead ViewTreeObserver
		// throws IllegalStateException.
		if (obs != null && obs.isAlive())
		{
			obs.removeOnGlobalLayoutListener(this);
		}
	}
}
