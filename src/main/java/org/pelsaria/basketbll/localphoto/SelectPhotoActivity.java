package org.pelsaria.basketbll.localphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.pelsaria.basketbll.localphoto.bean.PhotoInfo;

/**
 * Picks one picture from the gallery (ACTION_PICK), adds it to hasList and answers with result
 * code 20. It has no screen of its own; a cancelled pick just closes it.
 */
public class SelectPhotoActivity extends Activity {
	private static final int REQUEST_PICK = 1;
	/**
	 * Every photo chosen for the current upload, by gallery or camera. ScorePhotoActivity clears it
	 * when it opens and rebuilds its grid from it.
	 */
	public static List<PhotoInfo> hasList = new ArrayList<PhotoInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					REQUEST_PICK);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
			String path = getFilePath(data.getData());
			if (path != null) {
				PhotoInfo photoInfo = new PhotoInfo();
				photoInfo.setPath_file("file://" + path);
				photoInfo.setPath_absolute(path);
				hasList.add(photoInfo);
				setResult(20);
			}
		}
		finish();
	}

	/**
	 * A file: URI gives its own path. Any other is copied into the cache folder, because the upload
	 * needs a file; null if it cannot be read.
	 */
	private String getFilePath(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		File file = new File(getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
		InputStream in = null;
		OutputStream out = null;
		try {
			in = getContentResolver().openInputStream(uri);
			if (in == null) {
				return null;
			}
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return file.getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
