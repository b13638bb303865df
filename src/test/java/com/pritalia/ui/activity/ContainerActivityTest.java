/*
 * Starts the Robolectric application and checks that URApplication kept itself as the static
 * instance. It then drives the launcher activity through its lifecycle and checks that its window
 * is attached.
 */
package com.pritalia.ui.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.URApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 *         The app's start: the application from the manifest, then the launcher activity
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

  @Test
  public void appStartsAndLaunchesContainerActivity() {
    Object application = RuntimeEnvironment.getApplication();
    assertTrue(application instanceof URApplication);
    // assertSame proves that onCreate stored this very object before the test body ran.
    assertSame(application, URApplication.Companion.getInstance());

    // setup runs create, start, postCreate, resume and visible in turn, and the visible step
    // attaches the decor view checked below.
    ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class).setup();
    assertTrue(controller.get().getWindow().getDecorView().isAttachedToWindow());
  }
}
