// Stand-in for com.hjq.language.MultiLanguages (not served here): keeps the language the user
// chose in the app's preferences and applies it to the app and to every activity it creates.
package com.hjq.language;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public final class MultiLanguages {

    private static final String PREFERENCES = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";

    private MultiLanguages() {
    }

    /** Applies the saved language to each activity as it is created, before its views inflate. */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity, savedLanguage(activity));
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

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** Puts the saved language, if any, into the context's resources and gives the context back. */
    public static Context attach(Context context) {
        apply(context, savedLanguage(context));
        return context;
    }

    /** Saves and applies the language; true if it differs from the one in use before. */
    @SuppressWarnings("deprecation")
    public static boolean setAppLanguage(Context context, Locale locale) {
        if (locale.equals(context.getResources().getConfiguration().locale)) {
            return false;
        }
        preferences(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        apply(context, locale);
        apply(context.getApplicationContext(), locale);
        return true;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static Locale savedLanguage(Context context) {
        String tag = preferences(context).getString(KEY_LANGUAGE, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Context context, Locale locale) {
        if (locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
