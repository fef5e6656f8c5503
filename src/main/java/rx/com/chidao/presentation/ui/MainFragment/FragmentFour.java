/*
 * Shows the user's profile page. Each time the page becomes visible it reads the stored login
 * record, then either shows a login button with zeroed counts or marks the user logged in and asks
 * UserInfoPresenter for the profile. When the profile arrives, the page fills in the avatar, name,
 * sex icon and signature. It then starts a chain of two count queries through MsgCountPresenter,
 * whose results are added together into the fan, follow and post counts. isLogin decides whether
 * taps on the counts and on settings open their pages or the login page.
 */
package rx.com.chidao.presentation.ui.MainFragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cd.openlib.common.base.fragments.BaseFragment;

import java.util.List;
import java.util.Map;

import rx.com.chidao.Diy.WebMainActivity;
import rx.com.chidao.R;
import rx.com.chidao.Util.LoginDBUtils;
import rx.com.chidao.Util.UIHelper;
import rx.com.chidao.model.BaseList;
import rx.com.chidao.presentation.presenter.Message.MsgCountPresenter;
import rx.com.chidao.presentation.presenter.Message.MsgCountPresenterImpl;
import rx.com.chidao.presentation.presenter.my.UserInfoPresenter;
import rx.com.chidao.presentation.presenter.my.UserInfoPresenterImpl;
import rx.com.chidao.roundimage.CircleImageView;

public class FragmentFour extends BaseFragment implements UserInfoPresenter.QueryUserInfoView, MsgCountPresenter.QueryMsgSumView{


    @BindView(R.id.my_img_userThumb)
    CircleImageView mUserThumb;
    @BindView(R.id.btn_login)
    ImageView mBtnLogin;
    @BindView(R.id.my_ly_login)
    LinearLayout mLyLogin;
    @BindView(R.id.my_tv_nickname)
    TextView mTvNickName;

    @BindView(R.id.my_img_sex)
    ImageView mImgSex;
    @BindView(R.id.my_tv_userName)
    TextView mTvUserName;
    @BindView(R.id.my_tv_signature)
    TextView mTvSinaTure;//个性签名
    @BindView(R.id.my_tv_fsSum)
    TextView mTvFsSum;//粉丝数
    @BindView(R.id.my_tv_gzSum)
    TextView mTvGzSum;//关注数
    @BindView(R.id.my_tv_dtSum)
    TextView mTvDtSum;//动态数

    @BindView(R.id.my_btn_edit)
    TextView mBtnEdit;//编辑资料
    @BindView(R.id.my_btn_policy)
    TextView my_btn_policy;
    @BindView(R.id.my_btn_agreement)
    TextView my_btn_agreement;

    /**
     * Copied from the stored login record. The value "1" switches the profile to real name plus
     * job number, and the value is passed on to the edit and follow-list pages.
     */
    private String userType= "0";
    private UserInfoPresenter mPresenter;
    /**
     * Empty until a profile load succeeds; this is what the settings page receives.
     */
    private String phone="";
    private boolean isFlag=false;//是否已查询到用户信息
    /**
     * Which count query is outstanding: 1 while waiting for the first, 2 while waiting for the
     * second.
     */
    private  int queryType=1;//请求接口的类型
    /**
     * Running totals over both count queries, reset before each new chain.
     */
    private int FsSum=0,GzSum=0,DtSum=0;
    private MsgCountPresenter msgCountPresenter;
    @Override
    protected int setLayoutResourceID() {
        return R.layout.main_fragment_four;
    }

    @Override
    protected void setUpView() {

    }

    /**
     * Reloads on every resume, so a login or logout made on another page shows here on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        setData();
    }
    /**
     * setData calls mPresenter, so these presenters must exist before the first onResume reaches
     * it.
     */
    @Override
    protected void setUpData() {
        mPresenter=new UserInfoPresenterImpl(getActivity(), this);
        msgCountPresenter=new MsgCountPresenterImpl(getActivity(),this);
    }

    private  int isLogin=0;//是否登录  1 已登录  0未登录

    /**
     * 设置基础数据
     */
    private void setData(){
        List<Map<String, Object>> loginInfo = LoginDBUtils.getLoginInfo(mContext);
        // Having no stored record and having a record whose autoLogin is not "1" both lead to the
        // same logged-out view.
        if(loginInfo.size()>0){
            userType= String.valueOf(loginInfo.get(0).get("userType"));
            // The autoLogin value must be present, since equals is called on it directly.
            if (loginInfo.get(0).get("autoLogin").equals("1")) {
                mBtnLogin.setVisibility(View.GONE);
                mLyLogin.setVisibility(View.VISIBLE);
                mBtnEdit.setVisibility(View.VISIBLE);
                isLogin=1;
                mPresenter.getQueryUserInfo();//开始请求数据
            }else{
                mBtnLogin.setVisibility(View.VISIBLE);
                mLyLogin.setVisibility(View.GONE);
                mBtnEdit.setVisibility(View.GONE);
                mTvFsSum.setText("0");
                mTvGzSum.setText("0");
                mTvDtSum.setText("0");
                isLogin=0;
                }
        }else{
            mBtnLogin.setVisibility(View.VISIBLE);
            mLyLogin.setVisibility(View.GONE);
            mBtnEdit.setVisibility(View.GONE);
            mTvFsSum.setText("0");
            mTvGzSum.setText("0");
            mTvDtSum.setText("0");
            isLogin=0;
        }

    }

