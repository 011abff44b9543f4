/*
 * Asserts the exact IllegalArgumentException messages the validation helpers build from the
 * value's name, and that valid values pass without throwing.
 */
package com.galsaria.commons.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.math.BigInteger;
import java.util.Collections;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class ValidationHelperTest {

  /**
   * Fails unless the call throws IllegalArgumentException with exactly this message.
   */
  private static void refused(String message, ThrowingRunnable call) {
    assertEquals(message, assertThrows(IllegalArgumentException.class, call).getMessage());
  }

  @Test
  public void blankAndEmpty() {
    refused("x may not be blank", () -> ValidationHelper.notBlank(null, "x"));
    refused("x may not be blank", () -> ValidationHelper.notBlank("", "x"));
    refused("x may not be blank", () -> ValidationHelper.notBlank(" \t ", "x"));
    ValidationHelper.notBlank(" a ", "x");
    refused("x may not be empty", () -> ValidationHelper.notEmpty("", "x"));
    // Unlike notBlank, notEmpty accepts a whitespace-only string; it also refuses empty arrays,
    // lists and maps.
    ValidationHelper.notEmpty("  ", "x");
    refused("x may not be empty", () -> ValidationHelper.notEmpty(new String[0], "x"));
    refused("x may not be empty", () -> ValidationHelper.notEmpty(Collections.emptyList(), "x"));
    refused("x may not be empty", () -> ValidationHelper.notEmpty(Collections.emptyMap(), "x"));
    refused("x may not be null", () -> ValidationHelper.notNull(null, "x"));
    ValidationHelper.notNull(1, "x");
    // The name argument is checked too: a blank name is refused even though the value is not null.
    refused("name may not be blank", () -> ValidationHelper.notNull(1, " "));
  }

  @Test
  public void bounds() {
    ValidationHelper.min(1, 1, "n");
    refused("n must be greater than or equal to 1", () -> ValidationHelper.min(0, 1, "n"));
    ValidationHelper.max(10L, 10L, "n");
    refused("n must be less than or equal to 10", () -> ValidationHelper.max(11L, 10L, "n"));
    // Both bounds are inclusive, so 1 and 10 pass; the refusal message for values outside reads
    // greater than and less than.
    ValidationHelper.between(1, 1, 10, "n");
    ValidationHelper.between(10, 1, 10, "n");
    refused("n must be greater than 1 and less than 10", () -> ValidationHelper.between(0, 1, 10, "n"));
    refused("n must be greater than 1 and less than 10", () -> ValidationHelper.between(11, 1, 10, "n"));
    // Double bounds are printed with six decimal places in the message.
    refused("n must be greater than 1.500000 and less than 2.500000",
        () -> ValidationHelper.between(3.0, 1.5, 2.5, "n"));
    BigInteger one = BigInteger.ONE;
    refused("n must be greater than or equal to 1", () -> ValidationHelper.min(BigInteger.ZERO, one, "n"));
    // A null value is refused with a message naming num, not the caller's name n.
    refused("num may not be null", () -> ValidationHelper.min(null, one, "n"));
  }

  @Test
  public void regex() {
    ValidationHelper.regex("abc123", "[a-z]+\\d+", "id");
    // The message quotes the pattern as given.
    refused("id must match [a-z]+\\d+", () -> ValidationHelper.regex("123abc", "[a-z]+\\d+", "id"));
  }

}
