/*
 * Grants read access on a saved photo's Uri to the package of the activity that started the editor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PhotoUris {
    public static void register(Context context, Uri uri) {
        String caller = ((Activity) context).getCallingPackage();
        if (caller != null) {
            context.grantUriPermission(caller, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
