/*
 * Defines an unchecked exception for introspection failures; each of the four constructors
 * forwards its message and cause unchanged to RuntimeException.
 */
package com.galsaria.commons.beans;

/**
 * An exception thrown when introspection fails.
 */
public class IntrospectionRuntimeException extends RuntimeException {

  public IntrospectionRuntimeException() {
    super();
  }

  public IntrospectionRuntimeException(String message) {
    super(message);
  }

  public IntrospectionRuntimeException(Throwable cause) {
    super(cause);
  }

  public IntrospectionRuntimeException(String message, Throwable cause) {
    super(message, cause);
  }

}
