/*
 * Shorthand for fragment transactions and for creating fragments by type. The add and replace
 * helpers go through transaction, which begins a transaction, applies the given block and commits
 * it, so otherActions such as back-stack entries join the same commit. The showDialogFragment
 * overloads on Fragment and FragmentActivity pick the child or support manager and build the
 * dialog through fragment.
 */
@file:JvmName("FragmentUtil")

package com.gardenor.util.fragment

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun AppCompatActivity.addFragment(
    fragment: Fragment,
    containerId: Int,
    tag: String? = null,
    otherActions: FragmentTransaction.() -> Unit = {}
) = supportFragmentManager.transaction {
    add(containerId, fragment, tag)
    otherActions()
}

fun Fragment.addFragment(
    fragment: Fragment,
    containerId: Int,
    tag: String? = null,
    otherActions: FragmentTransaction.() -> Unit = {}
) = childFragmentManager.transaction {
    add(containerId, fragment, tag)
    otherActions()
}

fun AppCompatActivity.replaceFragment(
    fragment: Fragment,
    containerId: Int,
    tag: String? = null,
    otherActions: FragmentTransaction.() -> Unit = {}
) = supportFragmentManager.transaction {
    replace(containerId, fragment, tag)
    otherActions()
}

inline fun FragmentManager.transaction(action: FragmentTransaction.() -> Unit) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.action()
    // Plain commit, so calling this after the host's state is saved throws rather than losing the
    // change.
    fragmentTransaction.commit()
}

inline fun <reified F: Fragment> fragment(bundle: Bundle?): F {
    // Reflective creation needs a public no-argument constructor, and a null bundle leaves
    // arguments null.
    return F::class.java.newInstance().apply {
        arguments = bundle
    }
}

inline fun <reified DF: DialogFragment> Fragment.showDialogFragment(bundle: Bundle = Bundle(), tag: String? = null) {
    childFragmentManager.showDialogFragment<DF>(bundle, tag)
}

inline fun <reified DF: DialogFragment> FragmentActivity.showDialogFragment(bundle: Bundle = Bundle(), tag: String? = null) {
    supportFragmentManager.showDialogFragment<DF>(bundle, tag)
}

inline fun <reified DF: DialogFragment> FragmentManager.showDialogFragment(bundle: Bundle = Bundle(), tag: String? = null) {
    fragment<DF>(bundle).show(this, tag)
}
