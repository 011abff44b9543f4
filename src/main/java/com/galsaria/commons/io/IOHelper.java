package com.galsaria.commons.io;

import com.galsaria.commons.bitsnbytes.BitTwiddler;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.Charset;
import java.util.List;

/**
 * A bunch of helper functions for handling streams.
 */
public class IOHelper {

  /**
   * Default 16 KiB buffer for copy and count; copy allocates less when numBytes is smaller.
   */
  public static final int DEFAULT_BUFFER_SIZE = 16384;

  /**
   * Closes all closeables regardless of exception.
   *
   * @param closeables list of Closeable classes.
   */
  public static void close(Closeable... closeables) {
    // Every non-null closeable gets a close attempt, and an IOException is dropped before moving
    // to the next one. Other exceptions propagate and skip the rest. An empty argument list does
    // nothing.
    for (Closeable c : closeables) {
      if (c != null) {
        try {
          c.close();
        } catch (IOException e) {
          // ignored
        }
      }
    }
  }

  /**
   * Copies data from an InputStream to an OutputStream.
   *
   * @param in the InputStream to read from.
   * @param out the OutputStream to write to.
   * @return the number of bytes copied.
   * @throws IOException if an I/O error occurs.
   */
  public static long copy(final InputStream in, final OutputStream out)
      throws IOException {
    // A numBytes of -1 means copy until the source reports end of stream.
    return copy(in, out, -1, DEFAULT_BUFFER_SIZE);
  }

  /**
   * Copies data from an InputStream to an OutputStream.
   *
   * @param in the InputStream to read from.
   * @param out the OutputStream to write to.
   * @param bufferSize size of IO buffer.
   * @return the number of bytes copied.
   * @throws IOException if an I/O error occurs.
   */
  public static long copy(final InputStream in, final OutputStream out, final int bufferSize)
      throws IOException {
    return copy(in, out, -1, bufferSize);
  }

  /**
   * Copies data from an InputStream to an OutputStream.
   *
   * @param in the InputStream to read from.
   * @param out the OutputStream to write to.
   * @param numBytes number of bytes to copy.
   * @return the number of bytes copied.
   * @throws IOException if an I/O error occurs.
   */
  public static long copy(InputStream in, OutputStream out, long numBytes)
      throws IOException {
    return copy(in, out, numBytes, DEFAULT_BUFFER_SIZE);
  }

  /**
   * Copies data from an InputStream to an OutputStream.
   *
   * @param in the InputStream to read from.
   * @param out the OutputStream to write to.
   * @param numBytes number of bytes to copy.
   * @param bufferSize size of IO buffer.
   * @return the number of bytes copied.
   * @throws IOException if an I/O error occurs.
   */
  public static long copy(InputStream in, OutputStream out, long numBytes, int bufferSize)
      throws IOException {
    // The channel wrappers are not closed here, so in and out stay open for the caller.
    return copy(Channels.newChannel(in), Channels.newChannel(out), numBytes, bufferSize);
  }

  /**
   * Copies data from a channel. This is just helper method.
   *
   * @see #copy(ReadableByteChannel, WritableByteChannel)
   */
  public static long copy(final InputStream in, final WritableByteChannel dest)
      throws IOException {
    return copy(Channels.newChannel(in), dest, -1, DEFAULT_BUFFER_SIZE);
  }

  /**
   * Copies data from a channel. This is just helper method.
   *
   * @see #copy(ReadableByteChannel, WritableByteChannel)
   */
  public static long copy(final InputStream in, final WritableByteChannel dest,
      final int bufferSize)
      throws IOException {
    return copy(Channels.newChannel(in), dest, -1, bufferSize);
  }

  /**
   * Copies data from a channel. This is just helper method.
   *
   * @see #copy(ReadableByteChannel, WritableByteChannel)
   */
  public static long copy(final InputStream in, final WritableByteChannel dest,
      final long numBytes)
      throws IOException {
    return copy(Channels.newChannel(in), dest, numBytes, DEFAULT_BUFFER_SIZE);
  }

  /**
   * Copies data from a channel. This is just helper method.
   *
   * @see #copy(ReadableByteChannel, WritableByteChannel)
   */
  public static long copy(final ReadableByteChannel src, final WritableByteChannel dest)
      throws IOException {
    return copy(src, dest, -1, DEFAULT_BUFFER_SIZE);
  }

