/*
 * Uses data in two ways: appendPair treats it as an int[], and execute treats it as an
 * InstallTask, so each instance must be used in only one way.
 */
package app.ads.bridge;

import common.ExtraData;

public final class IntPairBuffer extends ExtraData {
    public int size;
    public int count;
    public Object data;

    public final void appendPair() {
        // The array grows when two or fewer free slots remain. For example, length 4 with size 2
        // leaves 2 free, so a new array of (2+4)*2 = 12 receives the first size entries.
        int length = ((int[]) data).length - size;
        if (length <= 2) {
            int[] grown = new int[(length + ((int[]) data).length) * 2];
            System.arraycopy((int[]) data, 0, grown, 0, size);
            data = grown;
        }
        ((int[]) data)[size] = 0;
        ((int[]) data)[size + 1] = 0;
        size += 2;
        count += 1;

    }

    @Override
    public final void execute() {
        InstallTask task = (InstallTask) data;
        if (!task.status.stopped.get()) {
            task.handlePause(size, count);
        }
    }
}
