/*
 * Hides an activity's status and navigation bars through legacy system UI flags; on API 30 and
 * later applyImmersiveForVersion first lets content draw behind the system bars.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.core.view.WindowCompat;

public class ImmersiveHelper {
    	
	private static void applyFullscreenFlags(Activity activity) {
		// IMMERSIVE, not the sticky variant, lets a swipe bring the bars back; the LAYOUT flags
		// lay content out as if the bars were hidden, so it does not jump when they toggle.
		int flags = View.SYSTEM_UI_FLAG_LOW_PROFILE
			      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			      | View.SYSTEM_UI_FLAG_FULLSCREEN
			      | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			      | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
			      | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			      | View.SYSTEM_UI_FLAG_IMMERSIVE;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
	}
	
	public static void makeImmersive(Activity activity) {
		applyImmersiveForVersion(activity);
    }
	
	private static void applyImmersiveForVersion(Activity activity) {
        Window window = activity.getWindow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = activity.getWindow().getInsetsController();
            
            // applyFullscreenFlags runs afterwards and sets the status bar transparent, so this
            // color does not remain.
            activity.getWindow().setStatusBarColor(Color.RED); 
            
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
            applyFullscreenFlags(activity);
        } else {
        	applyFullscreenFlags(activity);
        }
    }
    
}
