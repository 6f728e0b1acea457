/*
 * Robolectric tests that start every launcher activity and check each menu's five buttons. The
 * first button must open its package's MainActivity, the next three must start intents with fixed
 * URIs, and the last must finish the menu and exit with status zero. menus() builds fresh launcher
 * activities for each test, and press() clicks a button by position and returns the intent it
 * started.
 */
package com.obtavan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    /**
     * The class is loaded by name because launchers are found at run time; setup() runs the
     * lifecycle up to resume before views are read.
     */
    static Activity open(String name, Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    static List<Activity> menus() throws Exception {
        List<Activity> menus = new ArrayList<>();
        for (var launcher : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            menus.add(open(launcher.activityInfo.name, null));
        }
        // One launcher per package is expected, so any other count fails every test here.
        assertEquals(3, menus.size());
        return menus;
    }

    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * The button is an index into the children of the content view's first child, so the layout's
     * order decides which test hits which button.
     */
    static Intent press(Activity menu, int button) {
        ((ViewGroup) content(menu).getChildAt(0)).getChildAt(button).performClick();
        // Returns null when the click started nothing.
        return shadowOf(menu).getNextStartedActivity();
    }

    static void assertViews(int button, String url) throws Exception {
        for (Activity menu : menus()) {
            // The %s in url is replaced by the menu's package name, e.g.
            // details?id=com.obtavan.learnkotlintutorials for that package's menu.
            assertEquals(String.format(url, menu.getClass().getPackageName()), press(menu, button).toUri(0));
        }
    }

    @Test
    public void launchersOpenTheMenusWithFiveButtons() throws Exception {
        for (Activity menu : menus()) {
            assertEquals(5, ((ViewGroup) content(menu).getChildAt(0)).getChildCount());
        }
    }

    @Test
    public void makeOpensTheMainScreenOfItsPackage() throws Exception {
        for (Activity menu : menus()) {
            Intent intent = press(menu, 0);
            // Resolving the started intent confirms that it targets the MainActivity of the menu's
            // own package.
            String main = menu.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
            assertEquals(menu.getClass().getPackageName() + ".MainActivity", main);
            // Opens that activity with the same intent and expects its first content child to read
            // Lessons.
            assertEquals("Lessons", ((TextView) content(open(main, intent)).getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void appendOpensTheAppsOwnStorePage() throws Exception {
        assertViews(1, "https://play.google.com/store/apps/details?id=%s");
    }

    @Test
    public void goappOpensTheStoreSearch() throws Exception {
        assertViews(2, "market://search?q=writenewaccounthere");
    }

    @Test
    public void privacypolicyOpensThePolicy() throws Exception {
        assertViews(3, "https://privacy-policy.example");
    }

    @Test
    public void closeFinishesTheMenuAndExitsWithZero() throws Exception {
        SecurityManager old = System.getSecurityManager();
        // Allows every permission except exit, so System.exit becomes an exception the test can
        // catch.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(java.security.Permission permission) {}

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            for (Activity menu : menus()) {
                Throwable thrown = assertThrows(IllegalStateException.class, () -> press(menu, 4));
                // The click wraps the exit SecurityException two levels deep, so its message is
                // read two causes down.
                assertEquals("exit 0", thrown.getCause().getCause().getMessage());
                assertTrue(menu.isFinishing());
            }
        } finally {
            // Restores the previous manager so later tests can exit normally.
            System.setSecurityManager(old);
        }
    }
}
