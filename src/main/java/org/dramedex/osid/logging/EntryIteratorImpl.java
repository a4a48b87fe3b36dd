/*
 * Walks a list of logging entries in order with an index that only moves forward, so an instance
 * is consumed once; the list is kept by reference, not copied.
 */
package org.dramedex.osid.logging;

import java.util.ArrayList;

import org.garnerio.logging.LoggingException;

public class EntryIteratorImpl implements org.garnerio.logging.EntryIterator {

    private static final long serialVersionUID = 1L;
    private ArrayList<org.garnerio.logging.Entry> al = new ArrayList<org.garnerio.logging.Entry>();
    int i = 0;

    public EntryIteratorImpl(ArrayList<org.garnerio.logging.Entry> al)
            throws LoggingException {
        this.al = al;
    }

    // Returns true if the iteration has more elements.
    public boolean hasNextEntry()
            throws LoggingException {
        if (i < al.size()) {
            return true;
        } else {
            return false;
        }
    }

    // Returns the next element in the iteration.
    public org.garnerio.logging.Entry nextEntry()
            throws LoggingException {
        // Running past the end throws inside the try, so callers receive "Operation failed "
        // rather than the "no more elements" message; any other error is rewrapped the same way.
        try {
            if (i >= al.size()) {
                throw new LoggingException("Iterator has no more elements ");
            } else {
                return al.get(i++);
            }
        } catch (Throwable th) {
            throw new LoggingException("Operation failed ");
        }
    }
}
