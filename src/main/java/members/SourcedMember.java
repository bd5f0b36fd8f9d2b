/*
 * A member declaration that exposes its metadata, lookup table, name lookup and LabeledSource.
 */
package members;

import elements.DeclarationElement;

public interface SourcedMember extends elements.MemberElement, DeclarationElement {
    metadata.MemberMetadata getMetadata();

    tables.LookupTable getLookupTable();

    resolve.NameLookup getNameLookup();

    LabeledSource getSource();
}
