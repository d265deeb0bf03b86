package com.gardenor.core.navigation.items;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.MenuItemCompat;

import com.google.android.material.navigation.NavigationView;
import com.gardenor.util.math.RandomUtil;

/**
 * This class provides a simple way to add items in a {@link android.view.Menu}.
 * It can be used in any {@link android.view.Menu} a bit like {@link android.view.Menu#add(CharSequence)}.
 * It can be also easily used in a {@link com.google.android.material.navigation.NavigationView}.
 *
 * Example :
 * <pre>{@code
 * //Simple case
 * EasyMenuItemBuilder.on(menu).title("Item test").build();
 *
 * //Item with more parameters
 * EasyMenuItemBuilder.on(mNavigationView)
 *      .icon(drawableIcon)
 *      .title("Item test")
 *      .groupId(NAVIGATION_HOME)
 *      .position(4)
 *      .itemId(ID_ITEM_NAV)
 *      .actionView(actionView)
 *      .build();
 * }</pre>
 */
public class EasyMenuItemBuilder {

    private int mPosition = 0;
    private String mTitle;
    private int mItemId;
    private Integer mGroupId;
    private Menu mMenu;
    private Drawable mIcon;
    private View mActionView;

    /**
     * The item goes to the end of the menu by default, since the menu size is the next free order.
     * The item id is random unless itemId() is called.
     */
    private EasyMenuItemBuilder(@NonNull Menu menu) {
        this.mMenu = menu;
        mPosition = menu.size();
        mItemId = RandomUtil.getRandomId();
    }

    /**
     * Initializes the builder with Menu.
     *
     * @param menu - Menu.
     * @return - Builder.
     */
    @NonNull
    public static EasyMenuItemBuilder on(@NonNull NavigationView menu) {
        return on(menu.getMenu());
    }

    /**
     * Initializes the builder with Menu.
     *
     * @param menu - Menu.
     * @return - Builder.
     */
    @NonNull
    public static EasyMenuItemBuilder on(@NonNull Menu menu) {
        return new EasyMenuItemBuilder(menu);
    }

    /**
     * Adds a title
     *
     * @param title - title
     * @return - EasyMenuItemBuilder
     */
    public EasyMenuItemBuilder title(String title) {
        this.mTitle = title;
        return this;
    }

    /**
     * Sets the position in the menu.
     *
     * @param position - position
     * @return - EasyMenuItemBuilder
     */
    public EasyMenuItemBuilder position(int position) {
        this.mPosition = position;
        return this;
    }

    /**
     * Sets the group id.
     *
     * @param id - group id.
     * @return - builder.
     */
    public EasyMenuItemBuilder groupId(int id) {
        this.mGroupId = id;
        return this;
    }

    /**
     * Sets the item id.
     *
     * @param id - item id.
     * @return - builder.
     */
    public EasyMenuItemBuilder itemId(int id) {
        this.mItemId = id;
        return this;
    }

    /**
     * Sets the menu action view.
     *
     * @param actionView - action view.
     * @return - builder.
     */
    public EasyMenuItemBuilder actionView(View actionView) {
        this.mActionView = actionView;
        return this;
    }

    /**
     * Set the icon drawable.
     *
     * @param icon - icon.
     * @return - builder.
     */
    public EasyMenuItemBuilder icon(Drawable icon) {
        this.mIcon = icon;
        return this;
    }

    /**
     * Build the MenuItem.
     *
     * @return - MenuItem
     */
    public MenuItem build() {

        // With no explicit group, the item joins the group of the last item so that consecutive
        // items share one group. A random group is kept when the menu is empty or the last item
        // opens a submenu. build() stores the chosen group, so a second build() reuses it.
        if (mGroupId == null) {
            mGroupId = RandomUtil.getRandomId();
            if (mMenu.size() > 0) {
                MenuItem previousItem = mMenu.getItem(mMenu.size() - 1);
                if (previousItem.getSubMenu() == null) {
                    mGroupId = previousItem.getGroupId();
                }
            }
        }

        // mPosition is passed as the order argument of Menu.add, not as an index into the current
        // items.
        MenuItem menuItem = mMenu.add(mGroupId, mItemId, mPosition, mTitle);

        if (mIcon != null) {
            // The returned item is kept so the later action view is set on the same item that
            // build() returns.
            menuItem = menuItem.setIcon(mIcon);
        }
        if (mActionView != null) {
            // MenuItemCompat accepts both framework and support menu items.
            menuItem = MenuItemCompat.setActionView(menuItem, mActionView);
        }

        return menuItem;
    }
}
