/*
 * Applies a color scheme to an activity's status bar, drawer, toolbar, tabs, search view,
 * drawables and custom views. Each piece picks its colors in three steps: a ThemingInfo registered
 * in specificTheming under the view's id, then the shared themingInfo, then the default color
 * argument when that info is null or the field is null. Activity.applyTheming passes the activity
 * and its window to the internal applyTheming, which calls each piece's color function. Custom
 * views are handed to the first matching handler in the global themingHandlers set, and toolbar
 * text and menu coloring is deferred with post.
 */
package com.gardenor.util.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.gardenor.util.colors.adjustAlpha
import com.gardenor.util.colors.multiplyColor
import com.gardenor.util.primitives.getCachedField

/**
 * Factor passed to multiplyColor to derive the status bar shade from the background
 * color, shared by the window and DrawerLayout paths so both get the same shade.
 */
private const val MATERIAL_DARKER_FACTOR = 0.81

private const val MIN_CONTRAST_OFF = 2f
private const val MIN_CONTRAST_DEFAULT = 3f

/**
 * A theming info registered for the view's id takes precedence over the shared one.
 */
private fun View.getThemingInfo(
    themingInfo: ThemingUtil.ThemingInfo?,
    specificTheming: SparseArray<out ThemingUtil.ThemingInfo?>
) = specificTheming[id] ?: themingInfo

/**
 * foregroundColor defaults to colorOn, so toolbar, search and drawable tints match the selected
 * tab color unless a separate foreground is given.
 */
fun Activity.applyTheming(
    themingInfo: ThemingUtil.ThemingInfo?,
    colorOff: Int,
    colorOn: Int,
    foregroundColor: Int = colorOn,
    backgroundColor: Int,
    colorStatusBar: Boolean = false,
    drawerLayout: DrawerLayout? = null,
    toolbar: Toolbar? = null,
    intactMenuIds: IntArray = intArrayOf(),
    drawerToggle: ActionBarDrawerToggle? = null,
    tabLayout: TabLayout? = null,
    searchView: SearchView? = null,
    drawableIds: IntArray = intArrayOf(),
    specificTheming: SparseArray<ThemingUtil.ThemingInfo> = SparseArray(),
    customViews: List<View> = listOf()
) = applyTheming(
    this,
    window,
    themingInfo,
    colorOff,
    colorOn,
    foregroundColor,
    backgroundColor,
    colorStatusBar,
    drawerLayout,
    toolbar,
    intactMenuIds,
    drawerToggle,
    tabLayout,
    searchView,
    drawableIds,
    specificTheming,
    customViews
)

/**
 * activity and window are nullable so a caller without an activity still themes the passed views,
 * and only the drawable and custom view steps are skipped.
 */
internal fun applyTheming(
    activity: Activity?,
    window: Window?,
    themingInfo: ThemingUtil.ThemingInfo?,
    colorOff: Int,
    colorOn: Int,
    foregroundColor: Int,
    backgroundColor: Int,
    colorStatusBar: Boolean,
    drawerLayout: DrawerLayout?,
    toolbar: Toolbar?,
    intactMenuIds: IntArray,
    drawerToggle: ActionBarDrawerToggle?,
    tabLayout: TabLayout?,
    searchView: SearchView?,
    drawableIds: IntArray,
    specificTheming: SparseArray<out ThemingUtil.ThemingInfo?>,
    customViews: List<View>
) {
    // The status bar is touched only on request and always uses the shared themingInfo, never a
    // per-id entry.
    if (colorStatusBar) window?.colorStatusBar(themingInfo, backgroundColor)
    drawerLayout?.color(drawerLayout.getThemingInfo(themingInfo, specificTheming), backgroundColor)
    toolbar?.color(
        toolbar.getThemingInfo(themingInfo, specificTheming),
        backgroundColor,
        foregroundColor,
        *intactMenuIds
    )
    // ActionBarDrawerToggle is not a View and has no id, so only the shared info applies;
    // colorDrawables below likewise ignores specificTheming.
    drawerToggle?.color(themingInfo, foregroundColor)
    tabLayout?.color(tabLayout.getThemingInfo(themingInfo, specificTheming), colorOff, colorOn, backgroundColor)
    searchView?.color(searchView.getThemingInfo(themingInfo, specificTheming), foregroundColor)
    // Drawables and custom view handlers need a Context, so both are skipped when activity is
    // null.
    activity?.run {
        colorDrawables(themingInfo, foregroundColor, *drawableIds)
        customViews.forEach {
            // The first registered handler accepting the view themes it
            themingHandlers.firstOrNull { handler -> handler.handlesView(it) }
                ?.applyTheming(
                    this,
                    it,
                    it.getThemingInfo(themingInfo, specificTheming),
                    colorOff,
                    colorOn,
                    foregroundColor,
                    backgroundColor
                )
        }
    }
}

