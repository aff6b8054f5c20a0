// Lists the records kept in public storage; plays them and moves one or all into the app's
// private storage (MoveRecordsService).
package com.cyvara.audiorecorder.voicerecorder.app.moverecords

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvara.audiorecorder.voicerecorder.ARApplication
import com.cyvara.audiorecorder.voicerecorder.R
import com.cyvara.audiorecorder.voicerecorder.app.PlaybackService
import com.cyvara.audiorecorder.voicerecorder.data.PrefsImpl
import kotlinx.coroutines.launch
import unnamed.MoveRecordsClickListener
import unnamed.MoveRecordsTask2
import unnamed.SwitchRunnable4
import java.io.File

class MoveRecordsActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var viewModel: MoveRecordsViewModel
    private lateinit var adapter: MoveRecordsAdapter

    /**
     * Looks the view up by id on every call, and render repeats these lookups for each state. The
     * !! throws NullPointerException if the layout lacks the id.
     */
    private fun <T : View> v(id: Int): T = findViewById<T>(id)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ARApplication.injector.colorMap.appTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_move_records)
        val injector = ARApplication.injector
        // A view model cached in the injector is reused and gets a task posted to its own
        // background queue. Otherwise a new one is built, stored in the injector and has
        // setUpCallbacks run once, so callbacks are set up only at creation. Because also returns
        // its receiver, the elvis branch runs only when the injector held none.
        viewModel = injector.moveRecordsViewModel?.also { it.backgroundQueue.post(MoveRecordsTask2(it, 0)) }
            ?: MoveRecordsViewModel(
                injector.provideLoadingQueue(), injector.provideLocalRepository(), injector.provideFileRepository(),
                injector.settingsMapper, injector.provideAudioPlayer(), injector.appRecorder, PrefsImpl.getInstance(this)
            ).also { injector.moveRecordsViewModel = it; it.setUpCallbacks() }
        // Both adapter lambdas receive a row position, which the handlers look up in the current
        // state.
        adapter = MoveRecordsAdapter({ onItemClick(it) }, { onMoveClick(it) })
        v<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@MoveRecordsActivity)
            adapter = this@MoveRecordsActivity.adapter
        }
        v<View>(R.id.btn_move_all).setOnClickListener(MoveRecordsClickListener(this, 0))
        v<View>(R.id.btn_play_pause).setOnClickListener(MoveRecordsClickListener(this, 1))
        v<View>(R.id.btn_stop).setOnClickListener(MoveRecordsClickListener(this, 2))
        v<View>(R.id.btn_back).setOnClickListener(MoveRecordsClickListener(this, 3))
        v<View>(R.id.txt_folder).setOnClickListener(MoveRecordsClickListener(this, 4))
        lifecycleScope.launch {
            // Collection runs only while the activity is started and restarts on each start. Each
            // flow gets its own launch because collect suspends until its flow ends, so a single
            // loop would block the others.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.screenState.collect { render(it) } }
                launch { viewModel.playPanelState.collect { v<TextView>(R.id.txt_playing).text = it.title } }
                launch { viewModel.eventsFlow.collect { onEvent(it) } }
            }
        }
    }

    private fun render(state: MoveRecordsScreenState) {
        v<TextView>(R.id.txt_folder).text = state.folder
        v<View>(R.id.progress).visibility = if (state.isLoading) View.VISIBLE else View.GONE
        v<View>(R.id.txt_empty).visibility = if (state.isEmptyStateVisible) View.VISIBLE else View.GONE
        // The panel shows while animatePlayPanel is set or playback is paused; with playState
        // STOPPED and animatePlayPanel false it is hidden.
        v<View>(R.id.play_panel).visibility =
            if (state.animatePlayPanel || state.playState == PlayState.PAUSED) View.VISIBLE else View.GONE
        v<ImageButton>(R.id.btn_play_pause)
            .setImageResource(if (state.playState == PlayState.PLAYING) R.drawable.ic_pause else R.drawable.ic_play)
        adapter.items = state.records
        adapter.playingId = state.currentPlayingId
    }

    private fun onEvent(event: MoveRecordsEvent) {
        when (event) {
            is MoveRecordsEvent.StartPlaybackService ->
                event.path?.let { PlaybackService.startPlayback(applicationContext, File(it).name) }
            is MoveRecordsEvent.ShowError -> Toast.makeText(applicationContext, event.messageRes, Toast.LENGTH_LONG).show()
            is MoveRecordsEvent.OpenRecordsLocation ->
                Toast.makeText(applicationContext, event.folder.absolutePath, Toast.LENGTH_LONG).show()
            is MoveRecordsEvent.MoveAllRecords -> move(event.ids)
        }
    }

    private fun onItemClick(position: Int) {
        // getOrNull returns null for a position no longer in the list, so a stale click is
        // ignored.
        val item = viewModel.screenState.value.records.getOrNull(position) ?: return
        // Current playback stops before the task for the clicked id is posted.
        viewModel.stopPlayback()
        viewModel.backgroundQueue.post(SwitchRunnable4(item.id, 6, viewModel))
    }

    private fun onMoveClick(position: Int) {
        viewModel.screenState.value.records.getOrNull(position)?.let { move(listOf(it.id)) }
    }

    /** Starts the move and drops the records from this list (they leave the public folder). */
    private fun move(ids: List<Int>) {
        // An empty list starts no service and leaves the state unchanged.
        if (ids.isEmpty()) return
        // The record playing now is stopped before it is handed to the move.
        if (viewModel.screenState.value.currentPlayingId in ids) viewModel.stopPlayback()
        MoveRecordsService.start(applicationContext, ArrayList(ids))
        // The list is trimmed right away, without waiting for the service. Records 1, 2, 3 with
        // ids [2] leave 1 and 3, a count of 2 and hasRecords true; moving all three leaves a count
        // of 0 and shows the empty state.
        val left = viewModel.screenState.value.records.filter { it.id !in ids }
        viewModel.setScreenState(
            viewModel.screenState.value.copy(
                records = left, recordTotalCount = left.size, hasRecords = left.isNotEmpty(), isEmptyStateVisible = left.isEmpty()
            )
        )
    }

    fun handleBack() {
        // The view model outlives this activity in the injector, so playback is stopped before
        // leaving instead of left running.
        viewModel.stopPlayback()
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        handleBack()
    }
}
