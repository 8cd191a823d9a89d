/*
 * A GL surface view that registers itself as the static mCocos2dxGLSurfaceView when built and
 * draws through Cocos2dxRenderer. addQuitWarning posts a Yes/No dialog to the UI thread: Yes
 * finishes the activity, and No just closes the dialog.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;

	public Cocos2dxGLSurfaceView(Activity activity) {
		super(activity);
		mCocos2dxGLSurfaceView = this;
		setRenderer(new Cocos2dxRenderer());
	}

	public void addQuitWarning() {
		// The cast holds because the only constructor takes an Activity.
		final Activity activity = (Activity) getContext();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setMessage("Quit the game?")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								activity.finish();
							}
						}).setNegativeButton("No", null).show();
			}
		});
	}
}
