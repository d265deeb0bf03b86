/*
 * Adds nullable extension properties on Context that each look up one Android system service by
 * class through ContextCompat.getSystemService. Every property is a computed getter with no
 * backing field and no shared state, so there is no call order to follow, and each read repeats
 * the lookup on the receiving Context. A null result means ContextCompat found no service for that
 * class on the running platform, so callers must handle null rather than expect an exception.
 */
package com.gardenor.util.application

import android.accounts.AccountManager
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.AppOpsManager
import android.app.DownloadManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.SearchManager
import android.app.UiModeManager
import android.app.WallpaperManager
import android.app.admin.DevicePolicyManager
import android.app.usage.NetworkStatsManager
import android.app.usage.UsageStatsManager
import android.appwidget.AppWidgetManager
import android.bluetooth.BluetoothManager
import android.content.ClipboardManager
import android.content.Context
import android.content.RestrictionsManager
import android.content.pm.ShortcutManager
import android.hardware.ConsumerIrManager
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.hardware.input.InputManager
import android.hardware.usb.UsbManager
import android.location.LocationManager
import android.media.AudioManager
import android.media.midi.MidiManager
import android.media.projection.MediaProjectionManager
import android.media.session.MediaSessionManager
import android.media.tv.TvInputManager
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.nfc.NfcManager
import android.os.BatteryManager
import android.os.HardwarePropertiesManager
import android.os.PowerManager
import android.os.UserManager
import android.os.health.SystemHealthManager
import android.os.storage.StorageManager
import android.print.PrintManager
import android.telecom.TelecomManager
import android.telephony.CarrierConfigManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

/**
 * In a typical use, context.accessibilityManager?.isEnabled evaluates to null rather than false
 * when the service is unavailable, so compare with == true where a plain Boolean is needed.
 */
val Context.accessibilityManager: AccessibilityManager? get() = ContextCompat.getSystemService(this, AccessibilityManager::class.java)

val Context.accountManager: AccountManager? get() = ContextCompat.getSystemService(this, AccountManager::class.java)

val Context.activityManager: ActivityManager? get() = ContextCompat.getSystemService(this, ActivityManager::class.java)

/**
 * Because the getter runs the lookup again on every read, code that schedules several alarms in a
 * row can read this once into a local val and reuse it.
 */
val Context.alarmManager: AlarmManager? get() = ContextCompat.getSystemService(this, AlarmManager::class.java)

val Context.appOpsManager: AppOpsManager? get() = ContextCompat.getSystemService(this, AppOpsManager::class.java)

val Context.appWidgetManager: AppWidgetManager? get() = ContextCompat.getSystemService(this, AppWidgetManager::class.java)

val Context.audioManager: AudioManager? get() = ContextCompat.getSystemService(this, AudioManager::class.java)

val Context.batteryManager: BatteryManager? get() = ContextCompat.getSystemService(this, BatteryManager::class.java)

val Context.bluetoothManager: BluetoothManager? get() = ContextCompat.getSystemService(this, BluetoothManager::class.java)

val Context.cameraManager: CameraManager? get() = ContextCompat.getSystemService(this, CameraManager::class.java)

val Context.captioningManager: CaptioningManager? get() = ContextCompat.getSystemService(this, CaptioningManager::class.java)

val Context.carrierConfigManager: CarrierConfigManager? get() = ContextCompat.getSystemService(this, CarrierConfigManager::class.java)

/**
 * The type comes from the android.content import, so this yields the content clipboard class and
 * not the older android.text class with the same simple name.
 */
val Context.clipboardManager: ClipboardManager? get() = ContextCompat.getSystemService(this, ClipboardManager::class.java)

/**
 * Nothing is cached, so a manager read from an Activity and one read from the Application context
 * are separate lookups on different receivers.
 */
val Context.connectivityManager: ConnectivityManager? get() = ContextCompat.getSystemService(this, ConnectivityManager::class.java)

val Context.consumerIrManager: ConsumerIrManager? get() = ContextCompat.getSystemService(this, ConsumerIrManager::class.java)

val Context.devicePolicyManager: DevicePolicyManager? get() = ContextCompat.getSystemService(this, DevicePolicyManager::class.java)

val Context.displayManager: DisplayManager? get() = ContextCompat.getSystemService(this, DisplayManager::class.java)

val Context.downloadManager: DownloadManager? get() = ContextCompat.getSystemService(this, DownloadManager::class.java)

/**
 * Like the others, this is declared nullable, and code using it should expect null on devices or
 * platform levels that register no service for this class.
 */
