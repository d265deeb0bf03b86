package com.gardenor.webediads.player.layers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.gardenor.webediads.player.interfaces.PlayerInterface;
import com.gardenor.webediads.player.interfaces.VideoInterface;
import com.gardenor.webediads.player.models.PlayerParams;

/**
 * The post-roll step of the player (StepProcess.POSTROLL): the main layer's player and controls,
 * tagged as the post-roll, with the title and ad id of its VAST model.
 */
public class PostrollPlayerLayer extends MainPlayerLayer {

    public PostrollPlayerLayer(View view,
                               PlayerInterface playerInterface,
                               PlayerParams playerParams,
                               VideoInterface videoInterface,
                               FragmentManager supportFragmentManager) {
        super(view, playerInterface, playerParams, videoInterface, supportFragmentManager);
    }
}
