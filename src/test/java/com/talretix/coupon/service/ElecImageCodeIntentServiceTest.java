package com.talretix.coupon.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.talretix.coupon.main_activity.CouponTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The image-code service as declared (nothing in the module starts it): it fetches the code picture
 * named by "jspName" from the coupon server and hands the picture and its session cookie back to the
 * given Messenger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.cmcc.wallet.mocam.TestMocamApp.class)
public class ElecImageCodeIntentServiceTest {

	@Before
	public void setUp() throws Exception {
		CouponTestSupport.setUp();
	}

	@After
	public void tearDown() {
		CouponTestSupport.tearDown();
	}

	@Test
	public void handsBackTheCodePictureAndItsSession() throws Exception {
		assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
				.getServiceInfo(new ComponentName(RuntimeEnvironment.getApplication(), ElecImageCodeIntentService.class), 0));
		Bundle answer = askForCodePicture();

		assertTrue(answer.getString("jsessionidStr").matches("[0-9a-f]+"));
		byte[] picture = answer.getByteArray("codearray");
		assertEquals('P', picture[1]);
		assertEquals('N', picture[2]);
		assertEquals('G', picture[3]);
	}

	@Test
	public void answersEvenWhenTheServerCannotBeReached() throws Exception {
		CouponTestSupport.server.stop();
		Bundle answer = askForCodePicture();

		assertNotNull(answer);
		assertNull(answer.getByteArray("codearray"));
	}

	/** Asks the service for the code picture and returns the data it hands back to the messenger. */
	private static Bundle askForCodePicture() {
		final Bundle[] answer = new Bundle[1];
		Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				answer[0] = msg.getData();
			}
		});
		Intent start = new Intent(RuntimeEnvironment.getApplication(), ElecImageCodeIntentService.class)
				.putExtra("messenger", messenger).putExtra("jspName", "/imagecode.jsp");
		ElecImageCodeIntentService service = Robolectric.buildIntentService(ElecImageCodeIntentService.class, start).create().get();
		service.onHandleIntent(start);
		shadowOf(Looper.getMainLooper()).idle();
		return answer[0];
	}
}
