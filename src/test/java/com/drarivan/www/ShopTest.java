/*
 * Robolectric tests that drive three screens against a local stub shop server, started from a
 * Python script before any test runs. Replies arrive asynchronously, so each test polls with
 * waitFor until the screen reaches the expected state. It then checks toasts, list contents or the
 * started activity.
 */
package com.drarivan.www;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.*;

import com.drarivan.www.ui.*;
import com.drarivan.www.utils.SPUtils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@BeforeClass
	public static void startShop() throws Exception {
		// Blocks until the script writes its first byte of output or closes it, so the tests start
		// after that point.
		new ProcessBuilder("python3", "stubs/shop.py").start().getInputStream().read();
	}

	/**
	 * Checks up to 100 times, sleeping 100 ms and running pending main-looper tasks between checks
	 * so response callbacks are delivered. It fails if the condition is still false after about
	 * ten seconds.
	 */
	private static void waitFor(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void startScreenKeepsPictureCountsDownAndOpensMain() throws Exception {
		AdvertiseActivity activity = Robolectric.buildActivity(AdvertiseActivity.class).setup().get();
		Robolectric.buildActivity(AdvertiseActivity.class).setup().destroy();
		TextView time = activity.findViewById(R.id.time);
		// Waits until the countdown shows 0 and the stored adver preference ends with start.png.
		waitFor(() -> "0".contentEquals(time.getText())
				&& SPUtils.getPrefString(activity, "adver", "").endsWith("start.png"));
		// Running delayed tasks makes the pending launch happen; exactly one started activity,
		// MainActivity, is expected.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void districtListShowsTheDistrictsOfTheId() throws Exception {
		// With id 1 the list should fill with two districts, the first bearing the expected name.
		AreaActivity activity = Robolectric.buildActivity(AreaActivity.class, new Intent().putExtra("id", "1")).setup().get();
		ListView list = activity.findViewById(R.id.province_list);
		waitFor(() -> list.getCount() == 2);
		assertEquals("东城区", list.getItemAtPosition(0).toString());
	}

	@Test
	public void orderBindingFinishesWhenTheShopBindsTheOrder() throws Exception {
		BindingOrderActivity activity = Robolectric.buildActivity(BindingOrderActivity.class).setup().get();
		// Clicking with the order field still empty must show the validation toast.
		activity.findViewById(R.id.ok).performClick();
		assertEquals("订单号不能为空", ShadowToast.getTextOfLatestToast());
		// A token is stored before the second click; the screen must then finish and show the
		// success toast.
		SPUtils.setPrefString(activity, "token", "t1");
		((EditText) activity.findViewById(R.id.order_name)).setText("A1");
		activity.findViewById(R.id.ok).performClick();
		waitFor(activity::isFinishing);
		assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
	}
}
