/*
 * Opens a saved recording for trimming: it takes the Record from the "LIST_ITEM" extra, decodes
 * its file into a SoundFile on a worker thread behind a progress dialog, then posts setupWaveform
 * to the main thread so the waveform and two markers cover the whole recording. Marker callbacks
 * from MarkerView and scroll or fling callbacks from WaveformViewEdit all edit one shared set of
 * pixel positions (startPosition, endPosition, scrollOffset, targetScrollOffset, flingVelocity),
 * and each one then calls updateDisplay to redraw the waveform and move the markers and their
 * labels. A handler loop refreshes the time labels every 100 ms. Saving goes through the save
 * dialog, and the presenter's hideProgress callback returns to HomeActivity.
 */
package com.cyvara.audiorecorder.voicerecorder.app.trim;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.privacysandbox.ads.adservices.java.internal.ForwardingListener;

import com.core.adslib.sdk.AdManager;
import com.core.adslib.sdk.BaseAppAdsActivity;
import com.core.adslib.sdk.viewcustom.OneDialogExitAdsUtils;
import com.core.adslib.sdk.viewcustom.OneNativeSmallContainer;
import com.cyvara.audiorecorder.voicerecorder.ARApplication;
import com.cyvara.audiorecorder.voicerecorder.IntArrayList;
import com.cyvara.audiorecorder.voicerecorder.R;
import com.cyvara.audiorecorder.voicerecorder.SamplePlayer;
import com.cyvara.audiorecorder.voicerecorder.SoundFile;
import com.cyvara.audiorecorder.voicerecorder.app.DecodeService;
import com.cyvara.audiorecorder.voicerecorder.app.home.HomeActivity;
import com.cyvara.audiorecorder.voicerecorder.app.recording.RecordingContract;
import com.cyvara.audiorecorder.voicerecorder.app.tracking.FirebaseTracking;
import com.cyvara.audiorecorder.voicerecorder.app.view.MarkerView;
import com.cyvara.audiorecorder.voicerecorder.app.view.WaveformViewEdit;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;
import com.cyvara.audiorecorder.voicerecorder.util.AndroidUtils;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.List;

import unnamed.CheckedChangeDispatcher;
import unnamed.NavigationClickListener;

/**
 * All positions kept here are waveform pixels at the waveform's current zoom level, except
 * playbackEndPosition, which holds a pixelsToMillisecs result.
 */
public class TrimRecordActivity extends BaseAppAdsActivity implements View.OnClickListener, MarkerView.MarkerListener, WaveformViewEdit.WaveformListener, RecordingContract.View {

