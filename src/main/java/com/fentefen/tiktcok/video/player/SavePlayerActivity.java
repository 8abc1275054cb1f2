package com.fentefen.tiktcok.video.player;

/**
 * Plays the saved videos; the player itself is PlayerActivity's.
 */
public class SavePlayerActivity extends PlayerActivity {
}
