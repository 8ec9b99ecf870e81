package com.android.controls.allutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapUtil {

	/** The bitmap of a picture file, or null when there is none or it cannot be read. */
	public static Bitmap getDiskBitmap(String path) {
		if (!new File(path).isFile()) {
			return null;
		}
		return BitmapFactory.decodeFile(path);
	}
}