    MaterialToolbar toolbar;
    public ProgressDialog progressDialog;
    public SoundFile soundFile;
    private File recordFile;
    private MarkerView startMarker;
    private MarkerView endMarker;
    private TextView startTimeText;
    private TextView endTimeText;
    private ImageView playButton;
    private ImageView playPauseButton;
    private ImageView cancelButton;
    private ImageView actionButton;
    protected ImageView goToStartButton;
    private ImageView goToEndButton;
    private TextView hintText;
    /**
     * True from onPlay until stopPlayback. onClick reads it before onPlay flips it, to pick which
     * play or pause icon to show.
     */
    private boolean isPlaying = false;
    private SamplePlayer samplePlayer;
    public WaveformViewEdit waveformView;
    protected String statusText = "";
    /**
     * Set by the focus, move, drag, touch and key-release callbacks and not cleared anywhere in
     * this class. It decides whether back asks for confirmation and whether the save menu item
     * opens the dialog.
     */
    private Boolean hasChanges = false;
    private OneNativeSmallContainer adsNativeSmall;
    public LinearLayout controlsView;
    public static final int DEFAULT_INDEX = 0;
    private OneDialogExitAdsUtils exitDialog;
    public RecordingContract.UserActionsListener userActionsListener;
    public String outputPath;
    /**
     * Created with the activity; its methods call into userActionsListener, so they need onCreate
     * to have run first.
     */
    public final FileManager fileManager = new FileManager();
    protected Handler handler;
    /**
     * Returned from the SoundFile progress listener on every report, and checked again before the
     * waveform setup is posted.
     */
    private boolean keepLoading;
    /**
     * Last progress-dialog update time, in milliseconds taken from System.nanoTime, used to limit
     * dialog updates.
     */
    protected long lastProgressUpdateTime;
    /**
     * Waveform length in pixels at the zoom level in use when setupWaveform ran; every clamp of
     * the markers and the scroll uses it.
     */
    protected int maxPosition;
    public int startPosition;
    public int endPosition;
    /**
     * Tracks whether the start marker is currently visible (alpha 1), so updateDisplay changes
     * alpha only when visibility flips.
     */
    protected boolean startLabelShown;
    protected boolean endLabelShown;
    /**
     * Values last written into the time labels. setupWaveform sets both to -1 so the next label
     * tick rewrites them.
     */
    protected int lastStartPosition;
    protected int lastEndPosition;
    /**
     * True between a touch or scroll start and its end. While set, updateDisplay neither flings
     * nor eases, and setTargetOffset ignores requests.
     */
    protected boolean dragging;
    /**
     * Finger x at the last touch-down or scroll start. onDrag and onScroll both measure movement
     * from it.
     */
    protected float touchStartX;
    protected int touchStartOffset;
    /**
     * Pixel of the waveform drawn at the view's left edge. targetScrollOffset is where easing in
     * updateDisplay is heading.
     */
    protected int scrollOffset;
    protected int targetScrollOffset;
    /**
     * Scroll speed from onFling, with the sign flipped. updateDisplay moves by a share of it on
     * each call and lowers it by 80 each time.
     */
    protected int flingVelocity;
    /**
     * Playback stops once the play head reaches this many milliseconds.
     */
    protected int playbackEndPosition;
    protected int viewWidth;
    /**
     * Set when a marker is moved by key steps. While set, onWaveformMeasured does not redraw only
     * to finish easing.
     */
    protected boolean markerMoved;
    /**
     * The offsets and margins below are density-scaled in onCreate and used by updateDisplay to
     * line up each marker and label with its selection edge.
     */
    private int startMarkerOffset;
    private int endMarkerOffset;
    private int startMarkerTopMargin;
    private int endMarkerTopMargin;
    private int startLabelOffset;
    private int endLabelOffset;
    private int labelTopMargin;

    private float density;
    /**
     * Selection edges saved at touch-down. onDrag adds the finger delta to these, not to the live
     * values, so drag steps don't pile up.
     */
    private int startMarkerDragStart;
    private int endMarkerDragStart;

