/*
 * Forwards an hc.a_2 result to r0.w or r0.y, together with the owner, flag and index captured at
 * construction.
 */
package unnamed;

import com.applovin.impl.hc;
import com.applovin.impl.r0;
import com.applovin.impl.s0;

public final class ResultCallback2 implements hc.a_2
{
	public final int type;
	public final s0.a_2 owner;
	public final boolean flag;
	public final int index;
	
	public ResultCallback2(s0.a_2 owner, boolean flag, int index, int type)
	{
		this.type = type;
		this.owner = owner;
		this.flag = flag;
		this.index = index;
	}
	
	@Override
	public final void a(Object result)
	{
		int type = this.type;
		boolean flag = this.flag;
		s0.a_2 handler = this.owner;
		int id = this.index;
		s0 event = (s0) result;
		// Type 0 selects w and every other type selects y; the result must be an s0 or null, or
		// the cast throws.
		switch (type)
		{
			case 0:
				r0.w(handler, flag, id, event);
				break;
			default:
				r0.y(handler, flag, id, event);
		}
	}
}
