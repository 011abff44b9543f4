package com.galsaria.commons.lang;

/**
 * A RuntimeException version of {@link NoSuchMethodException}.
 *
 * @see NoSuchMethodException
 * @see RuntimeException
 */
public class NoSuchMethodRuntimeException extends RuntimeException {

  /**
   * Unchecked counterpart of NoSuchMethodException, so callers need not declare or catch it.
   */
  public NoSuchMethodRuntimeException() {
    super();
  }

  public NoSuchMethodRuntimeException(String msg) {
    super(msg);
  }

  public NoSuchMethodRuntimeException(Throwable cause) {
    super(cause);
  }

  public NoSuchMethodRuntimeException(String msg, Throwable cause) {
    super(msg, cause);
  }
  
}
