/*
 * Checks MultiTypeHandler's interface roles under Robolectric. The roles are window insets on a
 * navigation view, finding a system emoji font provider and building its request, reading
 * big-endian unsigned ints, and sizing a bitmap cache from the memory class. The rest are delayed
 * closing of cascading submenus on hover, and the default and string roles. Each test builds the
 * handler around the object under test and then checks that object's state.
 */
package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.view.WindowInsets;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.DefaultEmojiCompatConfigHelper;
import androidx.emoji2.text.DefaultEmojiCompatConfigHelper_API28;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.google.android.material.navigation.NavigationView;

import imagecache.BoundedBitmapCache;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import menupopup.CascadingPopup;
import menupopup.ShowingMenu;

import navui.NavMenuPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import routing.RouteEntry;

import viewcompat.WindowInsetsData;

@RunWith(RobolectricTestRunner.class)
public class UiRolesTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void onApplyInsetsPadsTheMenuAndPassesInsetsToTheHeader() {
        NavigationView view = new NavigationView(context);
        NavMenuPresenter presenter = view.presenter;
        List<WindowInsets> headerInsets = new ArrayList<>();
        presenter.headerView.setOnApplyWindowInsetsListener((v, insets) -> {
            headerInsets.add(insets);
            return insets;
        });
        WindowInsetsData insets = new WindowInsetsData(
                new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 24, 3, 48)).build());

        // Insets of left 1, top 24, right 3, bottom 48 are recorded as the view's rect and become
        // the menu's top and bottom padding. They reach the header as top 24 and come back with
        // their system part consumed.
        WindowInsetsData result = new MultiTypeHandler(view).onApplyInsets(view, insets);

        assertEquals(new Rect(1, 24, 3, 48), view.insets);
        assertEquals(24, presenter.menuView.getPaddingTop());
        assertEquals(48, presenter.menuView.getPaddingBottom());
        assertEquals(24, headerInsets.get(0).getSystemWindowInsetTop());
        // With no insetForeground the view is expected not to draw; the second pass sets one and
        // expects drawing.
        assertTrue(view.willNotDraw());
        assertFalse(result.insets.hasSystemWindowInsets());

        presenter.menuView.setPadding(0, 5, 0, 0);
        view.insetForeground = new ColorDrawable();
        new MultiTypeHandler(view).onApplyInsets(view, insets);
        // A menu already padded 5 at the top keeps 5 on the second pass instead of taking 24.
        assertEquals(5, presenter.menuView.getPaddingTop());
        assertFalse(view.willNotDraw());
    }

    @Test
    public void emojiFontRolesFindTheSystemProviderAndBuildItsRequest() throws Exception {
        MultiTypeHandler factory = new MultiTypeHandler((DefaultEmojiCompatConfigHelper) null);
        // Built from a null helper, the handler is expected to choose
        // DefaultEmojiCompatConfigHelper_API28 as its target.
        assertTrue(factory.target instanceof DefaultEmojiCompatConfigHelper_API28);
        PackageManager manager = context.getPackageManager();
        assertNull(factory.findProvider(manager));

        installProvider(manager, "com.example.userfonts", 0);
        // Both packages answer the emoji font action, but only the second has FLAG_SYSTEM, and
        // that is the one findProvider returns.
        installProvider(manager, "com.example.fonts", ApplicationInfo.FLAG_SYSTEM);
        ProviderInfo provider = factory.findProvider(manager);
        assertEquals("com.example.fonts", provider.packageName);

        FontRequest request = factory.createFontRequest(provider, manager);
        // The request takes the provider's authority, the fixed query emojicompat-emoji-font, and
        // the installed signing bytes {1, 2} as its first certificate.
        assertEquals("com.example.fonts.provider", request.authority);
        assertEquals("emojicompat-emoji-font", request.query);
        assertArrayEquals(new byte[] {1, 2}, request.certificates.get(0).get(0));
        // createConfig wraps this very request and gives null for a null request.
        assertSame(request, ((FontRequestEmojiCompatConfig) factory.createConfig(context, request)).request);
        assertNull(factory.createConfig(context, null));
    }

    /**
     * Registers a package with one signature and a provider whose intent filter answers the emoji
     * font action; flags decide whether the package counts as a system app.
     */
    private static void installProvider(PackageManager manager, String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(new Signature[] {new Signature(new byte[] {1, 2})});
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = packageName;
        provider.name = packageName + ".Provider";
        provider.authority = packageName + ".provider";
        provider.applicationInfo = info.applicationInfo;
        shadowOf(manager).installPackage(info);
        shadowOf(manager).addOrUpdateProvider(provider);
        shadowOf(manager).addIntentFilterForProvider(new ComponentName(packageName, provider.name),
                new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
    }

    @Test
    public void byteBufferReadsBigEndianUnsignedIntsAndSkips() {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {0x12, 0x34, 0x56, 0x78, 0, 0, -1, -1, -1, -2})
                .order(ByteOrder.LITTLE_ENDIAN);
        MultiTypeHandler reader = new MultiTypeHandler(buffer);
        // The buffer is little-endian, yet bytes 12 34 56 78 are expected to read as 0x12345678,
        // so the reader uses big-endian order whatever the buffer's setting.
        assertEquals(0x12345678L, reader.readUnsignedInt());
        reader.skip(2);
        // After skipping the two zero bytes, FF FF FF FE reads as 4294967294, the unsigned value,
        // not -2.
        assertEquals(4294967294L, reader.readUnsignedInt());
    }

    @Test
    public void bitmapCacheIsSizedFromTheMemoryClass() {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Application.ACTIVITY_SERVICE);
        shadowOf(activityManager).setMemoryClass(7);
        BoundedBitmapCache cache = (BoundedBitmapCache) new MultiTypeHandler(context).target;
        // Memory class 7 gives 7 × 1048576 / 7 = 1048576 bytes, so the cache gets a seventh of the
        // class, counted in bytes.
        assertEquals(1048576, cache.maxSize());
        cache.put("a", Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888));
        // Each 512 × 512 ARGB_8888 bitmap takes 512 × 512 × 4 = 1048576 bytes, the whole cap, so
        // adding b evicts a.
        cache.put("b", Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888));
        assertNull(cache.get("a"));

        // With FLAG_LARGE_HEAP set, the size uses the large memory class instead, with the same
        // divide by seven.
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_LARGE_HEAP;
        assertEquals((int) (activityManager.getLargeMemoryClass() * 1048576L / 7),
                ((BoundedBitmapCache) new MultiTypeHandler(context).target).maxSize());
    }

    @Test
    public void hoverSchedulesTheNextMenusCloseAndExitCancelsIt() {
        CascadingPopup popup = new CascadingPopup();
        MenuBuilder menu = new MenuBuilder();
        ShowingMenu next = new ShowingMenu(new MenuBuilder());
        popup.showingMenus.addAll(Arrays.asList(new ShowingMenu(menu), next));
        MultiTypeHandler listener = new MultiTypeHandler(popup);
        MenuItem item = new RoboMenuItem();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // Hovering an item of the first menu schedules closing the menu after it: two menus still
        // show at 199 ms, and one at 200 ms.
        listener.onItemHoverEnter(menu, item);
        looper.idleFor(Duration.ofMillis(199));
        assertEquals(2, popup.showingMenus.size());
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(1, popup.showingMenus.size());

        popup.showingMenus.add(next);
        listener.onItemHoverEnter(menu, item);
        // An exit right after the enter cancels the pending close, so both menus stay after a full
        // second.
        listener.onItemHoverExit(menu, item);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(2, popup.showingMenus.size());
        listener.onItemHoverEnter(menu, item);
        // An enter on a menu that is not showing cancels the close the first enter scheduled, so
        // both menus remain.
        listener.onItemHoverEnter(new MenuBuilder(), item);
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(2, popup.showingMenus.size());
    }

    @Test
    public void defaultRoleRemovesRoutesAndNameRoleIsBracketed() {
        MultiTypeHandler routes = new MultiTypeHandler();
        RouteEntry route = new RouteEntry();
        ((Set<RouteEntry>) routes.target).add(route);
        // The no-argument handler's target is a set of routes, and removeListener takes the given
        // route out of it; a handler built from a string prints that string in angle brackets.
        routes.removeListener(route);
        assertTrue(((Set<?>) routes.target).isEmpty());
        assertEquals("<name>", new MultiTypeHandler("name").toString());
    }
}
