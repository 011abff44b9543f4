/*
 * Drives the stream helpers with small in-memory streams over a fixed 20-byte ASCII sequence, so
 * each expected count and offset can be read off the test data.
 */
package com.galsaria.commons.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.Test;

public class IOHelperTest {

  private static final byte[] DATA = "0123456789abcdefghij".getBytes(StandardCharsets.US_ASCII);

  private static ByteArrayInputStream in(String s) {
    return new ByteArrayInputStream(s.getBytes(StandardCharsets.US_ASCII));
  }

  @Test
  public void copies() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    assertEquals(20, IOHelper.copy(new ByteArrayInputStream(DATA), out));
    assertArrayEquals(DATA, out.toByteArray());

    ByteArrayInputStream src = new ByteArrayInputStream(DATA);
    out.reset();
    // With a limit of 7, only 7 bytes are taken from the source, leaving 13 of the 20 still
    // available.
    assertEquals(7, IOHelper.copy(src, out, 7L));
    assertArrayEquals(Arrays.copyOf(DATA, 7), out.toByteArray());
    assertEquals(13, src.available());

    out.reset();
    // The output must still be exactly the first 11 bytes when the fourth argument is 4, smaller
    // than the limit.
    assertEquals(11, IOHelper.copy(new ByteArrayInputStream(DATA), out, 11L, 4));
    assertArrayEquals(Arrays.copyOf(DATA, 11), out.toByteArray());

    out.reset();
    // A limit past the stream's end stops at the 20 bytes there are.
    assertEquals(20, IOHelper.copy(new ByteArrayInputStream(DATA), out, 50L));
    assertArrayEquals(DATA, out.toByteArray());
  }

  @Test
  public void fillsCountsAndReads() throws IOException {
    byte[] b = new byte[30];
    // The stream ends before the 30-byte array is full, so fill returns the 20 bytes it got.
    assertEquals(20, IOHelper.fill(new ByteArrayInputStream(DATA), b));
    assertArrayEquals(DATA, Arrays.copyOf(b, 20));
    assertEquals(5, IOHelper.fill(new ByteArrayInputStream(DATA), b, 2, 5));
    assertEquals(20, IOHelper.count(new ByteArrayInputStream(DATA)));
    assertEquals("héllo", IOHelper.readString(
        new ByteArrayInputStream("héllo".getBytes(StandardCharsets.UTF_8)), "UTF-8"));
  }

  @Test
  public void closesQuietly() {
    AtomicBoolean closed = new AtomicBoolean();
    Closeable failing = () -> {
      throw new IOException("x");
    };
    // Null is skipped and the IOException from the failing closeable does not escape; the last one
    // is still closed.
    IOHelper.close(null, failing, () -> closed.set(true));
    assertTrue(closed.get());
  }

  @Test
  public void searches() throws IOException {
    byte[] p = "ab".getBytes(StandardCharsets.US_ASCII);
    assertEquals(Arrays.asList(0L, 5L, 9L), IOHelper.search(in("ab---abxxab"), p));
    // Matches may overlap: in aaaa the pattern aa starts at 0, 1 and 2.
    assertEquals(Arrays.asList(0L, 1L, 2L),
        IOHelper.search(in("aaaa"), "aa".getBytes(StandardCharsets.US_ASCII)));
    // A 3-byte buffer holds far less than the 13-byte input, yet all four matches are found.
    assertEquals(Arrays.asList(2L, 5L, 9L, 11L),
        IOHelper.search(in("--ab-ab--abab"), p, new byte[3]));
    // Only the first 10 bytes are searched, so the match at 9, which needs byte 10, is left out.
    assertEquals(Arrays.asList(2L, 5L), IOHelper.search(in("--ab-ab--abab"), 10, p));
    assertEquals(Arrays.asList(2L), IOHelper.search(in("--ab-ab--abab"), 6, p, new byte[2]));
    assertEquals(Collections.emptyList(), IOHelper.search(in("aaaa"), p));
  }

}
