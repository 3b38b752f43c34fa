/*
 * Shows video names in one-line rows. Tapping a row opens the share screen with the path at the
 * same index in a second list, passed as the "velrono_path" extra. The names list decides the row
 * count, and a null names list gives zero rows.
 */
package myobfuscated.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrono.videoeditor.videomaker.activity.VideoShareActivity;
import com.velrono.videoeditor.videomaker.activity.VideoWorkActivity;

import java.util.ArrayList;

/**
 * One row a video, showing its name; a tap opens the video in VideoShareActivity.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    public Activity activity;
    public ArrayList<String> names;
    /**
     * Parallel to names: paths.get(i) belongs to names.get(i), so this list must hold at least as
     * many entries.
     */
    public ArrayList<String> paths;
    public VideoWorkActivity.Callback callback;

    public VideoAdapter(Activity activity, ArrayList<String> names, ArrayList<String> paths,
                        VideoWorkActivity.Callback callback) {
        this.activity = activity;
        this.names = names;
        this.paths = paths;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(names.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share screen is started from the stored activity, and the path index comes
                // from the holder's position at tap time.
                Intent intent = new Intent(activity, VideoShareActivity.class);
                intent.putExtra("velrono_path", paths.get(holder.getAdapterPosition()));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return names == null ? 0 : names.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
