package com.galsaria.commons.lang;

/**
 * Represents an exception that is unexpected during normal operation.
 */
public class UnexpectedException extends RuntimeException {

  /**
   * Unchecked, so it can be thrown from code paths that declare no exceptions.
   */
  public UnexpectedException() {
    super();
  }

  public UnexpectedException(String msg) {
    super(msg);
  }

  public UnexpectedException(Throwable cause) {
    super(cause);
  }

  public UnexpectedException(String msg, Throwable cause) {
    super(msg, cause);
  }
  
}
