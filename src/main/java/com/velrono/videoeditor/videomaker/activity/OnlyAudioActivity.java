/*
 * Lets the user pick one audio track from two pager pages, trim it, and return it to the caller as
 * the "select_music" extra with RESULT_OK. findViews builds the two fragments and the pager.
 * initData registers a scanner loader under id 1 and reads the app's bundled music assets on a
 * background thread, then hands them to the second page's fragment on the UI thread. selectMusic
 * takes a chosen track and either pauses the shared AudioPlayer singleton or loads the track into
 * it and lays out the trim view. The trim view writes its in and out points straight into
 * selectedMusic, and the use button clamps them against maxDuration before sending the result.
 */
package com.velrono.videoeditor.videomaker.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;

import com.velrono.videoeditor.videomaker.R;
import com.velrono.videoeditor.videomaker.customLayout.CustomTitleBar;
import com.velrono.videoeditor.videomaker.customView.CustomViewPager;
import com.velrono.videoeditor.videomaker.customView.CutMusicViewVd;
import com.velrono.videoeditor.videomaker.model.MusicInfo;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import myobfuscated.activity.BaseActivity;
import myobfuscated.activity.MusicPagerAdapter;
import myobfuscated.activity.PageChangeListener;
import myobfuscated.adapter.MusicListAdapter;
import myobfuscated.audio.AudioPlayer;
import myobfuscated.audio.PlaybackCompletionListener;
import myobfuscated.audio.PlaybackController;
import myobfuscated.audio.PlaybackPreparedListener;
import myobfuscated.audio.PlayerErrorListener;
import myobfuscated.fragment.LocalMusicFragment;
import myobfuscated.fragment.MyMusicFragment;
import myobfuscated.listener.TitleBarClickListener;
import myobfuscated.loader.LoaderManager;
import myobfuscated.loader.LoaderManagerImpl;
import myobfuscated.scanner.MusicLoaderCallbacks;
import myobfuscated.scanner.MusicScanner;
import myobfuscated.util.TimeUtils;

/**
 * Holds the view references, the two page fragments and the current track, which the trim view,
 * the use button and the player all read and write.
 */
public class OnlyAudioActivity extends BaseActivity {

    public static final int DEFAULT_POSITION = 0;
    public String[] tabTitles;
    /**
     * Records which tab is active, so each tab's click handler animates and switches page only
     * when the selection actually changes.
     */
    public boolean mySoundSelected = false;

    public RelativeLayout tabLayout;
    public CustomTitleBar titleBar;
    public TextView mySoundTab;
    public TextView localTab;
    public View deselectedIndicator;
    public View selectedIndicator;
    public CustomViewPager viewPager;

    public List<Fragment> fragments;
    public LocalMusicFragment localMusicFragment;
    public MyMusicFragment myMusicFragment;

    public RelativeLayout currentPlayLayout;
    public TextView musicNameText;
    public TextView musicDurationText;
    public RelativeLayout timelineLayout;

    public CutMusicViewVd cutMusicView;
    public Button useMusicButton;

    /**
     * Caller mode read from the "select_music_from" extra in initData. 5001 caps the trim length
     * and hides the right handle. 5003 locks the pager on the second page and hides the tabs. Any
     * other value, including the default 5002, gets the free trim.
     */
    public int selectFrom = 5002;
    /**
     * Uses the same microsecond units as the MusicInfo trim points, so it compares directly with
     * getDuration minus getTrimIn.
     */
    public int maxDuration = 15000000;//默认最大时常15s

