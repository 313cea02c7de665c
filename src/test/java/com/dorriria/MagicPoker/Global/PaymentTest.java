package com.dorriria.MagicPoker.Global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.PlayStore;
import com.bralabex.magic.nativeJava;
import com.nineapps.sdk.NineApps;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class PaymentTest extends StartedGame {
	private static final String SIGNATURE = "GooglePlaySignature[";

	@Test
	public void googlePlayPaymentSignsAPaidPurchaseUntilItIsConsumed() throws Exception {
		PlayStore.addProduct("chips_100", "$0.99", 0.99f);
		PlayStore.setPaid(false);
		nativeJava.Native_GooglePaly_Payment("chips_100");
		assertEquals(Arrays.asList("GooglePlaySignatureFail[chips_100]"), reports());

		PlayStore.setPaid(true);
		nativeJava.Native_GooglePaly_Payment("chips_100");
		String report = reports().get(1);
		assertTrue(report.startsWith(SIGNATURE));
		String signedData = report.substring(SIGNATURE.length(), report.length() - 1);
		JSONObject purchase = new JSONObject(signedData);
		assertEquals("chips_100", purchase.getString("productId"));

		nativeJava.Native_GooglePlay_Signature_QueryInventory_Start();
		assertTrue(reports().contains("GooglePlaySignatureQueryInventory[" + signedData + "]"));
		nativeJava.Native_GooglePaly_InAppOrderID_OK(purchase.getString("orderId"));
		nativeJava.Native_GooglePlay_Signature_QueryInventory_Start();
		assertEquals(1, Collections.frequency(reports(), "GooglePlaySignatureQueryInventory[" + signedData + "]"));
	}

	@Test
	public void googlePlayPricesAreReportedForEachKnownListedCode() throws Exception {
		PlayStore.addProduct("chips_500", "$4.99", 4.99f);
		PlayStore.addProduct("chips_900", "$8.99", 8.99f);
		nativeJava.Native_GooglePaly_GPlayCode_Start();
		nativeJava.Native_GooglePaly_GPlayCode("chips_500");
		nativeJava.Native_GooglePaly_GPlayCode("unknown");
		nativeJava.Native_GooglePaly_GPlayCode_End();
		assertEquals(Arrays.asList("GooglePlayGPlayCodePrice[chips_500, $4.99, 4.99]"), reports());
	}

	@Test
	public void nineAppsSignsOnlyAPaidPaymentAndKeepsTheNotifyUrl() throws Exception {
		NineApps.setPaid(false);
		nativeJava.Native_NineApps_Payment("gold_1", "http://localhost/notify");
		assertEquals(Collections.emptyList(), reports());
		assertEquals("http://localhost/notify", NineApps.notifyUrl);
		NineApps.setPaid(true);
		nativeJava.Native_NineApps_Payment("gold_1", "http://localhost/notify");
		assertEquals(Arrays.asList("NineAppsPaymentSignature[{\"paymentCode\":\"gold_1\"}]"), reports());
	}
}
