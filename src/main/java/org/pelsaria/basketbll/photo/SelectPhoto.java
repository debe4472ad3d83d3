package org.pelsaria.basketbll.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

import org.pelsaria.basketball.R;
import org.pelsaria.basketball.utils.ToastUtil;
import org.pelsaria.basketbll.localphoto.SelectPhotoActivity;
import org.pelsaria.basketbll.localphoto.util.CameraUtil;

/**
 * Asks whether to take a photo or pick one. The camera writes to CameraUtil's new path and
 * answers the activity with request code 21; the gallery goes through SelectPhotoActivity, which
 * answers with result code 20.
 */
public class SelectPhoto {
	private static final int REQUEST_CAMERA = 21;
	private static final int REQUEST_GALLERY = 20;
	private static SelectPhoto instance;

	private SelectPhoto() {
	}

	/**
	 * The context is not kept; the activity comes with selectPictureStyle.
	 */
	public static SelectPhoto getInstance(Context context) {
		if (instance == null) {
			instance = new SelectPhoto();
		}
		return instance;
	}

	/**
	 * Without an SD card the camera is refused with a toast; the gallery still works.
	 */
	public void selectPictureStyle(final Activity activity, final boolean hasSdCard) {
		new AlertDialog.Builder(activity).setItems(R.array.select_photoes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					takePhoto(activity, hasSdCard);
				} else {
					activity.startActivityForResult(new Intent(activity, SelectPhotoActivity.class), REQUEST_GALLERY);
				}
			}
		}).show();
	}

	private void takePhoto(Activity activity, boolean hasSdCard) {
		if (!hasSdCard) {
			ToastUtil.getInstance().showToast(activity, R.string.without_sdcard);
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(CameraUtil.newFilePath())));
		activity.startActivityForResult(intent, REQUEST_CAMERA);
	}
}
