package com.ixreno.andabattery.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the tab pages. A ViewPager keeps every page resumed, so "shown" here means the page the
 * user sees: onFragmentFirstVisible() runs the first time it is shown, onFragmentResume() each time.
 */
public abstract class BaseMVFragment<B extends ViewBinding> extends Fragment {

    protected B mBinding;
    private boolean isFirstVisible = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mBinding = initBinding(view);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onShown();
        }
    }

    /**
     * The pager's adapter marks the page the user sees; a page becomes shown here when it is
     * marked after it was resumed.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onShown();
        }
    }

    private void onShown() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentResume();
    }

    protected abstract int getLayoutId();

    public abstract B initBinding(View view);

    protected void initView(View view) {
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentResume() {
    }
}
