/*
 * Runs waveform decoding as a started service with two BackgroundQueue threads, one taking
 * requests and one decoding. onStartCommand counts each record id in pending and posts it.
 * createWaveformBitmap gathers the points for the current record and, at the end marker, passes
 * the finished array on or reports the failure. stop and skipDecode each count one request as
 * done, and a bound client can set decodeListener to hear about errors and skipped records.
 */
package com.cyvara.audiorecorder.voicerecorder.app

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.BackgroundQueue
import com.cyvara.audiorecorder.voicerecorder.Injector
import com.cyvara.audiorecorder.voicerecorder.IntArrayList
import com.cyvara.audiorecorder.voicerecorder.data.database.LocalRepository
import java.util.concurrent.atomic.AtomicInteger
import unnamed.IndexedArgRoutingRunnable
import unnamed.SwitchRunnable4

/**
 * Decodes a record's file into its waveform and stores it. Each request runs SwitchRunnable4
 * code 4 on the queue, which hands the file to the visualization worker; the points come back one
 * by one through createWaveformBitmap. The service stops once no request is left.
 */
class DecodeService : Service() {

    /**
     * The worker thread that decodes, and the points collected for the record being decoded.
     */
    class WaveformVisualization {
        val worker = BackgroundQueue("WaveformTasks")
        /**
         * Replaced by a new empty list when a record ends, so points from one record never carry
         * into the next.
         */
        var data = IntArrayList()
    }

    inner class LocalBinder : Binder() {
        fun getService(): DecodeService = this@DecodeService
    }

    lateinit var localRepository: LocalRepository
    lateinit var waveformVisualization: WaveformVisualization
    @Volatile
    var decodeListener: DecodeServiceListener? = null
    private lateinit var queue: BackgroundQueue
    private val pending = AtomicInteger()
    private val binder = LocalBinder()

    override fun onCreate() {
        super.onCreate()
        // Falls back to a new Injector when the application's one is not set yet.
        localRepository = (ARApplication.injector ?: Injector(applicationContext)).localRepository
        queue = BackgroundQueue("DecodeTasks")
        waveformVisualization = WaveformVisualization()
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing intent or extra gives -1, and such a start only stops the service when nothing
        // is pending; START_NOT_STICKY keeps the system from restarting the service after it is
        // killed.
        val id = intent?.getIntExtra(EXTRAS_KEY_DECODE_INFO, -1) ?: -1
        if (id >= 0) {
            pending.incrementAndGet()
            queue.post(SwitchRunnable4(id, 4, this))
        } else if (pending.get() == 0) {
            stopSelf()
        }
        return START_NOT_STICKY
    }

    /**
     * Called on the worker for each waveform point (index, amplitude, fraction done), then once
     * with index -1 when the file is done or -2 when it failed. dataLen is not used.
     */
    fun createWaveformBitmap(index: Int, amplitude: Int, progress: Float, peak: Float, recordId: Int, dataLen: Long) {
        if (index >= 0) {
            waveformVisualization.data.add(amplitude)
            return
        }
        val data = waveformVisualization.data
        waveformVisualization.data = IntArrayList()
        if (index == -1) {
            // A trimmed copy of the points is passed with the record id and code 5 to
            // IndexedArgRoutingRunnable and run at once on the calling thread.
            IndexedArgRoutingRunnable(this, recordId, data.values.copyOf(data.size), 5).run()
        } else {
            decodeListener?.onError()
            stop()
        }
    }

    /**
     * For a missing record or one too long to decode: the stored waveform is kept.
     */
    fun skipDecode() {
        decodeListener?.onDecodingFinished()
        stop()
    }

    fun stop() {
        if (pending.decrementAndGet() <= 0) {
            // Clamped to 0, so extra stop calls cannot leave a negative count that a later request
            // would fail to bring back above zero.
            pending.set(0)
            stopSelf()
        }
    }

    override fun onDestroy() {
        queue.quitLooper()
        waveformVisualization.worker.quitLooper()
        super.onDestroy()
    }

    companion object {
        const val EXTRAS_KEY_DECODE_INFO = "EXTRAS_KEY_DECODE_INFO"

        @JvmStatic
        fun startDecode(id: Int, context: Context) {
            context.startService(Intent(context, DecodeService::class.java).putExtra(EXTRAS_KEY_DECODE_INFO, id))
        }

        @JvmStatic
        fun decode(id: Int, context: Context) = startDecode(id, context)

        @JvmStatic
        fun start(id: Int, context: Context) = startDecode(id, context)
    }
}
