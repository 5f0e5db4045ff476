/*
 * Takes a photo from the camera or the gallery and writes it to a given path, scaled by
 * Util.convertToBitmap to SIZE. cE4HMhnjnt stores the path and callback id, then starts the
 * chooser. The activity's onActivityResult hands the result to diwa8MIq, which reports the path,
 * or an empty string, to Cocos. A second request overwrites the stored path and callback.
 */
package android.support.v4;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import org.cocos2dx.javascript.util.Util;

import java.io.FileOutputStream;
import java.io.IOException;

public class jKQnKBxKj9AS {
	private static final int SIZE = 200;
	private static final jKQnKBxKj9AS instance = new jKQnKBxKj9AS();
	private String path;
	private int callback;

	public static jKQnKBxKj9AS fJNaU1ui() {
		return instance;
	}

	public void cE4HMhnjnt(String path, int callback, boolean camera) {
		this.path = path;
		this.callback = callback;
		Intent intent = camera ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE) : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// Request code 1 marks the camera and 2 the gallery; diwa8MIq tells them apart with the
		// same numbers.
		Util.context.startActivityForResult(intent, camera ? 1 : 2);
	}

	public void diwa8MIq(int requestCode, int resultCode, Intent data) {
		String result = "";
		if (resultCode == Activity.RESULT_OK) {
			try {
				save(requestCode == 1 ? (Bitmap) data.getExtras().get("data")
						: BitmapFactory.decodeStream(Util.context.getContentResolver().openInputStream(data.getData())));
				// The picked image is first written at full size, then read back from path, scaled
				// and written over itself.
				save(Util.convertToBitmap(path, SIZE, SIZE));
				result = path;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Util.callCocos(callback, result);
	}

	private void save(Bitmap bitmap) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}
}
