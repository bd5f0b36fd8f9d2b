/*
 * A list entry with no text: getTitle and getSubtitle both return empty strings, never null, and
 * the constructor passes 5 to ListItem.
 */
package app.region.model;

import items.ListItem;

public final class EmptyRegionItem extends ListItem {
    public final String title;
    public final String subtitle;

    public EmptyRegionItem() {
        super(5);
        this.title = "";
        this.subtitle = "";
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final String getSubtitle() {
        return this.subtitle;
    }
}
