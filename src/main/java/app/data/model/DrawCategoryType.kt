package app.data.model

/**
 * What a DrawCategory row is: a category tile, a drawing step, a drawing in a category's list, or
 * a native ad slot (long in the category tab, short in the drawing-steps tab).
 */
enum class DrawCategoryType { CategoryDraw, DrawStep, DrawList, LongAds, ShortAds }
