/* Grants the editor's caller read access on a saved photo's Uri. */
package unnamed;

import android.app.Activity;
import android.content.*;
import android.net.Uri;

public final class PhotoUris {
    public static void register(Context context, Uri uri) {
        String caller = ((Activity) context).getCallingPackage();
        if (caller != null) {
            context.grantUriPermission(caller, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
    }
}
