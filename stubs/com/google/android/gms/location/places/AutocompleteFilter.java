package com.google.android.gms.location.places;

/**
 * Stand-in for Google Play services' AutocompleteFilter (play-services-places, not served). The
 * stand-in's predictions do not depend on the type filter.
 */
public class AutocompleteFilter {
    private final int typeFilter;

    private AutocompleteFilter(int typeFilter) {
        this.typeFilter = typeFilter;
    }

    public static final class Builder {
        private int typeFilter;

        public Builder setTypeFilter(int typeFilter) {
            this.typeFilter = typeFilter;
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter(typeFilter);
        }
    }
}
