package com.galsaria.commons.lang;

/**
 * A helper class for inspecting strings.
 */
public class StringHelper {

  /**
   * Checks whether the sequence is null or has no characters.
   *
   * @param cs the sequence to check.
   * @return true if the sequence is null or empty.
   */
  public static boolean isEmpty(final CharSequence cs) {
    // Null is checked first so length() is never called on it.
    return cs == null || cs.length() == 0;
  }

  /**
   * Checks whether the sequence is null, empty or only whitespace.
   *
   * @param cs the sequence to check.
   * @return true if the sequence is null, empty or only whitespace.
   */
  public static boolean isBlank(final CharSequence cs) {
    // Null and empty input both fall through to true.
    if (cs != null) {
      for (int i = 0; i < cs.length(); i++) {
        if (!Character.isWhitespace(cs.charAt(i))) {
          return false;
        }
      }
    }
    return true;
  }

}
