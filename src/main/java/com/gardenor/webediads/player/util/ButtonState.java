package com.gardenor.webediads.player.util;

/**
 * View state sets used to build state lists. NORMAL is the empty set, so it matches every state and
 * must come last in a state list.
 */
public enum ButtonState {
    PRESSED(android.R.attr.state_pressed),
    NORMAL(),
    SELECTED(android.R.attr.state_selected),
    ENABLED(android.R.attr.state_enabled),
    CHECKED(android.R.attr.state_checked),
    CHECKABLE(android.R.attr.state_checkable),
    DISABLED(-android.R.attr.state_enabled);

    private final int[] states;

    ButtonState(int... states) {
        this.states = states;
    }

    public int[] getStates() {
        return states.clone();
    }

    /**
     * One state set holding the states of all the given ones, e.g. ENABLED and CHECKED.
     */
    public static int[] mergeStates(ButtonState... buttonStates) {
        int size = 0;
        for (ButtonState buttonState : buttonStates) {
            size += buttonState.states.length;
        }
        int[] merged = new int[size];
        int i = 0;
        for (ButtonState buttonState : buttonStates) {
            System.arraycopy(buttonState.states, 0, merged, i, buttonState.states.length);
            i += buttonState.states.length;
        }
        return merged;
    }
}
