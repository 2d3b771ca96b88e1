/*
 * A password input that starts masked, with a closed-eye icon at its end edge. A finger lifted
 * near that icon toggles between masked and plain text, swaps the icon and moves the cursor to the
 * end. mPasswordHidden tracks the mode, and mShowImg holds the icon for the current mode.
 * setIsDismiss can remove the icon from view or show mShowImg again.
 */
package com.mineren.eryida.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.mineren.eryida.R;
import com.mineren.eryida.utils.DensityUtil;

public class ShowPsEditText extends AppCompatEditText {

    /**
     * Always the drawable for the current mode, because setShowImg updates it whenever the icon
     * changes.
     */
    private Drawable mShowImg;
    // 为 true 时密码处于隐藏状态，点击图标将显示密码
    private boolean mPasswordHidden = true;

    private Context mContext;


    public ShowPsEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ShowPsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ShowPsEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Every constructor calls this, so the masked text and the closed eye match the initial
     * mPasswordHidden value of true.
     */
    private void init() {
        setShowImg(R.drawable.eye_close);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }


    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so a tap toggles once, on release.
        if (mShowImg != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eX = (int) event.getX();
            int width = mShowImg.getIntrinsicWidth();
            int marginEnd = DensityUtil.dip2px(mContext, 25.0f);
            // The hit zone starts one icon width plus 25dp before the right edge. For example,
            // with a 300px view, a 48px icon and 25dp equal to 50px, x must fall in (202, 300).
            if (eX > getWidth() - width - marginEnd && eX < getWidth()) {//图标被点击
                if (mPasswordHidden) {
                    setShowImg(R.drawable.eye_open);
                    setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码框
                    this.setSelection(this.length());//调整光标位置
                    mPasswordHidden = false;
                } else {
                    setShowImg(R.drawable.eye_close);
                    setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码框内容
                    this.setSelection(this.length());//调整光标位置
                    mPasswordHidden = true;
                }
            }
        }

        // The event is always passed on, so normal focus and cursor handling still run after an
        // icon tap.
        return super.onTouchEvent(event);
    }

    /**
     * 设置并显示右侧图标
     */
    private void setShowImg(int resId) {
        mShowImg = ContextCompat.getDrawable(mContext, resId);
        setCompoundDrawablesWithIntrinsicBounds(null, null, mShowImg, null);
    }

    /**
     * 隐藏或显示右侧图标
     *
     * @param hide true 时隐藏图标
     */
    public void setIsDismiss(boolean hide) {
        // Hiding leaves mShowImg set, so taps in the icon zone still toggle the mode while the
        // icon is hidden.
        if (hide) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, mShowImg, null);
        }
    }

    /**
     * 垃圾回收
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
