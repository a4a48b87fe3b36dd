/*
 * Holds an identifier as a plain string; isEqual compares ids by string value, and an unset string
 * here or a null argument makes it throw a SharedException with message "Null argument".
 */
package org.dramedex.osid.id;

import org.garnerio.shared.SharedException;

public class Id implements org.garnerio.shared.Id {

    private static final long serialVersionUID = 1L;
    String id = null;

    public String getIdString() throws SharedException {
        return id;
    }

    public void setIdString(String id) throws SharedException {
        this.id = id;
    }

    public boolean isEqual(org.garnerio.shared.Id id) throws SharedException {
        boolean result = false;
        try {
            if (this.id.equals(id.getIdString())) {
                result = true;
            } else {
                result = false;
            }
            return result;
        } catch (Throwable ex) {
            throw new SharedException("Null argument");
        }
    }
}
