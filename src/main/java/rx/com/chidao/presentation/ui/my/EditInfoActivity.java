/*
 * Screen that shows and edits the user's profile: avatar, nickname, birthday, sex and, for company
 * users, a company row. setUpView builds the birthday picker, and setUpData creates three
 * presenters and reads the user type from the launching intent. onResume reloads the profile, so
 * the presenters must exist before the first resume. Birthday and sex edits go through
 * mEdPresenter with a numeric field code, and each successful edit or avatar upload triggers
 * another profile query to refresh the screen. A new avatar comes from the camera or the gallery,
 * passes through a crop step, is compressed to JPEG and is sent as a multipart upload.
 */
package rx.com.chidao.presentation.ui.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.cd.openlib.common.utils.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.com.chidao.Diy.ChosePhotoDialog;
import rx.com.chidao.Diy.PhotoUtils;
import rx.com.chidao.R;
import rx.com.chidao.Util.DialogUtilSex;
import rx.com.chidao.Util.OnItemSelectedListener;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.my.EditUserInfoPresenter;
import rx.com.chidao.presentation.presenter.my.EditUserInfoPresenterImpl;
import rx.com.chidao.presentation.presenter.my.UploadAvatarPresenter;
import rx.com.chidao.presentation.presenter.my.UploadAvatarPresenterImpl;
import rx.com.chidao.presentation.presenter.my.UserInfoPresenter;
import rx.com.chidao.presentation.presenter.my.UserInfoPresenterImpl;
import rx.com.chidao.presentation.ui.Base.BaseTitelActivity;
import rx.com.chidao.roundimage.CircleImageView;

/**
 * 编辑个人信息
 */
