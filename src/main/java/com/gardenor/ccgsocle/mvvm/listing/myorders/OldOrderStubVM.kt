/*
 * Drives one past-order row that can be selected for deletion, sharing selection state through the
 * parent OldTicketsVM's selectedOrder. A long press toggles selection by animating the ticket's
 * shadow and fading the delete button. Tapping delete opens a confirmation dialog whose buttons
 * call back into the parent. Because selectedOrder holds a single order, selecting one row makes
 * every other row's delete button report hidden.
 */
package com.gardenor.ccgsocle.mvvm.listing.myorders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.bratadex.model.interfaces.IOrder
import com.gardenor.ccgsocle.R
import com.gardenor.ccgsocle.activities.mytickets.CurrentOrderStubActivity
import com.gardenor.ccgsocle.mvvm.viewmodels.fragments.myorders.OldTicketsVM
import com.gardenor.ccgsocle.views.ticket.TicketLayout

class OldOrderStubVM(private val globalVM: OldTicketsVM?, private val order: IOrder)
    : BaseOldOrderVM(globalVM, order) {

    companion object {
        val LAYOUT_ID = R.layout.item_old_order_stub
    }

    /**
     * True only when the shared selection equals this order; a null selection maps to false. The
     * !! makes a null globalVM throw while the object is being built, so this class needs a
     * parent.
     */
    val deleteButtonVisible: LiveData<Boolean> = Transformations.map(globalVM!!.selectedOrder, Function {
        return@Function if (it == null) false else it == order
    })

    /**
     * Starts false and follows the shadow state, set from the callbacks passed to the TicketLayout
     * shadow animations.
     */
    val shadowAccentuadedLd = MutableLiveData<Boolean>().apply { value = false }

    fun onClickTicket(view: View, context: Context) {
        CurrentOrderStubActivity.openMe(context, order, null)
    }

    fun onLongClickTicket(view: View): Boolean {
        // The branch reads deleteButtonVisible.value, which stays null until the mapped LiveData
        // has an active observer; a null value takes the select branch.
        view.findViewById<TicketLayout>(R.id.ticket_layout)
                .let { ticketLayout ->
                    view.findViewById<ImageButton>(R.id.bt_delete_ticket)
                            .let { btDeleteTicket ->
                                if (deleteButtonVisible.value == true) {
                                    // Deselect path: the shadow returns to normal while the delete
                                    // button fades from alpha 1 to 0.
                                    ticketLayout.applyNormalShadowAnimated {
                                        shadowAccentuadedLd.value = false
                                    }
                                    ObjectAnimator.ofFloat(0f, 1f)
                                            .apply {
                                                addUpdateListener {
                                                    btDeleteTicket.alpha = 1 - it.animatedFraction
                                                }
                                                addListener(object : AnimatorListenerAdapter() {

                                                    override fun onAnimationEnd(animation: Animator) {
                                                        super.onAnimationEnd(animation)
                                                        // The selection is cleared only when the fade ends,
                                                        // so the button stays visible while it fades out.
                                                        globalVM!!.selectedOrder.value = null
                                                    }
                                                })
                                                start()
                                            }

                                } else {
                                    // Select path: the shadow is accentuated and the delete button
                                    // fades in from alpha 0 to 1.
                                    ticketLayout.applyAccentuatedShadowAnimated {
                                        shadowAccentuadedLd.value = true
                                    }
                                    ObjectAnimator.ofFloat(0f, 1f)
                                            .apply {
                                                addUpdateListener {
                                                    btDeleteTicket.alpha = it.animatedFraction
                                                }
                                                addListener(object : AnimatorListenerAdapter() {

                                                    override fun onAnimationStart(animation: Animator) {
                                                        super.onAnimationStart(animation)
                                                        // The selection is set as the fade starts, so
                                                        // deleteButtonVisible turns true before the button
                                                        // becomes opaque. It also clears the selection of
                                                        // whichever row held it before.
                                                        globalVM!!.selectedOrder.value = order
                                                    }
                                                })
                                                start()
                                            }
                                }
                            }
                }
        // Returning true marks the long click as consumed.
        return true
    }

    fun onClickDelete(context: Context) {
        // OK hands the order to the parent for deletion; Cancel clears the shared selection, which
        // hides this row's delete button.
        AlertDialog.Builder(context, R.style.DialogStyle)
                .setTitle(R.string.delete_ticket)
                .setPositiveButton(R.string.ok, { _, _ ->
                    globalVM!!.deleteOrder(order)
                })
                .setNegativeButton(R.string.cancel, { dialog, _ ->
                    globalVM!!.selectedOrder.value = null
                    dialog.dismiss()
                })
                .show()
    }
}
