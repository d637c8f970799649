// Stand-in for the Google Maps SDK's Polygon: a zone kept by the stand-in GoogleMap.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {
    private final List<LatLng> points;
    /**
     * These are final here, while the SDK's Polygon can change its stroke and fill colours after
     * creation.
     */
    private final int strokeColor;
    private final int fillColor;
    private boolean visible;

    public Polygon(PolygonOptions options) {
        points = new ArrayList<>(options.getPoints());
        strokeColor = options.getStrokeColor();
        fillColor = options.getFillColor();
        visible = options.isVisible();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
