/*
 * IrCodeSet backed by a ListBrandsResponse. The codes field refers to the response's own
 * collection, so later changes to it show through. The excluded codes are copied into an
 * ImmutableList, or the shared empty list when there are none.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Collection;

final class IrDbCodeSetView implements IrCodeSet {
    private static final ImmutableList EMPTY = ImmutableList.of();
    private final Collection codes;
    private final Collection excludedCodes;

    public IrDbCodeSetView(ListBrandsResponse codeSet) {
        this.codes = codeSet.codes;
        this.excludedCodes = codeSet.excludedCodes.size() > 0 ? ImmutableList.copyOf(codeSet.excludedCodes) : EMPTY;
    }

    @Override
    public final Collection getCodes() {
        return this.codes;
    }

    @Override
    public final Collection getExcludedCodes() {
        return this.excludedCodes;
    }
}
