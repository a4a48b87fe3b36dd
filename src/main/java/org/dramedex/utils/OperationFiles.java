/*
 * Two static file helpers: one reports whether a path exists, the other reads a text file into a
 * vector of lines.
 */
package org.dramedex.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * <p>Title: OperationFiles</p>
 * <p>Description: Utility that reads a file and returns its lines in a vector</p>
 */
public class OperationFiles {


    /**
     * Returns false both for a missing path and when the check itself throws, such as with a
     * SecurityException.
     */
    public static boolean fileExist(String fileName) {
        boolean exist = false;
        try {
            File file = new File(fileName);
            if (file != null) {
                exist = file.exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return exist;
    }

    /**
     * Lines are kept in file order without terminators, decoded with the platform default charset;
     * on an IOException the error is printed and the lines read so far are returned, which is none
     * if opening failed.
     */
    public static Vector<String> doReadWriteTextFile(String file) {
        Vector<String> v = new Vector<String>();
        try (FileReader inputFileReader = new FileReader(file);
            BufferedReader inputStream =
                new BufferedReader(inputFileReader)) {
            String inLine = null;
            while ((inLine = inputStream.readLine()) != null) {

                v.add(inLine);
            }

        } catch (IOException e) {

            System.out.println("IOException:");
            e.printStackTrace();
        }
        return v;
    }


}
