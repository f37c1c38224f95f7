// Stand-in for com.daasuu.mp4compose.filter.GlFilter (mp4compose, not served here): the base type the
// filters share; the stand-in composer does not draw them.
package com.daasuu.mp4compose.filter;

/**
 * Empty here; the library's class compiles and draws shader programs.
 */
public class GlFilter {
}
