/*
 * Stand-in for Baidu's PoiDetailResult (never produced here).
 */
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
