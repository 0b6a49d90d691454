// Stand-in for the B4A runtime's File keyword.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class File {
	public static String getDirAssets() {
		return "AssetsDir";
	}

	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static boolean IsDirectory(String dir, String fileName) {
		return new java.io.File(dir, fileName).isDirectory();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
		// Every directory is taken as a file-system path here, so a source in File.DirAssets is
		// looked up as a folder on disk rather than read from the assets, as B4A's File.Copy does.
		Files.copy(new java.io.File(dirSource, fileSource).toPath(), new java.io.File(dirTarget, fileTarget).toPath(),
				StandardCopyOption.REPLACE_EXISTING);
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}
}
