/*
 * Lists the .mp4 files in the directory from StoragePaths.getVideoDirectory in a vertical
 * RecyclerView backed by VideoAdapter, and shows tv_no_video instead when the directory is missing
 * or empty. The directory is read only in onCreate, and onResume only asks the adapter to redraw
 * rows from those same lists.
 */
package com.velrono.videoeditor.videomaker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.videoeditor.videomaker.R;

import java.io.File;
import java.util.ArrayList;

import myobfuscated.adapter.VideoAdapter;
import myobfuscated.util.StoragePaths;

public class VideoWorkActivity extends Activity {
    public RecyclerView recyclerView;
    public VideoAdapter videoAdapter;
    public String[] filePaths;
    public File[] files;
    public ArrayList<String> filePathList;
    public ArrayList<String> fileNameList;
    public File videoDirectory;
    public String[] fileNames;
    public TextView tv_no_video;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_work);
        tv_no_video = findViewById(R.id.videowork_note);
        recyclerView = findViewById(R.id.myvideo_list);
        recyclerView.setLayoutManager(new LinearLayoutManager
                (this, LinearLayoutManager.VERTICAL, false));
        // When the directory is missing or empty, fileNameList and filePathList are never created,
        // so the adapter is built with null lists.
        videoDirectory = new File(StoragePaths.getVideoDirectory());

        if (this.videoDirectory.isDirectory()) {
            recyclerView.setVisibility(View.VISIBLE);
            tv_no_video.setVisibility(View.GONE);

            // listFiles returns null on an I/O error, which the next check treats the same as an
            // empty folder.
            this.files = this.videoDirectory.listFiles();
            if (this.files != null && this.files.length != 0) {
                recyclerView.setVisibility(View.VISIBLE);
                tv_no_video.setVisibility(View.GONE);
                this.filePaths = new String[this.files.length];
                this.fileNames = new String[this.files.length];
                this.fileNameList = new ArrayList<>();
                this.filePathList = new ArrayList<>();

                // Arrays keep one slot per directory entry and stay null for non-.mp4 files, while
                // the lists hold only .mp4 entries in listing order; a folder with no .mp4 files
                // keeps the list visible but empty.
                for (int i = 0; i < this.files.length; i++) {
                    if (this.files[i].getName().endsWith(".mp4")) {
                        this.filePaths[i] = this.files[i].getAbsolutePath();
                        this.fileNames[i] = this.files[i].getName();
                        this.fileNameList.add(this.files[i].getName());
                        this.filePathList.add(this.files[i].getAbsolutePath());
                    }
                }

            } else {
                tv_no_video.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        } else {
            tv_no_video.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

        this.videoAdapter = new VideoAdapter(this, this.fileNameList, this.filePathList,
                new Callback() {
                });
        recyclerView.setAdapter(this.videoAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // tell the adapter's observers that the data set changed
        videoAdapter.notifyDataSetChanged();
    }

    public void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Has no methods; onCreate passes VideoAdapter an empty anonymous instance.
     */
    public interface Callback {
    }
}
