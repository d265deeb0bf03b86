/*
 * Bottom sheet that shows a title and text from UserInfoViewModel, with a button that copies the
 * text to the clipboard. onCreate builds the view model from the Didomi instance; if the SDK is
 * not ready it dismisses instead, and onCreateView then returns no view. A copy click fades the
 * image out and the copied label in, and a Timer restores both two seconds later on the UI thread.
 * onDestroyView cancels that timer, and onStart opens the sheet fully expanded.
 */
package io.didomi.sdk

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.didomi.sdk.common.ViewModelsFactory
import io.didomi.sdk.common.extension.fadeIn
import io.didomi.sdk.common.extension.fadeOut
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.userinfo.UserInfoViewModel
import io.didomi.sdk.utils.PreferencesTitleUtil
import java.util.Timer
import java.util.TimerTask

/**
 * Used to display a user information in a [com.google.android.material.bottomsheet.BottomSheetDialog]
 */
class UserInfoFragment : BottomSheetDialogFragment() {
    /**
     * Stays uninitialized when the SDK is not ready; onCreateView checks this before using it.
     */
    private lateinit var viewModel: UserInfoViewModel
    private var copiedText: TextView? = null
    private var copiedImage: ImageView? = null
    /**
     * Holds the pending restore and is replaced on each copy click.
     */
    private var resetTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            val repository = Didomi.getInstance()
            val factory = ViewModelsFactory.createUserInfoViewModelFactory(
                repository.configurationRepository, repository.consentRepository,
                repository.contextHelper, repository.languagesHelper, repository.userRepository
            )
            viewModel = factory.getModel(this) as UserInfoViewModel
            repository.apiEventsRepository.triggerUIActionShownVendorsEvent()
        } catch (ex: DidomiNotReadyException) {
            Log.w("Trying to create fragment when SDK is not ready; abort.")
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without this check, reading viewModel after a failed onCreate would throw.
        if (!::viewModel.isInitialized) return null
        val rootView = View.inflate(context, R.layout.fragment_user_info, null)

        // Title
        PreferencesTitleUtil.displayPreferencesTitle(rootView, viewModel.getAppTitle())

        // Close
        rootView.findViewById<ImageButton>(R.id.button_preferences_close)?.setOnClickListener { dismiss() }

        // Content title
        (rootView.findViewById<View>(R.id.user_info_title) as TextView).text = viewModel.getContentTitle()

        // Content text
        (rootView.findViewById<View>(R.id.user_info_content_text) as TextView).text = viewModel.getContentText()

        // Copy
        rootView.findViewById<View>(R.id.user_info_content_button)?.setOnClickListener { onCopyClick() }

        copiedImage = rootView.findViewById(R.id.user_info_copied_image)

        copiedText = rootView.findViewById<TextView>(R.id.user_info_copied_text)?.apply {
            text = viewModel.getCopiedLabel()
            // Invisible rather than gone, so the label keeps its space and fading it in does not
            // shift the layout.
            visibility = View.INVISIBLE
        }

        return rootView
    }

    override fun onDestroyView() {
        // Clearing the views makes the null-safe calls in a late restore do nothing once the view
        // is gone.
        copiedText = null
        copiedImage = null
        resetTimer?.cancel()
        super.onDestroyView()
    }

    private fun onCopyClick() {
        // Animate
        copiedImage?.fadeOut(50)
        copiedText?.fadeIn(50)

        // Copy to clipboard
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.let {
            // The content title becomes the clip label and the content text becomes the copied
            // value.
            it.setPrimaryClip(ClipData.newPlainText(viewModel.getContentTitle(), viewModel.getContentText()))
        }

        // Stop or start reset timer
        resetTimer?.cancel()
        resetTimer = Timer()
        resetTimer?.schedule(object : TimerTask() {
            override fun run() {
                restoreContentAsync()
            }
        }, 2000)
    }

    /**
     * The TimerTask runs on the Timer's own thread, so the view changes are posted to the UI
     * thread.
     */
    private fun restoreContentAsync() {
        requireActivity().runOnUiThread {
            // Animate
            copiedText?.fadeOut(50, View.INVISIBLE)
            copiedImage?.fadeIn(50)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheetId ->
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetId)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            // Not hideable, so dragging down cannot hide the sheet; the large peek height keeps it
            // from settling at a short collapsed height.
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.peekHeight = 5000
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val userInfoFragment = UserInfoFragment()
            // The tag identifies this dialog in the fragment manager.
            userInfoFragment.show(fragmentManager, "io.didomi.dialog.USER_INFO")
        }
    }
}
