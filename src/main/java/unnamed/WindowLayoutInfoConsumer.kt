package unnamed

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.channels.Channel

class WindowLayoutInfoConsumer(
        channel: Channel<WindowLayoutInfo>,
    ) : Consumer<WindowLayoutInfo> {
        val channel: Channel<WindowLayoutInfo> = channel

        /**
         * Every layout update is passed straight to channel.trySend, and this class keeps no state of
         * its own.
         */
        override fun accept(info: WindowLayoutInfo) {
            channel.trySend(info)
        }
    }
