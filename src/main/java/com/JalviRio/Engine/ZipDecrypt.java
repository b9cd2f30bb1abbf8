/*
 * Extracts every entry of a zip archive into a destination folder. It checks that each entry's
 * canonical path lies under the destination's canonical path and skips any entry that would
 * resolve outside it. Errors are printed and swallowed. The return value is the name of the last
 * file entry read, or an empty string if none was reached.
 */
package com.JalviRio.Engine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipDecrypt {

	public static String UnZip(String zipFileName, String destPath) {
		String fileName = "";
		ZipFile zf = null;
		try {
			zf = new ZipFile(zipFileName);
			ZipEntry ze;
			byte[] buffer = new byte[8192];
			InputStream inputStream;
			int realLength;
			// Entries must stay inside the destination folder
			String destRoot = new File(destPath).getCanonicalPath() + File.separator;
			Enumeration<? extends ZipEntry> e = zf.entries();
			while (e.hasMoreElements()) {
				ze = e.nextElement();
				if (ze.isDirectory()) {
					File file = new File(destPath + "/" + ze.getName());
					if (!file.exists() && file.getCanonicalPath().startsWith(destRoot)) {
						// mkdir creates one level only, so a nested directory needs its parent to
						// exist already.
						file.mkdir();
					}
				} else {
					inputStream = zf.getInputStream(ze);
					// The name is recorded before the containment check, so a skipped entry can
					// still be the returned name.
					fileName = ze.getName();
					File file = new File(destPath + "/"	+ fileName);
					if (!file.getCanonicalPath().startsWith(destRoot)) {
						inputStream.close();
						continue;
					}
					OutputStream out = null;
					try {
						out = new FileOutputStream(file);
						while (true)
						{
							realLength = inputStream.read(buffer);
							if (realLength == -1) break;
							out.write(buffer, 0, realLength);
						}
					} finally {
						inputStream.close();
						if (out != null) out.close();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (zf != null) zf.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return fileName;
	}
}
