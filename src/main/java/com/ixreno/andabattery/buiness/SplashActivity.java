/*
 * Shows a full-screen logo with the system bars hidden for three seconds, then opens
 * HomeMainActivity and closes itself.
 */
package com.ixreno.andabattery.buiness;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.ixreno.andabattery.HomeMainActivity;
import com.ixreno.andabattery.base.BaseCommonActivity;
import com.ixreno.andabattery.databinding.ActivitySplashBinding;
import com.gyf.immersionbar.BarHide;

public class SplashActivity extends BaseCommonActivity<ActivitySplashBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.reset()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        // Both alpha values are 1.0, so the logo never fades; the animation only serves as a 3000
        // ms timer whose end triggers navigation.
        AlphaAnimation logoAnimation = new AlphaAnimation(1.0f, 1.0f);
        logoAnimation.setDuration(3000);

        mBinding.ivAnimationLogo.startAnimation(logoAnimation);
        logoAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Finishing after the start keeps the splash out of the back stack, so Back from
                // the home screen does not return here.
                startActivity(HomeMainActivity.class);
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public ActivitySplashBinding initBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }
}
