/*
 * Value object for one page of promos: title, content list, page number and total page count, with
 * equality, hashing and text built from all four fields.
 */
package promo;

import java.util.ArrayList;

import hashing.HashCombiner;

public final class PromosResponse {
    public final ArrayList content;
    public final int pageNumber;
    public final String toolbarTitle;
    public final int totalPages;

    /**
     * Argument order differs from field order: new PromosResponse(2, 5, "Deals", list) sets
     * pageNumber 2, totalPages 5 and toolbarTitle "Deals".
     */
    public PromosResponse(int i, int i2, String str, ArrayList arrayList) {
        this.toolbarTitle = str;
        this.content = arrayList;
        this.pageNumber = i;
        this.totalPages = i2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PromosResponse) {
                PromosResponse promosResponse = (PromosResponse) obj;
                if (this.toolbarTitle.equals(promosResponse.toolbarTitle) && this.content.equals(promosResponse.content)) {
                    if (this.pageNumber == promosResponse.pageNumber) {
                        if (this.totalPages == promosResponse.totalPages) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The title hash times 31 plus the content hash is multiplied by 31 again, so hashes 1 and
        // 2 give 1023, before HashCombiner mixes in pageNumber; the totalPages value is added
        // last.
        return Integer.hashCode(this.totalPages) + HashCombiner.combine(this.pageNumber, ((this.toolbarTitle.hashCode() * 31) + this.content.hashCode()) * 31, 31);
    }

    public final String toString() {
        return "PromosResponse(toolbarTitle=" + this.toolbarTitle + ", content=" + this.content + ", pageNumber=" + this.pageNumber + ", totalPages=" + this.totalPages + ')';
    }
}
