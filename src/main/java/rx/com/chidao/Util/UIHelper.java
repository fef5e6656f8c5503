/*
 * Opens the app's screens: each static method builds an explicit Intent for one activity class,
 * copies its arguments into named extras and starts that activity from the caller's context. The
 * methods share no state, so they can be called in any order. The extra keys, such as "dataId",
 * "queryType", "type" and "courseId", are the contract with each target activity, which must read
 * them back under the same strings. Lists of model objects go in as a single Serializable extra.
 * Pairs of methods that differ only in taking an Activity or a Context put identical extras.
 */
package rx.com.chidao.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.List;

import rx.com.chidao.model.CategoryList;
import rx.com.chidao.model.KeywordList;
import rx.com.chidao.model.TopicList;
import rx.com.chidao.presentation.ui.ExamArrange.ExamAnpaiActivity;
import rx.com.chidao.presentation.ui.ExamArrange.ExamAnpaiDynamicActivity;
import rx.com.chidao.presentation.ui.Find.DongtaiDetailsActivity;
import rx.com.chidao.presentation.ui.Find.FindMessageActivity;
import rx.com.chidao.presentation.ui.Find.ReleaseActivity;
import rx.com.chidao.presentation.ui.JiaoCai.JiaoCaiDetailsActivity;
import rx.com.chidao.presentation.ui.MainActivity;
import rx.com.chidao.presentation.ui.Peixun.PeixunDetailsActivity;
import rx.com.chidao.presentation.ui.Search.SearchActivity;
import rx.com.chidao.presentation.ui.ShiJuan.AnswerActivity;
import rx.com.chidao.presentation.ui.ShiJuan.AnswerDetailsActivity;
import rx.com.chidao.presentation.ui.ShiJuan.ExamDynamicActivity;
import rx.com.chidao.presentation.ui.ShiJuan.PraiseRecordActivity;
import rx.com.chidao.presentation.ui.ShiJuan.ShiJuanDetailsActivity;
import rx.com.chidao.presentation.ui.WebViewActivity;
import rx.com.chidao.presentation.ui.login.ForgetPwd;
import rx.com.chidao.presentation.ui.login.LoginActivity;
import rx.com.chidao.presentation.ui.login.RegisterActivity;
import rx.com.chidao.presentation.ui.message.MessageActivity;
import rx.com.chidao.presentation.ui.my.EditInfoActivity;
import rx.com.chidao.presentation.ui.my.MyDongtaiActivity;
import rx.com.chidao.presentation.ui.my.MyFollowActivity;
import rx.com.chidao.presentation.ui.my.MyFollow_companyActivity;
import rx.com.chidao.presentation.ui.my.NickNameActivity;
import rx.com.chidao.presentation.ui.my.SignatureActivity;
import rx.com.chidao.presentation.ui.my.set.EdPasswordActivity;
import rx.com.chidao.presentation.ui.my.set.EdPhone;
import rx.com.chidao.presentation.ui.my.set.EdPwdPhoneActivity;
import rx.com.chidao.presentation.ui.my.set.PhoneActivity;
import rx.com.chidao.presentation.ui.my.set.SetActivity;

public class UIHelper {

	public static final String TAG = "UIHelper";

	/**
	 * Passes no extras, so the main screen receives no arguments from this call.
	 */
	public static void showMain(Activity context) {
		Intent activity = new Intent(context, MainActivity.class);
		context.startActivity(activity);
	}

	/**
	 * isLogin travels as a String, not a boolean, so the login screen must read it with
	 * getStringExtra under "isLogin". A null argument arrives as a null extra.
	 */
	public static void showLogin(Activity context,String isLogin) {
		Intent activity = new Intent(context, LoginActivity.class);
		activity.putExtra("isLogin", isLogin);
		context.startActivity(activity);
	}

	/**
	 * Same extras as showLogin, but it accepts any Context. No new-task flag is added, and Android
	 * refuses to start an activity from a non-activity context without that flag, so the Context
	 * passed here must belong to an activity.
	 */
	public static void showLoginF(Context context,String isLogin) {
		Intent activity = new Intent(context, LoginActivity.class);
		activity.putExtra("isLogin", isLogin);
		context.startActivity(activity);
	}

	/**
	 * keywordList is cast to Serializable, so it must be a list class that implements that
	 * interface, such as ArrayList. Any other list fails at the cast with a ClassCastException,
	 * while null passes through as a null extra.
	 */
	public static void showSearch(Context context, String queryType, String type, List<KeywordList> keywordList) {
		Intent activity = new Intent(context, SearchActivity.class);
		activity.putExtra("queryType",queryType);
		activity.putExtra("type",type);
		activity.putExtra("keywordList", (Serializable) keywordList);
		context.startActivity(activity);
	}

	public static void showMessage(Context context) {
		Intent activity = new Intent(context, MessageActivity.class);
		context.startActivity(activity);
	}

	/**
	 * The phone string is forwarded under "phone" for the settings screen to read.
	 */
	public static void showSet(Context context,String phone) {
		Intent activity = new Intent(context, SetActivity.class);
		activity.putExtra("phone",phone);
		context.startActivity(activity);
	}