    /**
     * Stays null until selectMusic is called; the use button still sends a result in that case,
     * with a null extra.
     */
    public MusicInfo selectedMusic;
    public MusicScanner musicScanner;
    public AlertDialog loadingDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_only_music;
    }

    @Override
    public void bindListeners() {
        // Recolours both tabs on every click, but animates the indicator and moves to page 0 only
        // when coming from the other tab.
        localTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localTab.setTextColor(ContextCompat.getColor(OnlyAudioActivity.this, R.color.colorAccent));
                mySoundTab.setTextColor(ContextCompat.getColor(OnlyAudioActivity.this, R.color.white));
                if (mySoundSelected) {
                    mySoundSelected = false;
                    // Slides the indicator from the deselected view's position to the selected
                    // view's; setFillAfter keeps it at the end point once the 300 ms animation is
                    // over.
                    TranslateAnimation animation = new TranslateAnimation(
                            deselectedIndicator.getX(), selectedIndicator.getX(),
                            deselectedIndicator.getY(), selectedIndicator.getY());
                    animation.setDuration(300);
                    animation.setFillAfter(true);
                    selectedIndicator.startAnimation(animation);
                    viewPager.setCurrentItem(0);
                }
            }
        });

        mySoundTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySoundTab.setTextColor(ContextCompat.getColor(OnlyAudioActivity.this, R.color.colorAccent));
                localTab.setTextColor(ContextCompat.getColor(OnlyAudioActivity.this, R.color.white));
                if (!mySoundSelected) {
                    mySoundSelected = true;
                    // Mirror of the local tab handler: the indicator slides toward the deselected
                    // view and the pager moves to page 1.
                    TranslateAnimation animation = new TranslateAnimation(
                            selectedIndicator.getX(), deselectedIndicator.getX(),
                            selectedIndicator.getY(), deselectedIndicator.getY());
                    animation.setDuration(300);
                    animation.setFillAfter(true);
                    selectedIndicator.startAnimation(animation);
                    viewPager.setCurrentItem(1);
                }
            }
        });

        useMusicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In mode 5001 the out point is the track end when the remainder fits in
                // maxDuration, otherwise trimIn plus maxDuration. For example, a 40,000,000 track
                // trimmed in at 10,000,000 ends at 25,000,000, while one trimmed in at 30,000,000
                // keeps its out point at 40,000,000.
                Intent intent = new Intent();
                if (selectedMusic != null && selectFrom == 5001) {
                    if (selectedMusic.getDuration() - selectedMusic.getTrimIn() <= maxDuration) {
                        selectedMusic.setTrimOut(selectedMusic.getDuration());
                    } else {
                        selectedMusic.setTrimOut(selectedMusic.getTrimIn() + maxDuration);
                    }
                }
                intent.putExtra("select_music", selectedMusic);
                setResult(RESULT_OK, intent);
                // Playback is stopped before the controller finishes the current activity, so the
                // shared player does not keep sounding afterward.
                AudioPlayer.getInstance(getApplicationContext()).stopPlay();
                PlaybackController.getInstance().finishCurrentActivity();
            }
        });

        cutMusicView.setOnSeekBarChangedListener(new CutMusicViewVd.OnSeekBarChangedListener() {
            @Override
            public void onSeekBarChanged(boolean inSeek, long newIn, long newOut) {
                // Trim points are stored on every callback, but seeking and moving the indicator
                // happen only while inSeek is true.
                if (selectedMusic != null) {
                    selectedMusic.setTrimIn(newIn);
                    selectedMusic.setTrimOut(newOut);
                }
                if (!inSeek) {
                    return;
                }
                if (selectedMusic != null && selectedMusic.isPlay()) {
                    AudioPlayer audioPlayer = AudioPlayer.getInstance(OnlyAudioActivity.this);
                    // Trim points are in microseconds, the player seeks in milliseconds
                    long seekPosition = newIn / 1000;
                    // The bounds check skips seeks past the loaded track. For example, an in point
                    // of 2,500,000 seeks to 2500 ms only if the track is longer than that.
                    if (seekPosition < audioPlayer.mediaPlayer.getDuration() && seekPosition >= 0) {
                        audioPlayer.mediaPlayer.seekTo((int) seekPosition);
                    }
                }
                cutMusicView.setIndicator(newIn);
            }
        });

        // Replaces the shared player's listener with an implementation that overrides none of its
        // methods.
        AudioPlayer.getInstance(this).listener = new AudioPlayer.Listener() {
        };

        titleBar.setOnTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void onCenterClick() {

            }

            @Override
            public void onBackClick() {
                // Only stops playback; the center and right title bar clicks do nothing.
                AudioPlayer.getInstance(getApplicationContext()).stopPlay();
            }

            @Override
            public void onRightClick() {

            }
        });
    }

    @Override
    public void initData() {

        ViewGroup rootView = findViewById(android.R.id.content);
        // The view is inflated against the content root with attachToRoot false, so its layout
        // params resolve while the dialog keeps ownership of the view.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_loading, rootView, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        loadingDialog = builder.create();
        loadingDialog.show();

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // If the extras are missing, selectFrom stays at its default of 5002.
                selectFrom = bundle.getInt("select_music_from", 5002);
            }
        }

        tabTitles = getResources().getStringArray(R.array.tab_item_music);
        musicScanner = new MusicScanner(OnlyAudioActivity.this);

        // Mode 5003 pins the pager to the second page, hides the tab strip and disables swiping,
        // so the bundled list is the only one reachable.
        if (selectFrom == 5003) {
            viewPager.setCurrentItem(1);
            tabLayout.setVisibility(View.GONE);
            titleBar.setBackImageVisible(View.VISIBLE);
            viewPager.setCanScroll(false);
        }

        // Start the loader that scans the local music
        MusicScanner.ScanCallback scanCallback = new MusicScanner.ScanCallback() {
        };
        // The steps below do the work of LoaderManager.initLoader for id 1 directly on the
        // manager's internal state. They refuse to run while another loader is being created or
        // off the main thread, create the loader only if none is stored under id 1, and otherwise
        // just rebind the callbacks to the lifecycle owner.
        MusicLoaderCallbacks callbacks = new MusicLoaderCallbacks(musicScanner, 1, scanCallback);
        LoaderManagerImpl loaderManagerImpl = (LoaderManagerImpl) LoaderManager.getInstance(musicScanner.activity);
        if (loaderManagerImpl.mLoaderViewModel.mCreatingLoader) {
            throw new IllegalStateException("Called while creating a loader");
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("initLoader must be called on the main thread");
        }
        LoaderManagerImpl.LoaderInfo loaderInfo = loaderManagerImpl.mLoaderViewModel.mLoaders.get(1, null);
        if (loaderInfo == null) {
            LoaderManagerImpl.LoaderInfo newLoaderInfo;
            try {
                // The flag is set for the duration of onCreateLoader and cleared in finally, so a
                // throw from the callback cannot leave the manager refusing every later loader.
                loaderManagerImpl.mLoaderViewModel.mCreatingLoader = true;
                Loader loader = callbacks.onCreateLoader(1, null);
                if (loader == null) {
                    throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
                }
                // A non-static member class would hold a reference to its enclosing instance,
                // which the loader, kept in the view model, could outlive.
                if (loader.getClass().isMemberClass() && !Modifier.isStatic(loader.getClass().getModifiers())) {
                    throw new IllegalArgumentException("Object returned from onCreateLoader must not be a non-static inner member class: "
                            + loader);
                }
                newLoaderInfo = new LoaderManagerImpl.LoaderInfo<>(1, null, loader, null);
                loaderManagerImpl.mLoaderViewModel.mLoaders.put(1, newLoaderInfo);
            } finally {
                loaderManagerImpl.mLoaderViewModel.mCreatingLoader = false;
            }
            newLoaderInfo.setCallback(loaderManagerImpl.mLifecycleOwner, callbacks);
        } else {
            loaderInfo.setCallback(loaderManagerImpl.mLifecycleOwner, callbacks);
        }

        // Bundled tracks are read on a separate thread because listing, opening and extracting
        // metadata from each asset is file I/O.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MusicInfo> musicList = new ArrayList<>();
                try {
                    String[] fileNames = getAssets().list("music");
                    if (fileNames != null) {
                        for (String fileName : fileNames) {
                            // Names the scanner does not accept as audio are skipped.
                            if (!musicScanner.isAudioFile(fileName)) {
                                continue;
                            }
                            MusicInfo info = new MusicInfo();
                            info.setIsAsset(true);
                            // The same file is recorded in several path forms; getAssetPath is the
                            // one that openFd uses, both here and in selectMusic.
                            info.setFilePath("assets:/music/" + fileName);
                            info.setExoplayerPath("asset:/music/" + fileName);
                            info.setLrcPath("assets:/music/" + fileName.substring(0, fileName.lastIndexOf(".")) + ".lrc");
                            info.setAssetPath("music/" + fileName);
                            // The title is the file name without its last extension; for example,
                            // "song.mp3" gives "song".
                            String title = fileName.substring(0, fileName.lastIndexOf("."));
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            Log.d("AudioUtil", "str: " + info.getFilePath());
                            try {
                                AssetFileDescriptor descriptor = getAssets().openFd(info.getAssetPath());
                                // openFd returns a window into the packaged app file, so the start
                                // offset and length must be passed along with the descriptor.
                                retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                                        descriptor.getLength());
                                descriptor.close();
                                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                                String artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                                // A missing artist is stored as the literal text "null" rather
                                // than as a null reference.
                                if (artist == null || artist.isEmpty()) {
                                    artist = "null";
                                }
                                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                Log.e("===>", "assets: mp3 duration: " + duration);
                                info.setTitle(title);
                                info.setArtist(artist);
                                // Metadata duration is in milliseconds and trim points in
                                // microseconds, e.g. "183000" becomes 183,000,000. A file without
                                // a duration makes parseInt throw, and that file is skipped.
                                info.setDuration(Integer.parseInt(duration) * 1000);
                                info.setTrimOut(info.getDuration());
                                info.setTrimIn(0L);
                                musicList.add(info);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Released in finally, so the retriever is freed even when the
                                // file is skipped by the catch above.
                                retriever.release();
                            }
                        }
                    }
                } catch (IOException e) {
                    // If listing the folder fails, the list stays empty, and the UI update below
                    // then leaves the fragment as it was.
                    e.printStackTrace();
                }
                // The fragment's list and adapter are touched only on the UI thread.
                OnlyAudioActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result keeps whatever the fragment already shows.
                        if (myMusicFragment != null && musicList != null && !musicList.isEmpty()) {
                            myMusicFragment.musicList.clear();
                            myMusicFragment.musicList.addAll(musicList);
                            MusicListAdapter musicAdapter = myMusicFragment.musicAdapter;
                            if (musicAdapter != null) {
                                // The adapter shares the fragment's list instance, and
                                // notifyDataSetChanged redraws all rows.
                                musicAdapter.musicList = myMusicFragment.musicList;
                                musicAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setupTitle() {
        titleBar.setTextCenter(R.string.pick_music);
    }

    @Override
    public void findViews() {
        tabLayout = findViewById(R.id.rl_custom_tab);
        titleBar = findViewById(R.id.custom_toolbar);
        mySoundTab = findViewById(R.id.txt_my_sound);
        localTab = findViewById(R.id.txt_local);
        deselectedIndicator = findViewById(R.id.view_deselected_sound);
        selectedIndicator = findViewById(R.id.view_selected_sound);
        viewPager = findViewById(R.id.viewpager);

        currentPlayLayout = findViewById(R.id.rl_current_play_music);
        musicNameText = findViewById(R.id.txt_music_name);
        musicDurationText = findViewById(R.id.txt_music_dutation);
        cutMusicView = findViewById(R.id.current_trim_music_view);
        useMusicButton = findViewById(R.id.btn_use_music);
        timelineLayout = findViewById(R.id.rl_timeline_current_music);

        fragments = new ArrayList<>();
        localMusicFragment = new LocalMusicFragment();
        myMusicFragment = new MyMusicFragment();
        fragments.add(localMusicFragment);
        fragments.add(myMusicFragment);

        viewPager.addOnPageChangeListener(new PageChangeListener(OnlyAudioActivity.this));
        MusicPagerAdapter pagerAdapter = new MusicPagerAdapter(OnlyAudioActivity.this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
    }

    /**
     * Works as a toggle on the track's isPlay flag. A playing track is paused and the trim panel
     * hidden; any other track is reset to its full length, shown in the trim panel, and loaded
     * into the shared player. A null track is ignored.
     */
    public void selectMusic(MusicInfo musicInfo, boolean isMySound) {
        if (musicInfo == null) {
            return;
        }
        // Only the adapter of the page the track came from has its selection reset.
        if (isMySound) {
            MusicListAdapter myMusicAdapter = myMusicFragment.musicAdapter;
            if (myMusicAdapter != null) {
                myMusicAdapter.resetSelection();
            }
        } else {
            MusicListAdapter localMusicAdapter = localMusicFragment.musicAdapter;
            if (localMusicAdapter != null) {
                localMusicAdapter.resetSelection();
            }
        }

        selectedMusic = musicInfo;
        // The decision rests on the passed track's own flag, not on the player's state.
        if (selectedMusic.isPlay()) {
            currentPlayLayout.setVisibility(View.GONE);
            AudioPlayer audioPlayer = AudioPlayer.getInstance(this);
            MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                audioPlayer.cancelProgressTimer();
            }
        } else {
            currentPlayLayout.setVisibility(View.VISIBLE);

            // Deferred by 100 ms so that timelineLayout.getWidth is read after the just-shown
            // panel has been laid out; before layout a view reports a width of 0.
            timelineLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    musicNameText.setText(selectedMusic.getTitle());
                    String durationShow = TimeUtils.formatTime(selectedMusic.getDuration());
                    // Mode 5001 hides the right handle and sets the minimum span to maxDuration,
                    // so only the start moves. Other modes allow any span of at least 1,000,000,
                    // which is one second in these microsecond units.
                    if (selectFrom == 5001) {
                        musicDurationText.setText("00:00" + "/" + durationShow);
                        cutMusicView.setRightHandleVisible(false);
                        cutMusicView.setMinDuration(maxDuration);
                    } else {
                        musicDurationText.setText(selectedMusic.getArtist());
                        cutMusicView.setRightHandleVisible(true);
                        cutMusicView.setMinDuration(1000 * 1000);
                    }
                    cutMusicView.setCutLayoutWidth(timelineLayout.getWidth());
                    cutMusicView.setCanTouchCenterMove(false);
                    cutMusicView.setMaxDuration(selectedMusic.getDuration());
                    cutMusicView.setInPoint(0);
                    cutMusicView.setOutPoint(selectedMusic.getDuration());
                    // Both handles start at the edges, so the cut layout spans the whole timeline:
                    // width is totalWidth minus 0, and the right margin is totalWidth minus
                    // totalWidth, which is 0.
                    cutMusicView.rightPosition = cutMusicView.totalWidth;
                    cutMusicView.leftPosition = 0;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cutMusicView.cutLayout.getLayoutParams();
                    layoutParams.width = cutMusicView.rightPosition - cutMusicView.leftPosition;
                    layoutParams.setMargins(cutMusicView.leftPosition, 0,
                            cutMusicView.totalWidth - cutMusicView.rightPosition, 0);
                    cutMusicView.cutLayout.setLayoutParams(layoutParams);
                }
            }, 100);
            // Trim points are reset at once, before the deferred layout runs, so a press on the
            // use button in the meantime still sees the full track.
            selectedMusic.setTrimIn(0);
            selectedMusic.setTrimOut(selectedMusic.getDuration());
            AudioPlayer audioPlayer = AudioPlayer.getInstance(this);
            if (selectedMusic != null) {
                // The player's current track is swapped before its MediaPlayer is reset, and
                // setPrepare(false) marks the new track as not yet prepared while it loads.
                audioPlayer.currentMusic = selectedMusic;
                selectedMusic.setPrepare(false);
                audioPlayer.cancelProgressTimer();
                if (audioPlayer.currentMusic == null) {
                    MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                            audioPlayer.mediaPlayer.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("AudioPlayer", "stop & release: null");
                        }
                        audioPlayer.mediaPlayer = null;
                    }
                } else {
                    // The MediaPlayer is created lazily, with completion, prepared and error
                    // listeners that all refer back to the same AudioPlayer.
                    if (audioPlayer.mediaPlayer == null) {
                        audioPlayer.mediaPlayer = new MediaPlayer();
                        audioPlayer.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(audioPlayer));
                        audioPlayer.mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(audioPlayer, true));
                        audioPlayer.mediaPlayer.setOnErrorListener(new PlayerErrorListener(audioPlayer));
                    }
                    try {
                        // stop and reset return the player to the idle state that setDataSource
                        // requires; any exception from them is logged and loading continues.
                        audioPlayer.mediaPlayer.stop();
                        audioPlayer.mediaPlayer.reset();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("AudioPlayer", "stop & release: null");
                    }
                    try {
                        String fileUrl;
                        // HTTP tracks use their URL and all others their file path; if the chosen
                        // value is null, loading is skipped altogether.
                        if (audioPlayer.currentMusic.isHttpMusic()) {
                            fileUrl = audioPlayer.currentMusic.getFileUrl();
                        } else {
                            fileUrl = audioPlayer.currentMusic.getFilePath();
                        }
                        if (fileUrl != null) {
                            // Asset tracks are opened through their asset path with offset and
                            // length, as in the background scan, instead of through fileUrl.
                            if (audioPlayer.currentMusic.isAsset()) {
                                AssetFileDescriptor descriptor = audioPlayer.context.getAssets().openFd(audioPlayer.currentMusic.getAssetPath());
                                audioPlayer.mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
                                        descriptor.getLength());
                                descriptor.close();
                            } else {
                                audioPlayer.mediaPlayer.setDataSource(fileUrl);
                            }
                            audioPlayer.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            // prepareAsync returns at once; the outcome arrives through the
                            // prepared or error listener set on this MediaPlayer.
                            audioPlayer.mediaPlayer.prepareAsync();
                        }
                    } catch (IOException e) {
                        // Only IOException is caught here; an asset that cannot be opened ends
                        // loading, and the track stays unloaded.
                        e.printStackTrace();
                    }
                }
            }
            // The progress timer is started once loading has been attempted, whether or not a data
            // source was set.
            AudioPlayer.getInstance(this).startProgressTimer();
        }
    }

    @Override
    public void onBackPressed() {
        // After the dispatcher handles the press, playback is stopped and the controller finishes
        // the current activity.
        getOnBackPressedDispatcher().onBackPressed();
        AudioPlayer.getInstance(getApplicationContext()).stopPlay();
        PlaybackController.getInstance().finishCurrentActivity();
    }

    @Override
    public void onStop() {
        // Leaving the screen pauses the shared player rather than stopping it, so the MediaPlayer
        // keeps its prepared state and position.
        super.onStop();
        AudioPlayer audioPlayer = AudioPlayer.getInstance(getApplicationContext());
        MediaPlayer mediaPlayer = audioPlayer.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            audioPlayer.cancelProgressTimer();
        }
    }
}
