/*
 * Routes a view click to one of two static fragment handlers, chosen by index, and passes the
 * clicked view along.
 */
package unnamed;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.Audio3dRemixPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment;

public final class FragmentClickListener implements View.OnClickListener
{
	public final int index;
	public final BaseFragment fragment;
	
	public FragmentClickListener(BaseFragment fragment, int index)
	{
		this.index = index;
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view)
	{
		int index = this.index;
		BaseFragment fragment = this.fragment;
		
		// Index 0 needs an Audio3dRemixPanelFragment and any other index a
		// SoundEffectItemFragment; a fragment of the other type makes the cast throw
		// ClassCastException.
		switch (index)
		{
			case 0:
				Audio3dRemixPanelFragment.m((Audio3dRemixPanelFragment) fragment, view);
				break;
			default:
				SoundEffectItemFragment.accessRetryLoad((SoundEffectItemFragment) fragment, view);
		}
	}
}
