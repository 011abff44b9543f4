package com.galsaria.commons.lang;

/**
 * A RuntimeException version of {@link InstantiationException}.
 *
 * @see InstantiationException
 * @see RuntimeException
 */
public class InstantiationRuntimeException extends RuntimeException {

  /**
   * Unchecked counterpart of InstantiationException, so callers need not declare or catch it.
   */
  public InstantiationRuntimeException() {
    super();
  }

  public InstantiationRuntimeException(String msg) {
    super(msg);
  }

  public InstantiationRuntimeException(Throwable cause) {
    super(cause);
  }

  public InstantiationRuntimeException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
