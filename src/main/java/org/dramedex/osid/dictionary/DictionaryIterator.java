/*
 * Iterates over dictionary ids and turns each id into a Dictionary through the Dummy singleton
 * only when nextDictionary is called.
 */
package org.dramedex.osid.dictionary;

import java.util.Iterator;
import java.util.Vector;

import org.dramedex.utils.Dummy;
import org.garnerio.dictionary.DictionaryException;

public class DictionaryIterator implements org.garnerio.dictionary.DictionaryIterator{

    private static final long serialVersionUID = 1L;

    Vector<String> vector = null;

    Iterator<String> it = null;

    public DictionaryIterator(Vector<String> vector) throws DictionaryException {
	this.vector = vector;
	it = vector.iterator();
    }

    public Dictionary nextDictionary() throws DictionaryException {
	// Past the end, it.next() throws NoSuchElementException rather than DictionaryException.
	return Dummy.getInstance().getDictionary(it.next());
    }

    public boolean hasNextDictionary() throws DictionaryException {
	return it.hasNext();
    }

}
