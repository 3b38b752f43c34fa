/*
 * Shows a scrolling list of tracks for the picker, backed by musicList, which this fragment owns
 * and others fill. The adapter is made in onCreateView, so it stays null until the view exists.
 * isMySound tells the adapter which page taps come from.
 */
package myobfuscated.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.videoeditor.videomaker.activity.OnlyAudioActivity;
import com.velrono.videoeditor.videomaker.model.MusicInfo;

import java.util.ArrayList;

import myobfuscated.adapter.MusicListAdapter;

/**
 * The picker's page of the device's music. The adapter shares musicList, which the scan fills.
 */
public class LocalMusicFragment extends Fragment {
    public ArrayList<MusicInfo> musicList = new ArrayList<>();
    public MusicListAdapter musicAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The host activity must be an OnlyAudioActivity, since the adapter reports taps to it.
        musicAdapter = new MusicListAdapter((OnlyAudioActivity) getActivity(), musicList, isMySound());
        recyclerView.setAdapter(musicAdapter);
        return recyclerView;
    }

    public boolean isMySound() {
        return false;
    }
}
