/*
 * Drives ClickDispatcher from two sources: an AlertController whose buttons carry Messages for its
 * handler, and a NavMenuPresenter whose row clicks run a menu item's action. A button click must
 * deliver that button's message to the listener and dismiss the shown dialog. A row click must
 * check a checkable item only when its action was performed, and refresh the menu only after the
 * action returns.
 */
package compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.internal.NavigationMenuItemView;

import androidx.appcompat.view.menu.MenuItemImpl;
import navui.NavMenuPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Dialog dialog = new Dialog(activity);
    private final AlertController alert = new AlertController(dialog);
    private final List<Integer> pressed = new ArrayList<>();

    public ClickDispatcherTest() {
        alert.buttonPositive = new Button(activity);
        alert.buttonNegative = new Button(activity);
        alert.buttonNeutral = new Button(activity);
        DialogInterface.OnClickListener listener = (d, which) -> pressed.add(which);
        // Each message targets the controller's handler with what set to the button code (-1, -2
        // or -3), never 1, so it reaches the listener as onClick(dialog, which) rather than
        // dismissing.
        alert.buttonPositiveMessage = alert.handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, listener);
        alert.buttonNegativeMessage = alert.handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, listener);
        alert.buttonNeutralMessage = alert.handler.obtainMessage(DialogInterface.BUTTON_NEUTRAL, listener);
        // Shown here so each test can see dismissal through isShowing().
        dialog.show();
    }

    private void click(Button button) {
        new ClickDispatcher(alert).onClick(button);
        // Handler messages run only when the main looper is idled, so without this the listener
        // and the dismissal would not have happened yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonClickSendsItsMessageThenDismisses() {
        click(alert.buttonPositive);
        // The same stored Message serves both clicks, and both must reach the listener, so the
        // first click must not use it up.
        click(alert.buttonPositive);
        assertEquals(List.of(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE), pressed);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachButtonSendsOnlyItsOwnMessage() {
        click(alert.buttonNegative);
        click(alert.buttonNeutral);
        assertEquals(List.of(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL), pressed);
    }

    @Test
    public void buttonWithoutMessageStillDismisses() {
        // With no message the listener is skipped, but the dialog still closes.
        alert.buttonPositiveMessage = null;
        click(alert.buttonPositive);
        assertTrue(pressed.isEmpty());
        assertFalse(dialog.isShowing());
    }

    private NavMenuPresenter presenter(MenuItemImpl... items) {
        NavMenuPresenter presenter = new NavMenuPresenter();
        presenter.menu = new MenuBuilder();
        presenter.menu.items.addAll(List.of(items));
        return presenter;
    }

    private static void clickRow(NavMenuPresenter presenter, MenuItemImpl item, Context context) {
        NavigationMenuItemView row = new NavigationMenuItemView(context);
        row.initialize(item);
        new ClickDispatcher(presenter).onClick(row);
    }

    @Test
    public void performedCheckableItemIsCheckedThenMenuRefreshed() {
        MenuItemImpl home = new MenuItemImpl(activity, 1, "Home");
        MenuItemImpl news = new MenuItemImpl(activity, 2, "News");
        news.setCheckable(true);
        NavMenuPresenter presenter = presenter(home, news);
        // Starts at -1 so that a value of 0 proves the listener ran and saw no rows yet.
        int[] rowsDuringAction = {-1};
        news.setOnMenuItemClickListener(item -> {
            home.setVisible(false);
            // A refresh asked for while the action runs must not rebuild rows yet; afterwards the
            // rows show only news, as home is now hidden.
            presenter.updateMenuView(false);
            rowsDuringAction[0] = presenter.adapter.rows.size();
            return true;
        });
        clickRow(presenter, news, activity);
        assertTrue(news.isChecked());
        assertEquals(0, rowsDuringAction[0]);
        assertEquals(List.of(news), presenter.adapter.rows);
    }

    @Test
    public void itemNotPerformedOrNotCheckableIsNotCheckedNorRefreshed() {
        MenuItemImpl refused = new MenuItemImpl(activity, 1, "Refused");
        refused.setCheckable(true);
        // Returning false makes invoke(), and so performItemAction, report the item as not
        // performed.
        refused.setOnMenuItemClickListener(item -> false);
        MenuItemImpl plain = new MenuItemImpl(activity, 2, "Plain");
        plain.setOnMenuItemClickListener(item -> true);
        NavMenuPresenter presenter = presenter(refused, plain);
        clickRow(presenter, refused, activity);
        clickRow(presenter, plain, activity);
        assertFalse(refused.isChecked());
        assertFalse(plain.isChecked());
        // No refresh ran, so the adapter never got rows.
        assertTrue(presenter.adapter.rows.isEmpty());
    }
}
