/*
 * Defines an unchecked counterpart to InvocationTargetException, which can pass through methods
 * that declare no checked exceptions; every constructor forwards directly to RuntimeException.
 */
package com.galsaria.commons.lang;

/**
 * A RuntimeException version of {@link java.lang.reflect.InvocationTargetException}.
 *
 * @see java.lang.reflect.InvocationTargetException
 * @see RuntimeException
 */
public class InvocationTargetRuntimeException extends RuntimeException {

  public InvocationTargetRuntimeException() {
    super();
  }

  public InvocationTargetRuntimeException(String msg) {
    super(msg);
  }

  /**
   * With only a cause, the message becomes the cause's toString(), or null for a null cause.
   */
  public InvocationTargetRuntimeException(Throwable cause) {
    super(cause);
  }

  public InvocationTargetRuntimeException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
