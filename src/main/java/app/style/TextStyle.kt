/*
 * A style value holding a label, an item list, a count and drawing parameters: icons, spacing,
 * padding, colors, corner radius, stroke, elevation and alpha. Two styles count as equal only when
 * every one of these properties matches. hashCode folds in exactly the same set of properties, so
 * equal styles produce equal hashes.
 */
package app.style

import android.graphics.drawable.Icon

class TextStyle(
    val label: String,
    val items: List<Any>,
    val count: Int,
    val startIcon: Icon?,
    val startIconSize: Float,
    val endIcon: Icon?,
    val iconSpacing: Float,
    val paddingHorizontal: Float,
    val textColor: Int,
    val backgroundColor: Int,
    val cornerRadius: Float,
    val strokeWidth: Float,
    val elevation: Float,
    val alpha: Float
) : StyleNode() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact runtime class match, so an instance of a subclass never equals a plain
        // TextStyle.
        if (other == null || javaClass != other.javaClass) return false

        other as TextStyle

        if (label != other.label) return false
        // The icons are compared with their own equals, and two null icons count as equal.
        if (startIcon != other.startIcon) return false
        if (startIconSize != other.startIconSize) return false
        if (endIcon != other.endIcon) return false
        if (iconSpacing != other.iconSpacing) return false
        if (paddingHorizontal != other.paddingHorizontal) return false
        if (textColor != other.textColor) return false
        if (backgroundColor != other.backgroundColor) return false
        if (cornerRadius != other.cornerRadius) return false
        if (strokeWidth != other.strokeWidth) return false
        if (elevation != other.elevation) return false
        if (alpha != other.alpha) return false
        if (count != other.count) return false
        // Items are compared last by list equality, which checks element by element in order.
        return items == other.items
    }

    override fun hashCode(): Int {
        // Each field is folded in as result = 31 * result + fieldHash, and a null icon contributes
        // 0. The order differs from equals, but the set of fields is identical.
        var result = label.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (startIcon?.hashCode() ?: 0)
        result = 31 * result + startIconSize.hashCode()
        result = 31 * result + (endIcon?.hashCode() ?: 0)
        result = 31 * result + iconSpacing.hashCode()
        result = 31 * result + paddingHorizontal.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }
}
