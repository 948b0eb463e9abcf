package pl.garrofen.base.di.scope

import javax.inject.Singleton

/**
 * One instance for the whole application: Hilt's singleton scope under the name the repositories use.
 */
typealias ApplicationScope = Singleton
