/*
 * Confirmation dialog with a title, a message, and enter and cancel buttons. Its views are looked
 * up in onCreate, so setters that touch views work only once the dialog has been created.
 * setContentString only stores the text, and show copies it into the view each time the dialog is
 * shown. Either button calls its listener, if one is set, and then dismisses the dialog.
 */
package com.cd.openlib.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cd.openlib.common.view.dialog.Interface.OnCancelClickListener;
import com.cd.openlib.common.view.dialog.Interface.OnEnterClickListener;

import rx.com.chidao.common.R;

public class HintDialog extends Dialog implements View.OnClickListener{

	private Context context;
	
	private Button cancel,enter;
	private TextView content,mTvTitle;
	private View view_line;

	private String cancleString = "取消";
	private String contentString = "您确定执行吗？";
	private String enterString = "确定";
	
	private boolean isShow = false;

	
	public HintDialog(Context context) {
		super(context, R.style.normal_dialog);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_hint);
		initWidget();
		init();
	}
	
	/** 初始化控件 */
	private void initWidget(){
		mTvTitle=(TextView)findViewById(R.id.dialog_hint_title);
		enter=(Button)findViewById(R.id.dialog_hint_enter);
		view_line=findViewById(R.id.view_line);
		cancel=(Button)findViewById(R.id.dialog_hint_cancel);
		content=(TextView)findViewById(R.id.dialog_hint_content);
		setCanceledOnTouchOutside(true);
	}
	
	private void init(){
		
		// This runs after initWidget's setCanceledOnTouchOutside(true), so the later
		// setCancelable(false) decides and the back key does not cancel the dialog.
		setCancelable(false);
		
		enter.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}
	

	private OnCancelClickListener onCancelClickListener = null;
	private OnEnterClickListener onEnterClickListener = null;

	@Override
	public void onClick(View v) {
		// Buttons are matched by reference. The listener runs first, and the dialog is dismissed
		// on every click, even when no listener is set.
		if(v == enter && onEnterClickListener != null){
			onEnterClickListener.onEnter();
		}
		if(v == cancel && onCancelClickListener != null){
			onCancelClickListener.onCancel();
		}
		this.dismiss();
	}

	@Override
	public void show() {
		super.show();
		// Must follow super.show, because the first show runs onCreate, and content stays null
		// until then.
		content.setText(contentString);
	}
	public void setDialogTitle(String string){
		mTvTitle.setText(string);
	}
	public void setContentString(String string){
		contentString = string;
	}
	
	/**
	 * Unlike showCancelClick, this leaves the divider line visible.
	 */
	public void setCancelVis(boolean b){
		if(b){
			cancel.setVisibility(View.VISIBLE);
		}else{
			cancel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 取消的点击事件监听器
	 * @param onCancelClickListener
	 */
	public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
		this.onCancelClickListener = onCancelClickListener;
	}
	
	/**
	 * 确定的点击事件监听器
	 * @param onEnterClickListener
	 */
	public void setOnEnterClickListener(OnEnterClickListener onEnterClickListener) {
		this.onEnterClickListener = onEnterClickListener;
	}

	/**
	 * 是否显示取消按钮
	 * @param flag
	 */
	public void showCancelClick(boolean flag){
		if(flag){
			cancel.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
		}else{
			view_line.setVisibility(View.GONE);
			cancel.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 是否显示确定按钮
	 * @param flag
	 */
	public void showEnterClick(boolean flag){
		// The same divider is shared with cancel, so hiding enter hides it as well.
		if(flag){
		enter.setVisibility(View.VISIBLE);
			view_line.setVisibility(View.VISIBLE);
		}else{
			enter.setVisibility(View.GONE);
			view_line.setVisibility(View.GONE);
		}
	}
	
}