	/**
	 * Opens PhoneActivity with no extras, whereas showPhone below opens EdPhone and hands it the
	 * number.
	 */
	public static void showPhoneIndex(Activity context) {
		Intent activity = new Intent(context, PhoneActivity.class);
		context.startActivity(activity);
	}
	/**
	 * The receiving screen must read the number under the key "phone", the same key that showSet
	 * uses.
	 */
	public static void showPhone(Activity context,String phone) {
		Intent activity = new Intent(context, EdPhone.class);
		activity.putExtra("phone",phone);
		context.startActivity(activity);
	}
	public static void showPWDPhone(Activity context) {
		Intent activity = new Intent(context, EdPwdPhoneActivity.class);
		context.startActivity(activity);
	}
	public static void showPwd(Activity context) {
		Intent activity = new Intent(context, EdPasswordActivity.class);
		context.startActivity(activity);
	}

	public static void showForgetPwd(Activity context) {
		Intent activity = new Intent(context, ForgetPwd.class);
		context.startActivity(activity);
	}

	public static void showRegister(Activity context) {
		Intent activity = new Intent(context, RegisterActivity.class);
		context.startActivity(activity);
	}

	/**
	 * url and title go under keys of their own names, so their order in the signature does not
	 * matter to WebViewActivity. showAWebView fills the same two keys from an Activity.
	 */
	public static void showFWebView(Context context, String title, String url) {
		Intent activity = new Intent(context, WebViewActivity.class);
		activity.putExtra("url", url);
		activity.putExtra("title", title);
		context.startActivity(activity);
	}

	public static void showAWebView(Activity context, String title, String url) {
		Intent activity = new Intent(context, WebViewActivity.class);
		activity.putExtra("url", url);
		activity.putExtra("title", title);
		context.startActivity(activity);
	}

	/**
	 * Each ID is stored under a key named like its parameter. queryType comes first in the
	 * signature but is put last, so a call with swapped arguments still compiles and sends the
	 * wrong values.
	 */
	public static void showCourseDetails(Context context,String queryType, String dataId,String type) {
		Intent activity = new Intent(context, JiaoCaiDetailsActivity.class);
		activity.putExtra("dataId", dataId);
		activity.putExtra("type", type);
		activity.putExtra("queryType", queryType);
		context.startActivity(activity);
	}

	/**
	 * Puts the same three keys as showCourseDetails plus courseId, and opens
	 * ShiJuanDetailsActivity instead of JiaoCaiDetailsActivity.
	 */
	public static void showCourseExamDetails(Context context,String queryType, String dataId,String type,String courseId) {
		Intent activity = new Intent(context, ShiJuanDetailsActivity.class);
		activity.putExtra("dataId", dataId);
		activity.putExtra("type", type);
		activity.putExtra("queryType", queryType);
		activity.putExtra("courseId", courseId);
		context.startActivity(activity);
	}

	/**
	 * topicItem goes in whole as one Serializable extra, beside four string keys, and it must be a
	 * Serializable list class just as in showSearch. showFAnswer sends the same five keys from a
	 * plain Context, and showExamDynamic sends them to another screen.
	 */
	public static void showAnswer(Activity context, List<TopicList> topicItem,String queryType,String type,String courseId,String dataId) {
		Intent activity = new Intent(context, AnswerActivity.class);
		activity.putExtra("topicItem", (Serializable) topicItem);
		activity.putExtra("queryType", queryType);
		activity.putExtra("type", type);
		activity.putExtra("courseId", courseId);
		activity.putExtra("dataId", dataId);
		context.startActivity(activity);
	}
	public static void showFAnswer(Context context, List<TopicList> topicItem,String queryType,String type,String courseId,String dataId) {
		Intent activity = new Intent(context, AnswerActivity.class);
		activity.putExtra("topicItem", (Serializable) topicItem);
		activity.putExtra("queryType", queryType);
		activity.putExtra("type", type);
		activity.putExtra("courseId", courseId);
		activity.putExtra("dataId", dataId);
		context.startActivity(activity);
	}

	/**
	 * Only queryType and dataId are sent. showAnswerDetailsF puts the same pair from a plain
	 * Context.
	 */
	public static void showAnswerDetails(Activity context, String queryType, String dataId) {
		Intent activity = new Intent(context, AnswerDetailsActivity.class);
		activity.putExtra("queryType", queryType);
		activity.putExtra("dataId", dataId);
		context.startActivity(activity);
	}

	public static void showAnswerDetailsF(Context context, String queryType, String dataId) {
		Intent activity = new Intent(context, AnswerDetailsActivity.class);
		activity.putExtra("queryType", queryType);
		activity.putExtra("dataId", dataId);
		context.startActivity(activity);
	}

