/*
 * Lets callers recolor Android UI pieces (views, status bar, drawer, toolbar, tabs, search widget,
 * drawables) from an optional ThemingInfo, falling back to caller-supplied default colors. The
 * ThemingUtil methods skip null targets and hand the work to same-named extension functions in
 * this package. ThemingInfo holds four nullable colors, can raise their contrast against its
 * background color, and travels between components as a Parcelable. Builder collects targets and
 * defaults through chained calls and hands them all to the package-level applyTheming in one
 * apply() call, which should come last. Registered ThemingHandler instances are kept in a shared
 * collection for views that need their own coloring.
 */
package com.gardenor.util.view

import android.app.Activity
import android.content.Context
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import com.gardenor.util.colors.getClosestWebsafeColor
import com.gardenor.util.colors.toColor
import java.lang.ref.WeakReference

object ThemingUtil {
    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun colorViews(
        themingInfo: ThemingInfo?,
        defaultBackgroundColor: Int,
        defaultTextColor: Int,
        vararg views: View?
    ) {
        // Each color falls back on its own: a ThemingInfo with only foregroundColor set still
        // takes its background from defaultBackgroundColor.
        val backgroundColor = themingInfo?.backgroundColor ?: defaultBackgroundColor
        val textColor = themingInfo?.foregroundColor ?: defaultTextColor
        for (view in views) {
            view?.setBackgroundColor(backgroundColor)
            // Every TextView that findViews returns for this view gets the text color, and its
            // cursor color is reset after it.
            view?.let { it.findViews(TextView::class.java) }?.forEach { textView ->
                textView.setTextColor(textColor)
                // The extension of Theming.kt, not the member of the same name below.
                textView.resetCursorColor()
            }
        }
    }

    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun colorSearchWidget(
        searchView: SearchView?,
        themingInfo: ThemingInfo?,
        defaultForegroundColor: Int,
    ) {
        // A null search view is skipped silently rather than reported; the other colorX wrappers
        // below follow the same pattern.
        if (searchView != null) {
            searchView.color(themingInfo, defaultForegroundColor)
        }
    }

    /**
     * Java callers can reach the TextView extension through this static method.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class)
    fun resetCursorColor(textView: TextView) = textView.resetCursorColor()

    @JvmStatic
    fun colorStatusBar(
        window: Window?,
        themingInfo: ThemingInfo?,
        defaultBackgroundColor: Int,
    ) {
        if (window != null) {
            window.colorStatusBar(themingInfo, defaultBackgroundColor)
        }
    }

    @JvmStatic
    fun colorDrawerLayout(
        drawerLayout: DrawerLayout?,
        themingInfo: ThemingInfo?,
        defaultBackgroundColor: Int,
    ) {
        if (drawerLayout != null) {
            drawerLayout.color(themingInfo, defaultBackgroundColor)
        }
    }

    @JvmStatic
    fun colorNavigationIcon(
        toolbar: Toolbar?,
        themingInfo: ThemingInfo?,
        defaultForegroundColor: Int,
    ) {
        if (toolbar != null) {
            toolbar.colorNavigationIcon(themingInfo, defaultForegroundColor)
        }
    }

    /**
     * The intactMenuIds are handed to the toolbar extension unchanged, as a spread vararg.
     */
    @JvmStatic
    fun colorToolbar(
        toolbar: Toolbar?,
        themingInfo: ThemingInfo?,
        defaultBackgroundColor: Int,
        defaultForegroundColor: Int,
        vararg intactMenuIds: Int
    ) {
        if (toolbar != null) {
            toolbar.color(
                themingInfo,
                defaultBackgroundColor,
                defaultForegroundColor,
                *intactMenuIds
            )
        }
    }

    @JvmStatic
    fun colorDrawerToggle(
        toggle: ActionBarDrawerToggle?,
        themingInfo: ThemingInfo?,
        defaultForegroundColor: Int,
    ) {
        if (toggle != null) {
            toggle.color(themingInfo, defaultForegroundColor)
        }
    }

    /**
     * Unlike the other wrappers, this needs no null check because the context is non-null;
     * drawables are looked up by resource id through it.
     */
    @JvmStatic
    fun colorDrawables(
        context: Context,
        themingInfo: ThemingInfo?,
        defaultColor: Int,
        vararg drawableIds: Int
    ) =
        context.colorDrawables(themingInfo, defaultColor, *drawableIds)

    @JvmStatic
    fun colorTabLayout(
        tabLayout: TabLayout?,
        themingInfo: ThemingInfo?,
        defaultUnselectedColor: Int,
        defaultSelectedColor: Int,
        defaultBackgroundColor: Int,
    ) {
        if (tabLayout != null) {
            tabLayout.color(
                themingInfo,
                defaultUnselectedColor,
                defaultSelectedColor,
                defaultBackgroundColor
            )
        }
    }

