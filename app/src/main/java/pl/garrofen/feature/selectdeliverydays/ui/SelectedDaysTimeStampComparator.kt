/*
 * Orders values by casting each to Number and comparing their Long forms.
 */
package pl.garrofen.feature.selectdeliverydays.ui

import kotlin.comparisons.compareValues

class SelectedDaysTimeStampComparator<T> :
    Comparator<T> {

    override fun compare(o1: T, o2: T) =
        compareValues((o1 as Number).toLong(), (o2 as Number).toLong())
}
