package com.galsaria.commons.lang;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A helper class for validating arguments.
 */
public class ValidationHelper {

  /**
   * Format strings take the item name first, then the limits. %d also accepts BigInteger and %f
   * also accepts BigDecimal, so the big-number overloads reuse them.
   */
  public static final String NOT_NULL_MSG = "%s may not be null";
  public static final String NOT_EMPTY_MSG = "%s may not be empty";
  public static final String NOT_BLANK_MSG = "%s may not be blank";
  public static final String MIN_MSG_D = "%s must be greater than or equal to %d";
  public static final String MIN_MSG_F = "%s must be greater than or equal to %f";
  public static final String MAX_MSG_D = "%s must be less than or equal to %d";
  public static final String MAX_MSG_F = "%s must be less than or equal to %f";
  public static final String RANGE_MSG_D = "%s must be greater than %d and less than %d";
  public static final String RANGE_MSG_F = "%s must be greater than %f and less than %f";
  public static final String REGEX = "%s must match %s";

  /**
   * Validates that the item is not null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @param <T> type of item.
   * @throws IllegalArgumentException if item is null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static <T> void notNull(T item, String name) {
    // The name is checked before the item, so a blank name throws "name may not be blank" even
    // when the item is valid.
    notBlank(name, "name");
    if (item == null) {
      throw new IllegalArgumentException(String.format(NOT_NULL_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notEmpty(CharSequence item, String name) {
    notBlank(name, "name");
    if (StringHelper.isEmpty(item)) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is not blank or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is blank or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notBlank(CharSequence item, String name) {
    // Checked first with the literal label "name", so a bad name is reported under that label
    // rather than formatted into the message itself.
    if (StringHelper.isBlank(name)) {
      throw new IllegalArgumentException(String.format(NOT_BLANK_MSG, "name"));
    }
    if (StringHelper.isBlank(item)) {
      throw new IllegalArgumentException(String.format(NOT_BLANK_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @param <T> type of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static <T> void notEmpty(T[] item, String name) {
    notBlank(name, "name");
    // A null array and a zero-length array get the same "may not be empty" message.
    if (item == null || item.length == 0) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notEmpty(byte[] item, String name) {
    notBlank(name, "name");
    if (item == null || item.length == 0) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notEmpty(int[] item, String name) {
    notBlank(name, "name");
    if (item == null || item.length == 0) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notEmpty(short[] item, String name) {
    notBlank(name, "name");
    if (item == null || item.length == 0) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notEmpty(long[] item, String name) {
    notBlank(name, "name");
    if (item == null || item.length == 0) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notEmpty(float[] item, String name) {
    notBlank(name, "name");
    if (item == null || item.length == 0) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notEmpty(double[] item, String name) {
    notBlank(name, "name");
    if (item == null || item.length == 0) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notEmpty(Collection<?> item, String name) {
    notBlank(name, "name");
    // Emptiness comes from isEmpty, so a collection holding only null elements passes.
    if (item == null || item.isEmpty()) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is not empty or null.
   *
   * @param item item to validate.
   * @param name name of the item.
   * @throws IllegalArgumentException if item is empty or null.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void notEmpty(Map<?, ?> item, String name) {
    notBlank(name, "name");
    // A map with any entries passes, even if every value is null.
    if (item == null || item.isEmpty()) {
      throw new IllegalArgumentException(String.format(NOT_EMPTY_MSG, name));
    }
  }

  /**
   * Validates that the item is greater than or equal to min.
   *
   * @param item item to validate.
   * @param min the minimum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than min.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void min(int item, int min, String name) {
    notBlank(name, "name");
    // The bound is inclusive: min(5, 5, "x") passes and min(4, 5, "x") throws "x must be greater
    // than or equal to 5".
    if (item < min) {
      throw new IllegalArgumentException(String.format(MIN_MSG_D, name, min));
    }
  }

  /**
   * Validates that the item is greater than or equal to min.
   *
   * @param item item to validate.
   * @param min the minimum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than min.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void min(short item, short min, String name) {
    notBlank(name, "name");
    if (item < min) {
      // Short arguments widen to int for the comparison and box to Short for %d.
      throw new IllegalArgumentException(String.format(MIN_MSG_D, name, min));
    }
  }

  /**
   * Validates that the item is greater than or equal to min.
   *
   * @param item item to validate.
   * @param min the minimum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than min.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void min(long item, long min, String name) {
    notBlank(name, "name");
    if (item < min) {
      throw new IllegalArgumentException(String.format(MIN_MSG_D, name, min));
    }
  }

  /**
   * Validates that the item is greater than or equal to min.
   *
   * @param item item to validate.
   * @param min the minimum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than min.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void min(float item, float min, String name) {
    notBlank(name, "name");
    // A NaN item passes, since every comparison with NaN is false. The bound prints with six
    // decimals, so 0.5 shows as 0.500000.
    if (item < min) {
      throw new IllegalArgumentException(String.format(MIN_MSG_F, name, min));
    }
  }

  /**
   * Validates that the item is greater than or equal to min.
   *
   * @param item item to validate.
   * @param min the minimum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than min.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void min(double item, double min, String name) {
    notBlank(name, "name");
    if (item < min) {
      throw new IllegalArgumentException(String.format(MIN_MSG_F, name, min));
    }
  }

  /**
   * Validates that the item is greater than or equal to min.
   *
   * @param item item to validate.
   * @param min the minimum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than min.
   * @throws IllegalArgumentException if name is null or blank.
   * @throws IllegalArgumentException if item or min are null.
   */
  public static void min(BigInteger item, BigInteger min, String name) {
    notBlank(name, "name");
    // A null item is reported under the fixed label "num", not the caller's name.
    notNull(item, "num");
    notNull(min, "min");
    if (item.compareTo(min) < 0) {
      throw new IllegalArgumentException(String.format(MIN_MSG_D, name, min));
    }
  }

