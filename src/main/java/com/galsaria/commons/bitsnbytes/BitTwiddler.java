package com.galsaria.commons.bitsnbytes;

import com.galsaria.commons.io.IOHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper functions for working with bytes.
 */
public class BitTwiddler {

  private static final String HEX_LOWER = "%02x";
  private static final String HEX_UPPER = "%02X";

  /**
   * Converts the bytes to a base16(hex) string of two digits for each byte.
   *
   * @param b the bytes to convert.
   * @param lowerCase true for lower case digits, false for upper case.
   * @return base16 encoded string.
   */
  public static String tohexstr(final byte[] b, final boolean lowerCase) {
    StringBuilder sb = new StringBuilder(b.length * 2);
    for (byte x : b) {
      // Masking gives 0 to 255, so every byte prints as exactly two digits; without it a byte of
      // -1 would print as ffffffff.
      sb.append(String.format(lowerCase ? HEX_LOWER : HEX_UPPER, x & 0xff));
    }
    return sb.toString();
  }

  /**
   * Search for the occurrence of array of bytes in a InputStream.
   *
   * @see #search(InputStream, long, byte[], byte[])
   */
  public static List<Long> search(final InputStream in, final byte[] p) throws IOException {
    return search(in, Long.MAX_VALUE, p);
  }

  /**
   * Search for the occurrence of array of bytes in a InputStream.
   *
   * @see #search(InputStream, long, byte[], byte[])
   */
  public static List<Long> search(final InputStream in, final long len, final byte[] p)
      throws IOException {
    return search(in, len, p, new byte[Math.max(IOHelper.DEFAULT_BUFFER_SIZE, p.length)]);
  }

  /**
   * Search for the occurrence of array of bytes in a InputStream.
   *
   * @see #search(InputStream, long, byte[], byte[])
   */
  public static List<Long> search(final InputStream in, final byte[] p, final byte[] buffer)
      throws IOException {
    return search(in, Long.MAX_VALUE, p, buffer);
  }

  /**
   * Search for the occurrence of array of bytes in a InputStream.
   *
   * @param in InputStream to search through.
   * @param len maximum number of bytes to read from InputStream.
   * @param p Pattern to search for.
   * @param buffer buffer to read through, at least p.length in size.
   * @return List containing the starting positions of the pattern in ascending order.
   * @throws IOException if an I/O error occurs.
   */
  public static List<Long> search(final InputStream in, final long len, final byte[] p,
      final byte[] buffer) throws IOException {
    // The buffer holds stream bytes from offset base on, and n counts the valid ones. For example,
    // with buffer 3, pattern ab and input --ab, the first read keeps a at base 2 and the next read
    // completes ab and reports 2.
    List<Long> found = new ArrayList<>();
    long base = 0;
    long remain = len;
    int n = 0;
    int r;
    while (remain > 0
        && (r = in.read(buffer, n, (int) Math.min(buffer.length - n, remain))) != -1) {
      remain -= r;
      n += r;
      int i = 0;
      // Stepping by one reports overlapping matches, for example aa in aaaa at 0, 1 and 2.
      for (; i + p.length <= n; i++) {
        int j = 0;
        while (j < p.length && buffer[i + j] == p[j]) {
          j++;
        }
        if (j == p.length) {
          found.add(base + i);
        }
      }
      // keep the bytes a match could still start in
      System.arraycopy(buffer, i, buffer, 0, n - i);
      // The dropped bytes advance base, so base + i stays the absolute stream offset. At most
      // p.length - 1 bytes stay behind, leaving room for the next read.
      base += i;
      n -= i;
    }
    return found;
  }

}
