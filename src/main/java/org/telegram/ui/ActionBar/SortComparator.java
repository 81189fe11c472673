/*
 * A Comparator whose ordering is chosen by the fixed int kind. Each case casts both arguments to
 * the type that kind expects. Many kinds sort in descending order by comparing the second argument
 * against the first. Some kinds share identical logic, such as 5 and 7, 10 and 11, and 18, 19 and
 * 24. Any kind with no case, including negative values, falls to the default, which treats the
 * arguments as account indices.
 */
package org.telegram.ui.ActionBar;

import android.util.Pair;

import java.util.Comparator;

import org.telegram.messenger.ImageLoader;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.camera.Size;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.CountedItem;
import org.telegram.ui.Components.PositionedItem;
import org.telegram.ui.Components.RankedItem;
import org.telegram.ui.Components.ScoreEntry;
import org.telegram.ui.Components.SectionItem;
import org.telegram.ui.Components.TimedItem;
import org.telegram.ui.Components.WeightedItem;
import org.telegram.ui.Components.voip.VoipEntry;
import org.telegram.ui.DatedItem;
import org.telegram.ui.ListEntry;
import org.telegram.ui.ParticipantsHelper;
import org.telegram.ui.TimedRow;

public final class SortComparator implements Comparator {

    /**
     * Selects the case in compare. It is fixed at construction, so one instance always applies one
     * ordering.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Scratch values reused by several cases. They hold flags, ids, ranks or compare results
        // depending on the branch.
        int i;
        int i2;
        switch(kind) {
            case 0:
                ThemeEntry entry = (ThemeEntry) obj;
                ThemeEntry entry2 = (ThemeEntry) obj2;
                // Preferred entries come first, two of them are equal. After that, pinned
                // come before unpinned, pinned by ascending id, unpinned by descending id.
                if (Theme.isPreferred(entry)) {
                	return Theme.isPreferred(entry2) ? 0 : -1;
				}
				if (Theme.isPreferred(entry2)) {
					return 1;
				}
                i = entry.pinned ? 1 : 0;
                i2 = entry2.pinned ? 1 : 0;
                // Worked example: pinned ids 3 and 7 give -1, so 3 comes first. Unpinned ids 3 and
                // 7 give 1, so 7 comes first.
                if (i == i2) {
                    if (i != 0) {
                        i = entry.id;
                        i2 = entry2.id;
                        if (i > i2) {
                            return 1;
                        }
                        if (i < i2) {
                            return -1;
                        }
                    } else {
                        i = entry.id;
                        i2 = entry2.id;
                        if (i > i2) {
                             return -1;
                        }
                        if (i < i2) {
                            return 1;
                        }
                    }
                    return 0;
                } else if (i > i2) {
                    return -1;
                }
                return 1;

            case 1:
                // Newest first: the arguments are swapped so larger timestamps sort earlier.
                return Long.compare(((ListEntry)obj2).timestamp, ((ListEntry)obj).timestamp);
            case 2:
            	// Newest first, by date in descending order.
            	return Long.compare(((DatedItem)obj2).date, ((DatedItem)obj).date);
			case 3:
				org.telegram.ui.Cells.ScoredCell view = (org.telegram.ui.Cells.ScoredCell)obj;
				org.telegram.ui.Cells.ScoredCell view2 = (org.telegram.ui.Cells.ScoredCell)obj2;
				float score = view.score;
				float score2 = view2.score;
				// Higher scores sort first. Equal scores fall back to ascending position, and if
				// positions are also equal the cells compare as equal.
				if (score > score2) {
					return -1;
				}
				if (score < score2) {
					return 1;
				}
				if (view.position > view2.position) {
					return 1;
				}
				if (view.position < view2.position) {
					return -1;
				}
				return 0;
            case 4:
                // Ascending by getSortValue. The result is the raw difference, not -1, 0 or 1.
                return ((MessageObject)obj).getSortValue() - ((MessageObject)obj2).getSortValue();
            case 5:
                // Descending by getSortValue, the reverse of kind 4.
                return ((MessageObject)obj2).getSortValue() - ((MessageObject)obj).getSortValue();
            case 6:
                Integer i3 = (Integer)obj;
                // Descending Integer order, because the second value is compared to the first.
                return ((Integer)obj2).compareTo(i3);
            case 7:
                return ((MessageObject)obj2).getSortValue() - ((MessageObject)obj).getSortValue();
            case 8:
                TLObject tLObject = (TLObject)obj;
                TLObject tLObject2 = (TLObject)obj2;
                i = ParticipantsHelper.getRank(tLObject);
                i2 = ParticipantsHelper.getRank(tLObject2);
                // Lower rank comes first. When ranks tie and both objects are ChannelParticipants,
                // their peer ids break the tie in ascending order. Any other pairing with tied
                // ranks compares as equal.
                if (i > i2) {
                    return 1;
                }
                if (i < i2) {
                    return -1;
                }
                if (tLObject instanceof TLRPC.ChannelParticipant && (tLObject2 instanceof TLRPC.ChannelParticipant)) {
                    return Long.compare(MessageObject.getPeerId(((TLRPC.ChannelParticipant)tLObject).peer), MessageObject.getPeerId(((TLRPC.ChannelParticipant)tLObject2).peer));
                }
                return 0;
            case 9:
                TLObject tLObject3 = (TLObject)obj;
                TLObject tLObject4 = (TLObject)obj2;
                i = ParticipantsHelper.getRank(tLObject3);
                i2 = ParticipantsHelper.getRank(tLObject4);
                // Same rank ordering as kind 8, but with no peer id tie-break.
                if (i > i2) {
                    return 1;
                }
                if (i < i2) {
                    return -1;
                }
                return 0;
            case 10:
				// Descending by rank, so the larger rank comes first.
				return ((RankedItem)obj2).rank - ((RankedItem)obj).rank;
            case 11:
                return ((RankedItem)obj2).rank - ((RankedItem)obj).rank;
			case 12:
				TimedItem timed1 = (TimedItem)obj;
				TimedItem timed2 = (TimedItem)obj2;
				// Ascending by time, so the earliest comes first.
				return Long.compare(timed1.time, timed2.time);
            case 13:
                Size size = (Size)obj;
                Size size2 = (Size)obj2;
                // Measures how far each size is from square as 1 minus short side over long side.
                // For example, 1920x1080 gives 1 - 0.5625 = 0.4375, while 1000x1000 gives 0.
                // Squarer sizes therefore sort first. A 0x0 size gives NaN, and since NaN fails
                // both comparisons it ties with anything.
                float abs = Math.abs(1.0f - (((float)Math.min(size.mHeight, size.mWidth)) / ((float)Math.max(size.mHeight, size.mWidth))));
                float abs2 = Math.abs(1.0f - (((float)Math.min(size2.mHeight, size2.mWidth)) / ((float)Math.max(size2.mHeight, size2.mWidth))));
                return abs < abs2 ? -1 : abs > abs2 ? 1 : 0;
            case 14:
                EntryGroups.BaseEntry groupEntry = (EntryGroups.Entry)obj;
                EntryGroups.BaseEntry groupEntry2 = (EntryGroups.Entry)obj2;
                // Ascending by order. When order ties, the higher priority comes first.
                if ((i2 = Integer.compare(groupEntry.order, groupEntry2.order)) == 0) {
                    return Integer.compare(groupEntry2.priority, groupEntry.priority);
                }
                return i2;
            case 15:
                Integer i4 = (Integer)obj2;
                // Descending integers, computed as a plain difference of the second and first
                // values.
                return i4 - (Integer)obj;
            case 16:
                WeightedItem weighted = (WeightedItem)obj;
                WeightedItem weighted2 = (WeightedItem)obj2;
                float weight = weighted.weight;
                float weight2 = weighted2.weight;
                // Heavier items come first. Equal weights return 0.
                return weight > weight2 ? -1 : weight < weight2 ? 1 : 0;
            case 17:
                PositionedItem positioned = (PositionedItem)obj;
                PositionedItem positioned2 = (PositionedItem)obj2;
                // Ascending by position using Float.compare.
                return Float.compare(positioned.position, positioned2.position);
            case 18:
                Pair pair = (Pair)obj;
                Pair pair2 = (Pair)obj2;
                // Ascending by the pair's first element, which must be a Float. Kinds 19 and 24
                // repeat this exact comparison.
                return (Float)pair.first > (Float)pair2.first ? 1 : ((Float)pair2.first > (Float)pair.first ? -1 : 0);
            case 19:
                Pair pair3 = (Pair)obj;
                Pair pair4 = (Pair)obj2;
                return (Float)pair3.first > (Float)pair4.first ? 1 : ((Float)pair4.first > (Float)pair3.first ? -1 : 0);
            case 20:
                CountedItem counted = (CountedItem)obj;
                CountedItem counted2 = (CountedItem)obj2;
                i2 = counted.count;
                i = counted2.count;
                // Larger counts come first.
                return i2 < i ? 1 : (i2 > i ? -1 : 0);
            case 21:
                ScoreEntry scoreEntry = (ScoreEntry)obj;
                ScoreEntry scoreEntry2 = (ScoreEntry)obj2;
                // Descending by score, computed as a plain difference.
                return scoreEntry2.score - scoreEntry.score;
            case 22:
                // Orders integer keys alphabetically by the names KeyNames gives them, compared as
                // strings.
                return String.valueOf(KeyNames.getName((Integer)obj)).compareTo(String.valueOf(KeyNames.getName((Integer)obj2)));
            case 23:
                SectionItem section = (SectionItem)obj;
                SectionItem section2 = (SectionItem)obj2;
                int i5 = section2.section;
                i2 = section.section;
                // Ascending by section number.
                return Integer.compare(i2, i5);
            case 24:
                Pair pair5 = (Pair)obj;
                Pair pair6 = (Pair)obj2;
                return (Float)pair5.first > (Float)pair6.first ? 1 : ((Float)pair6.first > (Float)pair5.first ? -1 : 0);
            case 25:
                VoipEntry voipEntry = (VoipEntry)obj;
                VoipEntry voipEntry2 = (VoipEntry)obj2;
                // Higher priority comes first.
                return Integer.compare(voipEntry2.priority, voipEntry.priority);
            case 26:
                VoipEntry voipEntry3 = (VoipEntry)obj;
                VoipEntry voipEntry4 = (VoipEntry)obj2;
                // Ascending by order.
                return Integer.compare(voipEntry3.order, voipEntry4.order);
            case 27:
                org.telegram.messenger.CountStats stats = (org.telegram.messenger.CountStats)obj;
                org.telegram.messenger.CountStats stats2 = (org.telegram.messenger.CountStats)obj2;
                // Builds a total for each stats object. It adds counts[1] if any type has bit 4,
                // counts[x] if any type has bit 8, and 1 if extra is set. Totals sort ascending.
                // Each loop stops as soon as both bits have been seen. For example, types {4, 12}
                // set has4 at the first element and has8 at the second.
                int x = ImageLoader.indexFor(8);
                boolean has4 = false;
                boolean has8 = false;
                for (int index = 0; index < stats.types.length; index++) {
                    int type = stats.types[index];
                    if ((type & 4) != 0) {
                        has4 = true;
                    }
                    if ((type & 8) != 0) {
                        has8 = true;
                    }
                    if (has4 && has8) {
                        break;
                    }
                }
                boolean has4b = false;
                boolean has8b = false;
                for (int index2 = 0; index2 < stats2.types.length; index2++) {
                    int type2 = stats2.types[index2];
                    if ((type2 & 4) != 0) {
                        has4b = true;
                    }
                    if ((type2 & 8) != 0) {
                        has8b = true;
                    }
                    if (has4b && has8b) {
                        break;
                    }
                }
                long total = (has4 ? stats.counts[1] : 0L) + (has8 ? stats.counts[x] : 0L) + (stats.extra ? 1 : 0);
                long total2 = (has4b ? stats2.counts[1] : 0L) + (has8b ? stats2.counts[x] : 0L) + (stats2.extra ? 1 : 0);
                return total > total2 ? 1 : (total < total2 ? -1 : 0);
            case 28:
                TimedRow timedRow = (TimedRow)obj;
                TimedRow timedRow2 = (TimedRow)obj2;
                // Newest first, by time in descending order.
                return Long.compare(timedRow2.time, timedRow.time);
            default:
                // Treats both values as account indices and orders them by each account's
                // UserConfig timestamp, with the older timestamp first.
                Integer account = (Integer)obj;
                Integer account2 = (Integer)obj2;
                long time = UserConfig.getInstance(account).timestamp;
                long time2 = UserConfig.getInstance(account2).timestamp;
                return time > time2 ? 1 : (time < time2 ? -1 : 0);
        }
    }
}
