package pl.garrofen.base

/**
 * A bottom-navigation item whose click a flavor handles itself (HomeFeature.setupBottomNavigationOrderItem);
 * the default flavor overrides none.
 */
class OverrideItemClicks
