package unnamed;

/**
 * Which fields a sync data source reads for an entry: all of them, or all the items of a contact.
 */
public enum FilterType {
    FILTER_ALL, FILTER_CONTACT_ALL_ITEMS
}
