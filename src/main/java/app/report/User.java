/*
 * Value holding one identifier, which withSessionInfo fills from endHandlingThread. equals and
 * hashCode use only the identifier, so it must be non-null.
 */
package app.report;

import util.AmountFormatter;

public final class User extends UserBase {

  public final String identifier;

  public User(String identifier, AmountFormatter marker) {
    this.identifier = identifier;
  }

  @Override
  public String toString() {
    return "User{"
        + "identifier=" + identifier
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserBase) {
      User that = (User) o;
      return (this.identifier.equals(that.identifier));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Because h$ starts at 1, the result is 1000003 ^ identifier.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= identifier.hashCode();
    return h$;
  }

}
