/*
 * Custom update dialog that shows a fixed title, the given content text, and confirm, cancel and
 * ignore buttons. The views are looked up in onCreate, which runs when the dialog is first shown,
 * so setCancleView and setIgnoreView must be called after that or their button fields are still
 * null. Each button click calls the matching OnCustomDialogListener method first and then
 * dismisses the dialog.
 */
package com.jaldenia.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldenia.R;

public class UpdateDialog extends Dialog {

    public String content;
    public TextView mConfirm;
    public TextView mCancle;
    public TextView mIgnore;
    public TextView mContent;
    public TextView mTitle;
    /**
     * Must not be null: the click handlers call it without a check.
     */
    public OnCustomDialogListener customDialogListener;

    public UpdateDialog(Context context, String content, OnCustomDialogListener customDialogListener) {
        super(context, R.style.common_dialog);
        this.content = content;
        this.customDialogListener = customDialogListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_update_dialog_plentiful);
        changeDialogStyle();
        mConfirm = findViewById(R.id.btn_update_sure);
        mCancle = findViewById(R.id.btn_update_cancel);
        mIgnore = findViewById(R.id.btn_update_ignore);
        mContent = findViewById(R.id.tv_update_content);
        mTitle = findViewById(R.id.tv_update_title);
        mTitle.setText("版本更新啦");
        mContent.setText(content);
        mConfirm.setOnClickListener(confirmListener);
        mCancle.setOnClickListener(cancleListener);
        mIgnore.setOnClickListener(ignoreListener);
    }

    /**
     * Makes the window span the full screen width, wrap its content in height and sit centered,
     * with the dialog animation; each step is skipped when the window or its attributes are null.
     */
    private void changeDialogStyle() {
        Window window = this.getWindow();
        if (null != window) {
            // 设置动画
            window.setWindowAnimations(R.style.dialog_animation);
            // 设置属性
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                // 这里可设置宽高
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * Shows the cancel button for true and removes it from the layout for false; mCancle is only
     * set in onCreate.
     */
    public void setCancleView(boolean result){
        if (result){
            mCancle.setVisibility(View.VISIBLE);
        }else {
            mCancle.setVisibility(View.GONE);
        }
    }

    public void setIgnoreView(boolean result){
        if (result){
            mIgnore.setVisibility(View.VISIBLE);
        }else {
            mIgnore.setVisibility(View.GONE);
        }
    }

    /**
     * Field initialisers run during construction, so these listeners exist before onCreate
     * attaches them.
     */
    private View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            customDialogListener.confirm();
            // Dismisses only after the callback returns, so the callback runs while the dialog is
            // still showing.
            dismiss();
        }
    };
    private View.OnClickListener cancleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            customDialogListener.cancle();
            dismiss();
        }
    };


    private View.OnClickListener ignoreListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            customDialogListener.ignore();
            dismiss();
        }
    };

    /**
     * 自定义的接口，用于触发确定、取消和忽略按钮的点击事件
     */
    public interface OnCustomDialogListener {
        public void confirm();

        public void cancle();

        public void ignore();
    }


}
