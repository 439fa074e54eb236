/*
 * Stand-in for Baidu's PoiDetailSearchResult (never produced here).
 */
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchResult {
}
