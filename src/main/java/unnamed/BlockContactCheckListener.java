/*
 * Reacts to a contact's block checkbox. It turns the contact into a number and prefix pair, builds
 * a block entry from that pair, and adds or removes the entry through the adapter's database
 * handler. The contact's d flag records whether the entry is stored, so ticking or unticking into
 * a state the contact already has writes nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.calldorado.blocking.BlockDbHandler;
import com.calldorado.blocking.BlockFromContactsActivity;
import com.calldorado.blocking.BlockFromContactsAdapter;
import com.calldorado.blocking.data_models.BlockContactObject;
import com.calldorado.blocking.data_models.BlockObject;
import com.calldorado.stats.StatsReceiver;
import com.calldorado.util.TelephonyUtil;

public final class BlockContactCheckListener implements CompoundButton.OnCheckedChangeListener
{
	public final BlockFromContactsAdapter adapter;
	public final BlockContactObject contact;
	
	public BlockContactCheckListener(BlockFromContactsAdapter adapter, BlockContactObject contact) {
		this.adapter = adapter;
		this.contact = contact;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
		BlockFromContactsAdapter adapter = this.adapter;
		adapter.getClass();
		// Slot 0 holds the number and slot 1 the prefix; the branches below may refill the array,
		// replace it or set it to null.
		String[] fullNumber = new String[2];
		BlockContactObject contact = this.contact;
		String phone = contact.b;
		Context context = adapter.j;
		
		String str = contact.c;
		// An empty b means no prefix is known, so c is split by TelephonyUtil.p and a missing
		// prefix is filled from c1. A null b takes the else branch and leaves slot 1 null, so
		// nothing is stored. Example: b "45" and c "12345678" give ["12345678", "45"].
		if (phone != null && phone.isEmpty()) {
			fullNumber = TelephonyUtil.p(context, str);
			if (fullNumber == null) {
				fullNumber = null;
			}
			else {
				String number = fullNumber[0];
				if (number == null || number.isEmpty()) {
					fullNumber = null;
				}
				else {
					String prefix = fullNumber[1];
					if (prefix == null || prefix.isEmpty()) {
						fullNumber[1] = BlockFromContactsActivity.c1(context);
					}
				}
			}
		}
		else {
			fullNumber[0] = str;
			fullNumber[1] = phone;
		}
		
		BlockObject blockObject = null;
		
		// Both parts are required; without them blockObject stays null and the database is left
		// untouched.
		if (fullNumber != null && fullNumber[0] != null && fullNumber[1] != null)
		{
			blockObject = new BlockObject(1, fullNumber[1], fullNumber[0], contact.a);
		}
		else
		{
			AppLogger.d("BlockFromContactsAdapter", "Blockobject is null");
		}
		
		if (blockObject != null) {
			BlockDbHandler handler = adapter.m;
			if (isChecked) {
				// Saving only while d is false, and deleting only while d is true, keeps the
				// handler calls in step with the stored state.
				if(!contact.d) {
					StatsReceiver.q(context, "call_blocking_contacts_save", null);
					AppLogger.i("BlockFromContactsAdapter", "Saving   fullNumber = " + fullNumber[1] + fullNumber[0]);
					handler.a(blockObject);
					contact.d = true;
				}
			}
			else {
				if (contact.d) {
					StatsReceiver.q(context, "call_blocking_contacts_delete", null);
					AppLogger.i("BlockFromContactsAdapter", "Deleting   fullNumber = " + fullNumber[1] + fullNumber[0]);
					handler.e(blockObject);
					contact.d = false;
				}
			}
		}
		else {
			AppLogger.d("BlockFromContactsAdapter", "No prefix or phone number  -Did not update DB");
		}
	}
}
