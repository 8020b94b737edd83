/*
 * Address value that splits a semicolon-separated raw line into seven parts and rebuilds display
 * strings from them. setRawLine fills the fields by position, and getTitle joins country, region,
 * the street parts and postal code with no separators between them.
 */
package unnamed;

import java.util.List;

public class ContactAddressFields extends SortableItem {

    private String poBox;
    private String extendedAddress;
    private String street;
    private String locality;
    private String region;
    private String postalCode;
    private String country;

    private String rawLine;

    @Override
    public String getTitle() {
        StringBuilder sb = new StringBuilder();
        // Parts are concatenated as country, region, then the street address, then the postal
        // code, with no spaces between them.
        sb.append(getCountryAndRegion()).append(getStreetAddress());
        sb.append(StringUtils.nullToEmpty(getPostalCode()));
        return sb.toString();
    }

    public String getCountryAndRegion() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.nullToEmpty(country)).append(StringUtils.nullToEmpty(region));
        return sb.toString();
    }

    public String getStreetAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.nullToEmpty(locality)).append(StringUtils.nullToEmpty(extendedAddress))
          .append(StringUtils.nullToEmpty(
                street)).append(StringUtils.nullToEmpty(poBox));
        return sb.toString();
    }

    /**
     * The raw line is kept as given even if splitting fails.
     */
    public void setRawLine(String rawLine) {
        this.rawLine = rawLine;
        try {
            // Parts map by position to post office box, extended address, street, locality,
            // region, postal code and country, the order of a vCard ADR value.
            List<String> parts = SyncSdkContext.splitEscaped(rawLine, new char[]{'\\', ';', 'r', 'n'},
                    ';');
            // A line with fewer than seven parts leaves the remaining fields holding whatever they
            // held before.
            if (parts != null) {
                if (parts.size() > 0)
                    poBox = parts.get(0);
                if (parts.size() > 1)
                    extendedAddress = parts.get(1);
                if (parts.size() > 2)
                    street = parts.get(2);
                if (parts.size() > 3)
                    locality = parts.get(3);
                if (parts.size() > 4)
                    region = parts.get(4);
                if (parts.size() > 5)
                    postalCode = parts.get(5);
                if (parts.size() > 6)
                    country = parts.get(6);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @return the postalCode
     */
    public String getPostalCode() {
        return postalCode;
    }

}
