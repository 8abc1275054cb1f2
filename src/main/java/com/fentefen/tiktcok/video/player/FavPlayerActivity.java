package com.fentefen.tiktcok.video.player;

/**
 * Plays the favourites list; the player itself is PlayerActivity's.
 */
public class FavPlayerActivity extends PlayerActivity {
}