    /**
     * Centres the view on the focused marker's edge, then redraws from a handler callback 100 ms
     * later instead of at once.
     */
    @Override
    public void onFocused(MarkerView marker) {
        hasChanges = true;
        markerMoved = false;
        if (marker == startMarker) {
            setTargetOffset(startPosition - viewWidth / 2);
        } else {
            setTargetOffset(endPosition - viewWidth / 2);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDisplay();
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        // The icon follows the state before onPlay toggles it: stopped shows pause, playing shows
        // play.
        if (v == playPauseButton) {
            if (!isPlaying) {
                playPauseButton.setBackgroundResource(R.drawable.ic_pause_play_button);
            } else {
                playPauseButton.setBackgroundResource(R.drawable.ic_play_player);
            }
            // Always plays from the selection start, so onPlay stops at the selection end.
            onPlay(startPosition);
        } else if (v == actionButton) {
            if (isPlaying) {
                stopPlayback();
            }
            showSaveDialog();
            actionButton.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            startMarker.setVisibility(View.INVISIBLE);
            endMarker.setVisibility(View.INVISIBLE);
            startTimeText.setVisibility(View.INVISIBLE);
            endTimeText.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams layoutParams = playButton.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, 0, 100, 0);
                playButton.requestLayout();
            }
        } else if (v == playButton) {
            waveformView.setIsDrawBorder(true);
            samplePlayer = new SamplePlayer(soundFile);
            setupWaveform(soundFile);
        } else if (v == cancelButton) {
            cancelButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.VISIBLE);
            waveformView.setIsDrawBorder(true);
            waveformView.setBackgroundColor(getResources().getColor(R.color.item_record));
            startMarker.setVisibility(View.VISIBLE);
            endMarker.setVisibility(View.VISIBLE);
            startTimeText.setVisibility(View.VISIBLE);
            endTimeText.setVisibility(View.VISIBLE);
        } else if (v == goToStartButton) {
            startPosition = waveformView.secondsToPixels(0);
            updateDisplay();
        } else if (v == goToEndButton) {
            // The end is taken through seconds and back, so it matches the value setupWaveform
            // gives for the full length.
            endPosition = waveformView.secondsToPixels(
                    waveformView.pixelsToSeconds(maxPosition));
            updateDisplay();
        }
    }

    /**
     * Advances one frame of display state and then redraws. Playback recentres the view on the
     * play head. Otherwise a fling or easing moves scrollOffset one step. Finally the selection
     * and offset go to the waveform, and the markers and labels are repositioned. Each call does
     * only one step, so smooth motion needs repeated calls, for example from onWaveformMeasured.
     */
    public synchronized void updateDisplay() {
        if (isPlaying) {
            // Frames played are the track head plus the player's currentFrame. For example, 88200
            // frames at a sampleRate of 44100 gives now = 2000 ms.
            double playbackFrame = samplePlayer.track.getPlaybackHeadPosition()
                    + samplePlayer.currentFrame;
            int now = (int) (1000.0 / samplePlayer.sampleRate * playbackFrame);
            // convert the playback time in milliseconds to waveform pixels
            double zoomFactor = waveformView.zoomFactors[waveformView.zoomLevel];
            // Turns milliseconds into pixels with rounding. At 2000 ms, waveform sampleRate 44100,
            // zoom factor 1 and 1024 samplesPerFrame, this is 88200000 / 1024000 = 86.13, plus
            // 0.5, giving 86.
            int frames = (int) (now * 1.0 * waveformView.sampleRate * zoomFactor
                    / (waveformView.samplesPerFrame * 1000.0) + 0.5);
            waveformView.setPlayback(frames);

            Log.e("mWidth >> ", viewWidth + "");
            setTargetOffset(frames - viewWidth / 2);

            // playbackEndPosition is in milliseconds, the same unit as now.
            if (now >= playbackEndPosition) {
                stopPlayback();
            }
        }

        if (!dragging) {
            // A velocity of 400 moves 13, 10, 8, 5 and then 2 px over five calls. After each move
            // the speed falls by 80, and it drops to 0 once it is within ±80.
            if (flingVelocity != 0) {
                int offset = flingVelocity / 30;
                final int MAX_VELOCITY = 80;
                if (flingVelocity > MAX_VELOCITY) {
                    flingVelocity -= MAX_VELOCITY;
                } else if (flingVelocity < -MAX_VELOCITY) {
                    flingVelocity += MAX_VELOCITY;
                } else {
                    flingVelocity = 0;
                }

                scrollOffset += offset;
                // Keeps the view centre at or before maxPosition. The zero check runs second, so
                // it wins when the recording is shorter than half the view.
                if (scrollOffset + viewWidth / 2 > maxPosition) {
                    scrollOffset = maxPosition - viewWidth / 2;
                    flingVelocity = 0;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    flingVelocity = 0;
                }
                targetScrollOffset = scrollOffset;
            } else {
                // Eases toward the target by a tenth of the gap, or 1 px once the gap is within
                // 10. A gap of 100 moves 10 px; a gap of 5 moves 1 px.
                int offsetDelta = targetScrollOffset - scrollOffset;

                if (offsetDelta > 10) {
                    scrollOffset += offsetDelta / 10;
                } else if (offsetDelta > 0) {
                    scrollOffset += 1;
                } else if (offsetDelta < -10) {
                    scrollOffset += offsetDelta / 10;
                } else if (offsetDelta < 0) {
                    scrollOffset -= 1;
                }
            }
        }

        waveformView.selectionStart = startPosition;
        waveformView.selectionEnd = endPosition;
        waveformView.offset = scrollOffset;
        waveformView.invalidate();
        startMarker.setContentDescription(" Start Marker" + formatTime(startPosition));
        endMarker.setContentDescription(" End Marker" + formatTime(endPosition));

        // Left edge of the start marker. Its offset moves the marker left of startPosition by
        // about 17.5 dp.
        int startX = startPosition - scrollOffset - startMarkerOffset;
        // When the marker has scrolled completely past the left edge, it is made transparent and
        // pinned at x = 0. Showing it again is posted to the handler, while hiding it happens at
        // once.
        if (startX + startMarker.getWidth() >= 0) {
            if (!startLabelShown) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startLabelShown = true;
                        startMarker.setAlpha(1f);
                        startTimeText.setAlpha(1f);
                    }
                }, 0);
            }
        } else {
            if (startLabelShown) {
                startMarker.setAlpha(0f);
                startTimeText.setAlpha(0f);
                startLabelShown = false;
            }
            startX = 0;
        }

        int startXLabel = startPosition - scrollOffset - startLabelOffset;
        if (startXLabel + startMarker.getWidth() < 0) {
            startXLabel = 0;
        }

        // The end marker's right edge is lined up with endPosition, then moved right by
        // endMarkerOffset.
        int endX = endPosition - scrollOffset - endMarker.getWidth() + endMarkerOffset;

        if (endX + endMarker.getWidth() >= 0) {
            if (!endLabelShown) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        endLabelShown = true;
                        endMarker.setAlpha(1f);
                    }
                }, 0);
            }
        } else {
            if (endLabelShown) {
                endMarker.setAlpha(0f);
                endLabelShown = false;
            }
            endX = 0;
        }

        int endXLabel = endPosition - scrollOffset - endTimeText.getWidth() + endLabelOffset;
        if (endXLabel + endMarker.getWidth() < 0) {
            endXLabel = 0;
        }

        ViewGroup.MarginLayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Markers sit below the waveform's measured height, plus the scaled margin and 28 raw
        // pixels. The right and bottom margins are the negative of the marker's own size.
        lp.setMargins(
                startX,
                waveformView.getMeasuredHeight() + startMarkerTopMargin + 28,
                -startMarker.getWidth(),
                -startMarker.getHeight());
        startMarker.setLayoutParams(lp);

        ViewGroup.MarginLayoutParams lpLabel = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpLabel.setMargins(
                startXLabel,
                labelTopMargin,
                -startTimeText.getWidth(),
                -startTimeText.getHeight());
        startTimeText.setLayoutParams(lpLabel);

        ViewGroup.MarginLayoutParams lpEnd = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        lpEnd.setMargins(
                endX,
                waveformView.getMeasuredHeight() + endMarkerTopMargin + 28,
                -endMarker.getWidth(),
                -endMarker.getHeight());
        endMarker.setLayoutParams(lpEnd);

        ViewGroup.MarginLayoutParams lpEndLabel = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lpEndLabel.setMargins(
                endXLabel,
                labelTopMargin,
                -endTimeText.getWidth(),
                -endTimeText.getHeight());
        endTimeText.setLayoutParams(lpEndLabel);

    }

    /**
     * When already playing, this only stops. Otherwise it chooses where to stop: at the selection
     * start when starting before it, at the end of the recording when starting past the selection
     * end, and at the selection end in all other cases. Nothing happens while samplePlayer is
     * still null, before loading finishes.
     */
    protected synchronized void onPlay(int startPosition) {
        if (isPlaying) {
            stopPlayback();
        } else if (samplePlayer != null) {
            try {
                // Holds milliseconds from pixelsToMillisecs, and that value is passed to seekTo.
                int startFrame = waveformView.pixelsToMillisecs(startPosition);
                if (startPosition < this.startPosition) {
                    playbackEndPosition = waveformView.pixelsToMillisecs(this.startPosition);
                } else if (startPosition > endPosition) {
                    playbackEndPosition = waveformView.pixelsToMillisecs(maxPosition);
                } else {
                    playbackEndPosition = waveformView.pixelsToMillisecs(endPosition);
                }

                // Reaching the end of the audio stops the same way as hitting playbackEndPosition.
                samplePlayer.completionListener = new SamplePlayer.OnCompletionListener() {
                    public void onCompletion() {
                        stopPlayback();
                    }
                };

                // isPlaying is set before updateDisplay so the first redraw already follows the
                // play head.
                isPlaying = true;
                samplePlayer.seekTo(startFrame);
                samplePlayer.play();
                updateDisplay();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Safe to call when nothing is playing: the track is paused only if the player reports it is
     * playing. A playback value of -1 removes the play head from the waveform.
     */
    synchronized void stopPlayback() {
        playPauseButton.setBackgroundResource(R.drawable.ic_play_player);
        if (samplePlayer != null) {
            if (samplePlayer.isPlaying()) {
                samplePlayer.track.pause();
            }
        }
        waveformView.setPlayback(-1);
        isPlaying = false;
    }

    private void showSaveDialog() {
        // Opens the save dialog through AndroidUtils.showDialog, passing three listener objects,
        // two of which are built with this activity.
        AndroidUtils.showDialog(this, "", new ForwardingListener(10, this, ""), new NavigationClickListener(5), new CheckedChangeDispatcher(this, 0));
    }

    /**
     * Label loop started in onCreate. It reposts itself every 100 ms until onDestroy removes it,
     * and calls setText only when a selection edge has changed.
     */
    final Runnable updateLabelsRunnable = new Runnable() {
        @Override
        public void run() {
            if (startPosition != lastStartPosition) {
                startTimeText.setText(formatTime(startPosition));
                lastStartPosition = startPosition;
            }
            if (endPosition != lastEndPosition) {
                endTimeText.setText(formatTime(endPosition));
                lastEndPosition = endPosition;
            }
            handler.postDelayed(updateLabelsRunnable, 100);
        }
    };

    /**
     * Formats a pixel position as seconds with two digits after the point. The variable named
     * millis holds hundredths. For example, 3.456 s gives 3 and 46, shown as "03.46". For 9.996 s
     * the hundredths round to 100, which carries to 10 s and 0, shown as "10.00". Seconds have at
     * least two digits and are never split into minutes. Until the waveform is initialized the
     * result is "".
     */
    protected String formatTime(int pixels) {
        if (waveformView != null && waveformView.initialized) {
            double time = waveformView.pixelsToSeconds(pixels);
            int seconds = (int) time;
            int millis = (int) ((time - seconds) * 100 + 0.5);
            if (millis >= 100) {
                seconds++;
                millis -= 100;
                if (millis < 10) millis *= 10;
            }
            StringBuilder timeString = new StringBuilder();
            if (millis < 10) {
                if (seconds < 10) {
                    timeString.append("0").append(seconds).append(".0").append(millis);
                } else {
                    timeString.append(seconds).append(".0").append(millis);
                }
            } else {
                if (seconds < 10) {
                    timeString.append("0").append(seconds).append(".").append(millis);
                } else {
                    timeString.append(seconds).append(".").append(millis);
                }
            }
            return timeString.toString();
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_record);
        // Created on the main thread, so every runnable posted to it runs on the UI thread,
        // including the waveform setup posted by the loader thread.
        handler = new Handler();
        toolbar = findViewById(R.id.toolbar);
        startTimeText = findViewById(R.id.startTime);
        endTimeText = findViewById(R.id.endTime);
        controlsView = findViewById(R.id.ctrlLayout);
        startMarker = findViewById(R.id.startmarker);
        endMarker = findViewById(R.id.endmarker);
        waveformView = findViewById(R.id.waveform);
        playButton = findViewById(R.id.btn_play_waveform);
        actionButton = findViewById(R.id.action_button);
        playPauseButton = findViewById(R.id.btn_play_pause);
        cancelButton = findViewById(R.id.cancel_button);
        goToStartButton = findViewById(R.id.btn_go_start);
        goToEndButton = findViewById(R.id.btn_go_end);
        hintText = findViewById(R.id.tv_hint);
        adsNativeSmall = findViewById(R.id.flNativeTopHome);
        new AdManager(this, getLifecycle(), "").initNativeTopHome(adsNativeSmall, R.layout.ads_native_small);
        exitDialog = new OneDialogExitAdsUtils(this, getLifecycle(), getResources().getString(R.string.bo_trim));
        userActionsListener = ARApplication.injector.provideRecordingPresenter();
        setSupportActionBar(toolbar);
        // The toolbar back arrow uses the same rule as onBackPressed: ask first when there are
        // changes, otherwise just close.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasChanges) {
                    exitDialog.showDialog();
                    FirebaseTracking.logEvent(TrimRecordActivity.this, "TRIM_BACK");
                } else {
                    finish();
                }
            }
        });
        markerMoved = false;
        waveformView.setListener(this);
        startMarker.setListener(this);
        startMarker.setAlpha(1f);
        startMarker.setFocusable(true);
        startMarker.setFocusableInTouchMode(true);
        startLabelShown = true;
        endMarker.setListener(this);
        endMarker.setAlpha(1f);
        endMarker.setFocusable(true);
        endMarker.setFocusableInTouchMode(true);
        endLabelShown = true;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        // Converts the dp offsets to pixels. At density 2, for example, the start marker offset is
        // 35 px and the end marker offset is 39 px.
        startMarkerOffset = (int) (17.5 * density);
        endMarkerOffset = (int) (19.5 * density);
        startMarkerTopMargin = endMarkerTopMargin = (int) (6 * density);
        startLabelOffset = (int) (20 * density);
        labelTopMargin = (int) (-1 * density);
        endLabelOffset = (int) (19 * density);

        actionButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        goToStartButton.setOnClickListener(this);
        goToEndButton.setOnClickListener(this);
        // Starts the label loop before any file is loaded. formatTime returns "" until the
        // waveform is initialized.
        handler.postDelayed(updateLabelsRunnable, 100);
        // With no Record extra, nothing is loaded and the screen stays as laid out.
        Record record = (Record) getIntent().getSerializableExtra("LIST_ITEM");
        if (record != null) {
            final String mFilename = record.getPath();
            if (mFilename == null) {
                Log.e("loadFromFile", "mFilename is null");
            } else {
                recordFile = new File(mFilename);
                keepLoading = true;
                lastProgressUpdateTime = System.nanoTime() / 1000000;
                progressDialog = new ProgressDialog(this);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setTitle("Loading ...");
                progressDialog.show();
                final SoundFile.ProgressListener listener =
                        new SoundFile.ProgressListener() {
                            // Updates the dialog at most once per 100 ms. Its return value is
                            // keepLoading.
                            public boolean reportProgress(double fractionComplete) {
                                long now = System.nanoTime() / 1000000;
                                if (now - lastProgressUpdateTime > 100) {
                                    progressDialog.setProgress(
                                            (int) (progressDialog.getMax() * fractionComplete));
                                    lastProgressUpdateTime = now;
                                }
                                return keepLoading;
                            }
                        };
                final Thread mLoadSoundFileThread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the worker thread. A null result or an exception dismisses
                            // the dialog and ends the load, leaving samplePlayer null, so play
                            // does nothing.
                            soundFile = SoundFile.create(recordFile.getAbsolutePath(), listener);
                            if (soundFile == null) {
                                progressDialog.dismiss();
                                String name = recordFile.getName().toLowerCase();
                                String[] components = name.split("\\.");
                                // Logs only whether the file name has no dot-separated extension
                                // or has an unusable one.
                                Log.e(" >> ", components.length < 2 ? "No Extension" : "Bad Extension");
                                return;
                            }
                            samplePlayer = new SamplePlayer(soundFile);
                        } catch (final Exception e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                            return;
                        }
                        progressDialog.dismiss();
                        if (keepLoading) {
                            Runnable runnable = new Runnable() {
                                public void run() {
                                    waveformView.setVisibility(View.INVISIBLE);
                                    setupWaveform(soundFile);

                                }
                            };
                            // Waveform setup touches views, so it is posted to the main-thread
                            // handler instead of run here.
                            handler.post(runnable);
                        }
                    }
                };
                mLoadSoundFileThread.start();
            }
            // These run on the main thread before the posted setupWaveform can run, so the
            // waveform stays hidden until setup makes it visible.
            waveformView.setIsDrawBorder(true);
            waveformView.setVisibility(View.GONE);
            controlsView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            hintText.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the whole editing state for a freshly loaded or reloaded sound: cached heights are
     * dropped, scrolling and fling stop, the label cache is invalidated, and the selection is set
     * to span from 0 to the full length. The 15-second end set first is overwritten a few lines
     * later, so the selection always starts as the whole recording.
     */
    protected void setupWaveform(SoundFile mSoundFile) {
        waveformView.setVisibility(View.VISIBLE);
        waveformView.setSoundFile(mSoundFile);
        waveformView.cachedHeights = null;
        waveformView.textPaint.setTextSize((int) (density * 12.0F));
        waveformView.invalidate();
        maxPosition = waveformView.lengthsByZoomLevel[waveformView.zoomLevel];
        lastStartPosition = -1;
        lastEndPosition = -1;
        dragging = false;
        scrollOffset = 0;
        targetScrollOffset = 0;
        flingVelocity = 0;
        startPosition = waveformView.secondsToPixels(0);
        endPosition = waveformView.secondsToPixels(15);
        if (endPosition > maxPosition) {
            endPosition = maxPosition;
        }
        startPosition = waveformView.secondsToPixels(0.0);
        endPosition = waveformView.secondsToPixels(waveformView.pixelsToSeconds(maxPosition));
        if (waveformView != null && waveformView.initialized) {
            waveformView.pixelsToSeconds(maxPosition);
        }
        updateDisplay();
    }

    /**
     * Limits a pixel value to the range 0 to maxPosition. onScroll also uses it for the scroll
     * offset.
     */
    protected int clampToRange(int target) {
        if (target < 0) {
            return 0;
        } else if (target > maxPosition) {
            return maxPosition;
        }
        return target;
    }


    @Override
    public void onMoveLeft(MarkerView markerView, int pixels) {
        hasChanges = true;
        markerMoved = true;
        if (markerView == startMarker) {
            int previousStart = startPosition;
            startPosition -= pixels;
            startPosition = clampToRange(startPosition);
            endPosition -= previousStart - startPosition;
            endPosition = clampToRange(endPosition);
            setTargetOffset(startPosition - viewWidth / 2);
            updateDisplay();
        }
        if (markerView == endMarker) {
            // When the markers touch, the end marker pushes the start along with it.
            if (endPosition == startPosition) {
                endPosition = startPosition -= pixels;
                endPosition = clampToRange(endPosition);
                startPosition = clampToRange(startPosition);
            } else {
                endPosition -= pixels;
                endPosition = clampToRange(endPosition);
            }

            setTargetOffset(endPosition - viewWidth / 2);
            updateDisplay();
        }
        // The marker branches already redrew, so this is an extra redraw.
        updateDisplay();
    }

    @Override
    public void onMoveRight(MarkerView markerView, int pixels) {
        hasChanges = true;
        markerMoved = true;
        if (markerView == startMarker) {
            int previousStart = startPosition;
            startPosition += pixels;
            if (startPosition > maxPosition) {
                startPosition = maxPosition;
            }
            endPosition += startPosition - previousStart;
            if (endPosition > maxPosition) {
                endPosition = maxPosition;
            }
            setTargetOffset(startPosition - viewWidth / 2);
            updateDisplay();
        }
        if (markerView == endMarker) {
            endPosition += pixels;
            if (endPosition > maxPosition) {
                endPosition = maxPosition;
            }
            setTargetOffset(endPosition - viewWidth / 2);
            updateDisplay();
        }
        updateDisplay();
    }

    @Override
    public void onDrag(MarkerView marker, float dx) {
        hasChanges = true;
        float delta = dx - touchStartX;
        if (marker == startMarker) {
            startPosition = clampToRange((int) (startMarkerDragStart + delta));
            endPosition = clampToRange((int) (endMarkerDragStart + delta));

        } else {
            endPosition = clampToRange((int) (endMarkerDragStart + delta));
            if (endPosition < startPosition) {
                endPosition = startPosition;
            }
        }
        updateDisplay();
    }

    @Override
    public void onTouchDown(float x) {
        hasChanges = true;
        dragging = true;
        touchStartX = x;
        startMarkerDragStart = startPosition;
        endMarkerDragStart = endPosition;
        stopPlayback();
    }

    @Override
    public void onTouchEnd(MarkerView marker) {
        hasChanges = true;
        dragging = false;
        if (marker == startMarker) {
            setTargetOffset(startPosition - viewWidth / 2);
            updateDisplay();
        } else {
            setTargetOffset(endPosition - viewWidth / 2);
            updateDisplay();
        }
    }

    @Override
    public void onScroll(float dx) {
        scrollOffset = clampToRange((int) (touchStartOffset + (touchStartX - dx)));
        updateDisplay();
    }

    @Override
    public void onKeyReleased() {
        hasChanges = true;
        markerMoved = false;
        updateDisplay();
    }

    @Override
    public void onFling(float dx) {
        dragging = false;
        targetScrollOffset = scrollOffset;
        flingVelocity = (int) (-dx);
        updateDisplay();
    }

    @Override
    public void onScrollStart(float dx) {
        dragging = true;
        touchStartX = dx;
        touchStartOffset = scrollOffset;
        flingVelocity = 0;
    }



    @Override
    public void onScrollEnd() {

    }

    @Override
    public void onCenterPressed() {

    }

    /**
     * Sets where easing heads, clamped so the view centre stays within the recording. With
     * maxPosition 1000 and viewWidth 400, an offset of 900 becomes 800. A negative result becomes
     * 0.
     */
    protected void setTargetOffset(int offset) {
        if (dragging) {
            return;
        }
        targetScrollOffset = offset;
        if (targetScrollOffset + viewWidth / 2 > maxPosition) {
            targetScrollOffset = maxPosition - viewWidth / 2;
        }
        if (targetScrollOffset < 0) {
            targetScrollOffset = 0;
        }
    }

    @Override
    public void onWaveformMeasured() {
        viewWidth = waveformView.getMeasuredWidth();
        if (targetScrollOffset != scrollOffset && !markerMoved) {
            updateDisplay();
        } else if (isPlaying) {
            updateDisplay();
        } else if (flingVelocity != 0) {
            updateDisplay();
        }
    }

    @Override
    public void onZoomStart() {

    }

    @Override
    public void onZoomEnd() {

    }

    @Override
    public void onDrawn() {

    }

    /**
     * From here on, the RecordingContract.View callbacks are empty except hideProgress and
     * decodeRecord.
     */
    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public void showError(int errorId) {

    }

    @Override
    public void updateLabelView(String value, int duration) {

    }

    @Override
    public void showNewRecord() {

    }

    @Override
    public void showPlayPause() {

    }

    @Override
    public void showName(String value) {

    }

    @Override
    public void showDuration(String value) {

    }

    @Override
    public void showListLabel(String value) {

    }

    @Override
    public void showInformation(String value) {

    }

    @Override
    public void showRecordingStart() {

    }

    @Override
    public void showRecordingProgress(String value) {

    }

    @Override
    public void showRecordingPause() {

    }

    @Override
    public void showRecordingResume() {

    }

    @Override
    public void showRecordingStop() {

    }

    @Override
    public void updateRecordingView(IntArrayList value, long seconds) {

    }

    @Override
    public void hideRecordProcessing() {

    }

    @Override
    public void showRecordsLostMessage(List<Record> records) {

    }

    @Override
    public void showOptionsMenu() {

    }

    @Override
    public void hideOptionsMenu() {

    }

    @Override
    public void showPlayStart(boolean isStartFromNotification) {

    }

    @Override
    public void showPlayStop() {

    }

    @Override
    public void downloadRecord(Record value) {

    }

    @Override
    public void askRecordingNewName(long value, File download, boolean saveFileName) {

    }

    @Override
    public void askDeleteRecordForever() {

    }

    @Override
    public void waveFormToStart() {

    }

    @Override
    public void saveRecord(Record value) {

    }

    /**
     * Treats the end of presenter progress as the end of the trim, opening HomeActivity on tab 1
     * and closing this screen.
     */
    @Override
    public void hideProgress() {
        moveToRecords();
    }

    private void moveToRecords() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("SELECTED_TAB", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void resetAllFlag() {

    }

    @Override
    public void startPlaybackService(String fullPath) {

    }

    @Override
    public void decodeRecord(int id) {
        // Uses the application context so the service start is not tied to this activity.
        DecodeService.Companion.start(id, getApplicationContext());
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showWaveForm(int[] value, long time, long total) {

    }

    @Override
    public void showImportStart() {

    }

    @Override
    public void hideImportProgress() {

    }

    @Override
    public void onPlayProgress(long seconds, int position, long total) {

    }

    @Override
    public void onRecordingProgress(long seconds, int amplitude) {

    }

    @Override
    public void keepScreenOn(boolean screenOn) {

    }


    @Override
    public void onBackPressed() {
        // Any touch of a marker counts as a change, so back then shows the exit dialog and logs
        // "TRIM_BACK".
        if (hasChanges) {
            exitDialog.showDialog();
            FirebaseTracking.logEvent(this, "TRIM_BACK");
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.trim_audio, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The save item opens the dialog only after a marker interaction; otherwise it shows a
        // toast. "TRIM_SAVE" is logged either way, and the event still goes on to the superclass.
        if (item.getItemId() == R.id.save_trim) {
            if (hasChanges) {
                if (isPlaying) {
                    stopPlayback();
                }
                showSaveDialog();
            } else {
                Toast.makeText(this, R.string.message_no_edit_record, Toast.LENGTH_SHORT).show();
            }
            FirebaseTracking.logEvent(this, "TRIM_SAVE");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binds this activity as the presenter's view on every start, so presenter callbacks such
        // as hideProgress and decodeRecord reach it.
        userActionsListener.bindView(this);
    }

    @Override
    public void onDestroy() {
        // Stops the self-reposting label loop so it doesn't keep running after the activity is
        // destroyed.
        handler.removeCallbacks(updateLabelsRunnable);
        super.onDestroy();
    }

    /** Names the trimmed file in the records folder and adds it as a record once written. */
    public class FileManager {
        /**
         * The presenter chooses the actual file for the given name.
         */
        public File createFile(String name) {
            return userActionsListener.getRecordFile(name);
        }

        /**
         * Hands the written file to the presenter to import as a record.
         */
        public void onFileSaved(File file) {
            userActionsListener.importRecordFile(file);
        }
    }
}
