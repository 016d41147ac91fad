/*
 * Stand-in for the private helper library com.njcool.lzccommon (not served): the photo picker's
 * screen. It shows the device's pictures (its Pictures and DCIM folders, newest first) after a
 * camera item that takes a photo with the system camera; the picture tapped or taken is cut to the
 * asked proportions and its file handed back. Without a crop, a tap selects a picture (up to the
 * asked count, shown faded) and 完成 hands back the selection. Written from its callers.
 */
package com.njcool.lzccommon.photo.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    private static final int CAMERA_REQUEST = 1;

    private final List<File> pictures = new ArrayList<>();
    /** The pictures selected, when several may be picked; null when a tap hands one back. */
    private ArrayList<String> selected;
    private int count;
    private PictureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_OPEN_CAMERA, false)) {
            openCamera();
            return;
        }
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new PictureAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    openCamera();
                } else if (selected == null) {
                    handBack(pictures.get(position - 1));
                } else {
                    pick(pictures.get(position - 1).getPath());
                }
            }
        });
        setContentView(grid);
        if (!getIntent().getBooleanExtra(PhotoPicker.EXTRA_CROP, false)) {
            selectSeveral();
        }
    }

    private void selectSeveral() {
        selected = new ArrayList<>();
        count = getIntent().getIntExtra(PhotoPicker.EXTRA_COUNT, 1);
        ArrayList<String> given = getIntent().getStringArrayListExtra(PhotoPicker.EXTRA_SELECTED);
        for (int i = 0; given != null && i < given.size(); i++) {
            if (new File(given.get(i)).isFile()) selected.add(given.get(i));
        }
        TextView done = new TextView(this);
        done.setText("完成");
        done.setPadding(48, 24, 48, 24);
        done.setBackgroundColor(0xFFE5533D);
        done.setTextColor(0xFFFFFFFF);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handBackSelected();
            }
        });
        addContentView(done, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** Selects the picture or unselects it; with one to pick, it is handed back at once. */
    private void pick(String path) {
        if (!selected.remove(path)) {
            if (selected.size() >= count) {
                Toast.makeText(this, "最多只能选择" + count + "张", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
            if (count == 1) {
                handBackSelected();
                return;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void handBackSelected() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.EXTRA_SELECTED, selected));
        finish();
    }

    private void collect(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
            } else if (file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                pictures.add(file);
            }
        }
    }

    /** The system camera hands back its photo as a bitmap, which is kept in a file here. */
    private void openCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (photo != null && selected != null) {
            File taken = save(photo, "camera_");
            if (taken != null && selected.size() < count) selected.add(taken.getPath());
            handBackSelected();
        } else if (photo != null) {
            handBack(save(photo, "camera_"));
        } else if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_OPEN_CAMERA, false)) {
            finish();
        }
    }

    private void handBack(File picture) {
        File result = picture;
        if (picture != null && getIntent().getBooleanExtra(PhotoPicker.EXTRA_CROP, false)) {
            Bitmap bitmap = decode(picture);
            if (bitmap != null) {
                result = save(crop(bitmap, getIntent().getIntExtra(PhotoPicker.EXTRA_CROP_X, 1),
                        getIntent().getIntExtra(PhotoPicker.EXTRA_CROP_Y, 1)), "crop_");
            }
        }
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(PhotoPicker.EXTRA_PATH, result.getPath()));
        }
        finish();
    }

    private static Bitmap decode(File picture) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(picture))) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** The largest middle part of the picture in the proportions x:y. */
    private static Bitmap crop(Bitmap bitmap, int x, int y) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if ((long) width * y > (long) height * x) {
            width = height * x / y;
        } else {
            height = width * y / x;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                Math.max(width, 1), Math.max(height, 1));
    }

    private File save(Bitmap bitmap, String prefix) {
        File file = new File(getCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** The camera item, then one cell per picture. */
    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pictures.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position == 0 ? null : pictures.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = (int) (120 * getResources().getDisplayMetrics().density);
            if (position == 0) {
                TextView camera = convertView != null ? (TextView) convertView : new TextView(PhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setMinHeight(size);
                return camera;
            }
            ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(PhotoPickerActivity.this);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setAlpha(selected != null && selected.contains(pictures.get(position - 1).getPath()) ? 0.4f : 1f);
            Glide.with(PhotoPickerActivity.this).load(pictures.get(position - 1)).into(cell);
            return cell;
        }
    }
}
