// Stand-in for the Play games sign-in helper: no Google account here, so a sign-in the player asks for succeeds.
package com.google.example.games.basegameutils;

import android.app.Activity;

import com.google.android.gms.games.GamesClient;

public class GameHelper {
	private final GamesClient gamesClient = new GamesClient();
	private boolean signedIn;

	public GameHelper(Activity activity) {
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public void beginUserInitiatedSignIn() {
		signedIn = true;
	}

	public GamesClient getGamesClient() {
		return gamesClient;
	}
}