    /**
     * Handlers are appended to the shared themingHandlers collection; registering the same handler
     * twice adds it twice unless that collection rejects duplicates.
     */
    @JvmStatic
    fun registerThemingHandler(themingHandler: ThemingHandler) {
        themingHandlers += themingHandler
    }

    /**
     * Every color is nullable so that null means "use the caller's default"; backgroundColor is a
     * val and is the fixed reference that checkContrast measures the other three colors against.
     */
    data class ThemingInfo(
        var colorOff: Int? = null,
        var colorOn: Int? = null,
        var foregroundColor: Int? = null,
        val backgroundColor: Int? = null
    ) : Parcelable {
        /**
         * foregroundColor is copied from colorOn, so ThemingInfo(a, b, c) equals ThemingInfo(a, b,
         * b, c).
         */
        constructor(
            colorOff: Int? = null,
            colorOn: Int? = null,
            backgroundColor: Int? = null
        ) : this(colorOff, colorOn, colorOn, backgroundColor)

        /**
         * Each non-null resource id is resolved to a color int through the context right away; a
         * null id stays null.
         */
        constructor(
            context: Context,
            colorOffRes: Int? = null,
            colorOnRes: Int? = null,
            foregroundColorRes: Int? = null,
            backgroundColorRes: Int? = null
        ) : this(
            colorOff = colorOffRes?.let { ContextCompat.getColor(context, it) },
            colorOn = colorOnRes?.let { ContextCompat.getColor(context, it) },
            foregroundColor = foregroundColorRes
                ?.let { ContextCompat.getColor(context, it) },
            backgroundColor = backgroundColorRes
                ?.let { ContextCompat.getColor(context, it) }
        )

        /**
         * As with the three-color constructor, colorOnRes is also used as the foreground resource.
         */
        constructor(
            context: Context,
            colorOffRes: Int? = null,
            colorOnRes: Int? = null,
            backgroundColorRes: Int? = null
        ) : this(
            context,
            colorOffRes,
            colorOnRes,
            colorOnRes,
            backgroundColorRes
        )

        /**
         * With no background color there is nothing to measure against, so the color counts as not
         * contrasted enough.
         */
        private fun isContrastedEnough(color: Int, minContrast: Float) =
            backgroundColor?.let { ColorUtils.calculateContrast(color, it) >= minContrast } ?: false

        /**
         * Tries, in this order, the nearest websafe color, then white, then black, each with its
         * alpha lowered as far as the contrast allows; if none of them reaches minContrast, the
         * input color comes back unchanged.
         */
        private fun toClosestContrastedColor(color: Int, minContrast: Float) =
            color.getClosestWebsafeColor().toContrastedColor(minContrast)
                ?: WHITE.toContrastedColor(minContrast)
                ?: BLACK.toContrastedColor(minContrast) ?: color

        /**
         * calculateMinimumAlpha returns -1 when no alpha reaches minContrast even at full opacity,
         * which maps to null here; a null background also gives null.
         */
        private fun Int.toContrastedColor(minContrast: Float): Int? =
            backgroundColor?.let { backgroundColor ->
                ColorUtils.calculateMinimumAlpha(this, backgroundColor, minContrast)
                    .takeIf { it != -1 }
                    ?.let { ColorUtils.setAlphaComponent(this, it) }
            }

        // Returns true when at least one color lacks contrast against the background
        fun checkContrast(canFix: Boolean): Boolean {
            // Reports whether any color needed fixing, not whether a fix succeeded: with canFix
            // false it only checks, and the result is true all the same.
            var hasBeenFixed = false
            // A null foregroundColor makes the let yield null, and null != true, so a missing
            // color counts as failing; the fix keeps it null.
            if (foregroundColor?.let { isContrastedEnough(it, 3f) } != true) {
                if (canFix) {
                    foregroundColor = foregroundColor?.let { toClosestContrastedColor(it, 3f) }
                }
                hasBeenFixed = true
            }
            // colorOn must reach 3:1 against the background, the same as foregroundColor.
            if (colorOn?.let { isContrastedEnough(it, 3f) } != true) {
                if (canFix) {
                    colorOn = colorOn?.let { toClosestContrastedColor(it, 3f) }
                }
                hasBeenFixed = true
            }
            // colorOff only needs 2:1, so a color such as one at 2.5:1 passes here but would fail
            // the colorOn and foregroundColor checks.
            if (colorOff?.let { isContrastedEnough(it, 2f) } != true) {
                if (canFix) {
                    colorOff = colorOff?.let { toClosestContrastedColor(it, 2f) }
                }
                hasBeenFixed = true
            }
            return hasBeenFixed
        }

        /**
         * Each field is written as a presence flag (1 or 0) followed by the value only when
         * present, so a fully set instance takes eight ints and an empty one four; the order must
         * match createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            colorOff?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            colorOn?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            foregroundColor?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
            backgroundColor?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<ThemingInfo> {
            /**
             * Reads colorOff, colorOn, foregroundColor and backgroundColor in the order
             * writeToParcel wrote them, and calls the four-argument primary constructor with them
             * by position.
             */
            override fun createFromParcel(parcel: Parcel) =
                ThemingInfo(
                    parcel.run {
                        // A flag of 0 means no value follows, so the next readInt belongs to the
                        // next field.
                        if (readInt() != 0) {
                            readInt()
                        } else {
                            null
                        }
                    },
                    parcel.run {
                        if (readInt() != 0) {
                            readInt()
                        } else {
                            null
                        }
                    },
                    parcel.run {
                        if (readInt() != 0) {
                            readInt()
                        } else {
                            null
                        }
                    },
                    parcel.run {
                        if (readInt() != 0) {
                            readInt()
                        } else {
                            null
                        }
                    }
                )

            override fun newArray(size: Int) = arrayOfNulls<ThemingInfo?>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ThemingInfo> = Creator()

            @JvmStatic
            fun parse(
                colorOff: String? = null,
                colorOn: String? = null,
                backgroundColor: String? = null,
            ): ThemingInfo {
                // Passing colorOn twice makes the foreground string the same as colorOn.
                return parse(colorOff, colorOn, colorOn, backgroundColor)
            }

            /**
             * foregroundColor defaults to whatever colorOn was passed, so a Kotlin call that omits
             * it behaves like the three-argument overload.
             */
            @JvmStatic
            fun parse(
                colorOff: String? = null,
                colorOn: String? = null,
                foregroundColor: String? = colorOn,
                backgroundColor: String? = null,
            ): ThemingInfo {
                return ThemingInfo(
                    colorOff?.toSafeColor(),
                    colorOn?.toSafeColor(),
                    foregroundColor?.toSafeColor(),
                    backgroundColor?.toSafeColor()
                )
            }

            /**
             * A string that toColor rejects with IllegalArgumentException becomes null, so one
             * malformed color leaves that field on the default instead of failing the whole parse.
             */
            private fun String.toSafeColor() = try {
                toColor()
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Every setter returns this Builder for chaining and only records a target; nothing is colored
     * until apply() runs.
     */
    class Builder(protected val themingInfo: ThemingInfo?) {
        /**
         * Only the first Activity passed to any setter is kept; later activities are ignored. It
         * is held weakly, so if that activity has been collected, apply() passes a null activity
         * and window.
         */
        protected var activityRef: WeakReference<Activity>? = null

        /**
         * All four defaults stay 0 when no defaultColors overload is called, and that 0 is what
         * apply() passes on as the fallback colors.
         */
        protected var defaultColorOff = 0
        protected var defaultColorOn = 0
        protected var defaultForegroundColor = 0
        protected var defaultBackgroundColor = 0

        protected var window: Window? = null
        protected var colorStatusBar = false

        protected var drawerLayout: DrawerLayout? = null

        protected var toolbar: Toolbar? = null
        protected var intactMenuIds: IntArray? = null

        protected var drawerToggle: ActionBarDrawerToggle? = null

        protected var tabLayout: TabLayout? = null

        protected var searchView: SearchView? = null

        /**
         * A set, so ids repeated across colorDrawables calls are passed on only once.
         */
        protected val drawableIds: MutableSet<Int> = mutableSetOf()

        /**
         * Keyed by view id; a second addSpecificThemingInfo call for the same id replaces the
         * first entry.
         */
        protected val specificThemingInfo: SparseArray<ThemingInfo?> = SparseArray()

        protected val customViews: MutableList<View> = mutableListOf()

        fun defaultColors(
            @ColorInt colorOff: Int,
            @ColorInt colorOn: Int,
            @ColorInt foregroundColor: Int,
            @ColorInt backgroundColor: Int
        ) = apply {
            defaultColorOff = colorOff
            defaultColorOn = colorOn
            defaultForegroundColor = foregroundColor
            defaultBackgroundColor = backgroundColor
        }

        /**
         * The on color doubles as the foreground default.
         */
        fun defaultColors(
            @ColorInt colorOff: Int,
            @ColorInt colorOn: Int,
            @ColorInt backgroundColor: Int
        ) = defaultColors(
            colorOff = colorOff,
            colorOn = colorOn,
            foregroundColor = colorOn,
            backgroundColor = backgroundColor
        )

        fun defaultColors(
            activity: Activity,
            @ColorRes colorOffRes: Int,
            @ColorRes colorOnRes: Int,
            @ColorRes foregroundColorRes: Int,
            @ColorRes backgroundColorRes: Int
        ) = apply {
            // The activity is kept only if none was recorded yet, so that later resource-based
            // setters do not replace an earlier activity.
            if (activityRef == null) {
                activityRef = WeakReference(activity)
            }
            defaultColors(
                colorOff = ContextCompat.getColor(
                    activity,
                    colorOffRes
                ),
                colorOn = ContextCompat.getColor(
                    activity,
                    colorOnRes
                ),
                foregroundColor = ContextCompat.getColor(
                    activity,
                    foregroundColorRes
                ),
                backgroundColor = ContextCompat.getColor(
                    activity,
                    backgroundColorRes
                )
            )
        }

        /**
         * Sets the flag that asks apply() to color the status bar; apply() takes the window from
         * the stored activity reference.
         */
        fun colorStatusBar(activity: Activity) = apply {
            if (activityRef == null) {
                activityRef = WeakReference(activity)
            }
            window = activity.window
            colorStatusBar = true
        }

        fun colorDrawerLayout(drawerLayout: DrawerLayout?) = apply {
            this.drawerLayout = drawerLayout
        }

        /**
         * A later call replaces both the toolbar and its intact menu ids; an empty vararg stores
         * an empty array.
         */
        fun colorToolbar(toolbar: Toolbar?, vararg intactMenuIds: Int) = apply {
            this.toolbar = toolbar
            this.intactMenuIds = intactMenuIds
        }

        fun colorToggle(toggle: ActionBarDrawerToggle?) = apply {
            drawerToggle = toggle
        }

        fun colorTabLayout(tabLayout: TabLayout?) = apply {
            this.tabLayout = tabLayout
        }

        fun colorSearchView(searchView: SearchView?) = apply {
            this.searchView = searchView
        }

        /**
         * Ids are added to the ones from earlier calls rather than replacing them.
         */
        fun colorDrawables(activity: Activity, vararg drawableIds: Int) = apply {
            if (activityRef == null) {
                activityRef = WeakReference(activity)
            }
            this.drawableIds += drawableIds.toSet()
        }

        fun addSpecificThemingInfo(
            @IdRes viewId: Int,
            themingInfo: ThemingInfo?
        ) = apply {
            specificThemingInfo.put(viewId, themingInfo)
        }

        /**
         * Views are kept in call order and the same view can be added more than once.
         */
        fun colorCustomView(activity: Activity, view: View) = apply {
            if (activityRef == null) {
                activityRef = WeakReference(activity)
            }
            customViews += view
        }

        @Throws(IllegalAccessException::class)
        fun apply() {
            // The fully qualified name reaches the package-level applyTheming. A missing
            // intactMenuIds becomes an empty array, and the drawable id set is flattened to an
            // IntArray.
            com.gardenor.util.view.applyTheming(
                activity = activityRef?.get(),
                window = activityRef?.get()?.window,
                themingInfo = themingInfo,
                colorOff = defaultColorOff,
                colorOn = defaultColorOn,
                foregroundColor = defaultForegroundColor,
                backgroundColor = defaultBackgroundColor,
                colorStatusBar = colorStatusBar,
                drawerLayout = drawerLayout,
                toolbar = toolbar,
                intactMenuIds = intactMenuIds ?: intArrayOf(),
                drawerToggle = drawerToggle,
                tabLayout = tabLayout,
                searchView = searchView,
                drawableIds = drawableIds.toIntArray(),
                specificTheming = specificThemingInfo,
                customViews = customViews
            )
        }
    }

    /**
     * Extension point for view types the built-in coloring does not cover: handlesView picks the
     * views, and applyTheming receives the same ThemingInfo and defaults as the rest of the
     * theming.
     */
    interface ThemingHandler {
        fun applyTheming(
            activity: Activity?,
            view: View?,
            themingInfo: ThemingInfo?,
            defaultColorOff: Int,
            defaultColorOn: Int,
            defaultForegroundColor: Int,
            defaultBackgroundColor: Int
        )

        fun handlesView(view: View): Boolean
    }

    abstract class AbstractThemingHandler(protected val handledClass: Class<out View>) :
        ThemingHandler {
        /**
         * isInstance also matches subclasses, so a handler for TextView also claims any view that
         * extends TextView.
         */
        override fun handlesView(view: View) = handledClass.isInstance(view)
    }
}
