/*
 * Fills byte buffers and files with pseudo-random bytes from a given Random or, if null, the
 * thread's ThreadLocalRandom. rfile reuses rbuf to fill one page-sized buffer per pass, trims the
 * last page to the bytes still owed, and writes it through the file channel.
 */
package com.galsaria.commons.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * A helper class to generate random data.
 */
public class RandomHelper {

    private static final int PAGE_SIZE = 1024;

    public static void rbuf(Random random, final ByteBuffer buf) {
        final byte[] b = new byte[PAGE_SIZE];
        while (buf.hasRemaining()) {
            if (random == null) {
                ThreadLocalRandom.current().nextBytes(b);
            }
            else {
                random.nextBytes(b);
            }
            // The last pass draws a whole page but copies only what fits, filling the buffer
            // exactly up to its limit.
            buf.put(b, 0, buf.remaining() < PAGE_SIZE ? buf.remaining() : b.length);
        }
    }

    public static void rbuf(final ByteBuffer buf) {
        rbuf(null, buf);
    }

    public static void rfile(Random random, final File file, long length) throws IOException {
        try (
            final RandomAccessFile rfile = new RandomAccessFile(file, "rw");
            final FileChannel fc = rfile.getChannel();) {
            final ByteBuffer buf = ByteBuffer.allocate(PAGE_SIZE);
            while (length > 0) {
                rbuf(random, buf);
                buf.flip();
                if (length < PAGE_SIZE) {
                    // Skipping the front of the page leaves exactly length bytes to write, so 2500
                    // bytes go out as 1024, 1024, then 452.
                    buf.position((int) (PAGE_SIZE - length));
                }
                fc.write(buf);
                length -= PAGE_SIZE;
                buf.clear();
            }
        }
    }

    public static void rfile(final File file, long length) throws IOException {
        rfile(null, file, length);
    }

}
