// Stand-in for com.daasuu.mp4compose.filter.GlInvertFilter (mp4compose, not served here): names the filter only.
package com.daasuu.mp4compose.filter;

/**
 * Empty here; the library's filter supplies its own fragment shader.
 */
public class GlInvertFilter extends GlFilter {
}
