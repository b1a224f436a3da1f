/*
 * Slides a view in or out by running a 500 ms TranslateAnimation and then sets its final
 * visibility. Each show or hide helper takes its offset from the view's current width or height.
 */
package garvabex.hDcit_PresCN;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class StaViewFade {
	
	/**
	 * Offsets are read when the call is made, so a view not yet laid out has width and height 0
	 * and does not move.
	 */
	private static void fadeTranslate(View view, int vNote, float fadeFromX, float fadeToX, float fadeFromY, float fadeToY) {
		
		Animation fadeAnimation = new TranslateAnimation(fadeFromX, fadeToX, fadeFromY, fadeToY);
		fadeAnimation.setDuration(500);
		view.startAnimation(fadeAnimation);
		view.setVisibility(vNote);
	}
	
	public static void showFromLeft(View view){
		fadeTranslate(view, View.VISIBLE, -view.getWidth(), 0, 0, 0);
	}
	
	public static void hideToLeft(View view){
		fadeTranslate(view, View.GONE, 0, -view.getWidth(), 0, 0);
	}

	public static void hideToRight(View view){
		fadeTranslate(view, View.GONE, 0, view.getWidth(), 0, 0);
	}
	
	public static void showFromBottom(View view){
		fadeTranslate(view, View.VISIBLE, 0, 0, view.getHeight(), 0);
	}
	
	public static void hideFromTop(View view){
		fadeTranslate(view, View.GONE, 0, 0, 0, view.getHeight());
	}	
	
}
