// Stand-in for com.daasuu.mp4compose.filter.GlFilterGroup (mp4compose, not served here): filters applied
// one after another.
package com.daasuu.mp4compose.filter;

import java.util.Arrays;
import java.util.Collection;

public class GlFilterGroup extends GlFilter {

    private final Collection<GlFilter> filters;

    public GlFilterGroup(final GlFilter... glFilters) {
        // Only stored here; the library's group draws each into the next.
        this.filters = Arrays.asList(glFilters);
    }
}
