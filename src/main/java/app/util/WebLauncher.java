/*
 * Opens WebActivity with the given title and url as extras, started from the caller's context.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import cc.popin.aladdin.assistant.fragment.WebActivity;

public class WebLauncher {
	
	public static void openWebPage(Context from, String title, String url) {
			
			Intent intent = new Intent(from, WebActivity.class);
			intent.putExtra("web_title", title);
			intent.putExtra("web_url", url);

			from.startActivity(intent);
		 
		
	}
}
