/*
 * Robolectric tests that check the app's generated resource ids against what the runtime resource
 * system reports: manifest fields point at the expected ids, every id maps back to its qualified
 * name, and a styleable parses the attribute values given to it.
 */
package com.se.evil.killer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void manifestNamesTheAppResources() {
		ApplicationInfo info = app.getApplicationInfo();
		assertEquals(R.string.app_name, info.labelRes);
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.drawable.app_banner, info.banner);
		assertEquals(R.style.UnityThemeSelector, info.theme);
		// The label text that the label resource resolves to must equal the package name itself.
		assertEquals("com.se.evil.killer", info.loadLabel(app.getPackageManager()).toString());
	}

	@Test
	public void everyIdResolvesToItsName() throws Exception {
		for (Class<?> table : new Class<?>[] {R.class, com.se.evil.killer.resources.R.class}) {
			for (Class<?> type : table.getClasses()) {
				// Styleable fields hold int arrays and attribute indices rather than resource ids,
				// so getInt would fail or give meaningless lookups.
				if (type.getSimpleName().equals("styleable")) continue;
				for (Field field : type.getFields()) {
					// For example, R.string.app_name must resolve to
					// "com.se.evil.killer:string/app_name", even for ids from the second table.
					String name = "com.se.evil.killer:" + type.getSimpleName() + "/" + field.getName();
					assertEquals(name, app.getResources().getResourceName(field.getInt(null)));
				}
			}
		}
	}

	@Test
	public void loadingImageViewReadsItsAttributes() {
		TypedArray values = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
				.addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
				.addAttribute(R.attr.imageAspectRatio, "1.5")
				.addAttribute(R.attr.circleCrop, "true")
				.build(), R.styleable.LoadingImageView);
		// The enum name adjust_height is expected to parse to 2; the default -1 would show the
		// attribute was not read.
		assertEquals(2, values.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
		assertEquals(1.5f, values.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
		assertTrue(values.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
		values.recycle();
	}
}
