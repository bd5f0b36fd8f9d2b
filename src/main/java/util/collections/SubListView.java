/*
 * View onto part of a c_2 list that stores the backing list, a start offset and a length. Each
 * index is mapped by adding the offset, and the range is checked against the backing list once, at
 * construction.
 */
package util.collections;

import app.navigation.FutureAdapter;
import immutable.list.c_2;
import xo.f_2;

import java.util.List;

public final class SubListView extends f_2 {
    public final int offset;
    public final c_2 list;
    public final int size;

    public SubListView(c_2 list, int startIndex, int endIndex) {
        super(0);
        this.list = list;
        this.offset = startIndex;
        FutureAdapter.checkRange(startIndex, endIndex, this.list.size());
        // Length is end minus start, so start 2 and end 5 give a view of 3 elements.
        this.size = endIndex - startIndex;
    }

    @Override
    public final Object get(int i) {
        FutureAdapter.checkIndex(i, this.size);
        // With offset 2, index 1 reads element 3 of the backing list.
        return this.list.get(this.offset + i);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        FutureAdapter.checkRange(fromIndex, toIndex, this.size);
        // The new view adds its bounds to this view's offset, so nested views still read the
        // original list directly rather than through this view.
        return new SubListView(this.list, this.offset + fromIndex, this.offset + toIndex);
    }
}
