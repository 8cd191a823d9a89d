// Stand-in for the Play games client: keeps scores and achievements in memory.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GamesClient {
	public final Map<String, Long> scores = new HashMap<>();
	public final Set<String> achievements = new HashSet<>();

	public void submitScore(String leaderboardId, long score) {
		// Overwrites with the last score; Play leaderboards keep the player's best.
		scores.put(leaderboardId, score);
	}

	public void unlockAchievement(String id) {
		achievements.add(id);
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
	}

	public Intent getAchievementsIntent() {
		return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
	}
}
