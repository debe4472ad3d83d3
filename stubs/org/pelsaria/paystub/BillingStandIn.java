/*
 * Stand-in for the Alipay and WeChat pay SDKs (not on the class path): the pay step that
 * team.RechargeActivity hands its order to. It takes no money and calls nobody: pay answers false
 * (unpaid) unless a test has called setPaidForTest(true).
 */
package org.pelsaria.paystub;

public class BillingStandIn {
	private static boolean paidForTest;

	/**
	 * orderInfo is the order the server made (the data of its reply); it is not looked at.
	 */
	public static boolean pay(String orderInfo) {
		return paidForTest;
	}

	public static void setPaidForTest(boolean paid) {
		paidForTest = paid;
	}
}
