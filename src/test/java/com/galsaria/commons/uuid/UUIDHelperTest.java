/*
 * Checks version 1 time UUIDs and version 4 random UUIDs, the byte, date and string conversions,
 * and ordering by embedded time.
 */
package com.galsaria.commons.uuid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import org.junit.Test;

public class UUIDHelperTest {

    @Test
    public void timeUUID() {
        UUID uuid = UUIDHelper.timeUUID();
        assertEquals(1, UUIDHelper.getVersion(uuid));
        // The embedded time must lie within 5000 ms of the current clock.
        assertTrue(Math.abs(UUIDHelper.getTimeMillis(uuid) - System.currentTimeMillis()) < 5000);
        assertEquals(4, UUIDHelper.getVersion(UUIDHelper.randomUUID()));
    }

    @Test
    public void convertsBytesDatesAndStrings() {
        UUID uuid = UUID.fromString("00112233-4455-6677-8899-aabbccddeeff");
        // Bytes come out in the string's order, most significant first: byte 0 is 0x00, byte 8 is
        // 0x88, byte 15 is 0xff.
        byte[] bytes = UUIDHelper.toBytes(uuid);
        assertEquals((byte) 0x00, bytes[0]);
        assertEquals((byte) 0x88, bytes[8]);
        assertEquals((byte) 0xff, bytes[15]);
        assertEquals(uuid, UUIDHelper.toUUID(bytes));
        byte[] padded = new byte[20];
        System.arraycopy(bytes, 0, padded, 3, 16);
        // With offset 3, toUUID reads the 16 bytes starting at index 3 of the larger array.
        assertEquals(uuid, UUIDHelper.toUUID(padded, 3));

        Date date = new Date(1234567890123L);
        UUID fromDate = UUIDHelper.toUUID(date);
        assertEquals(1, UUIDHelper.getVersion(fromDate));
        // A date-built UUID keeps the exact millisecond time.
        assertEquals(date.getTime(), UUIDHelper.getTimeMillis(fromDate));

        assertEquals(uuid, UUIDHelper.toUUID(uuid.toString()));
        // An unparseable string gives null instead of an exception.
        assertNull(UUIDHelper.toUUID("no uuid"));
    }

    @Test
    public void ordersByTime() {
        UUID early = UUIDHelper.toUUID(new Date(1000L));
        UUID middle = UUIDHelper.toUUID(new Date(1L << 40));
        // 1L << 40 and 1L << 44 ms set the three times far apart, and the list starts out of order
        // so the comparator must reorder it.
        UUID late = UUIDHelper.toUUID(new Date(1L << 44));
        List<UUID> uuids = new ArrayList<>(Arrays.asList(late, early, middle));
        Collections.sort(uuids, new TimeUUIDComparator());
        assertEquals(Arrays.asList(early, middle, late), uuids);
    }

}
