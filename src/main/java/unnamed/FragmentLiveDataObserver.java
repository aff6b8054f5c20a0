/*
 * Forwards LiveData updates to one of two static handlers on AudioReduceNoisePanelFragment, chosen
 * by index.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioReduceNoisePanelFragment;

import java.util.List;

public final class FragmentLiveDataObserver implements Observer
{
	public final int index;
	public final AudioReduceNoisePanelFragment fragment;
	
	public FragmentLiveDataObserver(AudioReduceNoisePanelFragment fragment, int index)
	{
		this.index = index;
		this.fragment = fragment;
	}
	
	@Override
	public final void onChanged(Object obj)
	{
		int index = this.index;
		AudioReduceNoisePanelFragment fragment = this.fragment;
		// Index 0 expects a List and goes to i; any other index expects an Integer and goes to m;
		// a value of the wrong type throws ClassCastException.
		switch (index)
		{
			case 0:
				AudioReduceNoisePanelFragment.i(fragment, (List) obj);
				break;
			default:
				AudioReduceNoisePanelFragment.m(fragment, (Integer) obj);
		}
	}
}
