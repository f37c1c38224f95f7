/*
 * Redraws a whole bitmap as one anti-aliased rounded rectangle of the same size, through a clamped
 * BitmapShader. It then recycles the source, as Picasso expects of a transformation that returns a
 * new bitmap.
 */
package com.brimevik.smotrofon.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation: the image with rounded corners (radius 1/16 of its shorter side).
 */
class RoundedRectTransform : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint()
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        // Example: a 320x240 image gets corners of radius 240 / 16 = 15 px.
        val radius = minOf(source.width, source.height) / 16f
        Canvas(result).drawRoundRect(RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), radius, radius, paint)
        source.recycle()
        return result
    }

    override fun key(): String = "rounded_rect"
}