  /**
   * Validates that the item is greater than or equal to min.
   *
   * @param item item to validate.
   * @param min the minimum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than min.
   * @throws IllegalArgumentException if name is null or blank.
   * @throws IllegalArgumentException if item or min are null.
   */
  public static void min(BigDecimal item, BigDecimal min, String name) {
    notBlank(name, "name");
    notNull(item, "num");
    notNull(min, "min");
    // compareTo treats 2.0 and 2.00 as equal, unlike equals, so scale never affects the outcome.
    if (item.compareTo(min) < 0) {
      // %f prints the BigDecimal bound with six decimals, so 2.5 shows as 2.500000.
      throw new IllegalArgumentException(String.format(MIN_MSG_F, name, min));
    }
  }

  /**
   * Validates that the item is less than or equal to max.
   *
   * @param item item to validate.
   * @param max the maximum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is greater than max.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void max(int item, int max, String name) {
    notBlank(name, "name");
    // The bound is inclusive: max(10, 10, "x") passes and max(11, 10, "x") throws "x must be less
    // than or equal to 10".
    if (item > max) {
      throw new IllegalArgumentException(String.format(MAX_MSG_D, name, max));
    }
  }

  /**
   * Validates that the item is less than or equal to max.
   *
   * @param item item to validate.
   * @param max the maximum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is greater than max.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void max(short item, short max, String name) {
    notBlank(name, "name");
    if (item > max) {
      throw new IllegalArgumentException(String.format(MAX_MSG_D, name, max));
    }
  }

  /**
   * Validates that the item is less than or equal to max.
   *
   * @param item item to validate.
   * @param max the maximum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is greater than max.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void max(long item, long max, String name) {
    notBlank(name, "name");
    if (item > max) {
      throw new IllegalArgumentException(String.format(MAX_MSG_D, name, max));
    }
  }

  /**
   * Validates that the item is less than or equal to max.
   *
   * @param item item to validate.
   * @param max the maximum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is greater than max.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void max(float item, float max, String name) {
    notBlank(name, "name");
    // As with min, a NaN item passes because item > max is false.
    if (item > max) {
      throw new IllegalArgumentException(String.format(MAX_MSG_F, name, max));
    }
  }

  /**
   * Validates that the item is less than or equal to max.
   *
   * @param item item to validate.
   * @param max the maximum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is greater than max.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void max(double item, double max, String name) {
    notBlank(name, "name");
    if (item > max) {
      throw new IllegalArgumentException(String.format(MAX_MSG_F, name, max));
    }
  }

  /**
   * Validates that the item is less than or equal to max.
   *
   * @param item item to validate.
   * @param max the maximum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is greater than max.
   * @throws IllegalArgumentException if name is null or blank.
   * @throws IllegalArgumentException if item or max are null.
   */
  public static void max(BigInteger item, BigInteger max, String name) {
    notBlank(name, "name");
    // The item must be non-null before compareTo. The order name, item, bound decides which error
    // a call with several bad arguments gets.
    notNull(item, "num");
    notNull(max, "max");
    if (item.compareTo(max) > 0) {
      throw new IllegalArgumentException(String.format(MAX_MSG_D, name, max));
    }
  }

  /**
   * Validates that the item is less than or equal to max.
   *
   * @param item item to validate.
   * @param max the maximum acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is greater than max.
   * @throws IllegalArgumentException if name is null or blank.
   * @throws IllegalArgumentException if item or max are null.
   */
  public static void max(BigDecimal item, BigDecimal max, String name) {
    notBlank(name, "name");
    notNull(item, "num");
    notNull(max, "max");
    // Uses the same scale-insensitive compareTo as min, so 1.50 against a max of 1.5 passes.
    if (item.compareTo(max) > 0) {
      throw new IllegalArgumentException(String.format(MAX_MSG_F, name, max));
    }
  }

