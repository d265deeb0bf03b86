/*
 * A FrameLayout that inflates the small card layout into itself and binds each assigned
 * easyCardsParams onto the six child views found in init. Every constructor runs init before it
 * returns, so the lateinit views exist by the time a caller can set the property. The setter then
 * works through the icon, the three texts, the button listener, the remote image, the tints, the
 * constraints and the padding, in that order.
 */
package com.gardenor.core.card.small

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.gardenor.core.R
import com.gardenor.core.base.activities.EasyBaseActivity
import com.gardenor.core.card.EasyCardsParams
import com.gardenor.core.onboarding.EasyCardOnBoardingClickListener
import com.gardenor.core.views.textview.EasyTextUiView
import com.gardenor.util.context.toAppCompatActivity

class EasySmallCardView : FrameLayout {

	/**
	 * The initializer writes the backing field directly without running the setter, so the null
	 * default never touches the lateinit views. Assigning null later stores it and returns early,
	 * leaving the views as the previous value left them.
	 */
	var easyCardsParams: EasyCardsParams? = null
		set(easyCardsParams) {
			field = easyCardsParams
			if (easyCardsParams == null) return

			if (easyCardsParams.icon != null) {
				imageViewIcon.visibility = View.VISIBLE
				imageViewIcon.setImageDrawable(ContextCompat.getDrawable(context, easyCardsParams.icon!!))
			} else {
				imageViewIcon.visibility = View.GONE
			}
			EasyTextUiView.applyParams(textViewTitle, easyCardsParams.title)
			EasyTextUiView.applyParams(textViewText, easyCardsParams.text)
			EasyTextUiView.applyParams(textViewButton, easyCardsParams.buttonParams)
			// Without a buttonClick, any listener attached by an earlier assignment stays on the
			// button.
			if (easyCardsParams.buttonClick != null) {
				textViewButton.setOnClickListener(
					EasyCardOnBoardingClickListener(
						easyCardsParams.buttonClick!!,
						"Clic_Button"
					)
				)
			}

			// The image loads only when a URL is present and the hosting activity passes
			// isActivityExploitable. Otherwise the image view is hidden, even if a URL was given.
			if (easyCardsParams.imgUrl != null && EasyBaseActivity.isActivityExploitable(
					context.toAppCompatActivity()
				)
			) {
				imageViewImg.visibility = View.VISIBLE
				Glide.with(context)
					.load(easyCardsParams.imgUrl)
					.into(imageViewImg)
			} else {
				imageViewImg.visibility = View.GONE
			}

			// The icon drawable is fetched again so that the iconColor filter lands on the
			// instance actually shown. It replaces the untinted drawable set at the top of the
			// setter.
			if (easyCardsParams.icon != null) {
				val iconResId = easyCardsParams.icon!!.toInt()

				val drawable = ContextCompat.getDrawable(context, iconResId)

				if (easyCardsParams.iconColor != null) {
					val color = easyCardsParams.iconColor!!.toInt()

					drawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
				}

				imageViewIcon.setImageDrawable(drawable)
			}

			// color tints the icon view's background drawable, while iconColor above tints the
			// icon itself.
			if (easyCardsParams.color != null) {
				val color = easyCardsParams.color!!.toInt()
				imageViewIcon.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
			}

			// Example: with no text but icon, title and imgUrl all set, the icon is centred
			// vertically on the image and the button is placed below the image.
			if (alignIconWithImage(easyCardsParams) ) {
				(imageViewIcon.layoutParams as ConstraintLayout.LayoutParams).topToTop = R.id.easy_small_card_img;
				(imageViewIcon.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom = R.id.easy_small_card_img;
				(textViewButton.layoutParams as ConstraintLayout.LayoutParams).topToBottom = R.id.easy_small_card_img
			}

			// Only the bottom padding changes, to the with-button dimension, and the other three
			// sides keep their current values.
			if (easyCardsParams.buttonParams != null) {
				constraintLayout.setPadding(
					constraintLayout.paddingLeft,
					constraintLayout.paddingTop,
					constraintLayout.paddingRight,
					resources.getDimensionPixelOffset(R.dimen.easy_small_card_padding_bottom_with_button)
				)
			}
		}
	private lateinit var constraintLayout: ConstraintLayout
	private lateinit var imageViewIcon: ImageView
	private lateinit var textViewTitle: TextView
	private lateinit var textViewText: TextView
	private lateinit var textViewButton: TextView
	private lateinit var imageViewImg: ImageView

	constructor(context: Context) : super(context) {
		init(context)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(
		context,
		attrs
	) {
		init(context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		init(context)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
		context,
		attrs,
		defStyleAttr,
		defStyleRes
	) {
		init(context)
	}

	/**
	 * attachToRoot is true, so the inflated layout becomes a child of this FrameLayout. Each !!
	 * throws if the layout lacks that id.
	 */
	private fun init(context: Context) {
		LayoutInflater.from(context).inflate(R.layout.easy_small_card, this, true)
		constraintLayout = findViewById<ConstraintLayout>(R.id.easy_small_constraint_layout)!!
		imageViewIcon = findViewById<ImageView>(R.id.easy_small_card_picto)!!
		textViewTitle = findViewById<TextView>(R.id.easy_small_card_title)!!
		textViewText = findViewById<TextView>(R.id.easy_small_card_text)!!
		textViewButton = findViewById<TextView>(R.id.easy_small_card_btn)!!
		imageViewImg = findViewById<ImageView>(R.id.easy_small_card_img)!!
	}

	/**
	 * True only when there is no body text and the icon, title and imgUrl are all set.
	 */
	fun alignIconWithImage(easyCardsParams: EasyCardsParams):Boolean {
	    return easyCardsParams.text == null && easyCardsParams.icon != null && easyCardsParams.title != null && easyCardsParams.imgUrl != null;
	}
}
