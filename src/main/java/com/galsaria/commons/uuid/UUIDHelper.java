package com.galsaria.commons.uuid;

import com.fasterxml.uuid.Generators;
import com.fasterxml.uuid.impl.TimeBasedGenerator;

import java.util.Date;
import java.util.UUID;

/**
 * A helper class to perform repetitive tasks with {@link UUID}'s.
 */
public class UUIDHelper {

    /**
     * The offset between the UUID epoch and the Unix epoch, in 100 nanosecond intervals.
     */
    public static final Long NUM_100NS_INTERVALS_SINCE_UUID_EPOCH = 0x01b21dd213814000L;

    /**
     * The holder class defers creating the generator until the first timeUUID call, and class
     * initialisation makes that thread-safe.
     */
    private static class Holder {
        static final TimeBasedGenerator timeBasedGenerator = Generators.timeBasedGenerator();
    }

    /**
     * Generate a new random time {@link UUID}.
     * @return a new random time {@link UUID}
     */
    public static UUID timeUUID() {
        return Holder.timeBasedGenerator.generate();
    }

    /**
     * Generate a new random UUID.
     * @return a new random {@link UUID}
     */
    public static UUID randomUUID() {
        return UUID.randomUUID();
    }

    /**
     * Get the {@link UUID} version.
     * @param uuid the {@link UUID}
     * @return the {@link UUID} version
     */
    public static int getVersion(UUID uuid) {
        byte[] bytes = toBytes(uuid);
        // The version is the high nibble of byte 6, so a type 1 UUID gives 1.
        return (bytes[6] & 0xFF) >>> 4;
    }

    /**
     * Safely convert a type 1 UUID to it's equivalent 64 bit time in 100 nanosecond intervals since the
     * UUID epoch.
     * @param uuid the type 1 UUID to get the time from
     * @return the time value in 100 nanosecond intervals since the UUID epoch
     */
    public static long getTime100ns(UUID uuid) {
        // Rebuilds the 60 bit timestamp from time_low, time_mid and time_hi, masking off the
        // version nibble. The version is not checked, so the value only has meaning for type 1
        // UUIDs.
        long time;
        long msb = uuid.getMostSignificantBits();
        time  = ((msb >> 32) & 0x00000000FFFFFFFFL);  //time low.
        time |= ((msb <<  16) & 0x0000FFFF00000000L); //time mid
        time |= ((msb << 48) & 0x0FFF000000000000L);  //time hi.
        return time;
    }

    /**
     * Convert the type 1 {@link UUID} to milliseconds since the epoch.
     * @param uuid the {@link UUID} to be converted
     * @return the epoch time in milliseconds
     */
    public static long getTimeMillis(UUID uuid) {
        // Division truncates, so sub-millisecond intervals are lost: an offset of 15000 gives 1.
        return (getTime100ns(uuid) - NUM_100NS_INTERVALS_SINCE_UUID_EPOCH) / 10000;
    }

    /**
     * Get a 16 byte array from the given {@link UUID}.
     * @param uuid the id to get bytes from
     * @return the 16 byte array
     */
    public static byte[] toBytes(UUID uuid) {
        long msb = uuid.getMostSignificantBits();
        long lsb = uuid.getLeastSignificantBits();
        byte[] buffer = new byte[16];

        // Big-endian order: byte 0 is the top byte of msb. This is the inverse of toUUID(byte[]).
        for (int i = 0; i < 8; i++) {
            buffer[i] = (byte) (msb >>> 8 * (7 - i));
        }
        for (int i = 8; i < 16; i++) {
            buffer[i] = (byte) (lsb >>> 8 * (15 - i));
        }

        return buffer;
    }

    /**
     * Convert 16 bytes of the byte array to a UUID.
     * @param bytes an array of 16 bytes
     * @return a uuid
     */
    public static UUID toUUID(final byte[] bytes) {
        assert bytes.length == 16;
        long msb = 0;
        long lsb = 0;

        for (int i = 0; i < 8; i++)
            msb = (msb << 8) | (bytes[i] & 0xff);
        for (int i = 8; i < 16; i++)
            lsb = (lsb << 8) | (bytes[i] & 0xff);

        return new UUID(msb, lsb);
    }

    /**
     * Convert 16 bytes of the byte array to a UUID starting at the given offset.
     * @param bytes an array of at least 16 bytes
     * @param offset offset in the array
     * @return a uuid
     */
    public static UUID toUUID(final byte[] bytes, final int offset) {
        assert bytes.length >= 16;
        assert (offset + 16) <= bytes.length;
        long msb = 0;
        long lsb = 0;

        for (int i = offset; i < (offset + 8); i++)
            msb = (msb << 8) | (bytes[i] & 0xff);
        for (int i = offset + 8; i < (offset + 16); i++)
            lsb = (lsb << 8) | (bytes[i] & 0xff);

        return new UUID(msb, lsb);
    }

    /**
     * Generate a version one (timestamp based) {@link UUID} with with
     * the given {@link Date}.
     * @param date the date to use for generating the {@link UUID}
     * @return a {@link UUID} with the time set to the given {@link Date}
     */
    public static UUID toUUID(Date date) {
        // The clock sequence and node are fixed, so dates in the same millisecond give equal
        // UUIDs. The result maps back to date.getTime() through getTimeMillis.
        long origTime = date.getTime() * 10000 + NUM_100NS_INTERVALS_SINCE_UUID_EPOCH;
        long timeLow = origTime &        0xffffffffL;
        long timeMid = origTime &    0xffff00000000L;
        long timeHi = origTime & 0xfff000000000000L;
        // (1 << 12) sets the version nibble to 1.
        long upperLong = (timeLow << 32) | (timeMid >> 16) | (1 << 12) | (timeHi >> 48);
        return new UUID(upperLong, 0xC000000000000000L);
    }

    /**
     * Get a UUID from the given string.
     * @param str the string to get the UUID from
     * @return a UUID or null if the string is not a UUID
     */
    public static UUID toUUID(final String str) {
        try {
            return UUID.fromString(str);
        }
        catch (IllegalArgumentException x) {
            return null;
        }
    }

}
