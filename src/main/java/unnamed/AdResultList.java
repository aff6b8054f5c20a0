/*
 * Keeps a capped, sorted list of ad results. addResult first drops expired entries, then appends
 * the new result or, once maxAds is reached, swaps it for a no-fill entry or a bid-ranked one, and
 * finally re-sorts. maxAds is read on each addResult call, so updateLimit only affects additions
 * made after it.
 */
package unnamed;

import android.content.Context;

import com.calldorado.ad.AdResultSet;
import com.calldorado.ad.data_models.AdProfileModel;
import com.calldorado.configs.Configs;

import java.util.ArrayList;
import java.util.Collections;

public class AdResultList extends ArrayList<AdResultSet>
{
	/**
	 * Cap checked in addResult; it stays 2 until updateLimit changes it.
	 */
	public int maxAds = 2;
	
	/**
	 * Returns true as soon as one entry is not a filled result whose bid result is absent or passes h().
	 */
	public boolean hasValidAd()
	{
		for (AdResultSet a :
				this)
		{
			if (a.c &&
					(a.b == null || a.b.h()))
			{
				continue;
			}
			AppLogger.i("gaR", "containsNoFillResults: AD IS VALID = " + (a.b != null && a.b.h()));
			return true;
		}
		return false;
	}

	/**
	 * True only when some entry has c set, returns true from b(), and has a non-null bid result b
	 * whose h() is true; an empty list gives false.
	 */
	public boolean hasFilledValidAd()
	{

		for (AdResultSet a :
				this)
		{
			if(a.c && a.b())
			{
				if(a.b != null && a.b.h())
				{
					return true;
				}
			}
		}
		return false;
	}
	
	public void addResult(Context context, AdResultSet addthis)
	{
		if (addthis == null)
		{
			return;
		}
		// The first result is stored with no expiry or cap check.
		if (super.isEmpty())
		{
			super.add(addthis);
			return;
		}
		
		
		// Remove expired ones
		AdResultList expairedOnes = new AdResultList();
		for (AdResultSet a : this)
		{
			AdProfileModel prof = a.g;
			// Entries without a profile are never treated as expired.
			if(prof == null)
			{
				continue;
			}
			
			long expire = prof.c(context, a.h);
			
			long now = System.currentTimeMillis();
			long timeCreated = a.f;
			
			// An entry is kept while creation time plus lifetime is still in the future. For
			// example, f=1000 with a lifetime of 500 and now=1600 gives 1500, which is not above
			// 1600, so the entry is removed.
			if (timeCreated + expire > now)
			{
				continue;
			}
			expairedOnes.add(a);
		}
		AppLogger.i("gaR",
		            "removed expired ads=" + expairedOnes.size());
		// Expired entries are collected first and removed afterwards, because removing inside the
		// for-each would throw ConcurrentModificationException.
		super.removeAll(expairedOnes);
		
		if (super.size() >= maxAds)
		{
			// If any of the ad objects is "no fill", replace it with the new one
			AdResultList noFillResults = new AdResultList();
			boolean foundNoFillResults = false;
			for (AdResultSet a : this)
			{
				if (!a.c)
				{
					noFillResults.add(a);
					foundNoFillResults = true;
					// Only the first entry with c false is replaced, even if several exist.
					break;
				}
			}
			if (foundNoFillResults)
			{
				super.removeAll(noFillResults);
				super.add(addthis);
			}
			
			if (!foundNoFillResults)
			{
				int lowestBidIndex = -1;
				// The loop ends on the last index whose d is at least the new one's. With d values
				// [5, 3] and a new d of 4, only index 0 qualifies and is replaced. If no index
				// qualifies, the new result is dropped.
				for (int i = 0; i < size(); i++)
				{
					if (addthis.d <= get(i).d)
					{
						lowestBidIndex = i;
					}
				}
				if (lowestBidIndex != -1)
				{
					super.remove(lowestBidIndex);
					super.add(addthis);
				}
			}
		}
		else
		{
			super.add(addthis);
		}
		// Requires AdResultSet to be Comparable; it runs after every non-first call, even when
		// nothing was added.
		Collections.sort(this);
	}
	
	public void updateLimit(Configs cfg)
	{
		// A config value of 0 gives a cap of 1, 1 gives 2, and any other value gives 99.
		int configAmt = cfg.g().h;
		if (configAmt == 0)
		{
			maxAds = 1;
		}
		else if (configAmt == 1)
		{
			maxAds = 2;
		}
		else
		{
			maxAds = 99;
		}
	}
}
