/*
 * Declares one no-argument callback that carries no data and returns nothing.
 */
package com.gardenor.webediads.player.interfaces;

public interface OnBackClickListener {

    void onBackClicked();
}
