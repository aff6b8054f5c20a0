/*
 * Captures the context of one mediated load and, when the fi.b callback fires, passes it with the
 * outcome to the static MediationServiceImpl.a. It holds no logic of its own, and each field is
 * passed on unchanged.
 */
package unnamed;

import com.applovin.impl.fi;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g;
import com.applovin.impl.yj;
import com.applovin.impl.zj;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public final class MediationLoadCallback implements fi.b
{
	public final MediationServiceImpl mediationService;
	public final long startTime;
	public final g adapter;
	public final String adUnitId;
	public final zj listener;
	public final MaxAdFormat adFormat;
	public final yj.a_2 callback;
	
	public MediationLoadCallback(
		MediationServiceImpl mediationService,
		g adapter,
		String adUnitId,
		long startTime,
		zj listener,
		MaxAdFormat adFormat,
		yj.a_2 callback)
	{
		this.mediationService = mediationService;
		this.startTime = startTime;
		this.adapter = adapter;
		this.adUnitId = adUnitId;
		this.listener = listener;
		this.adFormat = adFormat;
		this.callback = callback;
	}
	
	@Override
	public final void a(boolean success, Object arg1, Object arg2)
	{
		// arg1 is cast to String and arg2 to MaxError, so other types throw ClassCastException;
		// null passes either cast.
		MediationServiceImpl.a(this.mediationService, this.startTime, this.adapter, this.adUnitId, this.listener, this.adFormat, this.callback, success, (String) arg1, (MaxError) arg2);
	}
}
