/*
 * Tints a view's background with a fixed colour filter while a finger is down. The tint is removed
 * on release or cancel.
 */
package com.velranex.youkuupload.sdk.listener;

import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

public class ImageButtonBackgroundSelector implements View.OnTouchListener
{

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{   
	    switch(event.getAction())
	    {
	        case MotionEvent.ACTION_DOWN:
	        {
	        	// SRC_ATOP paints the colour only over the background's opaque pixels, so the
	        	// drawable's shape is kept.
	        	v.getBackground().setColorFilter(0xe0f47521,PorterDuff.Mode.SRC_ATOP);  
	        	v.invalidate();
	            break;
	        }

	        case MotionEvent.ACTION_UP:
	        case MotionEvent.ACTION_CANCEL:
	        {   
	        	// Removes the tint on release, or when the gesture is taken away.
	        	v.getBackground().clearColorFilter();  
	        	v.invalidate();
	            break;
	        }
	    }

	    // Returning false leaves the event unconsumed, so the view's own click handling still
	    // runs.
	    return false;
	}
}
