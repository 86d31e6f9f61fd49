/*
 * Builds and starts implicit intents from an activity: a market view of this package, a plain-text
 * share through a chooser, and a view of the site address held in the string resources.
 */
package app.evravex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.menoosh.colorcut.R;

/**
 * Opens pages outside the game: its store page, a share sheet, the maker's site.
 */
public class Navigator {

    public static void openStore(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void shareGame(Context context, Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + ": https://play.google.com/store/apps/details?id=" + context.getPackageName());
        // A null chooser title leaves the title to the system's default.
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static void openSite(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.site_url))));
    }
}
