/*
 * A Type subclass that adds no behaviour and passes authority, domain, keyword and description
 * straight to Type. Its class is what lets the Agent constructor's cast accept a type, and
 * GroupType extends it.
 */
package org.dramedex.osid.agent;

import org.garnerio.shared.Type;

/**
 * Tipus d'un agent del sistema
 */
public class AgentType extends Type {
	/** serial version UID */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor de la classe AgentType
	 * 
	 * @param authority autoritat que emet el tipus
	 * @param domain domini
	 * @param keyword clau
	 * @param description descripcio per mostrar
	 */
	public AgentType(String authority, String domain, String keyword, String description) {
		super(authority, domain, keyword, description);
	}
}
