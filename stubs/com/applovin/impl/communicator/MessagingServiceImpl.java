// Stand-in for the AppLovin SDK (not the vendor's code): only the members this project calls.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void b(AppLovinCommunicatorMessage a0) {}
    public static Thread c(Runnable runnable) { return new Thread(runnable); }
}
