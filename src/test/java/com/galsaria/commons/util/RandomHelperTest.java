/*
 * Checks that the random helpers fill a buffer up to its limit from the given Random and write
 * files of an exact length.
 */
package com.galsaria.commons.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Random;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RandomHelperTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fillsBufferToLimit() {
        ByteBuffer buf = ByteBuffer.allocate(3000);
        // A limit of 2500 below the 3000 capacity shows filling stops at the limit, not the
        // capacity.
        buf.limit(2500);
        RandomHelper.rbuf(new Random(7), buf);
        assertEquals(2500, buf.position());
        byte[] expected = new byte[1024];
        new Random(7).nextBytes(expected);
        // A second Random with seed 7 yields the same bytes, so the first 1024 must match it.
        assertArrayEquals(expected, Arrays.copyOf(buf.array(), 1024));
    }

    @Test
    public void writesFileOfLength() throws Exception {
        for (long length : new long[] {2048, 3000}) {
            File file = tmp.newFile();
            RandomHelper.rfile(file, length);
            assertEquals(length, file.length());
        }
    }

}
