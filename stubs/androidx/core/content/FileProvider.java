// Stand-in for androidx's FileProvider, which no registry here serves: a content Uri of the authority for the file.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;
import java.io.File;

public class FileProvider {
	public static Uri fJNaU1ui(Context context, String authority, File file) {
		return new Uri.Builder().scheme("content").authority(authority).path(file.getPath()).build();
	}
}
