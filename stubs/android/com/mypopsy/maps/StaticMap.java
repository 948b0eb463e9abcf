/*
 * Replacement for the StaticMap URL builder (com.mypopsy:staticmaps), which no registry here serves: builds
 * the address of a static map image from a centre, a map type, a size, a zoom and an API key. The map service
 * can't be had either: the address is the stand-in backend's map image (see StandInBackend), where the
 * garrofen.api.url setting points.
 */
package com.mypopsy.maps;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class StaticMap {

    public enum Type {
        ROADMAP, SATELLITE, TERRAIN, HYBRID
    }

    private static final String BASE =
            System.getProperty("garrofen.api.url", "http://localhost:8480/api/v1/app/") + "staticmap";

    private double latitude;
    private double longitude;
    private Type type = Type.ROADMAP;
    private int width;
    private int height;
    private int zoom = -1;
    private String key;

    public StaticMap center(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public StaticMap type(Type type) {
        this.type = type;
        return this;
    }

    public StaticMap size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public StaticMap zoom(int zoom) {
        this.zoom = zoom;
        return this;
    }

    public StaticMap key(String key) {
        this.key = key;
        return this;
    }

    public URL toURL() {
        StringBuilder url = new StringBuilder(BASE)
                .append("?center=").append(String.format(Locale.US, "%f,%f", latitude, longitude))
                .append("&size=").append(width).append('x').append(height)
                .append("&maptype=").append(type.name().toLowerCase(Locale.US));
        if (zoom >= 0) {
            url.append("&zoom=").append(zoom);
        }
        if (key != null) {
            url.append("&key=").append(key);
        }
        try {
            return new URL(url.toString());
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}
