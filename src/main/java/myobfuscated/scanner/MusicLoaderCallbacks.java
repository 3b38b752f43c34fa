/*
 * Builds a CursorLoader over external MediaStore audio that is marked as music, sorted by title.
 * When the loader delivers, the local page's list is refilled with one MusicInfo per row, each
 * starting untrimmed. The page's adapter is refreshed if its view exists, and the screen's loading
 * dialog is dismissed whether or not any rows came back.
 */
package myobfuscated.scanner;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.velrono.videoeditor.videomaker.activity.OnlyAudioActivity;
import com.velrono.videoeditor.videomaker.model.MusicInfo;

import myobfuscated.fragment.LocalMusicFragment;
import myobfuscated.loader.LoaderManager;

/**
 * Scans the device's music through MediaStore and fills the picker's local page with it.
 */
public class MusicLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Column order matters: onLoadFinished reads title, artist, path and duration by index 0 to 3.
     */
    private static final String[] PROJECTION = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION};
    public MusicScanner scanner;
    public int id;
    public MusicScanner.ScanCallback scanCallback;

    public MusicLoaderCallbacks(MusicScanner scanner, int id, MusicScanner.ScanCallback scanCallback) {
        this.scanner = scanner;
        this.id = id;
        this.scanCallback = scanCallback;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(scanner.activity, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE);
    }

    /**
     * A null cursor is an empty scan. Either way the loading dialog closes.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        OnlyAudioActivity activity = (OnlyAudioActivity) scanner.activity;
        LocalMusicFragment fragment = activity.localMusicFragment;
        // The list is cleared first, so a reload replaces it instead of appending to it.
        fragment.musicList.clear();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                MusicInfo info = new MusicInfo();
                info.setTitle(cursor.getString(0));
                info.setArtist(cursor.getString(1));
                info.setFilePath(cursor.getString(2));
                // MediaStore counts milliseconds, the picker microseconds.
                info.setDuration(cursor.getLong(3) * 1000);
                info.setTrimIn(0);
                // The trim range covers the whole track, e.g. 0..40,000,000 for a 40 s track.
                info.setTrimOut(info.getDuration());
                fragment.musicList.add(info);
            } while (cursor.moveToNext());
        }
        // The adapter is null until the page's view has been created; the list is filled either
        // way and is shown once the adapter is built.
        if (fragment.musicAdapter != null) {
            fragment.musicAdapter.notifyDataSetChanged();
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
