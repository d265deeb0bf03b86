package com.gardenor.ccgsocle;

import android.app.Activity;

import com.gardenor.ccgsocle.activities.base.UriHandlerActivity;
import com.gardenor.ccgsocle.activities.home.BaseSplashActivity;
import com.gardenor.ccgsocle.activities.home.MainHomeActivity;
import com.gardenor.core.rate.manager.EasyRateHelper;

/**
 * Rate prompt rules of the app: counted at the home screen, never over the splash or the deep link
 * router.
 */
public class BaseEasyRateHelper extends EasyRateHelper {

    @Override
    public boolean shouldUseCountBasedLogic() {
        return true;
    }

    @Override
    public Class<?> getStartingActivity(Activity activity) {
        return MainHomeActivity.class;
    }

    @Override
    public boolean ignoreActivity(Activity activity) {
        return activity instanceof BaseSplashActivity || activity instanceof UriHandlerActivity;
    }
}
