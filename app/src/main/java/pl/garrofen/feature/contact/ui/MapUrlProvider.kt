/*
 * Builds the URL of a static road-map image of the given pixel size, centred on a coordinate, at
 * zoom 18 unless another zoom is passed.
 */
package pl.garrofen.feature.contact.ui

import com.mypopsy.maps.StaticMap

object MapUrlProvider {
    fun provideURL(latitude: Double, longitude: Double, width: Int, height: Int, zoom: Int = 18) : String {

        // toExternalForm turns the built java.net.URL into its plain string form.
        return StaticMap()
                .center(latitude, longitude)
                .type(StaticMap.Type.ROADMAP)
                .size(width, height)
                .zoom(zoom)
                .key("YOUR_MAPS_API_KEY")
                .toURL().toExternalForm()
    }

}
