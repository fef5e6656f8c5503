// Stand-in for the com.lidong.photopicker library (PhotoPickerActivity), written for this project from its
// callers' use (ReleaseActivity, request 10): a grid of the device's pictures from MediaStore, newest first,
// with an optional camera cell; the user ticks up to the max count and 完成 returns the newly picked paths
// under "select_result".
package com.lidong.photopicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_MAX_TOTAL = "max_total";
    public static final String EXTRA_SELECTED = "default_list";
    private static final String EXTRA_RESULT = "select_result";

    private static final int REQUEST_CAMERA = 1;

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> picked = new ArrayList<>();
    private ArrayList<String> already;
    private boolean showCamera;
    private int maxTotal;
    private Uri cameraUri;
    private TextView mBtnDone;
    private BaseAdapter adapter;
    private int cell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        maxTotal = getIntent().getIntExtra(EXTRA_MAX_TOTAL, 9);
        already = getIntent().getStringArrayListExtra(EXTRA_SELECTED);

        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
            cursor.close();
        }

        float density = getResources().getDisplayMetrics().density;
        int gap = (int) (2 * density);
        cell = (getResources().getDisplayMetrics().widthPixels - 2 * gap) / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = PhotoPreviewActivity.bar(this);
        TextView back = PhotoPreviewActivity.barText(this, "取消");
        TextView title = PhotoPreviewActivity.barText(this, "选择图片");
        title.setGravity(Gravity.CENTER);
        mBtnDone = PhotoPreviewActivity.barText(this, "");
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mBtnDone);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(gap);
        grid.setVerticalSpacing(gap);
        adapter = new PhotoGridAdapter();
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showCamera && position == 0) {
                    takePhoto();
                } else {
                    toggle(photos.get(showCamera ? position - 1 : position));
                }
            }
        });
    }

    private void toggle(String path) {
        if (already.contains(path)) {
            Toast.makeText(this, "该图片已添加", Toast.LENGTH_SHORT).show();
        } else if (picked.contains(path)) {
            picked.remove(path);
        } else if (picked.size() >= maxTotal) {
            Toast.makeText(this, "最多只能选择" + maxTotal + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            picked.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void takePhoto() {
        if (picked.size() >= maxTotal) {
            Toast.makeText(this, "最多只能选择" + maxTotal + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        // The camera writes into a new MediaStore entry, so the photo also lands in the gallery.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != RESULT_OK) {
            getContentResolver().delete(cameraUri, null, null);
            return;
        }
        // A new photo is taken as picked and returned at once with the others.
        Cursor cursor = getContentResolver().query(cameraUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                picked.add(cursor.getString(0));
            }
            cursor.close();
        }
        finishWithResult();
    }

    private void updateDone() {
        mBtnDone.setText("完成(" + picked.size() + "/" + maxTotal + ")");
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, picked);
        setResult(RESULT_OK, data);
        finish();
    }

    private class PhotoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera ? (position == 0 ? null : photos.get(position - 1)) : photos.get(position);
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
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                TextView camera = new TextView(PhotoPickerActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                return camera;
            }
            FrameLayout item = (FrameLayout) convertView;
            if (item == null) {
                item = new FrameLayout(PhotoPickerActivity.this);
                item.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                ImageView image = new ImageView(PhotoPickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.addView(image, new FrameLayout.LayoutParams(cell, cell));
                TextView mark = new TextView(PhotoPickerActivity.this);
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                int size = cell / 5;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT);
                lp.setMargins(0, size / 4, size / 4, 0);
                item.addView(mark, lp);
            }
            String path = (String) getItem(position);
            Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().into((ImageView) item.getChildAt(0));
            TextView mark = (TextView) item.getChildAt(1);
            if (already.contains(path)) {
                mark.setText("✓");
                mark.setBackgroundColor(Color.GRAY);
            } else if (picked.contains(path)) {
                mark.setText(String.valueOf(picked.indexOf(path) + 1));
                mark.setBackgroundColor(0xFF1AAD19);
            } else {
                mark.setText("");
                mark.setBackgroundColor(0x66000000);
            }
            return item;
        }
    }
}
