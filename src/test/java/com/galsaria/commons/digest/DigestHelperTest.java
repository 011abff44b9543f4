/*
 * Checks the digest helpers against a three-byte file, a file of 2^31 bytes and bad algorithm
 * names, each on a fresh file from a temporary folder that JUnit deletes after the test.
 */
package com.galsaria.commons.digest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DigestHelperTest {

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void digestsFile() throws Exception {
    File file = tmp.newFile();
    // Writes the ASCII bytes of abc, so each expected hex string is the named algorithm's digest
    // of those three bytes.
    Files.write(file.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
    assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
        DigestHelper.sha256(file));
    assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DigestHelper.sha1(file));
    assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestHelper.digest(DigestHelper.MD5, file));
    // SHA-512 output is 64 bytes, and this call returns them as an array.
    assertEquals(64, DigestHelper.sha512b(file).length);
  }

  @Test
  public void digestsFileLargerThanTwoGigabytes() throws Exception {
    File file = tmp.newFile();
    try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
      // 1L << 31 is 2147483648, one past Integer.MAX_VALUE, so the digest must handle file
      // positions beyond int range.
      raf.setLength(1L << 31);
    }
    assertEquals("a981130cf2b7e09f4686dc273cf7187e", DigestHelper.digest(DigestHelper.MD5, file));
  }

  @Test
  public void refusesUnknownAlgorithm() throws Exception {
    File file = tmp.newFile();
    assertEquals("Algorithm X was not found",
        assertThrows(IllegalArgumentException.class, () -> DigestHelper.digest("X", file)).getMessage());
    // A blank name gets its own message, distinct from the not-found one.
    assertEquals("algorithm may not be blank",
        assertThrows(IllegalArgumentException.class, () -> DigestHelper.digest(" ", file)).getMessage());
    assertTrue(DigestHelper.getAlgorithms().contains("SHA-256"));
  }

}
