package unnamed;

import android.os.Environment;

/**
 * ImageLoader holds the folder under which the cropped button images are written
 */
public final class ImageLoader {

	public static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath();

}
