// Stand-in for AndroidX RecyclerView's ViewInfoStore.InfoRecord under another name, with its pool.
package recycler;

import java.util.ArrayDeque;

import viewcompat.HolderInfo;

public final class InfoRecord {
    public static final Pool POOL = new Pool();

    public int flags;
    public HolderInfo preInfo;
    public HolderInfo postInfo;

    public static InfoRecord obtain() {
        InfoRecord record = POOL.records.poll();
        return record != null ? record : new InfoRecord();
    }

    public static final class Pool {
        final ArrayDeque<InfoRecord> records = new ArrayDeque<>();

        public void release(InfoRecord record) {
            // No duplicate check; SimplePool throws on one.
            if (records.size() < 20) {
                records.push(record);
            }
        }
    }
}
