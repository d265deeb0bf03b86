/*
 * Holds the shared form state for adding a fidelity card. Each text watcher copies its field into
 * cardNumber, cardName or cardPassword and then recomputes validateButtonEnabled from all current
 * values. The visibility observables let a subclass hide the name or key field, and a hidden field
 * counts as valid. Subclasses override onClickValidate to act on the form and publish outcomes
 * through cardLiveData and errorLiveData.
 */
package com.gardenor.ccgsocle.mvvm.viewmodels.fragments

import android.app.Application
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.bratadex.model.interfaces.IUser
import com.gardenor.ccgsocle.mvvm.viewmodels.base.BaseViewModel
import com.gardenor.ccgsocle.utils.liveData.SingleLiveEvent

open class AddFidelityCardParentVM(application: Application) : BaseViewModel(application) {

    var cardNumber = ""
    var cardName: String = ""
    var cardPassword: String = ""

    /**
     * Starts false and changes only after an edit, since afterTextChanged is the only place that
     * calls isFormValid.
     */
    val validateButtonEnabled = ObservableBoolean(false)
    val validateButtonVisibility = ObservableInt(View.VISIBLE)

    val loaderVisibility = ObservableInt(View.GONE)

    val keyVisibility = ObservableInt(View.VISIBLE)
    val nameVisibility = ObservableInt(View.VISIBLE)

    val cardLiveData: MutableLiveData<IUser?> = MutableLiveData()
    val errorLiveData: SingleLiveEvent<Throwable> = SingleLiveEvent()

    //--------------------------------------------------------------------------------
    // == Listeners
    //--------------------------------------------------------------------------------

    open fun onClickValidate(view: View) {
        // Do nothing, override the method if necessary
    }

    /**
     * An empty name passes only while the name field is GONE; INVISIBLE still requires a name.
     */
    private fun isValidCardName() = cardName.isNotEmpty() || nameVisibility.get() == View.GONE

    private fun isValidCardNumber() = cardNumber.isNotEmpty()

    /**
     * Needs at least six characters unless the key field is GONE; for example, "12345" fails and
     * "123456" passes.
     */
    private fun isValidPassword() = cardPassword.length >= 6 || keyVisibility.get() == View.GONE

    private fun isFormValid() = isValidCardName() && isValidCardNumber() && isValidPassword()

    /**
     * The getter builds a new watcher on each read, so each binding gets its own instance.
     */
    val cardNumberWatcher: MyTextWatcher
        get() = object : MyTextWatcher() {
            override fun saveText(text: String) {
                cardNumber = text
            }
        }

    val cardNameWatcher: MyTextWatcher
        get() = object : MyTextWatcher() {
            override fun saveText(text: String) {
                cardName = text
            }
        }

    val cardPasswordWatcher: MyTextWatcher
        get() = object : MyTextWatcher() {
            override fun saveText(text: String) {
                cardPassword = text
            }
        }

    abstract inner class MyTextWatcher : TextWatcher {
        abstract fun saveText(text: String)

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            val s = editable?.toString() ?: ""
            saveText(s)
            // Runs after saveText so that validation sees the value just typed.
            validateButtonEnabled.set(isFormValid())
        }
    }
}
