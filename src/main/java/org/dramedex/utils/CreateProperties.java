/*
 * Merges each file in the directory named by args[0] whose name contains ".properties" into the
 * ConfigurationProperties singleton, then stores the merged set to a fixed output file.
 */
package org.dramedex.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class CreateProperties {

	public static void main(String[] args) {

		System.out.println("Reading files in: " + args[0] );
		File dir = new File(args[0]);
		// args[0] must name a readable directory; otherwise list returns null and files.length
		// throws NullPointerException.
		String[] files = dir.list();

		ConfigurationProperties configuration = ConfigurationProperties.getInstance();
		for(int i=0; i < files.length; i++) {
			String filename = files[i];
			if (filename.contains(".properties"))
			{
				System.out.println("adding " + filename);
				// Files are merged in the order list returns them; when two files define a key,
				// the later file's value wins.
				configuration.setUpdatePropertiesFile(args[0]+File.separator+filename);
			}
		}

		Properties props = configuration.getProperties();
		try (FileOutputStream out = new FileOutputStream("/tmp/properties.bin")) {
			props.store(out, "");

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
