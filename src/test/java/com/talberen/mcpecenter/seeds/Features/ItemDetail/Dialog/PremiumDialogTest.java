/*
 * Tests the premium unlock dialog and the get-coins dialog against the backend using a signed-in
 * user. The unlock test first runs with zero coins and expects the get-coins dialog. It then
 * credits a coin package and expects the item to be bought, a "Buy Success" event on the EventBus,
 * and the price taken from the balance. signUp, coins and show are shared helpers: show injects
 * the dialog and waits for its coin and price labels to fill.
 */
package com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog;

import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.DependencyInjection.MineCraftApp;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.Rotate.RotateActivity;
import com.talberen.mcpecenter.seeds.Network.Models.Item;
import com.talberen.mcpecenter.seeds.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.talberen.mcpecenter.seeds.Features.ItemDetail.FragmentItemDetailInstallTest.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PremiumDialogTest extends AppTestBase {

    /**
     * Collects every String event posted on the bus. The list is synchronized because the test
     * thread polls it while subscriber calls may come from another thread.
     */
    public static class BusEvents {
        final List<String> received = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void on(String event) {
            received.add(event);
        }
    }

    @Test
    public void unlockWithCoinsAsksForCoinsThenUnlocksOnceTheyCoverThePrice() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String uid = signUp("Coin Spender");
        Item item = new Gson().fromJson(backend("MainHome/search_items_by_type", "type_id=6&search_keyword=Stranded Island"), Item[].class)[0];

        // 0 coins: 216 → GetCoinDialog.
        PremiumDialog dialog = show(activity, item, "0");
        click(dialog.findViewById(R.id.btnUnlock));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetCoinDialog);
        // Without enough coins, the premium dialog stays open under the get-coins dialog and no
        // coins are taken.
        assertTrue(dialog.isShowing());
        assertEquals(0, coins(uid));

        // 100 coins: 200 → thanks dialog, "Buy Success" on the bus, price taken.
        backend("general/buy_coin_package", "user_id=" + uid + "&order_id=premium-test-" + uid + "&product_id=coinpack1");
        BusEvents bus = new BusEvents();
        EventBus.getDefault().register(bus);
        try {
            PremiumDialog second = show(activity, item, "100");
            click(second.findViewById(R.id.btnUnlock));
            waitFor(() -> bus.received.contains("Buy Success"));
            assertFalse(second.isShowing());
            assertEquals(activity.getString(R.string.thank_you), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
            // Trace: 100 coins minus the price of 30 leaves 70.
            assertEquals(70, coins(uid));
        } finally {
            // Unregistering in finally keeps this subscriber off the default bus for later tests,
            // even if an assertion fails.
            EventBus.getDefault().unregister(bus);
        }
    }

    @Test
    public void getCoinDialogOffersTheWheelTheCoinStoreAndTheNoAdsNotice() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GetCoinDialog dialog = new GetCoinDialog(activity, activity);
        dialog.show();

        click(dialog.findViewById(R.id.btnReward));
        // The reward button starts RotateActivity.
        assertEquals(RotateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(dialog.findViewById(R.id.btnBuyCoin));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyCoinDialog);
        click(dialog.findViewById(R.id.btnGetMoreCoin));
        // The button for more coins shows an alert whose message is the no-reward-ads text.
        assertEquals(activity.getString(R.string.no_reward_ads), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static PremiumDialog show(MainActivity activity, Item item, String coins) throws InterruptedException {
        PremiumDialog dialog = new PremiumDialog(activity, item);
        ((MineCraftApp) activity.getApplication()).getGeneralComponent().Inject(dialog);
        dialog.show();
        // The coin label fills in after loading, so the test polls until it shows the expected
        // balance.
        waitFor(() -> coins.equals(((TextView) dialog.findViewById(R.id.txtMyCoin)).getText().toString()));
        assertEquals("30", ((TextView) dialog.findViewById(R.id.txtPrice)).getText().toString());
        return dialog;
    }

    /** Signs the device's account in and records it on the backend (a new user, 0 coins); gives its id. */
    public static String signUp(String name) {
        FirebaseAuth.getInstance().signInLocalAccount(name);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        backend("login/do_login", "user_id=" + uid + "&user_name=" + name);
        return uid;
    }

    public static int coins(String uid) {
        // The regex keeps the digits of user_coin, and (?s) lets the dot span line breaks. If the
        // field is absent, the whole answer is left in place and parseInt throws.
        return Integer.parseInt(backend("login/get_user_info", "user_id=" + uid).replaceAll("(?s).*\"user_coin\":\"(\\d+)\".*", "$1"));
    }
}
