/*
 * Drawer header for a signed-in user: it inflates its own layout, fills in the user's name and
 * email, and hides the reward-point views.
 */
package com.gardenor.ccgsocle.views.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.bratadex.model.interfaces.IUser
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.views.base.CustomLayout

class LoginDrawerHeaderView : CustomLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflation here must come before setData, whose findViewById lookups expect these child views
     * to exist.
     */
    override fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_drawer_header_login, this)
    }

    fun setData(user: IUser) {
        findViewById<TextView>(R.id.name).text = user.fullName
        findViewById<TextView>(R.id.email).text = user.email
        // All three point views are hidden here, whatever the user data holds.
        findViewById<TextView>(R.id.tv_point_count).visibility = View.GONE
        findViewById<TextView>(R.id.tv_points).visibility = View.GONE
        findViewById<TextView>(R.id.tv_reward_points_title).visibility = View.GONE
    }
}