  /**
   * Copies data from a channel. This is just helper method.
   *
   * @see #copy(ReadableByteChannel, WritableByteChannel)
   */
  public static long copy(final ReadableByteChannel src, final WritableByteChannel dest,
      final int bufferSize)
      throws IOException {
    return copy(src, dest, -1, bufferSize);
  }

  /**
   * Copies data from a channel. This is just helper method.
   *
   * @see #copy(ReadableByteChannel, WritableByteChannel)
   */
  public static long copy(final ReadableByteChannel src, final WritableByteChannel dest,
      final long numBytes)
      throws IOException {
    return copy(src, dest, numBytes, DEFAULT_BUFFER_SIZE);
  }

  /**
   * Reads from one channel and writes the contents to a destination channels in an efficient
   * way allowing for multiplexing.
   *
   * @param src the channel to read input bytes from.
   * @param dest the channel to write bytes to.
   * @param numBytes number of bytes to copy.
   * @param bufferSize the size of the read/write buffer.
   * @return the number of bytes copied.
   * @throws IOException if an I/O error occurs.
   */
  public static long copy(final ReadableByteChannel src, final WritableByteChannel dest,
      final long numBytes, final int bufferSize) throws IOException {

    // A limit that fits in the buffer sizes the buffer to the limit: numBytes 100 gives a 100-byte
    // buffer, while numBytes 1,000,000 keeps the 16384-byte buffer.
    ByteBuffer buf = ByteBuffer.allocate(bufferSize >= numBytes && numBytes != -1 ? (int) numBytes : bufferSize);
    int read;
    long count = 0;
    // Starts at -1 so the loop can start; it changes only when a limit is set.
    long remain = -1;
    // read runs before remain is tested, so one more read happens once the limit is reached. The
    // trimmed limit leaves that read no room to store bytes.
    while ((read = src.read(buf)) != -1 && remain != 0) {
      count += read;
      assert numBytes == -1 || count <= numBytes;
      // Flip, write, then compact: bytes the destination did not accept move to the front and are
      // written on a later pass.
      buf.flip();
      dest.write(buf);
      buf.compact();
      // compact resets the limit to capacity, so the limit is trimmed again on each pass. Example:
      // numBytes 40,000 with a 16384 buffer leaves room for only the 7,232 bytes still allowed
      // once 32,768 have been read.
      if (numBytes != -1 && buf.remaining() > (remain = (numBytes - count))) {
        buf.limit(buf.position() + (int) remain);
      }
    }
    // Drains bytes left over from partial writes, since dest may accept only part of a buffer per
    // write.
    buf.flip();
    while (buf.hasRemaining()) {
      dest.write(buf);
    }
    // Counts bytes read from src; all of them have been written to dest by now.
    return count;
  }

  /**
   * Fills the given array with as many bytes as possible from the supplied
   * input stream, starting off from supplied offset and reading no more than
   * supplied length. Typically used to populate all or a portion of a byte
   * buffer with data from a stream.
   *
   * @param in the InputStream to read bytes from.
   * @param b the byte[] to fill with bytes from the stream.
   * @param off starting offset of the byte[].
   * @param len maximum number of bytes to "fill" in the byte[].
   */
  public static int fill(final InputStream in, final byte[] b, int off, final int len)
      throws IOException {

    // l is the room still to fill and off the next write offset. r starts at 0, so the first pass
    // only reads.
    int l = len;
    int r = 0;
    // Stops when len bytes are in place or the stream ends; the -1 from end of stream is never
    // subtracted from l. Example: len 10 with reads of 4 and then -1 returns 4.
    while (l > 0 && r != -1) {
      l -= r;
      off += r;
      r = in.read(b, off, l);
    }
    // A result below len means the stream ended early. A len of 0 returns 0 without reading.
    return len - l;
  }

  /**
   * Fills the given array with as many bytes as possible from the supplied
   * input stream starting at index 0 going the length of the supplied
   * array.... Typically used to populate all or a portion of a byte buffer
   * with data from a stream.
   *
   * @param in the InputStream to read bytes from.
   * @param b the byte[] to fill with bytes from the stream.
   */
  public static int fill(final InputStream in, final byte[] b)
      throws IOException {
    return fill(in, b, 0, b.length);
  }

