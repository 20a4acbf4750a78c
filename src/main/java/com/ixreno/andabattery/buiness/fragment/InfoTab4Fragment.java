/*
 * Static information tab that binds fragment_tab4_info through view binding; its lifecycle hooks
 * only call the base fragment. In initView it also passes an inline HTML snippet, an underlined
 * white web link, to Html.fromHtml. No battery data from DataInfo is read or shown by this tab.
 */
package com.ixreno.andabattery.buiness.fragment;

import android.text.Html;
import android.view.View;

import com.ixreno.andabattery.R;
import com.ixreno.andabattery.base.BaseMVFragment;
import com.ixreno.andabattery.databinding.FragmentTab4InfoBinding;

public class InfoTab4Fragment extends BaseMVFragment<FragmentTab4InfoBinding> {

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        Html.fromHtml("" +
                "<u><font color=\"#FFFFFF\"></color><a href=\"https://www.battery-vendor.example\r\n\">Web:www.battery-vendor.example\r\n" +
                "</a></font></u></a> ");
    }

    @Override
    public FragmentTab4InfoBinding initBinding(View view) {
        return FragmentTab4InfoBinding.bind(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4_info;
    }
}
