// Stand-in for the Huawei map SDK's Marker (not served here); the app names it only as a type.
package com.huawei.hms.maps.model;

public final class Marker {
}
