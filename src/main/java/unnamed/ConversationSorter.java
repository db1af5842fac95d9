/*
 * Orders a conversation list for display with a comparator over rank and time.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * 会话排序
 */
public final class ConversationSorter {

    /**
     * Sorts in place: pinned conversations (topRank > 0) first, higher topRank first, then newest
     * modifyTime first. Entries must be non-null.
     */
    public static void sort(List<Conversation> conversations) {
        Collections.sort(conversations, (a, b) -> {
            // Negative ranks count as 0, so they are treated as unpinned. Example: ranks 5, 2, 0
            // sort as 5, then 2, then the unpinned ones by time; equal keys keep their order
            // because the sort is stable.
            int byRank = Long.compare(Math.max(0, b.topRank), Math.max(0, a.topRank));
            return byRank != 0 ? byRank : Long.compare(b.modifyTime, a.modifyTime);
        });
    }
}
