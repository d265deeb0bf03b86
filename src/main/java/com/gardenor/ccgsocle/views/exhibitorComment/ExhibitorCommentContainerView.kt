/*
 * Builds one exhibitor comment row from a key and a value. It returns itself when there is a
 * comment to display, or null when there is nothing to show.
 */
package com.gardenor.ccgsocle.views.exhibitorComment

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bratadex.model.interfaces.IAgglomeration
import com.bratadex.model.interfaces.IMovie
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.data.LocalityManager
import com.gardenor.util.view.font.FontTextView

class ExhibitorCommentContainerView(context: Context) : LinearLayout(context) {

    var mMovie: IMovie? = null

    fun setData(key: String, value: String): View? {
        View.inflate(context, R.layout.view_exhibitor_comment_container, this)
        // An empty value yields null even though the layout has already been inflated into this
        // view.
        if (value.isNotEmpty()) {
            val comment: TextView = findViewById<FontTextView>(R.id.comment_unit)
            val commentTitle: TextView = findViewById<FontTextView>(R.id.title_comment_unit)
            comment.text = value
            // The key is shown as a title only when the current locality is an agglomeration,
            // which spans several theaters; otherwise the title is hidden.
            val isSeveralTheaters = LocalityManager.get().currentLocality is IAgglomeration
            if (isSeveralTheaters) {
                commentTitle.text = key
            } else {
                commentTitle.visibility = View.GONE
            }
            return this
        } else {
            return null
        }
    }
}
