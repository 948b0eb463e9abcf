/*
 * Constants are matched by name with valueOf, so renaming one breaks parsing.
 */
package pl.garrofen.feature.menu.ui.model

/**
 * How the user chooses among a meal's dishes: one of them, several with counts, or by exchanging the given one.
 */
enum class UiMealSelectionType {
    SINGLE_SELECT,
    MULTI_SELECT,
    PICK_A_DISH,
}
