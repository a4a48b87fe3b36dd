/*
 * An AgentType subclass that adds nothing and forwards its four strings to Type. Because it is an
 * AgentType, the Agent and Group constructors' casts accept it.
 */
package org.dramedex.osid.agent;

/**
 * Tipus de grup
 *
 */
public class GroupType extends AgentType {
	/** serial version UID */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor de la classe GroupType
	 * 
	 * @param authority autoritat que emet el tipus
	 * @param domain domini
	 * @param keyword clau
	 * @param description descripcio per mostrar
	 */
	public GroupType(String authority, String domain, String keyword, String description) {
		super(authority, domain, keyword, description);
	}
}
