package com.ixreno.andabattery.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of every screen: shows the binding from initBinding() and holds the screen's ImmersionBar.
 */
public abstract class BaseCommonActivity<B extends ViewBinding> extends FragmentActivity implements View.OnClickListener {

    protected B mBinding;
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = initBinding();
        setContentView(mBinding.getRoot());
        mImmersionBar = ImmersionBar.with(this);
    }

    public abstract B initBinding();

    /**
     * Makes this screen the click listener of the views with these ids; taps arrive in onClick.
     */
    protected void setOnClick(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 隐藏软键盘
     */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
