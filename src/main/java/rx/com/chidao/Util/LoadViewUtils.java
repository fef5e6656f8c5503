/*
 * Drives a four-state loading display inside a layout: a loading panel with a frame animation, an
 * error panel, an empty-result panel with message text, and the caller's content view. Build it
 * from an Activity or a View that holds those panels, and construction hides all three panels.
 * After that, requesting, requested, requestedZero and requesteError each leave exactly one of the
 * four visible. The frame animation runs only in the loading state and is stopped in the other
 * three. The error panel fades in, and a tap on it is forwarded to the given refresh listener.
 */
package rx.com.chidao.Util;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import rx.com.chidao.R;

public class LoadViewUtils {

    /**
     * Panels looked up once at construction and shared by every state method.
     */
    private LinearLayout requesting, requestError, requestZero;
    private TextView requestZeroTxt;
    private ImageView requestingIc;
    private AnimationDrawable frameAnim;

    /**
     * Activity and View share no type that declares findViewById, so each gets its own constructor
     * and lookup.
     */
    public LoadViewUtils(Activity parentView) {
        initWidget(parentView);
        // The loading icon's background must be an AnimationDrawable or this cast throws; if it is
        // null, frameAnim stays null and the null checks below skip the animation.
        frameAnim = (AnimationDrawable) requestingIc.getBackground();
    }

    public LoadViewUtils(View parentView) {
        initWidget(parentView);
        frameAnim = (AnimationDrawable) requestingIc.getBackground();
    }

    private void initWidget(Activity parentView) {
        requesting = (LinearLayout) parentView.findViewById(R.id.view_dz_detail_requesting);
        requestError = (LinearLayout) parentView.findViewById(R.id.view_dz_detail_request_error);
        requestZero = (LinearLayout) parentView.findViewById(R.id.view_dz_detail_request_zero);
        requestZeroTxt = (TextView) parentView.findViewById(R.id.view_dz_detail_request_zero_txt);
        requestingIc = (ImageView) parentView.findViewById(R.id.view_dz_detail_requesting_ic);
        // Hiding all three panels means nothing shows until a state method is called; the content
        // view is left untouched.
        requesting.setVisibility(View.GONE);
        requestError.setVisibility(View.GONE);
        requestZero.setVisibility(View.GONE);
    }

    private void initWidget(View parentView) {
        requesting = (LinearLayout) parentView.findViewById(R.id.view_dz_detail_requesting);
        requestError = (LinearLayout) parentView.findViewById(R.id.view_dz_detail_request_error);
        requestZero = (LinearLayout) parentView.findViewById(R.id.view_dz_detail_request_zero);
        requestZeroTxt = (TextView) parentView.findViewById(R.id.view_dz_detail_request_zero_txt);
        requestingIc = (ImageView) parentView.findViewById(R.id.view_dz_detail_requesting_ic);
        requesting.setVisibility(View.GONE);
        requestError.setVisibility(View.GONE);
        requestZero.setVisibility(View.GONE);
    }

    /**
     * 请求报错
     *
     * @param contentView 内容
     */
    public void requesteError(View contentView, OnRequestErrorRefreshListener onRequestErrorRefreshListener) {
        requesting.setVisibility(View.GONE);
        requestError.setVisibility(View.VISIBLE);
        requestZero.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        // The animation is stopped only while it runs, so this is harmless when coming from any
        // state other than loading.
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        if (requestError != null) {
            // Fades the error panel from fully transparent to opaque over 500 ms, slowing toward
            // the end.
            AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
            aa.setDuration(500);
            aa.setInterpolator(new DecelerateInterpolator());
            requestError.startAnimation(aa);
        }
        // Each call replaces the previous click listener; with a null listener, taps on the panel
        // do nothing.
        requestError.setOnClickListener(v -> {
            if (onRequestErrorRefreshListener != null) {
                onRequestErrorRefreshListener.onErrorRefresh();
            }
        });
    }

    /**
     * 请求完成
     *
     * @param contentView 内容
     */
    public void requested(View contentView) {
        requesting.setVisibility(View.GONE);
        requestError.setVisibility(View.GONE);
        requestZero.setVisibility(View.GONE);
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 请求完成 数据为0
     *
     * @param contentView 内容
     * @param content     提示内容
     */
    public void requestedZero(View contentView, String content) {
        requesting.setVisibility(View.GONE);
        requestError.setVisibility(View.GONE);
        requestZero.setVisibility(View.VISIBLE);
        // The caller supplies the empty-state message, so each screen can word it differently.
        requestZeroTxt.setText(content);
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        contentView.setVisibility(View.GONE);
    }

    /**
     * 请求中
     *
     * @param contentView 内容
     */
    public void requesting(View contentView) {
        requesting.setVisibility(View.VISIBLE);
        // Starting only when not already running means repeated calls do not restart the frames
        // from the first one.
        if (frameAnim != null && !frameAnim.isRunning()) {
            frameAnim.start();
        }
        requestZero.setVisibility(View.GONE);
        requestError.setVisibility(View.GONE);
        // Cancels any fade still running from an earlier error state before the panel is hidden.
        requestError.clearAnimation();
        contentView.setVisibility(View.GONE);
    }

    /**
     * Called when the user taps the error panel, usually to retry the request.
     */
    public interface OnRequestErrorRefreshListener {
        void onErrorRefresh();
    }

}
