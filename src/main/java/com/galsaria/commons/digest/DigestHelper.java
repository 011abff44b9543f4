package com.galsaria.commons.digest;

import com.galsaria.commons.bitsnbytes.BitTwiddler;
import com.galsaria.commons.lang.ValidationHelper;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Helper class for hashing contents of files.
 */
public class DigestHelper {

  public static final String MD2 = "MD2";
  public static final String MD5 = "MD5";
  /**
   * "SHA" is the standard Java name for SHA-1, which sha1 and sha1b use.
   */
  public static final String SHA1 = "SHA";
  public static final String SHA224 = "SHA-224";
  public static final String SHA256 = "SHA-256";
  public static final String SHS512 = "SHA-512";

  /**
   * Format for the IllegalArgumentException raised when no provider supplies the algorithm.
   */
  private static final String ALGORITHM_NOT_FOUND = "Algorithm %s was not found";

  /**
   * Gets a set of available digest algorithms.
   *
   * @return set of algorithms.
   */
  public static Set<String> getAlgorithms() {
    // Collects MessageDigest names from every installed provider, matching the type without regard
    // to case; the set keeps one copy of a name offered by several providers.
    return Arrays.stream(Security.getProviders()).flatMap(
        p -> p.getServices().stream()
            .filter(s -> s.getType().equalsIgnoreCase("MessageDigest"))
            .map(Provider.Service::getAlgorithm)
    ).collect(Collectors.toSet());
  }

  /**
   * Digests the file using the specified algorithm. The returned string is a base16(hex) encoded
   * by converting all bytes to base16 numbers.
   *
   * @param algorithm one of the algorithms returned by {@link #getAlgorithms()}.
   * @param file the file to digest.
   * @return base16 encoded string.
   * @throws IllegalArgumentException if the algorithm if algorithm is blank or not found.
   * @throws IOException if an I/O error occurs.
   */
  public static String digest(String algorithm, File file) throws IOException {
    // Only encodes digestb's result, so validation and exceptions are the same as there.
    return BitTwiddler.tohexstr(digestb(algorithm, file), true);
  }

  /**
   * Digests the file using the specified algorithm. The returned array is a byte array containing
   * the digested bytes.
   *
   * @param algorithm one of the algorithms returned by {@link #getAlgorithms()}.
   * @param file the file to digest.
   * @return byte array containing the digested bytes.
   * @throws IllegalArgumentException if the algorithm if algorithm is blank or not found.
   * @throws IOException if an I/O error occurs.
   */
  public static byte[] digestb(String algorithm, File file) throws IOException {
    ValidationHelper.notBlank(algorithm, "algorithm");
    try {
      // A new MessageDigest per call, so no digest state is shared between calls.
      MessageDigest md = MessageDigest.getInstance(algorithm);
      // Both the file and its channel are closed on return or on any exception.
      try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel fc = raf.getChannel()) {
        // A single mapping holds at most Integer.MAX_VALUE bytes, so larger files are hashed in
        // chunks. A 5 GiB file (5,368,709,120 bytes) takes three mappings: two of 2,147,483,647
        // bytes and one of 1,073,741,826. An empty file maps nothing and yields the digest of no
        // input.
        for (long pos = 0, size = fc.size(); pos < size; pos += Integer.MAX_VALUE) {
          MappedByteBuffer mb = fc.map(FileChannel.MapMode.READ_ONLY, pos,
              Math.min(Integer.MAX_VALUE, size - pos));
          // Asks for the mapped pages to be loaded into memory before the digest reads them.
          mb.load();
          md.update(mb);
        }
        return md.digest();
      }
    } catch (NoSuchAlgorithmException x) {
      // Only a missing algorithm becomes IllegalArgumentException; I/O failures pass through as
      // IOException.
      throw new IllegalArgumentException(String.format(ALGORITHM_NOT_FOUND, algorithm));
    }
  }

  /**
   * Convenience method for returning the string base16 {@link #SHA1} of the file contents.
   *
   * @param file the file to digest.
   * @return base16 encoded string.
   * @throws IOException if an I/O error occurs.
   */
  public static String sha1(File file) throws IOException {
    return digest(SHA1, file);
  }

  /**
   * Convenience method for returning a byte array of the {@link #SHA1} of the file contents.
   *
   * @param file the file to digest.
   * @return byte array containing the digested bytes.
   * @throws IOException if an I/O error occurs.
   */
  public static byte[] sha1b(File file) throws IOException {
    return digestb(SHA1, file);
  }

  /**
   * Convenience method for returning the string base16 {@link #SHA256} of the file contents.
   *
   * @param file the file to digest.
   * @return base16 encoded string.
   * @throws IOException if an I/O error occurs.
   */
  public static String sha256(File file) throws IOException {
    return digest(SHA256, file);
  }

  /**
   * Convenience method for returning a byte array of the {@link #SHA256} of the file contents.
   *
   * @param file the file to digest.
   * @return byte array containing the digested bytes.
   * @throws IOException if an I/O error occurs.
   */
  public static byte[] sha256b(File file) throws IOException {
    return digestb(SHA256, file);
  }

  /**
   * Convenience method for returning the string base16 {@link #SHS512} of the file contents.
   *
   * @param file the file to digest.
   * @return base16 encoded string.
   * @throws IOException if an I/O error occurs.
   */
  public static String sha512(File file) throws IOException {
    return digest(SHS512, file);
  }

  /**
   * Convenience method for returning a byte array of the {@link #SHS512} of the file contents.
   *
   * @param file the file to digest.
   * @return byte array containing the digested bytes.
   * @throws IOException if an I/O error occurs.
   */
  public static byte[] sha512b(File file) throws IOException {
    return digestb(SHS512, file);
  }

}
