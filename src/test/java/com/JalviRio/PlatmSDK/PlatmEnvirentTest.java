/*
 * Checks that PlatmEnvirent.SetPlatm answers 0 both with and without a listener, and that a
 * registered listener gets the platform number, function number and seven strings in order.
 */
package com.JalviRio.PlatmSDK;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class PlatmEnvirentTest {

	/**
	 * The listener is held statically by PlatmEnvirent, so clearing it keeps it from reaching
	 * later tests.
	 */
	@After
	public void unregister() {
		PlatmEnvirent.SetExtFunctionListener(null);
	}

	@Test
	public void setPlatmHandsTheCallToTheListenerIfAny() {
		assertEquals(0, PlatmEnvirent.SetPlatm(null, 9, 5, "a", "b", "c", "d", "e", "f", "g"));
		final List<String> got = new ArrayList<String>();
		PlatmEnvirent.SetExtFunctionListener(new IExtFuntionsListener() {
			public int ExtFunction(Context ctx, int platm, int FunFun, String args1, String args2, String args3,
					String args4, String args5, String args6, String args7) {
				got.addAll(Arrays.asList("" + platm, "" + FunFun, args1, args2, args3, args4, args5, args6, args7));
				// SetPlatm still answers 0 below, so this 7 is not passed back.
				return 7;
			}
		});
		assertEquals(0, PlatmEnvirent.SetPlatm(null, 9, 5, "a", "b", "c", "d", "e", "f", "g"));
		assertEquals(Arrays.asList("9", "5", "a", "b", "c", "d", "e", "f", "g"), got);
	}
}
