/*
 * Stand-in for Baidu's PoiIndoorResult (never produced here).
 */
package com.baidu.mapapi.search.poi;

public class PoiIndoorResult {
}
