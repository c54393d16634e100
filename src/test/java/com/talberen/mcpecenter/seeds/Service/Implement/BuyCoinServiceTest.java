/*
 * Checks coin purchases against the account signUp creates. The pack buttons of BuyCoinService's
 * dialog and of BuyCoinDialog must credit nothing and store no purchase. A paid purchase reported
 * to MainActivity.onProductPurchased must then raise the account's coins and remove only its own
 * stored record. coins and signUp are shared helpers from PremiumDialogTest.
 */
package com.talberen.mcpecenter.seeds.Service.Implement;

import android.app.Dialog;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.talberen.mcpecenter.seeds.AppTestBase;
import com.talberen.mcpecenter.seeds.Features.Home.MainActivity;
import com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.BuyCoinDialog;
import com.talberen.mcpecenter.seeds.R;
import com.talberen.mcpecenter.seeds.Utils.SharedPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.PremiumDialogTest.coins;
import static com.talberen.mcpecenter.seeds.Features.ItemDetail.Dialog.PremiumDialogTest.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BuyCoinServiceTest extends AppTestBase {

    @Test
    public void coinPacksStayUnpaidAndAPaidOneIsCreditedThenDropped() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String uid = signUp("Coin Buyer");
        SharedPreference preference = new SharedPreference(activity);

        // The coin pack buttons of both dialogs go to billing, which answers unpaid here.
        new BuyCoinService().ShowBuyCoinDialog(activity);
        clickPacks(ShadowDialog.getLatestDialog());
        new BuyCoinDialog(activity, activity).show();
        clickPacks(ShadowDialog.getLatestDialog());
        settle(300);
        assertEquals(0, coins(uid));
        // No purchase record may be stored for the unpaid clicks.
        assertFalse(preference.settings.contains(SharedPreference.PURCHASEDATA));

        // A paid coinpack2: stored, credited by general/buy_coin_package, then dropped; another
        // order still waiting stays stored.
        String waiting = "{\"orderId\":\"GPA.waiting-" + uid + "\"}";
        // Stores one still-waiting order in the form the list is kept: a JSON array whose elements
        // are JSON strings that themselves hold JSON. This lets the test check that only the paid
        // order is removed.
        preference.editor.putString(SharedPreference.PURCHASEDATA, "[" + preference.gson.toJson(waiting) + "]").apply();
        String data = "{\"orderId\":\"GPA." + uid + "\",\"packageName\":\"com.talberen.mcpecenter.seeds\",\"productId\":\"coinpack2\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"purchaseToken\":\"token\"}";
        // Reports a paid coinpack2 purchase the way billing does; the account is then expected to
        // hold 250 coins.
        activity.onProductPurchased("coinpack2", new TransactionDetails(new PurchaseInfo(data, "signature")));
        waitFor(() -> coins(uid) == 250);
        // Waits until the stored list holds only the waiting order again, meaning the paid order
        // was credited and then dropped.
        waitFor(() -> ("[" + preference.gson.toJson(waiting) + "]").equals(preference.settings.getString(SharedPreference.PURCHASEDATA, null)));
    }

    /**
     * Clicks the three coin-pack buttons of the given dialog, one after another.
     */
    private static void clickPacks(Dialog dialog) {
        click(dialog.findViewById(R.id.buy_099));
        click(dialog.findViewById(R.id.buy_199));
        click(dialog.findViewById(R.id.buy_299));
    }
}