/**
 * mutableSetOf keeps insertion order, so when several handlers accept one view, the earliest added
 * one wins, and adding the same handler twice has no effect.
 */
internal val themingHandlers: MutableSet<ThemingUtil.ThemingHandler> = mutableSetOf()

/**
 * Tints every ImageView and SearchAutoComplete that findViews returns, all from one foreground
 * color.
 */
internal fun SearchView.color(themingInfo: ThemingUtil.ThemingInfo?, defaultForegroundColor: Int) {
    val foregroundColor = themingInfo?.foregroundColor ?: defaultForegroundColor
    findViews(ImageView::class.java).forEach { it.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN) }
    findViews(SearchView.SearchAutoComplete::class.java).forEach { autoComplete ->
        autoComplete.setTextColor(foregroundColor)
        // Highlight and hint are derived from the foreground via adjustAlpha, so they
        // stay related to the text color.
        autoComplete.highlightColor = foregroundColor.adjustAlpha(0.1f)
        autoComplete.setLinkTextColor(foregroundColor)
        (autoComplete.parent as? View)?.background?.apply {
            // Both branches use SRC_IN, so the background of the autocomplete's parent takes the
            // foreground color; BlendModeColorFilter exists only from Q on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                colorFilter = BlendModeColorFilter(foregroundColor, BlendMode.SRC_IN)
            } else {
                @Suppress("DEPRECATION")
                setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
            }
        }
        // The hint uses factor 0.66 and the highlight 0.1 on the same foreground, so all
        // text-related colors follow one input.
        autoComplete.setHintTextColor(foregroundColor.adjustAlpha(0.66f))
        // Run after the new text color so the cursor stops using the theme's own cursor drawable.
        autoComplete.resetCursorColor()
    }
}


/**
 * Clears the cursor drawable so a themed drawable no longer overrides the new text color.
 */
internal fun TextView.resetCursorColor() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // On Q and later the public setter takes null.
        textCursorDrawable = null
    } else {
        // Before Q the cursor drawable can only be reset through the hidden field
        TextView::class.java.getCachedField("mCursorDrawableRes")?.set(this, 0)
    }
}

/**
 * Null entries in views are skipped; each other view gets the background, and every TextView that
 * findViews returns under it gets the text color and a cursor reset.
 */
internal fun colorViews(themingInfo: ThemingUtil.ThemingInfo?, defaultBackgroundColor: Int, defaultTextColor: Int, vararg views: View?) {
    val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
    val textColor = themingInfo?.foregroundColor ?: defaultTextColor
    views.forEach { view ->
        view?.setBackgroundColor(backgroundColor)
        view?.let { it.findViews(TextView::class.java) }?.forEach { tv ->
            tv.setTextColor(textColor)
            tv.resetCursorColor()
        }
    }
}

internal fun Window.colorStatusBar(themingInfo: ThemingUtil.ThemingInfo?, defaultBackgroundColor: Int) {
    // Below Lollipop the window has no status bar color, so nothing happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Without this flag the window does not draw the system bar background, and statusBarColor
        // would not show.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
        statusBarColor = backgroundColor.multiplyColor(MATERIAL_DARKER_FACTOR)
    }
}

