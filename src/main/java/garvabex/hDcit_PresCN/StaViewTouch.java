/*
 * Gives views a pressed look by swapping or tinting their background drawable as touch events
 * arrive. Each setter that installs a listener first paints the idle background, then switches to
 * a pressed background on ACTION_DOWN. Every other action except ACTION_MOVE restores the idle
 * background, so the highlight stays while a finger drags and clears on release or cancel. Most
 * pressed states go through setViewTouchDownColor, and the idle states go through the tint helpers
 * below it. Each listener returns false, leaving the event unconsumed so the view's own click
 * handling still runs.
 */
package garvabex.hDcit_PresCN;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class StaViewTouch 
{
	/**
	 * Switches between two drawable resources instead of tinting one: rDrawable1 is the idle
	 * background and rDrawable2 is the pressed one, and no color filter or alpha is applied.
	 */
	public static void setViewTouchStateByTwoDrawable(final View view, final int rDrawable1, final int rDrawable2)
	{
		view.setBackgroundResource(rDrawable1);
		
		view.setOnTouchListener(new View.OnTouchListener() 
		{		
			public boolean onTouch(View v, MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					view.setBackgroundResource(rDrawable2);
				}
				else if(event.getAction() != MotionEvent.ACTION_MOVE)
				{
					view.setBackgroundResource(rDrawable1);
				}
							
				return false;
			}
		});
	}
	
	/**
	 * Paints rDrawable1 with the idle tint, then lets isFaceFirst choose the resources on touch.
	 * When it is true, a press tints rDrawable1 and a release paints rDrawable2 with the idle
	 * tint. When it is false, a press tints rDrawable2 and a release goes back to rDrawable1.
	 */
	public static void setTwoFaceViewTouchState(final View view, final boolean isFaceFirst, final int rDrawable1, final int rDrawable2, final Context context)
	{
		setViewGeneralColor(view, rDrawable1, context);
		
		view.setOnTouchListener(new View.OnTouchListener() 
		{		
			public boolean onTouch(View v, MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					if(isFaceFirst == true)
					{
						setViewTouchDownColor(view, rDrawable1, context);
					}
					else
					{
						setViewTouchDownColor(view, rDrawable2, context);
					}
				}
				else if(event.getAction() != MotionEvent.ACTION_MOVE)
				{
					if(isFaceFirst == true)
					{
						setViewGeneralColor(view, rDrawable2, context);	
					}
					else
					{
						setViewGeneralColor(view, rDrawable1, context);	
					}				
				}
				
				return false;
			}
		});
		
		return ;
	}
	
	/**
	 * Uses the same press cycle as the dark variant, but the idle state uses the light tint at
	 * alpha 180 instead of the half-alpha tint.
	 */
	public static void setViewTouchInLightState(final View view, final int rDrawable, final Context context)
	{
		setViewGeneralColorInLightState(view, rDrawable, context);
		
		view.setOnTouchListener(new View.OnTouchListener() 
		{		
			public boolean onTouch(View v, MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					setViewTouchDownColor(view, rDrawable, context);
				}
				else if(event.getAction() != MotionEvent.ACTION_MOVE)
				{
					setViewGeneralColorInLightState(view, rDrawable, context);					
				}
							
				return false;
			}
		});
	}
	
	/**
	 * In the idle state the background is cleared entirely, so the drawable only appears, tinted,
	 * while a finger is down.
	 */
	public static void setViewTouchInTransparentState(final View view, final int rDrawable, final Context context)
	{
		setViewTransparent(view, rDrawable, context);
		
		view.setOnTouchListener(new View.OnTouchListener() 
		{		
			public boolean onTouch(View v, MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					setViewTouchDownColor(view, rDrawable, context);
				}
				else if(event.getAction() != MotionEvent.ACTION_MOVE)
				{
					setViewTransparent(view, rDrawable, context);					
				}
							
				return false;
			}
		});
	}
	
	
	/**
	 * The idle state is the alpha-127 tint from setViewGeneralColor, and a press switches to the
	 * full-alpha touch-down tint.
	 */
	public static void setViewTouchInDarkState(final View view, final int rDrawable, final Context context)
	{
		setViewGeneralColor(view, rDrawable, context);
		
		view.setOnTouchListener(new View.OnTouchListener() 
		{		
			public boolean onTouch(View v, MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					setViewTouchDownColor(view, rDrawable, context);
				}
				else if(event.getAction() != MotionEvent.ACTION_MOVE)
				{
					setViewGeneralColor(view, rDrawable, context);					
				}
							
				return false;
			}
		});
	}
	
	/**
	 * The idle state shows the drawable with no color filter and its own alpha. A release loads a
	 * fresh drawable from the resource rather than reusing the one set at the start.
	 */
	public static void setViewTouchInDarkStateNoAlpha(final View view, final int rDrawable, final Context context)
	{
		Drawable gDrawable= context.getResources().getDrawable(rDrawable);
		
		view.setBackgroundDrawable(gDrawable);
		
		view.setOnTouchListener(new View.OnTouchListener() 
		{		
			public boolean onTouch(View v, MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					setViewTouchDownColor(view, rDrawable, context);
				}
				else if(event.getAction() != MotionEvent.ACTION_MOVE)
				{
					Drawable gDrawableNew= context.getResources().getDrawable(rDrawable);					
					view.setBackgroundDrawable(gDrawableNew);
				}
							
				return false;
			}
		});
	}
	
	public static void setViewDisableColor(final View view, final int rDrawable, final Context context)
	{
		Drawable gDrawable= context.getResources().getDrawable(rDrawable);
        // SRC_ATOP paints the solid color only where the drawable already has pixels, so the
        // drawable's shape is kept while its colors are replaced.
        gDrawable.setColorFilter(Color.parseColor("#ff000000"), PorterDuff.Mode.SRC_ATOP);
        
        // An alpha of 10 out of 255 leaves the view nearly transparent.
        gDrawable.setAlpha(10);  
		
		view.setBackgroundDrawable(gDrawable);
	}
	
	/**
	 * This is the idle tint used by the dark and two-face variants: the same SRC_ATOP fill at
	 * alpha 127, about half of the 0–255 range.
	 */
	public static void setViewGeneralColor(final View view, final int rDrawable, final Context context)
	{
		Drawable gDrawable= context.getResources().getDrawable(rDrawable);
        gDrawable.setColorFilter(Color.parseColor("#ff000000"), PorterDuff.Mode.SRC_ATOP);
        
        gDrawable.setAlpha(127);  
		
		view.setBackgroundDrawable(gDrawable);
	}
	
	public static void setViewTransparent(final View view, final int rDrawable, final Context context)
	{		
		// Color value 0 is fully transparent, so no background is drawn.
		view.setBackgroundColor(0);
	}
	
	/**
	 * This is the light idle tint: a different fill color at alpha 180.
	 */
	public static void setViewGeneralColorInLightState(final View view, final int rDrawable, final Context context)
	{
		Drawable gDrawable= context.getResources().getDrawable(rDrawable);
        gDrawable.setColorFilter(Color.parseColor("#ffc0c0c0"), PorterDuff.Mode.SRC_ATOP);
        
        gDrawable.setAlpha(180);  
		
		view.setBackgroundDrawable(gDrawable);
	}
	
	public static void setViewTouchDownColor(final View view, final int rDrawable, final Context context)
	{
		// mutate() gives this drawable its own state, so the filter and full alpha set here do not
		// reach other drawables loaded from the same resource.
		Drawable gDrawable= context.getResources().getDrawable(rDrawable).mutate();
        gDrawable.setColorFilter(Color.parseColor("#fffe9d01"), PorterDuff.Mode.SRC_ATOP);
        
        gDrawable.setAlpha(255);  
		
		view.setBackgroundDrawable(gDrawable);
	}
	
	/**
	 * Takes the idle tint and alpha from the caller; colorString must be a format Color.parseColor
	 * accepts, or it throws IllegalArgumentException before the listener is set. A single drawable
	 * instance is captured and re-tinted on every press and release instead of being reloaded.
	 */
	public static void setViewTouchState(final View view, final int rDrawable, final String colorString, final int colorAlpha, final Context context)
	{	
		final Drawable gDrawable= context.getResources().getDrawable(rDrawable);
        gDrawable.setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_ATOP);
        
        gDrawable.setAlpha(colorAlpha);  
		
		view.setBackgroundDrawable(gDrawable);
		
		view.setOnTouchListener(new View.OnTouchListener() 
		{		
			public boolean onTouch(View v, MotionEvent event) 
			{
				if(event.getAction() == MotionEvent.ACTION_DOWN)
				{
					 // A press overwrites the caller's filter and alpha on the captured drawable
					 // with the touch-down tint at full alpha.
					 gDrawable.setColorFilter(Color.parseColor("#fffe9d01"), PorterDuff.Mode.SRC_ATOP);
			 	        
					 gDrawable.setAlpha(255);  
			 		
					view.setBackgroundDrawable(gDrawable);
				}
				else if(event.getAction() != MotionEvent.ACTION_MOVE)
				{
					// A release puts the caller's tint and alpha back on that same drawable.
					gDrawable.setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.SRC_ATOP);
			        
			        gDrawable.setAlpha(colorAlpha);  
					
					view.setBackgroundDrawable(gDrawable);
				}
				
				return false;
			}
		});
	}
}
