/*
 * Orders UUIDs by the 100-nanosecond timestamp read by getTime100ns, so two UUIDs with the same
 * time compare as equal.
 */
package com.galsaria.commons.uuid;

import java.util.Comparator;
import java.util.UUID;

/**
 * Perfectly safe comparison of Type 1 UUID's.
 */
public class TimeUUIDComparator implements Comparator<UUID> {

    @Override
    public int compare(UUID u1, UUID u2) {
        return Long.compare(UUIDHelper.getTime100ns(u1), UUIDHelper.getTime100ns(u2));
    }

}