internal fun DrawerLayout.color(themingInfo: ThemingUtil.ThemingInfo?, defaultBackgroundColor: Int) {
    val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
    // DrawerLayout draws its own status bar background, so it gets the same shade as the window
    // path for the same input color.
    setStatusBarBackgroundColor(backgroundColor.multiplyColor(MATERIAL_DARKER_FACTOR))
}

internal fun Toolbar.colorNavigationIcon(themingInfo: ThemingUtil.ThemingInfo?, defaultForegroundColor: Int) {
    // Does nothing when the toolbar has no navigation icon.
    navigationIcon?.apply {
        val foregroundColor = themingInfo?.foregroundColor ?: defaultForegroundColor
        setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * RestrictedApi is suppressed because ActionMenuItemView and its itemData come from appcompat's
 * restricted menu package.
 */
@SuppressLint("RestrictedApi")
internal fun Toolbar.color(
    themingInfo: ThemingUtil.ThemingInfo?,
    defaultBackgroundColor: Int,
    defaultForegroundColor: Int,
    vararg intactMenuIds: Int
) {
    val textColor = themingInfo?.foregroundColor ?: defaultForegroundColor
    val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
    // Background and navigation icon are set at once, while title text and menu items wait for the
    // post below.
    setBackgroundColor(backgroundColor)
    colorNavigationIcon(themingInfo, defaultForegroundColor)
    // Title TextViews and menu item views may not exist yet when this runs, so the pass is queued
    // to run later on the toolbar's thread.
    post {
        findViews(TextView::class.java).forEach { textView -> textView.setTextColor(textColor) }
        findViews(ActionMenuView::class.java).forEach { menuView ->
            menuView.findViews(ActionMenuItemView::class.java).forEach { menuItemView ->
                val menuItem = menuItemView.itemData
                // Items without an icon are left alone, as are items whose id is in intactMenuIds;
                // for example, with intactMenuIds holding an item's id, that item keeps its
                // original icon colors.
                if (menuItem?.icon != null && !intactMenuIds.contains(menuItem.itemId)) {
                    // mutate gives this item its own drawable state, so the filter does not spread
                    // to other drawables sharing the same resource state.
                    menuItem.icon?.mutate()?.apply { setColorFilter(textColor, PorterDuff.Mode.SRC_IN) }?.also {
                        menuItemView.setIcon(it)
                    }
                }
            }
            // Every other ImageView inside the menu view gets the same SRC_IN tint as the item
            // icons.
            menuView.findViews(ImageView::class.java).forEach { imageView ->
                imageView.setColorFilter(PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN))
            }
        }
    }
}

internal fun ActionBarDrawerToggle.color(themingInfo: ThemingUtil.ThemingInfo?, defaultForegroundColor: Int) =
    drawerArrowDrawable.setColor(themingInfo?.foregroundColor ?: defaultForegroundColor)

/**
 * Loads each drawable id through ContextCompat and sets an SRC_IN filter on it; a null drawable is
 * skipped.
 */
internal fun Context.colorDrawables(themingInfo: ThemingUtil.ThemingInfo?, defaultColor: Int, vararg drawableIds: Int) {
    val foregroundColor = themingInfo?.foregroundColor ?: defaultColor
    drawableIds.forEach {
        ContextCompat.getDrawable(this, it)?.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * colorOff becomes the unselected tab text and colorOn the selected text and indicator; for
 * example, an info with colorOn set but colorOff null uses the info's colorOn and
 * defaultUnselectedColor.
 */
internal fun TabLayout.color(themingInfo: ThemingUtil.ThemingInfo?, defaultUnselectedColor: Int, defaultSelectedColor: Int, defaultBackgroundColor: Int) {
    val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
    setBackgroundColor(backgroundColor)

    val unselectedColor = themingInfo?.colorOff ?: defaultUnselectedColor
    val selectedColor = themingInfo?.colorOn ?: defaultSelectedColor
    setTabTextColors(unselectedColor, selectedColor)
    setSelectedTabIndicatorColor(themingInfo?.colorOn ?: defaultSelectedColor)
}
