/*
 * Tests WakeLedger on its own: recording wake ids per lane, the primaryAlive verdict across
 * PRIMARY_GRACE_MS and EVIDENCE_TTL_MS, the text form that serialize writes and parse reads, and
 * the CAPACITY bound.
 */
package org.dorveno.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakeLedgerTest {

    @Test
    public void secondaryWakeWithoutPrimaryMarksPrimaryDeadOnlyAfterGrace() {
        WakeLedger ledger = WakeLedger.parse(null);
        // parse(null) gives an empty ledger; record returns true only for an id it has not seen
        // before.
        assertTrue(ledger.record(WakeLedger.SECONDARY, "a", false, 1_000));
        assertFalse(ledger.record(WakeLedger.SECONDARY, "a", false, 2_000));

        assertTrue(ledger.primaryAlive(1_000 + WakeLedger.PRIMARY_GRACE_MS - 1));
        // With the secondary wake at 1000, primaryAlive holds one millisecond before 1000 +
        // PRIMARY_GRACE_MS and turns false exactly at it.
        assertFalse(ledger.primaryAlive(1_000 + WakeLedger.PRIMARY_GRACE_MS));

        // The primary arriving late for the same id is not a new entry, and revives the verdict.
        assertFalse(ledger.record(WakeLedger.PRIMARY, "a", false, 5_000));
        assertTrue(ledger.primaryAlive(1_000 + WakeLedger.PRIMARY_GRACE_MS));
    }

    @Test
    public void serializedLedgerParsesBackSkippingBadEntries() {
        // Entries are four comma fields joined by semicolons; "bad,x,0,0" has a non-numeric field
        // and "c,1,2" has only three, so both are dropped and the rest keep their order.
        WakeLedger ledger = WakeLedger.parse("a,1000,0,1;bad,x,0,0;b,0,2000,0;c,1,2");
        assertEquals("a,1000,0,1;b,0,2000,0", ledger.serialize());
        // b is a non-alert secondary wake with no primary, past the grace.
        assertFalse(ledger.primaryAlive(2_000 + WakeLedger.PRIMARY_GRACE_MS));
        // Evidence past the TTL is ignored.
        assertTrue(ledger.primaryAlive(2_001 + WakeLedger.EVIDENCE_TTL_MS));
    }

    @Test
    public void keepsOnlyTheNewestEntries() {
        WakeLedger ledger = WakeLedger.parse("");
        // Records CAPACITY + 1 ids with rising times, so the oldest, id0, is evicted and counts as
        // new again once the serialized form is parsed back.
        for (int i = 0; i <= WakeLedger.CAPACITY; i++) {
            ledger.record(WakeLedger.PRIMARY, "id" + i, false, 1 + i);
        }
        assertFalse(ledger.serialize().startsWith("id0,"));
        assertTrue(WakeLedger.parse(ledger.serialize()).record(WakeLedger.PRIMARY, "id0", false, 99));
    }
}
