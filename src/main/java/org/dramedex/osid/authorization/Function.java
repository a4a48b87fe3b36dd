/*
 * Holds one function that an authorization can grant: its id, display name, description, type and
 * the id of its qualifier hierarchy, all set once by the constructor. Dummy and
 * AuthorizationSingletonOld store functions under the string of getId.
 */
package org.dramedex.osid.authorization;

import org.garnerio.shared.Id;

/**
 * The Function class represents what an agent may be authorized to do, such
 * as editing or viewing, in a Qualifier.
 */
public class Function implements org.garnerio.authorization.Function {

    private static final long serialVersionUID = 1L;

    private Id id;

    private String referenceName;

    private String description;

    private org.garnerio.shared.Type type;

    private Id qualifierHierarchyId;

    public Function(Id functionId,
            String displayName,
            String description,
            org.garnerio.shared.Type functionType,
            Id qualifierHierarchyId){
        this.id = functionId;
        this.referenceName = displayName;
        this.description = description;
        this.type = functionType;
        this.qualifierHierarchyId = qualifierHierarchyId;
    }

    public Id getId() throws org.garnerio.authorization.AuthorizationException {
        return this.id;
    }

    public org.garnerio.shared.Type getFunctionType() throws org.garnerio.authorization.AuthorizationException {
        return this.type;
    }
}
