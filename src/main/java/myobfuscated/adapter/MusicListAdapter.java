/*
 * Binds a shared list of tracks to two-line rows. A tap reports the row's track, and whether it
 * belongs to the bundled page, to the picker screen's selectMusic. The list is the same object the
 * owning page fills, so whoever changes it must call notifyDataSetChanged. selectedPosition
 * remembers the last tapped row, which resetSelection spares while clearing every other row's play
 * flag.
 */
package myobfuscated.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrono.videoeditor.videomaker.activity.OnlyAudioActivity;
import com.velrono.videoeditor.videomaker.model.MusicInfo;

import java.util.List;

import myobfuscated.util.TimeUtils;

/**
 * One row a track: title, then artist and duration. A tap hands the track to the picker.
 */
public class MusicListAdapter extends RecyclerView.Adapter<MusicListAdapter.ViewHolder> {
    public OnlyAudioActivity activity;
    public List<MusicInfo> musicList;
    public boolean isMySound;
    /**
     * Starts at NO_POSITION (-1), which matches no index, so calling resetSelection before any tap
     * clears every row.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public MusicListAdapter(OnlyAudioActivity activity, List<MusicInfo> musicList, boolean isMySound) {
        this.activity = activity;
        this.musicList = musicList;
        this.isMySound = isMySound;
    }

    /**
     * Clears the playing state of every row but the one tapped last.
     */
    public void resetSelection() {
        for (int i = 0; i < musicList.size(); i++) {
            if (i != selectedPosition) {
                musicList.get(i).setPlay(false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MusicInfo info = musicList.get(position);
        holder.title.setText(info.getTitle());
        // The duration is in microseconds; e.g. 40,000,000 shows as "00:40".
        holder.detail.setText(info.getArtist() + "  " + TimeUtils.formatTime(info.getDuration()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after rows shift.
                selectedPosition = holder.getAdapterPosition();
                activity.selectMusic(musicList.get(selectedPosition), isMySound);
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView detail;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
