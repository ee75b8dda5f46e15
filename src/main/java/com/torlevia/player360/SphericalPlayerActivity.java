/*
 * Screen that plays a spherical video with a list of avatars. onCreate wires the views and the
 * play/pause, mute, seek and back controls, registers a surface listener and starts a LoginTask.
 * Once the surface exists, a render thread serves the player and a one-second progress loop keeps
 * the seek bar and time labels current. Play/pause requests are posted to the render thread's
 * handler, and the playing, muted and seeking flags are shared with the listener classes that read
 * or set them.
 */
package com.torlevia.player360;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevia.player360.player.PlayPauseToggler;
import com.torlevia.player360.player.SphericalVideoPlayer;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;
import java.util.Timer;

import model.Avatar;

public class SphericalPlayerActivity extends AppCompatActivity {

    public AppCompatTextView titleBoldText;
    public AppCompatTextView titleText;
    public SphericalVideoPlayer videoPlayer;
    public RecyclerView avatarList;
    public AppCompatSeekBar seekBar;
    public AppCompatTextView positionText;
    public AppCompatTextView durationText;
    /**
     * Raw list whose elements AvatarAdapter casts to Avatar when binding.
     */
    public final ArrayList avatars = new ArrayList<Avatar>();
    /**
     * Default used only when the intent carries no extras.
     */
    public String eventId = "6364efc88644b4cfc5bdafad";
    public String apiKey = "";
    public String lastMessage = "";
    public AvatarAdapter avatarAdapter;
    /**
     * Tracks the volume button and starts false, so the first tap takes the mute branch and sets
     * volume 0.
     */
    public boolean muted = false;
    public boolean playing = true;
    /**
     * Set by PlayerSeekListener during a user drag; ProgressUpdater leaves the seek bar's main
     * progress alone while it is true.
     */
    public boolean seeking = false;
    public AvatarSelectionListener avatarSelectionListener;
    /**
     * Created on the first hide request and reused after that; onDestroy cancels it and clears it.
     */
    private Timer hideTimer;

    public final Handler progressHandler;
    public final ProgressUpdater progressUpdater;

    public SphericalPlayerActivity() {
        final SphericalPlayerActivity sphericalPlayerActivity = this;
        // A Handler made with no arguments binds to the looper of the thread that constructs it,
        // which for an activity is the main thread, so progress updates run where views may be
        // changed.
        this.progressHandler = new Handler();
        // One shared updater instance lets ProgressUpdater remove its own pending posts by
        // identity.
        this.progressUpdater = new ProgressUpdater(sphericalPlayerActivity);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sphere_player);
        Bundle extras = this.getIntent().getExtras();
        // Bundle.getString returns null for a missing key, so extras without eventId or apiKey set
        // that field to null rather than keeping its default.
        if (extras != null) {
            this.eventId = extras.getString("eventId");
            this.apiKey = extras.getString("apiKey");
        }

        this.titleBoldText = this.findViewById(R.id.title_bold);
        this.titleText = this.findViewById(R.id.title);

        this.videoPlayer = this.findViewById(R.id.spherical_video_player);
        this.avatarList = this.findViewById(R.id.recyclerView);

        this.seekBar = this.findViewById(R.id.mSeekbar);
        this.positionText = this.findViewById(R.id.player_position);
        this.durationText = this.findViewById(R.id.player_duration);

        FrameLayout frame = this.findViewById(R.id.frame_channel);
        AppCompatImageView playPause = this.findViewById(R.id.play_pause);
        AppCompatImageView playPauseBig = this.findViewById(R.id.play_pause_big);
        AppCompatImageView volume = this.findViewById(R.id.mute_unmute_volume);

