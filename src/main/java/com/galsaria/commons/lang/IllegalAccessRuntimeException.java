package com.galsaria.commons.lang;

/**
 * A RuntimeException version of {@link IllegalAccessException}.
 *
 * @see IllegalAccessException
 * @see RuntimeException
 */
public class IllegalAccessRuntimeException extends RuntimeException {

  /**
   * Unchecked counterpart of IllegalAccessException, so callers need not declare or catch it.
   */
  public IllegalAccessRuntimeException() {
    super();
  }

  public IllegalAccessRuntimeException(String msg) {
    super(msg);
  }

  public IllegalAccessRuntimeException(Throwable cause) {
    super(cause);
  }

  public IllegalAccessRuntimeException(String msg, Throwable cause) {
    super(msg, cause);
  }

}
