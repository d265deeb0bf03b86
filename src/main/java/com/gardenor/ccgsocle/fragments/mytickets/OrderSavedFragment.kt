/*
 * Gives BaseOrderSavedFragment a concrete class without adding behaviour of its own.
 */
package com.gardenor.ccgsocle.fragments.mytickets

class OrderSavedFragment : BaseOrderSavedFragment() {
}
