/*
 * Holds every activity that has been created and not yet destroyed, by listening to the
 * application's lifecycle callbacks once init registers it. finishActivity uses that list to close
 * screens from elsewhere. Activities created before init are never listed.
 */
package com.ixreno.andabattery.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps track of the open activities, so that one screen can close another.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Finishes every open activity of this class.
     */
    public void finishActivity(Class<? extends Activity> cls) {
        // Loops over a copy, so removals made through onActivityDestroyed cannot disturb the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // An exact class match, so a subclass of cls stays open.
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added here and removed in onActivityDestroyed, so a finishing activity stays listed
        // until it is destroyed.
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