  public static long count(ReadableByteChannel src) throws IOException {
    // Bytes are only counted, so the buffer is cleared after each read and the data discarded. The
    // channel is read to its end but not closed.
    ByteBuffer buf = ByteBuffer.allocate(DEFAULT_BUFFER_SIZE);
    long count = 0;
    int read = 0;
    while ((read = src.read(buf)) != -1) {
      count += read;
      buf.clear();
    }
    return count;
  }

  public static long count(InputStream src) throws IOException {
    return count(Channels.newChannel(src));
  }

  /**
   * Search for the occurrence of array of bytes in a InputStream.
   *
   * @param in InputStream to search through.
   * @param p Pattern to search for.
   * @return List containing the starting positions of the pattern.
   * @throws IOException if an I/O error occurs.
   */
  public static List<Long> search(final InputStream in, final byte[] p) throws IOException {
    return BitTwiddler.search(in, p);
  }

  /**
   * Search for the occurrence of array of bytes in a InputStream.
   *
   * @param in InputStream to search through.
   * @param len maximum number of bytes to read from InputStream.
   * @param p Pattern to search for.
   * @return List containing the starting positions of the pattern.
   * @throws IOException if an I/O error occurs.
   */
  public static List<Long> search(final InputStream in, final long len, final byte[] p)
      throws IOException {
    return BitTwiddler.search(in, len, p);
  }

  /**
   * Search for the occurrence of array of bytes in a InputStream.
   *
   * @param in InputStream to search through.
   * @param p Pattern to search for.
   * @param buffer pass in buffer you want to use, buffer must be at least p.length in size
   * @return List containing the starting positions of the pattern.
   * @throws IOException if an I/O error occurs.
   */
  public static List<Long> search(final InputStream in, final byte[] p, final byte[] buffer)
      throws IOException {
    return BitTwiddler.search(in, p, buffer);
  }

  /**
   * Search for the occurrence of array of bytes in a InputStream.
   *
   * @param in InputStream to search through.
   * @param len maximum number of bytes to read from InputStream.
   * @param p Pattern to search for.
   * @param buffer pass in buffer you want to use, buffer must be at least p.length in size
   * @return List containing the starting positions of the pattern.
   * @throws IOException if an I/O error occurs.
   */
  public static List<Long> search(final InputStream in, final long len, final byte[] p, final byte[] buffer)
      throws IOException {
    return BitTwiddler.search(in, len, p, buffer);
  }

  /**
   * Read the contents of the stream to a string using {@link Charset#defaultCharset()}.
   *
   * @param in the input stream to read.
   * @return the contents of the stream.
   * @throws IOException if an I/O error occurs.
   */
  public static String readString(InputStream in) throws IOException {
    return readString(in, Charset.defaultCharset());
  }

  /**
   * Read the contents of the stream to a string using the named encoding.
   *
   * @param in the input stream to read.
   * @param encoding the encoding of the stream.
   * @return the contents of the stream.
   * @throws IOException if an I/O error occurs.
   */
  public static String readString(InputStream in, String encoding) throws IOException {
    return readString(in, Charset.forName(encoding));
  }

  /**
   * Read the contents of the stream to a string.
   *
   * @param in the input stream to read.
   * @param charset the character set to decode the stream.
   * @return the contents of the stream.
   * @throws IOException if an I/O error occurs.
   */
  public static String readString(InputStream in, Charset charset) throws IOException {
    // The reader is not closed, so the stream stays open after its content is consumed.
    return readString(new InputStreamReader(new BufferedInputStream(in), charset));
  }

  /**
   * Read a any reader to a string.
   *
   * @param reader the reader to read from.
   * @return the contents of the reader.
   * @throws IOException if an I/O error occurs reading from the reader.
   */
  public static String readString(Reader reader) throws IOException {
    StringBuilder sb = new StringBuilder();
    char[] b = new char[2048];
    int n;
    // Reads until -1; a read of 0 characters appends nothing and the loop goes on.
    while ((n = reader.read(b)) >= 0) {
      sb.append(b, 0, n);
    }
    return sb.toString();
  }

}
