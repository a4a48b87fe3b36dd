package org.garnerio.shared;

import java.io.Serializable;
import java.util.Objects;

/**
 * <p>A <code>Type</code> names a kind of thing by an authority, a domain and
 * a keyword, with a description for display.  Two types are the same type
 * when their authority, domain and keyword are equal.</p>
*/
public abstract class Type
  implements Serializable {
  private static final long serialVersionUID = 1L;

  private String authority;
  private String domain;
  private String keyword;
  private String description;

  protected Type(String authority, String domain, String keyword,
                 String description) {
    this.authority = authority;
    this.domain = domain;
    this.keyword = keyword;
    this.description = description;
  }

  public String getAuthority() {
    return authority;
  }

  public String getDomain() {
    return domain;
  }

  public String getKeyword() {
    return keyword;
  }

  public String getDescription() {
    return description;
  }

  /**
   * Tells whether the given type has the same authority, domain and keyword.
   *
   * @param type the type to compare with
   * @return true if both name the same type
   */
  public boolean isEqual(Type type) {
    return type != null
      && Objects.equals(authority, type.getAuthority())
      && Objects.equals(domain, type.getDomain())
      && Objects.equals(keyword, type.getKeyword());
  }
}