        // Keeps the screen on and hides the status bar while the video shows; onPause and onResume
        // turn the keep-on flag off and back on.
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        frame.setOnTouchListener(new FrameTouchListener(this, frame));
        findViewById(R.id.arrow_back).setOnClickListener((view) -> this.onArrowBackClick(view));
        findViewById(R.id.back).setOnClickListener((view) -> this.onBackButtonClick(view));
        this.seekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));
        playPause.setOnClickListener((view) -> {
            this.togglePlayPause(playPause, playPauseBig, view);
        });
        playPauseBig.setOnClickListener((view) -> {
            this.togglePlayback(playPause, playPauseBig, view);
        });
        volume.setOnClickListener((view) -> {
            this.toggleMute(volume, view);
        });

        this.avatarSelectionListener = new AvatarSelectionListener(this);
        findViewById(R.id.arrow_up).setOnClickListener((view) -> showFrame(frame, view));
        this.videoPlayer.setVideoURIPath("");
        this.videoPlayer.muted = true;
        // No render thread is made here; SurfaceListener creates it when the surface becomes
        // available, so renderThread is null until then.
        this.videoPlayer.setSurfaceTextureListener(new SurfaceListener(this));
        this.videoPlayer.setVisibility(View.VISIBLE);
        // The login task starts last, after every view field and listener above has been set.
        new LoginTask(this).execute(new String[0]);

    }

    public final void onArrowBackClick(View view) {
        this.finish();
    }

    public final void onBackButtonClick(View view) {
        this.finish();
    }

    /**
     * Handler for the big button: it flips the playing flag and both icons, then posts the same
     * PlayPauseToggler in either branch. It needs renderThread, which exists only after the
     * surface is available.
     */
    public final void togglePlayback(AppCompatImageView playPause, AppCompatImageView playPauseBig, View view) {
        if (this.playing) {
            this.playing = false;
            playPause.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            playPauseBig.setImageResource(R.drawable.ic_play_big);
            this.videoPlayer.renderThread.handler.post(new PlayPauseToggler(this.videoPlayer));
        } else {
            this.playing = true;
            playPause.setImageResource(R.drawable.ic_baseline_pause_24);
            playPauseBig.setImageResource(R.drawable.ic_pause_big);
            this.videoPlayer.renderThread.handler.post(new PlayPauseToggler(this.videoPlayer));
        }
    }

    /**
     * Small-button version of togglePlayback, which also shows the big button for three seconds
     * when it is hidden.
     */
    public final void togglePlayPause(AppCompatImageView playPause, AppCompatImageView playPauseBig, View view) {
        if (this.playing) {
            this.playing = false;
            playPause.setImageResource(R.drawable.ic_baseline_play_arrow_24);
            playPauseBig.setImageResource(R.drawable.ic_play_big);
            this.videoPlayer.renderThread.handler.post(new PlayPauseToggler(this.videoPlayer));
        } else {
            this.playing = true;
            playPause.setImageResource(R.drawable.ic_baseline_pause_24);
            playPauseBig.setImageResource(R.drawable.ic_pause_big);
            this.videoPlayer.renderThread.handler.post(new PlayPauseToggler(this.videoPlayer));
        }
        // Only when the big button is hidden: show it and schedule a hide 3000 ms later. Taps
        // while it is visible schedule nothing, so one pending hide ends each showing.
        if (playPauseBig.getVisibility() == View.GONE) {
            playPauseBig.setVisibility(View.VISIBLE);
            if (this.hideTimer == null) {
                this.hideTimer = new Timer();
            }
            this.hideTimer.schedule(new HideControlsTask(this, playPauseBig), 3000L);
        }
    }

    /**
     * The icon follows the new muted value; volume 1.0 gives full output and 0.0 silences the
     * player.
     */
    public final void toggleMute(AppCompatImageView volume, View view) {
        if (this.muted) {
            this.muted = false;
            volume.setImageResource(R.drawable.ic_unmute);
            this.videoPlayer.setVolume(1.0F);
        } else {
            this.muted = true;
            volume.setImageResource(R.drawable.ic_mute);
            this.videoPlayer.setVolume(0.0F);
        }

    }

    /**
     * Static so it can act as a click handler with the frame captured; the clicked view is
     * ignored.
     */
    public static void showFrame(FrameLayout frame, View view) {
        frame.setVisibility(View.VISIBLE);
    }

    /**
     * Takes milliseconds. For example, 83000 becomes 83 s and "01:23", and 3723000 becomes 3723 s,
     * that is 1 h 2 min 3 s, and "1:02:03". Hours appear only when nonzero and don't wrap.
     */
    public static String formatTime(int progress) {
        StringBuilder formatBuilder = new StringBuilder();
        Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
        // Holds whole seconds; any remainder under one second is dropped.
        int milliseconds = progress / 1000;
        int seconds = milliseconds % 60;
        int minutes = milliseconds / 60 % 60;
        int hours = milliseconds / 3600;
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * The system property player360.url (for example http://127.0.0.1:8360) replaces the scheme and
     * host of the GraphQL endpoint; without it the URL stays as given.
     */
    public static String apiUrl(String url) {
        String host = System.getProperty("player360.url");
        // The pattern is anchored at the start and stops before the first slash, so the path and
        // query remain; a URL without an http or https scheme is returned unchanged.
        return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onDestroy() {
        // Timer.cancel discards any pending HideControlsTask, so none posts to the activity after
        // it is destroyed. The field is cleared because a cancelled Timer takes no new tasks.
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer = null;
        }
        super.onDestroy();
    }
}