public class EditInfoActivity extends BaseTitelActivity
        implements UserInfoPresenter.QueryUserInfoView, EditUserInfoPresenter.EditUserInfoView,UploadAvatarPresenter.AvatarView {
    /**
     * Request codes that tie onActivityResult back to the camera, gallery and crop steps. They
     * must stay distinct from each other.
     */
    private static final int CODE_CAMERA_REQUEST2 = 177;
    private static final int CODE_GALLERY_REQUEST2 = 176;
    private static final int CODE_RESULT_REQUEST2 = 178;

    /**
     * imageUri2 is the camera output, set when the camera option is chosen and read later when
     * cropping. cropImageUri2 is the crop output, set before the crop starts and read when its
     * result returns.
     */
    private Uri imageUri2;
    private Uri cropImageUri2;

    @BindView(R.id.edit_img_userThumb)
    CircleImageView mImguserThumb;
    @BindView(R.id.edit_btn_nickname)
    TextView mBtnNickName;
    @BindView(R.id.edit_btn_birthday)
    TextView mBtnBirthDay;
    @BindView(R.id.edit_btn_sex)
    TextView mBtnSex;
    @BindView(R.id.edit_btn_edit)
    TextView mBtnEdit;
    @BindView(R.id.edit_btn_sign)
    TextView mBtnSign;
    @BindView(R.id.edit_ly_company)
    LinearLayout mLyCompany;
    @BindView(R.id.edit_tv_company)
    TextView mTvCompany;

    private TimePickerView pvTime;
    /**
     * Labels offered in the sex dialog. onSexSelectedListener compares the picked item against
     * these same strings.
     */
    private String[] sexItems = {"男", "女"};
    /**
     * Sex code sent to the server, either "1" or "2". It stays empty until a choice matches one of
     * sexItems.
     */
    private String sex = "";

    /**
     * Replaced in setUpData by the intent's "userType" extra. The value "1" selects company
     * behaviour everywhere, and any other value takes the personal path.
     */
    private String userType = "0"; //0为个人 1为企业
    private UserInfoPresenter mPresenter;
    private EditUserInfoPresenter mEdPresenter;

    private UploadAvatarPresenter uploadPresenter;

    /**
     * Fixed paths in the external storage root for the camera capture and the crop output, so each
     * new photo or crop overwrites the previous one.
     */
    private File fileUri2 = new File(Environment.getExternalStorageDirectory().getPath()
            + "/photo2.jpg");
    private File fileCropUri2 = new File(Environment.getExternalStorageDirectory()
            .getPath()
            + "/crop_photo2.jpg");
    /**
     * Directory for the compressed avatar written before upload. onActivityResult creates it when
     * needed.
     */
    private String path = Environment.getExternalStorageDirectory() + "/chidao/myHead/";
    private String filePath2 = null;

    /**
     * Screen width in pixels, captured in setUpView and passed to the sex dialog.
     */
    int mWidth;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile each time the screen becomes visible again, not only on first start.
        mPresenter.getQueryUserInfo();//个人信息查询
    }

    @Override
    protected void setUpView() {
        initTitleView();
        //获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;
        // Built here so that pvTime exists before any birthday click can reach onViewClick.
        initTimePicker();
    }

    @Override
    protected void setUpData() {
        mPresenter = new UserInfoPresenterImpl(this, this);
        mEdPresenter = new EditUserInfoPresenterImpl(this, this);
        uploadPresenter = new UploadAvatarPresenterImpl(this, this);
        // Read after the presenters are created, and both are needed by onResume and the click
        // handlers.
        userType = getIntent().getStringExtra("userType");//个人还是企业的标志
    }

    private void initTitleView() {
        initTitle();
        setTitleLeftBg(false);
        showTitleLeft(true);
        setTitleContent("编辑个人资料");
        titleLeftFl.setOnClickListener(v -> onBackPressed());
    }

    @OnClick({R.id.edit_btn_edit, R.id.edit_btn_nickname,
            R.id.edit_btn_birthday, R.id.edit_btn_sex,
            R.id.edit_btn_sign})
    public void onViewClick(View view) {
        switch (view.getId())
        {
            case R.id.edit_btn_edit://修改头像
                startChosePhotoDialog();
                break;
            case R.id.edit_btn_nickname://昵称
                // Company users see their real name in this row (see onQueryUserInfoSuccess), so
                // editing is blocked and only a toast is shown.
                if (userType.equals("1")){
                    ToastUtil.showToast(this,"企业用户无法修改昵称");
                }else{
                    UIHelper.showNick(this);//初始化昵称
                }
                break;
            case R.id.edit_btn_birthday://生日
                // pvTime is normally built in setUpView, and the null check covers a click before
                // that.
                if (pvTime != null) {
                    pvTime.show();
                }
                break;
            case R.id.edit_btn_sex://性别
                DialogUtilSex.showItemSelectDialog(this, mWidth,onSexSelectedListener, sexItems);
                break;
            case R.id.edit_btn_sign://个性签名
                UIHelper.showSign(this);//初始化签名
                break;
        }
    }

    @Override
    public void onQueryUserInfoSuccess(BaseList data) {
        //头像
        Glide.with(this)
                .load(data.getUserThumb())
                .fallback(R.mipmap.yhhs)
                .placeholder(R.mipmap.yhhs)
                .error(R.mipmap.yhhs)
                .into(mImguserThumb);
        // Company users get the company row and their real name in the nickname slot. Everyone
        // else gets the nickname, and the company row is removed from the layout with GONE.
        if (userType.equals("1")) {
            //企业用户显示公司栏
            mLyCompany.setVisibility(View.VISIBLE);
            mBtnNickName.setText(data.getRealName());
        } else {
            mLyCompany.setVisibility(View.GONE);
            mBtnNickName.setText(data.getNickname());
        }
        //生日
        mBtnBirthDay.setText(data.getBirthday());
        //性别
       if (data.getSex()==1){
           mBtnSex.setText("男");
       }else{
           mBtnSex.setText("女");
       }
    }

    private void initTimePicker() {
        // Choosing a date shows it at once and sends it as edit code 2 in yyyy-MM-dd form, and the
        // screen is refreshed again when the edit succeeds. Only the year, month and day columns
        // are shown; the hour, minute and second columns are hidden, which matches the three empty
        // labels.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                mBtnBirthDay.setText(getTime(date));
                mEdPresenter.getEditUserInfo(String.valueOf(2),getTime(date));
            }
        })
                /*年月日时分秒 的显示与否，不设置则默认全部显示*/
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setTitleText("出生日期")
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setSubmitColor(getResources().getColor(R.color.blue_2))
                .setCancelColor(getResources().getColor(R.color.gray_line2))
                .isDialog(true)//是否显示为对话框样式
                .build();

        // With isDialog(true) the picker lives in a dialog. This block stretches its content to
        // full width at the bottom of the screen and sets a slide animation on the dialog window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // For example, the 5th of March 1990 formats as 1990-03-05. A new formatter is created on
        // each call and uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Callback from the sex dialog. It maps the chosen label to a code and sends it straight away.
     */
    private OnItemSelectedListener onSexSelectedListener = new OnItemSelectedListener() {
        @Override
        public void getSelectedItem(String item) {
            // 男 maps to code 1 and 女 to code 2. An item that matches neither leaves sex unchanged,
            // and that unchanged value is still sent.
            if (item.equals("男")){
                mBtnSex.setText(item);
                sex="1";
            }else if (item.equals("女")){
                mBtnSex.setText(item);
                sex="2";
            }
            // Edit code 4 carries the sex, while the birthday picker uses code 2.
            mEdPresenter.getEditUserInfo(String.valueOf(4),sex);
        }
    };

    @Override
    public void onEditUserInfoSuccess(BaseList data) {
        ToastUtil.showToast(this,"修改成功");
        // Fetches the profile again so the displayed values come from the server after the change.
        mPresenter.getQueryUserInfo();//个人信息查询
    }

    /**
     * 选择头像
     */
    private void startChosePhotoDialog() {
        // Camera option: the photo is written to the fixed photo file. Album option: the gallery
        // opens. Both results arrive in onActivityResult under their request codes.
        ChosePhotoDialog dialog = new ChosePhotoDialog(this);
        dialog.setChosePhotoClick(new ChosePhotoDialog.ChosePhotoClick() {
            @Override
            public void onPhotographClick() {
                // On API 23 and above, the file URI is replaced by a content URI from the app's
                // FileProvider so the camera app can write to it. Below that, the plain file URI
                // is passed.
                imageUri2 = Uri.fromFile(fileUri2);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imageUri2 = FileProvider.getUriForFile(EditInfoActivity.this,
                            "rx.com.chidao.fileprovider", fileUri2);
                }
                //通过相机获得原图
                PhotoUtils.takePicture(EditInfoActivity.this, imageUri2, CODE_CAMERA_REQUEST2);
            }

            @Override
            public void onAlbumClick() {
                PhotoUtils.openPic(EditInfoActivity.this, CODE_GALLERY_REQUEST2);
            }
        });

        dialog.show();
    }

    @Override
    public void onAvatarSuccess(BaseList data) {//上传成功刷新数据
            // Reloads the profile so the new avatar is displayed.
            mPresenter.getQueryUserInfo();
    }

    /**
     * Returns the image directory path whether or not mkdirs created it. mkdirs also returns false
     * when the directory already exists.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/chidao/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        } else
            return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //resultCode==0是取消，==-1是确定
        if (resultCode == Activity.RESULT_OK || resultCode == CODE_CAMERA_REQUEST2) {
            switch (requestCode) {
                case CODE_CAMERA_REQUEST2://拍照完成回调
                    // The camera wrote to imageUri2. The crop step reads from there, writes to the
                    // crop file, and reports back under CODE_RESULT_REQUEST2.
                    cropImageUri2 = Uri.fromFile(fileCropUri2);
                    PhotoUtils.cropImageUri(this, imageUri2, cropImageUri2, 1, 1,
                            480, 480, CODE_RESULT_REQUEST2);
                    break;
                case CODE_GALLERY_REQUEST2://访问相册完成回调
                    // Gallery picks are processed only while external storage is mounted.
                    // Otherwise a toast says there is no SD card.
                    if (hasSdcard()) {
                        cropImageUri2 = Uri.fromFile(fileCropUri2);
                        // PhotoUtils.getPath resolves the picked item to a file path. On API 23
                        // and above that path is wrapped again as a FileProvider content URI for
                        // the crop step.
                        Uri newUri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            newUri = FileProvider.getUriForFile(this, "rx.com.chidao.fileprovider",
                                    new File(newUri.getPath()));
                        }
                        PhotoUtils.cropImageUri(this, newUri, cropImageUri2, 1, 1,
                                480, 480, CODE_RESULT_REQUEST2);
                    } else {
                        Toast.makeText(this, "设备没有SD卡!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CODE_RESULT_REQUEST2:
                    // Reads the cropped image from the crop file. A null bitmap or unmounted
                    // storage skips the upload without any message.
                    Bitmap bitmap = PhotoUtils.getBitmapFromUri(cropImageUri2, this);

                    if (bitmap != null) {
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            FileOutputStream fileOutputStream = null;

                            File appDir = new File(path);
                            appDir.mkdirs();
                            // The file name is always the same, so each upload overwrites the
                            // previous temporary file.
                            filePath2 = path + "temp2.jpg";
                            try {
                                fileOutputStream = new FileOutputStream(filePath2);
                                // JPEG quality 25 out of 100 keeps the uploaded file small.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 25, fileOutputStream);
                                File file = new File(filePath2);
                                // The file is sent as a multipart part named "file" with a generic
                                // binary media type.
                                RequestBody requestFile =
                                        RequestBody.create(MediaType.parse("application/octet-stream"),
                                                file);
                                MultipartBody.Part body =
                                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                                // A successful upload arrives in onAvatarSuccess, which reloads
                                // the profile.
                                uploadPresenter.getAvatar(body);//上传头像
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(this, "头像保存失败", Toast.LENGTH_SHORT).show();
                            } finally {
                                try {
                                    if (fileOutputStream != null)
                                        fileOutputStream.flush();
                                    if (fileOutputStream != null)
                                        fileOutputStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * True only when external storage is mounted with read and write access.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

}
