/*
 * Unpacks a zip with ZipDecrypt.UnZip into a temporary folder and checks that folders are made,
 * files get their contents, and an entry naming a parent path is not written outside the folder.
 * The returned value is the name of the last entry, top.txt.
 */
package com.JalviRio.Engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.JalviRio.Game;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipDecryptTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	@Test
	public void unpacksFilesAndFoldersAndKeepsEntriesInside() throws Exception {
		File zip = temp.newFile("game.zip");
		FileOutputStream out = new FileOutputStream(zip);
		// "../escape.txt" would land in the temporary root, beside the target folder.
		out.write(Game.zip("maps/", "", "maps/town.txt", "town", "../escape.txt", "out", "top.txt", "top"));
		out.close();
		File folder = temp.newFolder("game");

		assertEquals("top.txt", ZipDecrypt.UnZip(zip.getPath(), folder.getPath()));
		assertEquals("town", new String(Files.readAllBytes(new File(folder, "maps/town.txt").toPath()), "UTF-8"));
		assertEquals("top", new String(Files.readAllBytes(new File(folder, "top.txt").toPath()), "UTF-8"));
		// The parent-path entry must not appear outside the folder.
		assertFalse(new File(temp.getRoot(), "escape.txt").exists());
	}
}