    @OnClick({R.id.my_btn_edit,R.id.my_ly_fs,R.id.my_ly_gz,R.id.btn_login,R.id.my_btn_set,R.id.my_btn_share
    ,R.id.my_ly_dt,R.id.my_btn_policy,R.id.my_btn_agreement })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login://登录
                UIHelper.showLoginF(mContext,String.valueOf(0));

                break;
            case R.id.my_btn_edit://编辑资料
                UIHelper.showEditInfo(mContext,userType);
                break;
            case R.id.my_ly_fs://粉丝
                if(isLogin==1){
                    // Both follow-list pages go through one helper, and only the string "1" or "2"
                    // differs between the fan and follow taps.
                    UIHelper.showFollowList(mContext,String.valueOf(1),userType);

                }else{
                    UIHelper.showLoginF(mContext,String.valueOf(0));
                }
                break;
            case R.id.my_ly_gz://关注
                if(isLogin==1){
                    UIHelper.showFollowList(mContext,String.valueOf(2),userType);

                }else{
                    UIHelper.showLoginF(mContext,String.valueOf(0));
                }

                break;
            case R.id.my_ly_dt://动态
                if(isLogin==1){
                    UIHelper.showMyDongTai(mContext);
                }else{
                    UIHelper.showLoginF(mContext,String.valueOf(0));
                }

                break;
            case R.id.my_btn_set://设置
                if(isLogin==1){
                    // phone is still empty here if the profile has not loaded yet.
                    UIHelper.showSet(mContext,phone);
                }else{
                    UIHelper.showLoginF(mContext,String.valueOf(0));
                }

                break;
            case R.id.my_btn_agreement:
                // The agreement and policy pages open in WebMainActivity, which receives the page
                // address as "url" and its title as "name". Neither page needs a login.
                Intent rintent = new Intent(mContext, WebMainActivity.class);
                rintent.putExtra("url", "http://app-host.example/api/?a=app&m=app_user_agreement");
                rintent.putExtra("name", "用户协议");
                startActivity(rintent);
                break;
            case R.id.my_btn_policy:
                Intent pintent = new Intent(mContext, WebMainActivity.class);
                pintent.putExtra("url", "http://app-host.example/api/?a=app&m=app_user_privacy");
                pintent.putExtra("name", "隐私政策");
                startActivity(pintent);
                break;

            case R.id.my_btn_share://分享

                break;
            default:
                break;
        }
    }


    /**
     * Glide shows the same default avatar when the address is null, while loading and on error.
     */
    @Override
    public void onQueryUserInfoSuccess(BaseList baseList) {
        //加载头像
        Glide.with(mContext)
                .load(baseList.getUserThumb())
                .fallback(R.mipmap.yhhs)
                .placeholder(R.mipmap.yhhs)
                .error(R.mipmap.yhhs)
                .into(mUserThumb);
        if(TextUtils.equals(userType,"1")){
            mTvNickName.setText(baseList.getRealName());
            mTvUserName.setVisibility(View.VISIBLE);
            mTvUserName.setText("工号："+baseList.getUserName());
        }else{
            mTvNickName.setText(baseList.getNickname());
            mTvUserName.setVisibility(View.GONE);
        }

        // Any sex value other than 1, including 0, shows the girl icon.
        if(baseList.getSex()==1){
            mImgSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.boy));
        }else{
            mImgSex.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.girl));
        }

        phone=baseList.getMobile();
        mTvSinaTure.setText(baseList.getSignature());
        isFlag=true;
        if(isFlag==true){
            // Counts start from zero so a repeated profile load does not add onto old totals, and
            // the chain starts again at the type 1 query, even if an earlier one broke off.
            FsSum=0;GzSum=0;DtSum=0;queryType=1;
            if(queryType==1){
                msgCountPresenter.getQueryMsgSum(String.valueOf(1),String.valueOf(2));

            }else if(queryType==2){
                msgCountPresenter.getQueryMsgSum(String.valueOf(2),String.valueOf(2));
            }

        }

    }

    /**
     * Show and hide switches do not call onResume, so the data is refreshed here when the fragment
     * becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden==false){
            setData();
        }
    }

    /**
     * Each success adds its counts to the totals and redraws them. After the first success,
     * queryType moves to 2 and the second query is sent; after the second, queryType returns to 1.
     * For example, fan counts of 3 and then 5 show 3 and then 8.
     */
    @Override
    public void onQueryMsgSumSuccess(BaseList list) {

        if(queryType==1){
            queryType=2;
            msgCountPresenter.getQueryMsgSum(String.valueOf(2),String.valueOf(2));
        }else if(queryType==2){
            queryType=1;
        }
        FsSum+=list.getFsSum();
        GzSum+=list.getGzSum();
        DtSum+=list.getDtSum();
        initCount();

    }

    /**
     * Writes the current totals, so between the two responses the screen shows only the first
     * query's counts.
     */
    private void initCount() {
        mTvFsSum.setText(String.valueOf(FsSum));
        mTvGzSum.setText(String.valueOf(GzSum));
        mTvDtSum.setText(String.valueOf(DtSum));
    }
}
