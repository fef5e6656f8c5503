/*
 * Screen for composing a post made of text, a category, and either up to nine photos or one video.
 * Photos are held as paths in imagePaths together with the marker entry "addPhoto", which stands
 * for the add tile in the grid. Picker and preview results come back through onActivityResult and
 * rebuild the grid adapter, while a non-empty url switches the screen to video mode and hides the
 * grid. The category grid is filled from the list passed in the starting intent, and tapping an
 * entry sets CategoryId. On publish, onClick packs either the image parts or the video and cover
 * parts into multipart bodies and hands them to the presenter with the text; onAddDongtaiSuccess
 * then closes the screen and passes the image directory to FileUtil.clearFileWithPath.
 */
package rx.com.chidao.presentation.ui.Find;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cd.openlib.common.utils.FileUtil;
import com.cd.openlib.common.utils.ToastUtil;
import com.cd.openlib.common.view.dialog.HintDialog;
import com.cd.openlib.common.view.dialog.Interface.OnEnterClickListener;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

import rx.com.chidao.Diy.MyGridView;
import rx.com.chidao.R;
import rx.com.chidao.Util.DialogUtils;
import rx.com.chidao.Util.OnItemSelectedListener;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.model.CategoryList;
import rx.com.chidao.presentation.presenter.Find.AddDongtaiPresenter;
import rx.com.chidao.presentation.presenter.Find.AddDongtaiPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.presentation.ui.Find.Binder.CameraActivity;
import rx.com.chidao.presentation.ui.Find.Binder.CategoryAdapter;
import rx.com.chidao.presentation.ui.Find.Binder.PhotoAdapter;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ReleaseActivity extends BaseTitelActivity implements AddDongtaiPresenter.AddDongtaiView {
	public static final int REQUEST_PREVIEW = 99;
	private static final int REQUEST_CAMERA_CODE = 10;
	/**
	 * REQUEST_VIDEO_CODE and REQUEST_ERROR_CODE are compared against the result code, not the
	 * request code, in onActivityResult.
	 */
	private static final int REQUEST_VIDEO_CODE = 102;
	private static final int REQUEST_ERROR_CODE = 103;

	@BindView(R.id.release_ed_content)
	EditText mEdContent;
	@BindView(R.id.release_gv_photo)
	MyGridView mGvPhoto;
	@BindView(R.id.release_fy_video)
	FrameLayout mFyVideo;
	@BindView(R.id.release_img_video)
	ImageView mImgVideo;
	@BindView(R.id.release_gv_category)
	MyGridView mGvCategory;
	private int mWidth;
	private PhotoAdapter photoAdapter;
	private ArrayList<String> imagePaths = new ArrayList<>();
	private ArrayList<String> imageCompress = new ArrayList<>();
	/**
	 * url is the chosen video and path is its cover image. An empty url means photo mode, both in
	 * onClick and in the video tile's click handler.
	 */
	private String url = "";
	private String path = "";
	/**
	 * Recomputed after every picker or preview result as 10 minus the grid size; three photos plus
	 * the marker give 10 - 4 = 6.
	 */
	private int maxSum = 9; //图片最大可选数
	private int CategoryId = 0;  //分类id
	private int Position = 0;  //选择的位置
	/**
	 * Position and clickedImg are written by the photo grid's click handler and read later by
	 * getPhoto, after the source dialog returns.
	 */
	private String clickedImg = "";
	/**
	 * These labels are matched literally in onSourceSelectedListener, so any change here must be
	 * repeated there.
	 */
	private String[] items = new String[]{"从相册中选择", "拍摄"};
	private int isType = 1;
	/**
	 * Replaced in setUpData by the intent's queryType extra; if that extra is absent this becomes
	 * null, and String.valueOf then yields the text "null".
	 */
	private String queryType = "0";
	private AddDongtaiPresenter mPresenter;
	private List<CategoryList> categoryItem;
	private List<CategoryList> categoryLists;
	private CategoryAdapter categoryAdapter;

	@OnClick({R.id.release_btn_cancel, R.id.release_btn_Release})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.release_btn_cancel:
				HintDialog dialog = showMessageDialog(this, "若“取消”当前内容将不保留，确定“取消”吗？", true);
				dialog.setDialogTitle("提示");
				dialog.setOnEnterClickListener(new OnEnterClickListener() {
					@Override
					public void onEnter() {
						finish();
					}
				});
				break;
			case R.id.release_btn_Release:
				// CategoryId stays 0 until a category is tapped, so 0 means nothing has been
				// chosen.
				if (CategoryId == 0) {
					ToastUtil.showToast(this, "请选择所属分类");
				} else {
					ToastUtil.showToast(this, "发布");
					Map<String, RequestBody> params = new HashMap<>();
					// Photo mode: the marker is taken out first so it is not handed to the
					// compressor as a file path.
					if (TextUtils.isEmpty(url)) {
						if (imagePaths.contains("addPhoto")) {
							imagePaths.remove("addPhoto");
						}

						imageCompress.clear();
						// Luban writes compressed copies into getPath() and reports each one
						// through onSuccess, which appends its absolute path to imageCompress.
						Luban.with(this)
								.load(imagePaths)
								.ignoreBy(100)    //图片大小小于100KB的图片不进行压缩
								.setTargetDir(getPath())
								.setCompressListener(new OnCompressListener() {
									@Override
									public void onStart() {
									}

									@Override
									public void onSuccess(File file) {
										imageCompress.add(file.getAbsolutePath());
									}

									@Override
									public void onError(Throwable e) {

									}
								}).launch();    //启动压缩

						for (int i = 0; i < imageCompress.size(); i++) {
							File f = new File(imageCompress.get(i));
							RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), f);
							// Keys number the files from 1 and embed the file name; for example, a
							// first file named a.png gives the key file1";filename="a.png.
							params.put("file" + (i + 1) + "\";filename=\"" + f.getName(), requestBody);
						}
						isType = 1;

						File coverFile = new File(path);
						RequestBody coverBody = RequestBody.create(MediaType.parse("application/octet-stream"), coverFile);
						MultipartBody.Part coverPart = MultipartBody.Part.createFormData("", "");

						File videoFile = new File(url);
						RequestBody videoBody = RequestBody.create(MediaType.parse("application/octet-stream"), videoFile);
						MultipartBody.Part videoPart = MultipartBody.Part.createFormData("", "");

						mPresenter.getAddDongtai(String.valueOf(queryType),
								String.valueOf(CategoryId),
								mEdContent.getText().toString(),
								videoPart, coverPart, params);
					} else {
						// Video mode: params stays empty, and the cover and the video travel as
						// the named parts videoImg and videoFile.
						isType = 2;
						File coverFile = new File(path);
						RequestBody coverBody = RequestBody.create(MediaType.parse("application/octet-stream"), coverFile);
						MultipartBody.Part coverPart = MultipartBody.Part.createFormData("videoImg", coverFile.getName(), coverBody);

						File videoFile = new File(url);
						RequestBody videoBody = RequestBody.create(MediaType.parse("application/octet-stream"), videoFile);
						MultipartBody.Part videoPart = MultipartBody.Part.createFormData("videoFile", videoFile.getName(), videoBody);
						mPresenter.getAddDongtai(String.valueOf(queryType),
								String.valueOf(CategoryId),
								mEdContent.getText().toString(),
								videoPart, coverPart, params);
					}

					// The marker was removed before sending, so it is restored here while the grid
					// holds fewer than 9 entries, and the adapter is rebuilt to show it.
					if (imagePaths.size() < 9) {
						imagePaths.add("addPhoto");
					}
					photoAdapter = new PhotoAdapter(ReleaseActivity.this, imagePaths, R.layout.item_photo);
					mGvPhoto.setAdapter(photoAdapter);
				}
				break;
		}
	}

	@Override
	protected int setLayoutResourceID() {
		return R.layout.activity_find_release;
	}

	@Override
	protected void setUpView() {

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen width is kept for sizing the photo-source dialog opened from the grid click
		// handler.
		mWidth = metrics.widthPixels;
		initSelectPhoto();
	}

	@Override
	protected void setUpData() {
		mPresenter = new AddDongtaiPresenterImpl(this, this);
		categoryItem = new ArrayList<>();
		Intent intent = getIntent();
		categoryItem = (List<CategoryList>) intent.getSerializableExtra("categoryItem");
		queryType = intent.getStringExtra("queryType");
		categoryLists = new ArrayList<>();
		categoryAdapter = new CategoryAdapter(ReleaseActivity.this, categoryLists);
		if (categoryItem != null) {
			// The first entry of the passed category list is dropped before display. This mutates
			// the list taken from the intent and requires it to have at least one element.
			categoryItem.remove(0);
			categoryLists.addAll(categoryItem);
			mGvCategory.setAdapter(categoryAdapter);
			categoryAdapter.notifyDataSetChanged();
		}
		mGvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Every entry whose dataId equals the tapped one is marked chosen and all others
				// are cleared. CategoryId takes the tapped id, narrowed to int.
				for (int i = 0; i < categoryLists.size(); i++) {
					if (categoryLists.get(i).getDataId() == categoryLists.get(position).getDataId()) {
						categoryLists.get(i).setChoose(true);
						CategoryId = (int) categoryLists.get(i).getDataId();
					} else {
						categoryLists.get(i).setChoose(false);
					}
				}
				categoryAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 初始化图片选择网格和视频预览
	 */
	private void initSelectPhoto() {

		// 动态GridView
		int spacingNum = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().densityDpi;
		// widthPixels / densityDpi is the screen width in whole inches, used as the column count
		// with a floor of 3. A 1080 px screen at 480 dpi gives 2, which is raised to 3; 1440 px at
		// 320 dpi gives 4.
		if (spacingNum < 3) {
			spacingNum = 3;
		}
		mGvPhoto.setNumColumns(spacingNum);

		mGvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 被点击图片的位置
				Position = position;
				// 获取点击到的item的图片名
				clickedImg = (String) parent.getItemAtPosition(Position);


				// The marker tile opens the source dialog. Any real photo opens the preview at its
				// index, with the marker removed so the preview receives only image paths.
				if ("addPhoto".equals(clickedImg)) {

					DialogUtils.showItemSelectDialog(ReleaseActivity.this, mWidth, onSourceSelectedListener, items);
				} else {
					// 调用图片预览的方法
					PhotoPreviewIntent intent = new PhotoPreviewIntent(ReleaseActivity.this);
					intent.setCurrentItem(Position);
					if (imagePaths.contains("addPhoto")) {
						imagePaths.remove("addPhoto");
					}
					intent.setPhotoPaths(imagePaths);
					startActivityForResult(intent, REQUEST_PREVIEW);
				}


			}
		});
		// The grid starts with only the marker, which shows as a single add tile.
		imagePaths.add("addPhoto");
		photoAdapter = new PhotoAdapter(ReleaseActivity.this, imagePaths, R.layout.item_photo);
		mGvPhoto.setAdapter(photoAdapter);

		mFyVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The video tile reacts only once a video is set, and it hands the player both the
				// video path and the cover path.
				if (!TextUtils.isEmpty(url)) {
					Intent goIntent = new Intent(ReleaseActivity.this, SimplePlayer.class);
					goIntent.putExtra("url", url);
					goIntent.putExtra("path", path);
					startActivityForResult(goIntent, 999);
				}
			}
		});
	}

	private OnItemSelectedListener onSourceSelectedListener = new OnItemSelectedListener() {
		@Override
		public void getSelectedItem(String data) {
			if (data.equals("从相册中选择")) {
				getPhoto();
			} else if (data.equals("拍摄")) {
				openCamera();
			}
		}
	};

	private void openCamera() {
		Intent intent = new Intent(this, CameraActivity.class);
		// Request code 100 is not matched in onActivityResult. Outcomes from this screen are
		// recognised there by result code alone, such as REQUEST_VIDEO_CODE and
		// REQUEST_ERROR_CODE.
		startActivityForResult(intent, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//选择照片的返回
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// 选择照片的返回
				case REQUEST_CAMERA_CODE:
					// The picker returns its selection under select_result, and loadAdapter merges
					// it into the grid.
					ArrayList<String> list = data.getStringArrayListExtra("select_result");
					loadAdapter(list);
					break;
				case REQUEST_PREVIEW:
					//预览图片返回
					ArrayList<String> previewList = data.getStringArrayListExtra("preview_result");
					loadPreviewAdapter(previewList);
			}
		}

		// Showing the video cover hides the photo grid, so a post carries either photos or a
		// video.
		if (resultCode == REQUEST_VIDEO_CODE) {
			url = data.getStringExtra("url");
			path = data.getStringExtra("path");
			Glide.with(this)
					.load(path)
					.placeholder(R.mipmap.default_error)
					.error(R.mipmap.default_error)
					.centerCrop()
					.crossFade()
					.into(mImgVideo);
			mFyVideo.setVisibility(View.VISIBLE);
			mGvPhoto.setVisibility(View.GONE);
		}

		// 相机权限出错
		if (resultCode == REQUEST_ERROR_CODE) {
			Toast.makeText(this, "请检查相机权限~", Toast.LENGTH_SHORT).show();
		}

		// Result code 104 brings back url and path again. An empty url switches back to the photo
		// grid; otherwise the cover is reloaded and the video tile stays shown.
		if (resultCode == 104) {
			url = data.getStringExtra("url");
			path = data.getStringExtra("path");
			if (TextUtils.isEmpty(url)) {
				mFyVideo.setVisibility(View.GONE);
				mGvPhoto.setVisibility(View.VISIBLE);
			} else {
				Glide.with(this)
						.load(path)
						.placeholder(R.mipmap.default_error)
						.error(R.mipmap.default_error)
						.centerCrop()
						.crossFade()
						.into(mImgVideo);
				mFyVideo.setVisibility(View.VISIBLE);
				mGvPhoto.setVisibility(View.GONE);
			}
		}

	}

	private void loadPreviewAdapter(ArrayList<String> paths) {
		// A preview result replaces the list wholesale, while loadAdapter appends new picks to the
		// current list.
		if (imagePaths != null && imagePaths.size() > 0) {
			imagePaths.clear();
		}
		if (paths.contains("addPhoto")) {
			paths.remove("addPhoto");
		}
		imagePaths.addAll(paths);
		// The marker goes back only while fewer than 9 real paths remain, so a grid holding 9
		// photos has no add tile.
		if (imagePaths.size() < 9) {
			imagePaths.add("addPhoto");
		}
		photoAdapter = new PhotoAdapter(ReleaseActivity.this, imagePaths, R.layout.item_photo);
		mGvPhoto.setAdapter(photoAdapter);
		maxSum = 10 - imagePaths.size();

		try {
			new JSONArray(imagePaths);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadAdapter(ArrayList<String> paths) {
		// Both lists are stripped of the marker before merging, so it ends up last, after the real
		// paths.
		if (imagePaths.contains("addPhoto")) {
			imagePaths.remove("addPhoto");
		}
		if (paths.contains("addPhoto")) {
			paths.remove("addPhoto");
		}
		imagePaths.addAll(paths);
		if (imagePaths.size() < 9) {
			imagePaths.add("addPhoto");
		}

		photoAdapter = new PhotoAdapter(ReleaseActivity.this, imagePaths, R.layout.item_photo);
		mGvPhoto.setAdapter(photoAdapter);
		maxSum = 10 - imagePaths.size();
		try {
			new JSONArray(imagePaths);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


/**
 * 选择照片
 */
	private void getPhoto() {
            // clickedImg was set by the last grid tap. When it is the marker, the multi-select
            // picker opens with the camera option, the current maxSum quota and the current paths.
            if ("addPhoto".equals(clickedImg)) {

                PhotoPickerIntent intent = new PhotoPickerIntent(ReleaseActivity.this);
                intent.setSelectModel(SelectModel.MULTI);
                // 配置是否显示相机
                intent.setShowCarema(true);
                // 最大图片选择数
                intent.setMaxTotal(maxSum);
                // 传递选中的图片list
                intent.setSelectedPaths(imagePaths);
                startActivityForResult(intent, REQUEST_CAMERA_CODE);
            } else {
                // 调用图片预览的方法
                PhotoPreviewIntent intent = new PhotoPreviewIntent(ReleaseActivity.this);
                intent.setCurrentItem(Position);
                if (imagePaths.contains("addPhoto")) {
                    imagePaths.remove("addPhoto");
                }
                intent.setPhotoPaths(imagePaths);
                startActivityForResult(intent, REQUEST_PREVIEW);
            }
	}

	@Override
	public void onAddDongtaiSuccess(BaseList response) {
		ToastUtil.showToast(this, "发布成功");
		ReleaseActivity.this.finish();
		// Runs after finish() is requested, clearing the directory where Luban wrote the
		// compressed copies.
		FileUtil.clearFileWithPath(getPath());
	}

	private String getPath() {
		String path = Environment.getExternalStorageDirectory() + "/chidao/image/";
		File file = new File(path);
		// mkdirs returns false when the directory already exists or cannot be made, and the same
		// path is returned in either case.
		if (file.mkdirs()) {
			return path;
		}
		return path;
	}

}
