/*
 * A raw Comparator over Wi-Fi ScanResult objects that compares their level fields. Any argument of
 * another type fails the cast with ClassCastException.
 */
package com.JalviRio.Tools;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public class ComparatorUser implements Comparator{
	public int compare(Object o1, Object o2) {
		ScanResult p1 = (ScanResult) o1;
		ScanResult p2 = (ScanResult) o2;
		// Orders by level, weakest first.
		return p1.level > p2.level?1:(p1.level < p2.level?-1:0);
	}
}
