package com.fenvivel.aiyiapp.activity_v2;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvivel.aiyiapp.R;
import com.fenvivel.aiyiapp.activity.AYBaseActivity;
import com.fenvivel.aiyiapp.vo.PublishContentFinishVO;
import com.njcool.lzccommon.adapter.CoolCommonAdapter;
import com.njcool.lzccommon.adapter.CoolCommonViewHolder;
import com.njcool.lzccommon.utils.CoolGlideUtil;
import com.njcool.lzccommon.view.fresh.CoolSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 选择视频: the device's videos (MediaStore), newest first, in a grid that a pull reloads. A tap
 * opens AddVideoActivity with the video's file ("path"), its thumbnail's file ("thumb") and its
 * length ("video_time", minutes:seconds). It closes once the video is published.
 */
public class VideoSelectActivity extends AYBaseActivity {

    @BindView(R.id.gridview_media_video)
    GridView gridviewMediaVideo;
    @BindView(R.id.swp)
    CoolSwipeRefreshLayout swp;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data_info)
    TextView tvNoDataInfo;
    @BindView(R.id.swp_empty)
    CoolSwipeRefreshLayout swpEmpty;

    /** One video: its file, its thumbnail's file ("" when the device has none) and its length. */
    private static class Video {
        String path;
        String thumb;
        String time;
    }

    private final List<Video> videos = new ArrayList<>();
    private CoolCommonAdapter<Video> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_video_select);
        ButterKnife.bind(this);
        setmTopTitle("选择视频");
        imgNoData.setImageResource(R.mipmap.img_no_data_common);
        tvNoDataInfo.setText("手机里还没有视频");
        CoolSwipeRefreshLayout.OnRefreshListener reload = new CoolSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                load();
            }
        };
        swp.setOnRefreshListener(reload);
        swpEmpty.setOnRefreshListener(reload);
        adapter = new CoolCommonAdapter<Video>(this, videos, R.layout.item_video_select) {
            @Override
            public void onBindView(CoolCommonViewHolder holder, Video item) {
                CoolGlideUtil.urlInto(VideoSelectActivity.this, item.thumb, (ImageView) holder.getView(R.id.img_thumb));
                ((TextView) holder.getView(R.id.tv_video_time)).setText(item.time);
            }
        };
        gridviewMediaVideo.setAdapter(adapter);
        gridviewMediaVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("path", videos.get(position).path);
                bundle.putString("thumb", videos.get(position).thumb);
                bundle.putString("video_time", videos.get(position).time);
                startActivity(AddVideoActivity.class, bundle);
            }
        });
        load();
    }

    private void load() {
        videos.clear();
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        while (cursor != null && cursor.moveToNext()) {
            Video video = new Video();
            video.path = cursor.getString(1);
            video.thumb = thumbnail(cursor.getLong(0));
            long seconds = cursor.getLong(2) / 1000;
            video.time = String.format("%02d:%02d", seconds / 60, seconds % 60);
            videos.add(video);
        }
        if (cursor != null) cursor.close();
        adapter.notifyDataSetChanged();
        swp.setRefreshing(false);
        swpEmpty.setRefreshing(false);
        swp.setVisibility(videos.isEmpty() ? View.GONE : View.VISIBLE);
        swpEmpty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private String thumbnail(long videoId) {
        Cursor cursor = getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Thumbnails.DATA}, MediaStore.Video.Thumbnails.VIDEO_ID + "=?",
                new String[]{String.valueOf(videoId)}, null);
        String thumb = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : "";
        if (cursor != null) cursor.close();
        return thumb;
    }

    /** The video is published: this step closes with the others. */
    @Subscribe
    public void onEventMainThread(PublishContentFinishVO vo) {
        finish();
    }
}
