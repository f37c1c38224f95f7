/*
 * Maps each filter choice to a new mp4compose GL filter. createGlFilter builds a fresh object on
 * every call, so no filter instance is shared between callers.
 */
package com.brimevik.smotrofon.ui.shorts.editvideo

import android.content.Context
import com.daasuu.mp4compose.filter.GlFilter
import com.daasuu.mp4compose.filter.GlFilterGroup
import com.daasuu.mp4compose.filter.GlInvertFilter
import com.daasuu.mp4compose.filter.GlMonochromeFilter
import com.daasuu.mp4compose.filter.GlSepiaFilter
import com.daasuu.mp4compose.filter.GlVignetteFilter

/**
 * The effects of the shorts filter screen, in the order of its effect_0..effect_5 tags.
 */
enum class VideoFilterType {
    DEFAULT,
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH;

    companion object {
        fun createGlFilter(filterType: VideoFilterType, context: Context): GlFilter {
            // when covers every constant, so adding a constant without a branch fails to compile.
            return when (filterType) {
                DEFAULT -> GlFilter()
                FIRST -> GlMonochromeFilter()
                SECOND -> GlSepiaFilter()
                THIRD -> GlVignetteFilter()
                FOURTH -> GlInvertFilter()
                // FIFTH combines two effects in one group, monochrome and vignette, instead of
                // adding a new filter class.
                FIFTH -> GlFilterGroup(GlMonochromeFilter(), GlVignetteFilter())
            }
        }
    }
}