  /**
   * Validates that the item is between (inclusive) low and high.
   *
   * @param item item to validate.
   * @param low the lowest acceptable value.
   * @param high the highest acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than low or greater than high.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void between(int item, int low, int high, String name) {
    notBlank(name, "name");
    // Both ends are inclusive: between(1, 1, 10, "x") and between(10, 1, 10, "x") pass, while 0
    // and 11 throw. If low exceeds high, every item throws.
    if (item < low || item > high) {
      throw new IllegalArgumentException(String.format(RANGE_MSG_D, name, low, high));
    }
  }

  /**
   * Validates that the item is between (inclusive) low and high.
   *
   * @param item item to validate.
   * @param low the lowest acceptable value.
   * @param high the highest acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than low or greater than high.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void between(short item, short low, short high, String name) {
    notBlank(name, "name");
    if (item < low || item > high) {
      throw new IllegalArgumentException(String.format(RANGE_MSG_D, name, low, high));
    }
  }

  /**
   * Validates that the item is between (inclusive) low and high.
   *
   * @param item item to validate.
   * @param low the lowest acceptable value.
   * @param high the highest acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than low or greater than high.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void between(long item, long low, long high, String name) {
    notBlank(name, "name");
    if (item < low || item > high) {
      throw new IllegalArgumentException(String.format(RANGE_MSG_D, name, low, high));
    }
  }

  /**
   * Validates that the item is between (inclusive) low and high.
   *
   * @param item item to validate.
   * @param low the lowest acceptable value.
   * @param high the highest acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than low or greater than high.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void between(float item, float low, float high, String name) {
    notBlank(name, "name");
    if (item < low || item > high) {
      // NaN passes here too, as both comparisons are false.
      throw new IllegalArgumentException(String.format(RANGE_MSG_F, name, low, high));
    }
  }

  /**
   * Validates that the item is between (inclusive) low and high.
   *
   * @param item item to validate.
   * @param low the lowest acceptable value.
   * @param high the highest acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than low or greater than high.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void between(double item, double low, double high, String name) {
    notBlank(name, "name");
    if (item < low || item > high) {
      // Doubles print with six decimals under %f, so a bound of 1e-7 shows as 0.000000 in the
      // message.
      throw new IllegalArgumentException(String.format(RANGE_MSG_F, name, low, high));
    }
  }

  /**
   * Validates that the item is between (inclusive) low and high.
   *
   * @param item item to validate.
   * @param low the lowest acceptable value.
   * @param high the highest acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than low or greater than high.
   * @throws IllegalArgumentException if name is null or blank.
   * @throws IllegalArgumentException if item, low or high are null.
   */
  public static void between(BigInteger item, BigInteger low, BigInteger high, String name) {
    notBlank(name, "name");
    notNull(item, "num");
    notNull(low, "low");
    notNull(high, "high");
    // Each bound gets its own null check and label, so the message names which one was null.
    if (item.compareTo(low) < 0 || item.compareTo(high) > 0) {
      throw new IllegalArgumentException(String.format(RANGE_MSG_D, name, low, high));
    }
  }

  /**
   * Validates that the item is between (inclusive) low and high.
   *
   * @param item item to validate.
   * @param low the lowest acceptable value.
   * @param high the highest acceptable value.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item is less than low or greater than high.
   * @throws IllegalArgumentException if name is null or blank.
   * @throws IllegalArgumentException if item, low or high are null.
   */
  public static void between(BigDecimal item, BigDecimal low, BigDecimal high, String name) {
    notBlank(name, "name");
    notNull(item, "num");
    notNull(low, "low");
    notNull(high, "high");
    if (item.compareTo(low) < 0 || item.compareTo(high) > 0) {
      // BigDecimal bounds compare by value, so scale differences between item and bounds never
      // matter.
      throw new IllegalArgumentException(String.format(RANGE_MSG_F, name, low, high));
    }
  }

  /**
   * Validates that the item matches the regex.
   *
   * @param item item to validate.
   * @param regex the regex pattern to use.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item does not match the regex.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void regex(String item, String regex, String name) {
    notBlank(name, "name");
    // Pattern.matches compiles the regex on every call and requires the whole item to match, not
    // just a substring: "ab" fails against "a".
    if (!Pattern.matches(regex, item)) {
      throw new IllegalArgumentException(String.format(REGEX, name, regex));
    }
  }

  /**
   * Validates that the item matches the regex.
   *
   * @param item item to validate.
   * @param regex the regex pattern to use.
   * @param name the name of the item.
   * @throws IllegalArgumentException if item does not match the regex.
   * @throws IllegalArgumentException if name is null or blank.
   */
  public static void regex(String item, Pattern regex, String name) {
    notBlank(name, "name");
    // Matches the whole string like the String overload but reuses the precompiled Pattern; the
    // message shows its source text.
    if (!regex.matcher(item).matches()) {
      throw new IllegalArgumentException(String.format(REGEX, name, regex));
    }
  }

}
