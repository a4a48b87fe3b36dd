package org.dramedex.utils;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * <p>Title: Utilities</p>
 * <p>Description: service methods</p>
 */
public class Utilities {

	/**
	 * Splits one "key=value" string into a single-entry Hashtable.
	 */
	public static Hashtable<String,String> stringTokenizer(String data) {
		Hashtable<String,String> ht = new Hashtable<String,String>();
		StringTokenizer words = new StringTokenizer(data, "=");
		int numberOfTokens = words.countTokens();
		String wordsArray [] = new String[numberOfTokens];
		for (int counter = 0; counter < numberOfTokens; counter++) {
		     wordsArray[counter] = words.nextToken();
		}
		// Only the first two tokens are kept, e.g. "a=b=c" maps a to b; input with fewer than two
		// tokens throws ArrayIndexOutOfBoundsException.
		ht.put(wordsArray[0], wordsArray[1]);
		return ht;
	}


}
