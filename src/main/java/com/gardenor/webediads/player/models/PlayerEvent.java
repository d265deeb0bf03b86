package com.gardenor.webediads.player.models;

/**
 * Events the player raises to its host (PlayerInterface.onPlayerEvent).
 */
public enum PlayerEvent {
    Chromecast,
    Play,
    Start,
    Pause,
    Stop,
    Move,
    Quality,
    ExtraToolbarButtonClicked,
    Share,
    Favor,
    Next
}
