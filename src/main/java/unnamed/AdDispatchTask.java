/*
 * Bundles a target, owner, params and data with an opcode so the call can be made later, when the
 * Runnable runs; construction only stores the values and run reads them on each call.
 */
package unnamed;

import com.applovin.impl.ce;
import com.applovin.impl.nc;
import com.applovin.impl.ud;

// Runs one of the ce.a_2 callbacks, chosen by opcode.
public final class AdDispatchTask implements Runnable
{
	public final int opcode;
	public final ce.a_2 target;
	public final ce owner;
	public final nc params;
	public final ud data;
	
	public AdDispatchTask(ce.a_2 target, ce owner, nc params, ud data, int opcode) {
		this.opcode = opcode;
		this.target = target;
		this.owner = owner;
		this.params = params;
		this.data = data;
	}
	
	@Override
	public final void run() {
		switch (this.opcode)
		{
			// Opcode 0 calls e and 1 calls d; any other value, including a negative one, falls
			// through to c.
			case 0:
				ce.a_2.e(this.target, this.owner, this.params, this.data);
				break;
			case 1:
				ce.a_2.d(this.target, this.owner, this.params, this.data);
				break;
			default:
				ce.a_2.c(this.target, this.owner, this.params, this.data);
		}
	}
}
