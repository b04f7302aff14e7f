/*
 * Builds a notification's tap action from a jump URL whose query parameters pick the target:
 * type=web sends a broadcast to NotificationClickReceiver carrying url and title, and anything
 * else opens an activity that buildRouteIntent chooses from pageId.
 */
package app.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

import cc.popin.aladdin.assistant.AladdinScreenApp;
import cc.popin.aladdin.assistant.NotificationClickReceiver;
import cc.popin.aladdin.assistant.activity.MainActivity;
import cc.popin.aladdin.assistant.activity.RouteActivity;

public class NotificationIntents {

	
	public static PendingIntent buildPendingIntent(String title, String jumpUrl){
		Uri uri = Uri.parse(jumpUrl);
		String type = uri.getQueryParameter("type");
		if ("web".equals(type)) {
			final String url = uri.getQueryParameter("url");
			Intent intent = new Intent(AladdinScreenApp.getInstance(), NotificationClickReceiver.class);
			intent.putExtra("jumpUrl", url);
			intent.putExtra("title", title);
			// The request code is hashed from the extras, so notifications with different targets
			// get separate PendingIntents instead of replacing each other's; FLAG_ONE_SHOT lets
			// each fire once.
			int requestId = Objects.hash(url, title);
			PendingIntent pi = PendingIntent.getBroadcast(AladdinScreenApp.getInstance(), requestId, intent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
			return pi;
		} else {
			String pageId = uri.getQueryParameter("pageId");
			Intent intent = buildRouteIntent(AladdinScreenApp.getInstance(), pageId, title, jumpUrl);
			int requestId = Objects.hash(pageId, title, jumpUrl);
			PendingIntent pi = PendingIntent.getActivity(AladdinScreenApp.getInstance(), requestId, intent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
			return pi;
		}
	}
	
	public static Intent buildRouteIntent(Context context, String pageId, String title, String jumpUrl) {
		// Without a pageId the main screen opens; otherwise pageId must be numeric, or parseInt
		// throws NumberFormatException.
		if (pageId == null) {
			return new Intent(context, MainActivity.class);
		}
		final Intent intent = new Intent(context, RouteActivity.class);
		intent.putExtra("start_page", Integer.parseInt(pageId));
		intent.putExtra("title", title);
		intent.putExtra("jump_url", jumpUrl);
		// Reuses a RouteActivity already on top, and clears the activities above an existing one,
		// instead of stacking a new copy.
		intent.setFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}
	
    
}