val Context.hardwarePropertiesManager: HardwarePropertiesManager? get() = ContextCompat.getSystemService(this, HardwarePropertiesManager::class.java)

val Context.inputManager: InputManager? get() = ContextCompat.getSystemService(this, InputManager::class.java)

/**
 * A null result needs a safe call at each use site, so for example
 * context.inputMethodManager?.hideSoftInputFromWindow(token, 0) does nothing when the lookup
 * fails.
 */
val Context.inputMethodManager: InputMethodManager? get() = ContextCompat.getSystemService(this, InputMethodManager::class.java)

val Context.keyguardManager: KeyguardManager? get() = ContextCompat.getSystemService(this, KeyguardManager::class.java)

val Context.locationManager: LocationManager? get() = ContextCompat.getSystemService(this, LocationManager::class.java)

val Context.mediaProjectionManager: MediaProjectionManager? get() = ContextCompat.getSystemService(this, MediaProjectionManager::class.java)

val Context.mediaSessionManager: MediaSessionManager? get() = ContextCompat.getSystemService(this, MediaSessionManager::class.java)

val Context.midiManager: MidiManager? get() = ContextCompat.getSystemService(this, MidiManager::class.java)

val Context.networkStatsManager: NetworkStatsManager? get() = ContextCompat.getSystemService(this, NetworkStatsManager::class.java)

val Context.nfcManager: NfcManager? get() = ContextCompat.getSystemService(this, NfcManager::class.java)

/**
 * If the lookup fails, callers get null rather than an exception, so a notification posted through
 * ?. is skipped without any error being raised.
 */
val Context.notificationManager: NotificationManager? get() = ContextCompat.getSystemService(this, NotificationManager::class.java)

val Context.nsdManager: NsdManager? get() = ContextCompat.getSystemService(this, NsdManager::class.java)

/**
 * The property only returns the manager, so wake locks acquired through it are not tracked here
 * and releasing them stays with the caller that acquired them.
 */
val Context.powerManager: PowerManager? get() = ContextCompat.getSystemService(this, PowerManager::class.java)

val Context.printManager: PrintManager? get() = ContextCompat.getSystemService(this, PrintManager::class.java)

val Context.restrictionsManager: RestrictionsManager? get() = ContextCompat.getSystemService(this, RestrictionsManager::class.java)

val Context.searchManager: SearchManager? get() = ContextCompat.getSystemService(this, SearchManager::class.java)

val Context.sensorManager: SensorManager? get() = ContextCompat.getSystemService(this, SensorManager::class.java)

val Context.shortcutManager: ShortcutManager? get() = ContextCompat.getSystemService(this, ShortcutManager::class.java)

val Context.storageManager: StorageManager? get() = ContextCompat.getSystemService(this, StorageManager::class.java)

val Context.systemHealthManager: SystemHealthManager? get() = ContextCompat.getSystemService(this, SystemHealthManager::class.java)

val Context.telecomManager: TelecomManager? get() = ContextCompat.getSystemService(this, TelecomManager::class.java)

/**
 * The manager is looked up on the receiver as given. Nothing here checks permissions, so any call
 * on the returned manager that needs one must follow the caller's own check.
 */
val Context.telephonyManager: TelephonyManager? get() = ContextCompat.getSystemService(this, TelephonyManager::class.java)

val Context.tvInputManager: TvInputManager? get() = ContextCompat.getSystemService(this, TvInputManager::class.java)

val Context.uiModeManager: UiModeManager? get() = ContextCompat.getSystemService(this, UiModeManager::class.java)

val Context.usageStatsManager: UsageStatsManager? get() = ContextCompat.getSystemService(this, UsageStatsManager::class.java)

val Context.usbManager: UsbManager? get() = ContextCompat.getSystemService(this, UsbManager::class.java)

val Context.userManager: UserManager? get() = ContextCompat.getSystemService(this, UserManager::class.java)

val Context.wallpaperManager: WallpaperManager? get() = ContextCompat.getSystemService(this, WallpaperManager::class.java)

/**
 * As with every property here, the declared type is nullable even where the platform normally
 * provides the service, so the compiler makes callers handle null.
 */
val Context.wifiManager: WifiManager? get() = ContextCompat.getSystemService(this, WifiManager::class.java)

val Context.wifiP2pManager: WifiP2pManager? get() = ContextCompat.getSystemService(this, WifiP2pManager::class.java)

/**
 * With an Activity as receiver, the lookup can return the window manager bound to that Activity,
 * so results from different receivers should not be treated as interchangeable.
 */
val Context.windowManager: WindowManager? get() = ContextCompat.getSystemService(this, WindowManager::class.java)
