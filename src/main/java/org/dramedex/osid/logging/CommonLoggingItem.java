/*
 * Carries five strings describing one logged call (id, agent id, module, method and runtime names)
 * as a Serializable value, so it can serve as the item of an Entry; fields are set only by the
 * constructor and read through getters, with no null checks.
 */
package org.dramedex.osid.logging;

import java.io.Serializable;

public class CommonLoggingItem implements Serializable {

    private static final long serialVersionUID = 1L;
    protected String id;
    protected String agentId;
    protected String moduleName;
    protected String methodName;
    protected String runtimeName;

    public CommonLoggingItem(String id, String agentId, String moduleName, String methodName, String runtimeName) {
        this.id = id;
        this.agentId = agentId;
        this.moduleName = moduleName;
        this.methodName = methodName;
        this.runtimeName = runtimeName;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getId() {
        return id;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getRuntimeName() {
        return runtimeName;
    }
}
