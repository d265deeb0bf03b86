package com.gardenor.ccgsocle;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Android's part for the app under Robolectric, and no more: launches the manifest's launcher
 * activity, creates the services the app starts or binds, shows the activities it starts (and
 * destroys those it finishes, handing a result to the activity that asked for it), fires its alarms
 * on demand, runs its scheduled jobs, draws the top window each frame, and lets the main looper's
 * clock follow real time while the app waits on the replacement server.
 */
public final class AppHost {

    private static final long TICK_MS = 40;

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, Service> services = new HashMap<>();
    private final Map<ActivityController<? extends Activity>, Activity> callers = new HashMap<>();
    private final Map<ActivityController<? extends Activity>, Intent> requests = new HashMap<>();
    private final List<Intent.FilterComparison> forResults = new ArrayList<>();
    private Bitmap frame;

    public AppHost() {
        // Android creates a bound service when a client binds it: Robolectric only hands the
        // client the binder registered for that intent, so the app's own bound services are
        // created up front. Android also creates the manifest's content providers when the process
        // starts (WorkManager starts through one); Robolectric only when a resolver asks.
        try {
            PackageInfo manifest = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : manifest.providers == null ? new ProviderInfo[0] : manifest.providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            for (ServiceInfo info : manifest.services == null ? new ServiceInfo[0] : manifest.services) {
                Class<? extends Service> cls = Class.forName(info.name).asSubclass(Service.class);
                if (!declaresOnBind(cls)) {
                    continue;
                }
                Intent intent = new Intent(app, cls);
                Service service = Robolectric.buildService(cls, intent).create().get();
                IBinder binder = service.onBind(intent);
                if (binder != null) {
                    shadowApp.setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), binder);
                    services.put(info.name, service);
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean declaresOnBind(Class<?> cls) {
        for (Class<?> c = cls; c != null && c.getName().startsWith("com.gardenor."); c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onBind", Intent.class);
                return true;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        return false;
    }

    /** Launches the app as the home screen does, and follows it until it settles. */
    public Activity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launcher);
    }

    /** Starts an activity from an intent sent to the app (a deep link, a notification). */
    public Activity start(Intent intent) {
        show(intent);
        settle();
        return current();
    }

    /** The activity on top, or null. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the app until it is quiet for a second (no new screen, service or main-thread task). */
    public void settle() {
        settleUntil(() -> false, 1000, 20000);
    }

    /** Runs the app until the condition holds (true) or the time is up (false). */
    public boolean settleUntil(BooleanSupplier condition, long timeoutMs) {
        return settleUntil(condition, Long.MAX_VALUE, timeoutMs);
    }

    private boolean settleUntil(BooleanSupplier condition, long quietMs, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            boolean busy = step();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= quietMs) {
                return false;
            }
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TICK_MS));
            draw();
        }
        return condition.getAsBoolean();
    }

    /** One round of the host's work; true when something happened. */
    private boolean step() {
        boolean busy = !shadowOf(Looper.getMainLooper()).isIdle();
        shadowOf(Looper.getMainLooper()).idle();
        if (!stack.isEmpty()) {
            ShadowActivity.IntentForResult forResult;
            while ((forResult = shadowOf(current()).getNextStartedActivityForResult()) != null) {
                // Robolectric lists every started activity here; only a request code asks for a result.
                if (forResult.requestCode >= 0) {
                    forResults.add(new Intent.FilterComparison(forResult.intent));
                }
            }
        }
        // Android runs a scheduled job (WorkManager's works) when its constraints hold.
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : new ArrayList<>(jobs.getAllPendingJobs())) {
            jobs.cancel(job.getId());
            runJob(job);
            busy = true;
        }
        // Robolectric hands out the last started first: Android starts them in their order.
        for (Intent started : drain(shadowApp::getNextStartedService)) {
            startService(started);
            busy = true;
        }
        for (Intent started : drain(shadowApp::getNextStartedActivity)) {
            show(started);
            busy = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                stack.remove(i);
                controller.pause().stop().destroy();
                returnResult(controller);
                resumeTop();
                busy = true;
            }
        }
        return busy;
    }

    /**
     * Android draws the top window each frame that something in it changed: what settles while
     * drawn (a drawer's slide) moves.
     */
    private void draw() {
        View window = stack.isEmpty() ? null : current().getWindow().getDecorView();
        if (window == null || !window.isDirty() || window.getWidth() == 0 || window.getHeight() == 0) {
            return;
        }
        if (frame == null || frame.getWidth() != window.getWidth() || frame.getHeight() != window.getHeight()) {
            frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        }
        window.draw(new Canvas(frame));
    }

    private void runJob(JobInfo job) {
        try {
            Class<? extends Service> cls = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
            JobService service = (JobService) Robolectric.setupService(cls);
            service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                    false, false, false, null, null, null));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Intent> drain(Supplier<Intent> next) {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent = next.get(); intent != null; intent = next.get()) {
            intents.add(0, intent);
        }
        return intents;
    }

    /** An activity started for a result gives it to the one that started it. */
    private void returnResult(ActivityController<? extends Activity> finished) {
        Activity caller = callers.remove(finished);
        Intent request = requests.remove(finished);
        if (caller != null && !caller.isFinishing() && forResults.remove(new Intent.FilterComparison(request))) {
            ShadowActivity shadow = shadowOf(finished.get());
            shadowOf(caller).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        }
    }

    private void startService(Intent intent) {
        if (intent.getComponent() == null) {
            return;
        }
        String name = intent.getComponent().getClassName();
        Service service = services.get(name);
        try {
            if (service == null) {
                Class<? extends Service> cls = Class.forName(name).asSubclass(Service.class);
                service = Robolectric.buildService(cls, intent).create().get();
                services.put(name, service);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        service.onStartCommand(intent, 0, 1);
    }

    private void show(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            android.content.pm.ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                return; // another app's screen (browser, mail, store...)
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (!app.getPackageName().equals(component.getPackageName())) {
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.remove(stack.size() - 1).get().finish();
            }
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            callers.put(controller, below.get());
            requests.put(controller, intent);
        }
        stack.add(controller);
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    private void resumeTop() {
        if (!stack.isEmpty() && !current().isFinishing()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** Fires every alarm the app has set, as Android does when their time comes. */
    public void fireAlarms() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
            alarms.fireAlarm(alarm);
        }
        settle();
    }

    /** The first view of that class under root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root)) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text (or the icon so described) under root, as a user does: on the view that takes the tap. */
    public static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (found.isEmpty()) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        View view = found.get(0);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static void sleep() {
        try {
            Thread.sleep(TICK_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
