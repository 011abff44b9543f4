package com.galsaria.commons.lang;

/**
 * A RuntimeException version of {@link NoSuchFieldException}.
 *
 * @see NoSuchFieldException
 * @see RuntimeException
 */
public class NoSuchFieldRuntimeException extends RuntimeException {

  /**
   * Unchecked counterpart of NoSuchFieldException, so callers need not declare or catch it.
   */
  public NoSuchFieldRuntimeException() {
    super();
  }

  public NoSuchFieldRuntimeException(String msg) {
    super(msg);
  }

  public NoSuchFieldRuntimeException(Throwable cause) {
    super(cause);
  }

  public NoSuchFieldRuntimeException(String msg, Throwable cause) {
    super(msg, cause);
  }

}
