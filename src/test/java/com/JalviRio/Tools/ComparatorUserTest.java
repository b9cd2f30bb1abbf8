/*
 * Sorts four Wi-Fi scan results with ComparatorUser and checks they come out by ascending signal
 * level, weakest first.
 */
package com.JalviRio.Tools;

import static org.junit.Assert.assertEquals;

import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComparatorUserTest {

	@Test
	@SuppressWarnings("unchecked")
	public void sortsByLevelWeakestFirst() {
		List<ScanResult> list = new ArrayList<ScanResult>();
		// The repeated -60 checks that equal levels still land between their neighbours: -80, -60,
		// -60, -40.
		for (int level : new int[] {-40, -80, -60, -60}) {
			ScanResult result = new ScanResult();
			result.level = level;
			list.add(result);
		}
		Collections.sort(list, new ComparatorUser());
		List<Integer> levels = new ArrayList<Integer>();
		for (ScanResult result : list)
			levels.add(result.level);
		assertEquals(Arrays.asList(-80, -60, -60, -40), levels);
	}
}
