package com.fentefen.tiktcok.video;

import android.app.Application;

import java.security.SecureRandom;

/**
 * The application. baseUrl is the backend address that the splash screen receives from the config
 * request; the feed, the player's files and the upload are all reached under it.
 */
public class App extends Application {

    private static final String KEY_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    public String baseUrl;

    /**
     * A fresh random key; the backend shuffles the feed's order by it.
     */
    public static String randomString() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }
}