	/**
	 * Same five extras as showAnswer, but the target is ExamDynamicActivity.
	 */
	public static void showExamDynamic(Activity context, List<TopicList> topicItem,String queryType,String type,String courseId,String dataId) {
		Intent activity = new Intent(context, ExamDynamicActivity.class);
		activity.putExtra("topicItem", (Serializable) topicItem);
		activity.putExtra("queryType", queryType);
		activity.putExtra("type", type);
		activity.putExtra("courseId", courseId);
		activity.putExtra("dataId", dataId);
		context.startActivity(activity);
	}

	/**
	 * Sends the pair queryType and dataId to PraiseRecordActivity.
	 */
	public static void showPraise(Context context,String queryType,String dataId) {
		Intent activity = new Intent(context, PraiseRecordActivity.class);
		activity.putExtra("queryType", queryType);
		activity.putExtra("dataId", dataId);
		context.startActivity(activity);
	}

	/**
	 * The details screen gets nothing but dataId, so any other value it needs must come from that
	 * ID.
	 */
	public static void showPeixunDetailsF(Context context, String dataId) {
		Intent activity = new Intent(context, PeixunDetailsActivity.class);
		activity.putExtra("dataId", dataId);
		context.startActivity(activity);
	}

	/**
	 * The parameter order here is queryType, dataId, type, courseId, unlike showCourseExamDetails.
	 * Both methods still produce the same four keys.
	 */
	public static void showExamAnpai(Context context,String queryType,String dataId, String type,String courseId) {
		Intent activity = new Intent(context, ExamAnpaiActivity.class);
		activity.putExtra("dataId", dataId);
		activity.putExtra("type", type);
		activity.putExtra("queryType", queryType);
		activity.putExtra("courseId", courseId);
		context.startActivity(activity);
	}

	/**
	 * Same five extras as showAnswer, sent to ExamAnpaiDynamicActivity.
	 */
	public static void showExamAnpaiDynamic(Activity context, List<TopicList> topicItem,String queryType,String type,String courseId,String dataId) {
		Intent activity = new Intent(context, ExamAnpaiDynamicActivity.class);
		activity.putExtra("topicItem", (Serializable) topicItem);
		activity.putExtra("queryType", queryType);
		activity.putExtra("type", type);
		activity.putExtra("courseId", courseId);
		activity.putExtra("dataId", dataId);
		context.startActivity(activity);
	}

	/**
	 * The activity ID is stored under "dataId" rather than under a key of its own, so
	 * DongtaiDetailsActivity must read it from "dataId". showDongtaiA does the same from an
	 * Activity.
	 */
	public static void showDongtai(Context context,String queryType,String acticityId) {
		Intent activity = new Intent(context, DongtaiDetailsActivity.class);
		activity.putExtra("queryType", queryType);
		activity.putExtra("dataId", acticityId);
		context.startActivity(activity);
	}
	public static void showDongtaiA(Activity context,String queryType,String acticityId) {
		Intent activity = new Intent(context, DongtaiDetailsActivity.class);
		activity.putExtra("queryType", queryType);
		activity.putExtra("dataId", acticityId);
		context.startActivity(activity);
	}
	/**
	 * The type argument is stored under "queryType". categoryItem must be a Serializable list
	 * class, as with the other list extras.
	 */
	public static void showRelase(Context context, List<CategoryList> categoryItem,String type) {
		Intent activity = new Intent(context, ReleaseActivity.class);
		activity.putExtra("categoryItem",(Serializable)categoryItem);
		activity.putExtra("queryType",type);
		context.startActivity(activity);
	}

	/**
	 * userType is the only extra, put under "userType".
	 */
	public static void showEditInfo(Context context, String userType) {
		Intent activity = new Intent(context, EditInfoActivity.class);
		activity.putExtra("userType", userType);
		context.startActivity(activity);
	}

	public static void showNick(Activity context) {
		Intent activity = new Intent(context, NickNameActivity.class);
		context.startActivity(activity);
	}

	public static void showSign(Activity context) {
		Intent activity = new Intent(context, SignatureActivity.class);
		context.startActivity(activity);
	}

	/**
	 * roleType is stored under "userType", the key that showEditInfo also uses, while type keeps
	 * its own key.
	 */
	public static void showFollowList(Context context, String type, String roleType) {
		Intent activity = new Intent(context, MyFollowActivity.class);
		activity.putExtra("type",type);
		activity.putExtra("userType",roleType);
		context.startActivity(activity);
	}
	/**
	 * Unlike showFollowList, this method sends no "userType" extra, only "type".
	 */
	public static void showFollowListComPany(Activity context, String type) {
		Intent activity = new Intent(context, MyFollow_companyActivity.class);
		activity.putExtra("type",type);
		context.startActivity(activity);
	}
	public static void showMyDongTai(Context context) {
		Intent activity = new Intent(context, MyDongtaiActivity.class);
		context.startActivity(activity);
	}
	/**
	 * queryType is the only extra sent to FindMessageActivity.
	 */
	public static void showFindMessage(Context context, String queryType) {
		Intent activity = new Intent(context, FindMessageActivity.class);
		activity.putExtra("queryType",queryType);
		context.startActivity(activity);
	}
}
