package org.dorveno.push;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * The persisted record of wakes per pending id, on the primary and the secondary channel, and the
 * health decision on the primary drawn from it.
 */
final class WakeLedger {
    /** Which connection a wake answered to. */
    static final int PRIMARY = 0;
    static final int SECONDARY = 1;

    /** How long a secondary wake waits for its primary before it counts as evidence. */
    static final long PRIMARY_GRACE_MS = 60 * 1000L;

    /** Evidence older than this is ignored. */
    static final long EVIDENCE_TTL_MS = 7 * 24 * 3600 * 1000L;

    /** Maximum number of entries kept; the oldest are dropped first. */
    static final int CAPACITY = 32;

    /**
     * A timestamp of 0 means that channel has not woken for this id. record sets each of primaryAt
     * and secondaryAt at most once.
     */
    public static final class Entry {
        final String id;

        long primaryAt;
        long secondaryAt;
        boolean alert;

        public Entry(String id) {
            this.id = id;
        }
    }

    /**
     * Kept oldest first: new entries go on the tail and trimming takes from the head. primaryAlive
     * therefore walks newest first with descendingIterator.
     */
    private final ArrayDeque<Entry> entries = new ArrayDeque<>();

    private Entry find(String id) {
        for (Entry entry : this.entries) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Parses the serialized form. Entries without exactly four fields or with bad numbers are
     * skipped, and only the newest {@link #CAPACITY} entries are kept.
     */
    public static WakeLedger parse(String text) {
        WakeLedger ledger = new WakeLedger();
        if (text == null || text.isEmpty()) {
            return ledger;
        }

        // The form is "id,primaryAt,secondaryAt,alert" joined by ';', for example
        // "a,1000,0,1;b,0,2000,0". An id holding ';' or ',' would not split back into four fields
        // and is dropped here.
        String[] parts = text.split(";");
        for (String part : parts) {
            String[] fields = part.split(",");
            // split drops trailing empty strings, so "x,1,2," yields three fields and is skipped.
            if (fields.length != 4 || fields[0].isEmpty()) {
                continue;
            }

            try {
                Entry entry = new Entry(fields[0]);
                entry.primaryAt = Long.parseLong(fields[1]);
                entry.secondaryAt = Long.parseLong(fields[2]);
                // Any alert field other than "1" reads as false.
                entry.alert = "1".equals(fields[3]);
                ledger.entries.addLast(entry);
            } catch (NumberFormatException e) {
                // Malformed entry; keep the good entries around it.
            }
        }

        // Trimming runs after every entry is read, so the last CAPACITY in text order survive.
        while (ledger.entries.size() > CAPACITY) {
            ledger.entries.removeFirst();
        }
        return ledger;
    }

    /**
     * Whether the primary channel still delivers.
     *
     * <p>Judged from the newest non-alert entry whose secondary wake is past the grace and inside
     * the evidence window: the primary is alive if that entry also has a primary wake. Without such
     * evidence the primary is presumed alive.
     */
    public boolean primaryAlive(long now) {
        for (Iterator<Entry> it = this.entries.descendingIterator(); it.hasNext(); ) {
            Entry entry = it.next();
            // Alert entries never count as evidence in either direction.
            if (entry.secondaryAt == 0 || entry.alert) {
                continue;
            }

            // Example: with now = 100000 and secondaryAt = 50000, the gap is 50000. That is under
            // the 60000 ms grace, so the primary may still arrive and the entry is skipped.
            long gap = now - entry.secondaryAt;
            if (gap < PRIMARY_GRACE_MS) {
                continue;
            }
            if (gap > EVIDENCE_TTL_MS) {
                // The scan stops rather than skips here, because entries further back were created
                // earlier.
                break;
            }
            // Only the newest qualifying entry decides; older ones are not consulted.
            return entry.primaryAt != 0;
        }
        return true;
    }

    /**
     * Records {@code kind} against the pending {@code id}, creating the entry for the first wake.
     *
     * @return whether the entry was created now; {@code false} for an id already seen, or when
     *     this kind was already recorded for it. An empty or missing id records nothing and returns
     *     {@code true}.
     */
    public boolean record(int kind, String id, boolean alert, long now) {
        if (id == null || id.isEmpty()) {
            return true;
        }

        Entry entry = find(id);
        boolean fresh = entry == null;

        if (fresh) {
            entry = new Entry(id);
            this.entries.addLast(entry);
            // The new entry sits at the tail, so this trim only drops older ones.
            while (this.entries.size() > CAPACITY) {
                this.entries.removeFirst();
            }
        }

        if (kind == PRIMARY) {
            if (entry.primaryAt != 0) {
                // A repeated wake of the same kind returns before the merge below, so its alert
                // flag is ignored.
                return false;
            }
            entry.primaryAt = now;
        } else {
            if (entry.secondaryAt != 0) {
                return false;
            }
            entry.secondaryAt = now;
        }

        // The alert flag is sticky: once any wake sets it, it stays set.
        entry.alert |= alert;
        // The first wake of the other kind on an existing entry returns false.
        return fresh;
    }

    public String serialize() {
        StringBuilder out = new StringBuilder();
        for (Entry entry : this.entries) {
            if (out.length() > 0) {
                out.append(';');
            }
            out.append(entry.id)
                    .append(',')
                    .append(entry.primaryAt)
                    .append(',')
                    .append(entry.secondaryAt)
                    .append(',')
                    .append(entry.alert ? 1 : 0);
        }
        return out.toString();
    }
}
