package com.galsaria.commons.io;

import java.io.IOException;

/**
 * Exception thrown when more bytes than the allowed cap would be read from a stream.
 */
public class CappedInputException extends IOException {

  /**
   * A cap of 1024 yields "Unable to read more than 1024 bytes from this stream."
   */
  public CappedInputException(long cap) {
    super("Unable to read more than " + cap + " bytes from this stream.");
  }

}
