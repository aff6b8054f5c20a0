/*
 * Supplies threads to an executor by passing each runnable to MessagingServiceImpl.c and returning
 * the thread it creates.
 */
package unnamed;

import com.applovin.impl.communicator.MessagingServiceImpl;

import java.util.concurrent.ThreadFactory;

public final class MessagingThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return MessagingServiceImpl.c(runnable);
    }
}
