/*
 * Drives the music picker screen under Robolectric, using a content provider for MediaStore audio
 * and shadow players and metadata keyed to each track path. Each test starts the screen with a
 * select_music_from value and waits for its loading dialog to close. It then taps rows, drags trim
 * handles or presses buttons, and checks the pages, the shared AudioPlayer and the returned
 * result. The AudioPlayer singleton outlives each test, so setUp resets its fields before
 * registering tracks.
 */
package com.velrono.videoeditor.videomaker.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrono.videoeditor.videomaker.R;
import com.velrono.videoeditor.videomaker.customView.CutMusicViewVd;
import com.velrono.videoeditor.videomaker.model.MusicInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import myobfuscated.audio.AudioPlayer;
import myobfuscated.fragment.LocalMusicFragment;

@RunWith(RobolectricTestRunner.class)
public class OnlyAudioActivityTest {
    private static final String TRACK_40S = "/storage/music/alpha.mp3";
    private static final String TRACK_20S = "/storage/music/beta.mp3";
    /**
     * The data source that setUp maps every file-descriptor source to, so the asset track has
     * metadata and media info to match.
     */
    private static final String BUNDLED = "assets/music/Silence.wav";

    /** The device's MediaStore audio, as the host serves it. */
    public static class MediaStoreAudio extends ContentProvider {
        /**
         * Static, so rows persist across tests until setUp clears them.
         */
        static final List<ContentValues> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : ROWS) {
                MatrixCursor.RowBuilder builder = cursor.newRow();
                for (String column : row.keySet()) {
                    builder.add(column, row.get(column));
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Registers a track twice: as a provider row with its length in milliseconds, and as shadow
     * media info for its path, so the player can prepare it with no delay.
     */
    private static void addTrack(String title, String artist, String path, long durationMs) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Audio.Media.TITLE, title);
        row.put(MediaStore.Audio.Media.ARTIST, artist);
        row.put(MediaStore.Audio.Media.DATA, path);
        row.put(MediaStore.Audio.Media.DURATION, durationMs);
        MediaStoreAudio.ROWS.add(row);
        ShadowMediaPlayer.addMediaInfo(toDataSource(path), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
    }

    @Before
    public void setUp() {
        AudioPlayer audioPlayer = AudioPlayer.getInstance(RuntimeEnvironment.getApplication());
        audioPlayer.context = RuntimeEnvironment.getApplication();
        // The singleton survives between tests; dropping its player and track keeps one test's
        // playback out of the next.
        audioPlayer.mediaPlayer = null;
        audioPlayer.currentMusic = null;
        MediaStoreAudio.ROWS.clear();
        addTrack("Alpha", "Artist A", TRACK_40S, 40000);
        addTrack("Beta", "Artist B", TRACK_20S, 20000);
        // Bundled tracks are opened from asset file descriptors; mapping them all to BUNDLED gives
        // them a 2000 ms length and the artist "Nobody".
        DataSource.setFileDescriptorTransform((fd, offset) -> BUNDLED);
        ShadowMediaMetadataRetriever.addMetadata(toDataSource(BUNDLED), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addMetadata(toDataSource(BUNDLED), MediaMetadataRetriever.METADATA_KEY_ARTIST, "Nobody");
        ShadowMediaPlayer.addMediaInfo(toDataSource(BUNDLED), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds, each a real 10 ms sleep that lets background loading go on plus 10 ms
        // of main-looper time, about 5 s in all before the final assert fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    private static OnlyAudioActivity start(int selectFrom) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlyAudioActivity.class)
                .putExtra("select_music_from", selectFrom);
        // setup() takes the screen through create, start and resume; the closing of the loading
        // dialog marks the end of start-up.
        OnlyAudioActivity activity = Robolectric.buildActivity(OnlyAudioActivity.class, intent).setup().get();
        waitFor(() -> !activity.loadingDialog.isShowing());
        return activity;
    }

    private static void tap(LocalMusicFragment page, int row) {
        ((RecyclerView) page.getView()).getChildAt(row).performClick();
        // 200 ms of looper time lets the playback work posted by the tap run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * A down, one move and an up at y = 10; the down must land within handleWidth of a handle's
     * point for the move to count.
     */
    private static void drag(CutMusicViewVd bar, float fromX, float toX) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    private static MediaPlayer player() {
        return AudioPlayer.getInstance(RuntimeEnvironment.getApplication()).mediaPlayer;
    }

    @Test
    public void tabsSwitchPagesAndSource5003ShowsOnlyMyMusic() throws Exception {
        OnlyAudioActivity activity = start(5002);
        assertEquals(activity.getString(R.string.pick_music), activity.titleBar.centerText.getText().toString());
        activity.mySoundTab.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(activity.getColor(R.color.colorAccent), activity.mySoundTab.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.white), activity.localTab.getCurrentTextColor());
        activity.viewPager.beginFakeDrag();
        activity.viewPager.fakeDragBy(activity.viewPager.getWidth() * 0.7f);
        activity.viewPager.endFakeDrag();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertFalse(activity.mySoundSelected);
        assertEquals(activity.getColor(R.color.colorAccent), activity.localTab.getCurrentTextColor());

        OnlyAudioActivity myMusicOnly = start(5003);
        assertEquals(View.GONE, myMusicOnly.tabLayout.getVisibility());
        assertEquals(1, myMusicOnly.viewPager.getCurrentItem());
        assertFalse(myMusicOnly.viewPager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        myMusicOnly.titleBar.backImage.performClick();
        assertTrue(myMusicOnly.isFinishing());
    }

    @Test
    public void localMusicComesFromTheMediaStoreLoader() throws Exception {
        // Without the provider registered, the scan finds nothing, yet the dialog still closes.
        assertTrue(start(5002).localMusicFragment.musicList.isEmpty());

        Robolectric.setupContentProvider(MediaStoreAudio.class, MediaStore.AUTHORITY);
        OnlyAudioActivity activity = start(5002);
        List<MusicInfo> local = activity.localMusicFragment.musicList;
        assertEquals(2, local.size());
        assertEquals("Alpha", local.get(0).getTitle());
        assertEquals(TRACK_40S, local.get(0).getFilePath());
        // 40,000 ms from the provider becomes 40,000,000 µs, and trimOut starts at the full
        // length.
        assertEquals(40000000L, local.get(0).getDuration());
        assertEquals(40000000L, local.get(0).getTrimOut());
        assertEquals(2, activity.localMusicFragment.musicAdapter.getItemCount());
    }

    @Test
    public void myMusicListsTheBundledTracks() throws Exception {
        OnlyAudioActivity activity = start(5002);
        // The bundled list fills apart from the MediaStore loader, so it is awaited on its own.
        waitFor(() -> activity.myMusicFragment.musicList.size() == 1);
        MusicInfo track = activity.myMusicFragment.musicList.get(0);
        assertEquals("Silence", track.getTitle());
        assertEquals("Nobody", track.getArtist());
        assertEquals(2000000L, track.getDuration());
        // 2000 ms of metadata becomes 2,000,000 µs, and the asset path is relative to the assets
        // folder.
        assertEquals("music/Silence.wav", track.getAssetPath());
    }

    @Test
    public void tappingATrackPlaysItAndTappingItAgainPauses() throws Exception {
        Robolectric.setupContentProvider(MediaStoreAudio.class, MediaStore.AUTHORITY);
        OnlyAudioActivity activity = start(5002);
        // The first tap on a row shows the current-track bar with its title and artist and starts
        // playing that file; a second tap on the same row hides the bar and pauses.
        tap(activity.localMusicFragment, 0);
        assertEquals(View.VISIBLE, activity.currentPlayLayout.getVisibility());
        assertEquals("Alpha", activity.musicNameText.getText().toString());
        assertEquals("Artist A", activity.musicDurationText.getText().toString());
        assertTrue(player().isPlaying());
        assertEquals(toDataSource(TRACK_40S), shadowOf(player()).getDataSource());

        tap(activity.localMusicFragment, 0);
        assertEquals(View.GONE, activity.currentPlayLayout.getVisibility());
        assertFalse(player().isPlaying());

        waitFor(() -> activity.myMusicFragment.musicList.size() == 1);
        tap(activity.myMusicFragment, 0);
        assertTrue(player().isPlaying());
        assertEquals(toDataSource(BUNDLED), shadowOf(player()).getDataSource());
    }

    @Test
    public void handlesTrimTheTrackAndPlaybackStaysInside() throws Exception {
        Robolectric.setupContentProvider(MediaStoreAudio.class, MediaStore.AUTHORITY);
        OnlyAudioActivity activity = start(5002);
        tap(activity.localMusicFragment, 0);
        CutMusicViewVd bar = activity.cutMusicView;
        assertTrue(bar.totalWidth > 0);

        // Dragging the left handle from 0 to a third puts trimIn near 40,000,000 / 3 = 13,333,333
        // µs, within 1 ms, leaves trimOut untouched and seeks the player to trimIn / 1000 ms.
        drag(bar, 0, bar.totalWidth / 3f);
        shadowOf(getMainLooper()).idle();
        MusicInfo music = activity.selectedMusic;
        assertEquals(40000000 / 3.0, music.getTrimIn(), 1000);
        assertEquals(40000000L, music.getTrimOut());
        assertEquals(music.getTrimIn() / 1000, player().getCurrentPosition(), 1);

        // Pulling the right handle to 0 clamps it 1,000,000 µs past trimIn; after 1.5 s, the
        // progress task has kept the position inside that one-second range.
        drag(bar, bar.totalWidth, 0);
        assertEquals(music.getTrimIn() + 1000000, music.getTrimOut());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        long position = player().getCurrentPosition() * 1000L;
        assertTrue(position >= music.getTrimIn() && position < music.getTrimOut());
    }

    @Test
    public void useMusicReturnsTheTrackCappedTo15sFor5001AndBackReturnsNothing() throws Exception {
        Robolectric.setupContentProvider(MediaStoreAudio.class, MediaStore.AUTHORITY);
        // Source 5001 shows "00:00/00:40" in the duration text instead of the artist, hides the
        // right handle and caps the result at 15 s. A quarter of 40 s puts trimIn at 10,000,000 µs
        // and the returned trimOut at trimIn + 15,000,000. Using the track stops playback, sets
        // RESULT_OK and finishes the screen.
        OnlyAudioActivity capped = start(5001);
        tap(capped.localMusicFragment, 0);
        assertEquals("00:00/00:40", capped.musicDurationText.getText().toString());
        assertEquals(View.GONE, capped.cutMusicView.rightHandle.getVisibility());
        drag(capped.cutMusicView, 0, capped.cutMusicView.totalWidth / 4f);
        assertEquals(10000000, capped.selectedMusic.getTrimIn(), 1000);
        capped.useMusicButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(capped).getResultCode());
        MusicInfo result = (MusicInfo) shadowOf(capped).getResultIntent().getSerializableExtra("select_music");
        assertEquals(result.getTrimIn() + 15000000, result.getTrimOut());
        assertFalse(player().isPlaying());
        assertTrue(capped.isFinishing());

        OnlyAudioActivity whole = start(5001);
        tap(whole.localMusicFragment, 1);
        // On the 20 s track, the left handle stops at 5,000,000 µs, leaving 15 s, and the result
        // keeps trimOut at the 20,000,000 µs end.
        drag(whole.cutMusicView, 0, whole.cutMusicView.totalWidth);
        assertEquals(5000000L, whole.selectedMusic.getTrimIn());
        whole.useMusicButton.performClick();
        result = (MusicInfo) shadowOf(whole).getResultIntent().getSerializableExtra("select_music");
        assertEquals(20000000L, result.getTrimOut());

        OnlyAudioActivity back = start(5002);
        tap(back.localMusicFragment, 0);
        // Back stops playback and finishes the screen with RESULT_CANCELED.
        back.onBackPressed();
        assertFalse(player().isPlaying());
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }
}
