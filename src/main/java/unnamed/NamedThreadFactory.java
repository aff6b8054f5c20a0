/*
 * Creates threads through xp.a and gives each one the same name, stored at construction, for
 * executors that take a ThreadFactory.
 */
package unnamed;

import com.applovin.impl.xp;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory
{
	public final String threadName;
	
	public NamedThreadFactory(String name)
	{
		this.threadName = name;
	}
	
	@Override
	public final Thread newThread(Runnable runnable)
	{
		return xp.a(runnable, threadName);
	}
}
