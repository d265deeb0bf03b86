package com.gardenor.ccgsocle.mvvm.listing.myorders

/**
 * Separator row of the ticket receipt.
 */
class SeparatorLineVM : TicketVM(3)
