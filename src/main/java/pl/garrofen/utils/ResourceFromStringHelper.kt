/*
 * Maps address field keys given as strings to the string resource ids of their labels.
 */
package pl.garrofen.utils

import androidx.annotation.StringRes
import pl.garrofen.R

object ResourceFromStringHelper {

    @StringRes
    fun getResourceFromStringKey(resKey: String): Int {
        // To support a new address field, add its key here with a matching string resource.
        // Similar keys such as "city", "cityTown" and "cityTownVillage" map to separate labels, so
        // a key must match its exact form.
        return when (resKey) {
            "buildingNameHouseName" -> R.string.addressbuildingNameHouseName
            "eircode" -> R.string.addresseircode
            "areaName" -> R.string.addressareaName
            "neighbourhood" -> R.string.addressneighbourhood
            "emirate" -> R.string.addressemirate
            "cityTown" -> R.string.addresscityTown
            "addressType" -> R.string.addressaddressType
            "county" -> R.string.addresscounty
            "island" -> R.string.addressisland
            "makani" -> R.string.addressmakani
            "flatNumber" -> R.string.addressflatNumber
            "parish" -> R.string.addressparish
            "province" -> R.string.addressprovince
            "region" -> R.string.addressregion
            "apartmentNumber" -> R.string.addressapartmentNumber
            "street" -> R.string.addressstreet
            "suburb" -> R.string.addresssuburb
            "villageCommune" -> R.string.addressvillageCommune
            "townland" -> R.string.addresstownland
            "cityTownVillage" -> R.string.addresscityTownVillage
            "zip" -> R.string.addresszip
            "streetAddress" -> R.string.addressstreetAddress
            "area" -> R.string.addressarea
            "city" -> R.string.addresscity
            "zone" -> R.string.addresszone
            "cedex" -> R.string.addresscedex
            "state" -> R.string.addressstate
            "addressLine1" -> R.string.addressaddressLine1
            "addressLine2" -> R.string.addressaddressLine2
            "addressLine3" -> R.string.addressaddressLine3
            "addressLine4" -> R.string.addressaddressLine4
            "district" -> R.string.addressdistrict
            "village" -> R.string.addressvillage
            "buildingNumber" -> R.string.addressbuildingNumber
            "postcode" -> R.string.addresspostcode
            "buildingNumberName" -> R.string.addressbuildingNumberName
            "postOfficeBox" -> R.string.addresspostOfficeBox
            "commune" -> R.string.addresscommune
            "country" -> R.string.addresscountry
            "houseNumber" -> R.string.addresshouseNumber
            "houseNoBuildingStreet" -> R.string.addresshouseNoBuildingStreet
            "areaNameDistrict" -> R.string.addressareaNameDistrict
            "locality" -> R.string.addresslocality
            else -> R.string.globalerrorsnotFound
        }
    }
}
