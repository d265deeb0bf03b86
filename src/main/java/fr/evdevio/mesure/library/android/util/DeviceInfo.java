/*
 * Collects device facts once per process: the screen size in pixels, and a form factor and device
 * class worked out from the default display's metrics. It also fetches the advertising ID on a
 * background task that the constructor starts. getInstance builds the single instance on its first
 * call; later calls return that instance and ignore the context they pass. Screen values are fixed
 * at construction, while getAdvertisingId may wait for the background task. The advertising ID
 * lives in a static field shared by the task, getStoredAdvertisingId and getAdvertisingId.
 */
package fr.evdevio.mesure.library.android.util;

import android.content.Context;
import android.graphics.Point;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.concurrent.ExecutionException;

public class DeviceInfo {
    private static DeviceInfo instance;
    private static String advertisingId;
    private String formFactor;
    private String deviceClass;
    private Point screenSize;
    private double screenDiagonal;
    private DisplayMetrics displayMetrics;

    /**
     * Looks up the advertising ID off the main thread and writes it into the static field. On a
     * Play services or I/O failure it logs the error, and the field keeps its previous value, null
     * if it was never set.
     */
    private AsyncTask advertisingIdTask = new AsyncTask<Context, Void, String>() {

        @Override
        protected String doInBackground(Context... objects) {
            try {
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(objects[0].getApplicationContext()).getId();
            } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
                Logger.error("Init Google Play services :" + e.getMessage());
            }
            return getStoredAdvertisingId();
        }
    };

    /**
     * With a null context nothing runs: the task never starts, getScreenSize, getFormFactor and
     * getDeviceClass return null, and getScreenDiagonal returns 0.
     */
    private DeviceInfo(Context applicationContext) {
        if (applicationContext != null) {
            advertisingIdTask.execute(new Context[]{applicationContext});
            WindowManager windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            displayMetrics = new DisplayMetrics();
            // computeScreenSize and computeDeviceClass both read displayMetrics, so it must be
            // filled before they are called.
            display.getMetrics(displayMetrics);
            computeScreenSize();
            computeDeviceClass();
        }
    }

    public static DeviceInfo getInstance(Context applicationContext) {
        if (instance == null) {
            instance = new DeviceInfo(applicationContext);
        }
        return instance;

    }

    static String getStoredAdvertisingId() {
        return advertisingId;
    }

    private void computeScreenSize() {
        Point size = new Point();
        size.x = displayMetrics.widthPixels;
        size.y = displayMetrics.heightPixels;
        screenSize = size;
    }

    // Classifies the device by its screen diagonal in inches
    private void computeDeviceClass() {
        deviceClass = "android unknown";
        // Zero densities or sizes would divide by zero, so the class stays "android unknown",
        // formFactor stays null and screenDiagonal stays 0.
        if(displayMetrics.xdpi > 0 && displayMetrics.ydpi > 0 && displayMetrics.widthPixels > 0 && displayMetrics.heightPixels > 0) {
            // Each side is divided by its own dpi to get inches. For 1080x1920 px at 420 dpi that
            // gives 2.571 and 4.571 inches, so the diagonal is about 5.245 inches.
            double screenDiagonalInInches = Math.sqrt(Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2) + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2));
            if(Double.isNaN(screenDiagonalInInches)){
                return;
            }
            // Truncates to one decimal instead of rounding, so 5.245 becomes 5.2 and 6.99 becomes
            // 6.9, which keeps a device just under 7 inches a phone.
            screenDiagonalInInches = new BigDecimal(screenDiagonalInInches).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
            screenDiagonal = screenDiagonalInInches;
            // Uses the same 7-inch boundary as deviceClass, so every screen of 7 inches or more,
            // TVs included, counts as a tablet here.
            formFactor = screenDiagonal<7?"android mobile":"android tablet";
            if(screenDiagonalInInches < 7) {
                deviceClass = "android phone";
            }
            else if(screenDiagonalInInches < 11){
                deviceClass = "android tablet";
            }
            else if(screenDiagonalInInches < 18){
                deviceClass = "android mm-apps-pc";
            }
            else {
                deviceClass = "android smartTV";
            }
        }
    }

    public String getFormFactor() {
        return formFactor;
    }

    public String getDeviceClass() {
        return  deviceClass;
    }

    public Point getScreenSize() {
        return screenSize;
    }

    public double getScreenDiagonal() {
        return screenDiagonal;
    }

    /**
     * Waits for the task's result only while it is running. If the task is pending (no context was
     * given) or finished, or the wait fails, the static field is returned as it stands.
     */
    public synchronized String getAdvertisingId() {
        if(advertisingIdTask.getStatus() == AsyncTask.Status.RUNNING) {
            try {
                return (String) advertisingIdTask.get();
            } catch (InterruptedException e) {
                Logger.error("Error retrieving android id:" + e.getMessage());
            } catch (ExecutionException e) {
                Logger.error("Error retrieving android id:" + e.getMessage());
            }
        }
        return advertisingId;
    }
}
