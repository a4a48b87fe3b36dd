/*
 * Extends the common logging item with one mutable text payload: the constructor hands the five
 * identifying strings to the superclass and keeps the text, which getData reads and setData
 * replaces.
 */
package org.dramedex.osid.logging;

/**
 * A CommonLoggingItem that also carries the logged text as its data.
 */
public class PlainLoggingItem extends CommonLoggingItem {

    private static final long serialVersionUID = 1L;

    protected String data;

    public PlainLoggingItem(String id, String agentId, String moduleName, String methodName, String runtimeName, String data) {
        super(id, agentId, moduleName, methodName, runtimeName);
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
