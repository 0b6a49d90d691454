// Stand-in for the AriaFile library: a folder listing.
package ariagp.amin.shahedi.files;

import java.io.File;

public class AriaFile {
	private File file;

	public void initialize2(String path) {
		file = new File(path);
	}

	public AriaFile[] ListFiles() {
		File[] files = file.listFiles();
		AriaFile[] result = new AriaFile[files == null ? 0 : files.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = new AriaFile();
			result[i].file = files[i];
		}
		return result;
	}

	public String GetName() {
		return file.getName();
	}
}
