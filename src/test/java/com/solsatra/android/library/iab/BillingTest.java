/*
 * Exercises the in-app billing library under Robolectric with the game's launcher activity
 * running. The tests cover parsing a shop profile and choosing billing methods, checking purchase
 * signatures, the purchases-updated broadcast, developer payloads, result messages, string
 * encryption and the library's async task. The activity is launched again before every test and is
 * passed to the async task's execute. Billing answers and async results reach the test only
 * through the main looper, so those tests drain it with idle(). The broadcast test reads the
 * library's progress from the GMPUtils log.
 */
package com.solsatra.android.library.iab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.quaratra.android.ANMP.GloftBOHM.UnityMainActivity;
import com.solsatra.android.library.iab.common.Base64;
import com.solsatra.android.library.iab.common.DefReader;
import com.solsatra.android.library.iab.common.StringEncrypter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * Two items: gems lists card then wallet, and coins lists card then sms. Only the gems card
     * carries a(0,48), as an HTML entity, and only the gems wallet carries a(0,73); coins has no
     * name.
     */
    private static final String PROFILE = "{\"items\": ["
            + "{\"entry_id\": \"gems\", \"item\": \"consumable\", \"name\": \"Gems\", \"billing_methods\": ["
            + "  {\"type\": \"card\", \"a(0,47)\": \"0.99\", \"a(0,48)\": \"&euro;\"}, {\"type\": \"wallet\", \"a(0,47)\": \"1.99\", \"a(0,73)\": \"$1.99\"}]},"
            + "{\"entry_id\": \"coins\", \"item\": \"consumable\", \"billing_methods\": ["
            + "  {\"type\": \"card\", \"a(0,47)\": \"2.99\"}, {\"type\": \"sms\", \"a(0,47)\": \"3.99\"}]}]}";

    private Activity game;

    @Before
    public void launchGame() {
        // setup() drives the activity through create, start and resume, and @Before runs this
        // before every test, so each test gets a freshly launched game.
        game = Robolectric.buildActivity(UnityMainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    @Test
    public void shopProfileSelectsBillingAndReadsAttributes() {
        ServerInfo info = new ServerInfo();
        // The parsed profile is handed to ServerInfo, and every lookup below reads it from there.
        info.setShopProfile(new IABJSONParser(PROFILE).getShopProfile());
        assertEquals(2, info.getTotalItems());
        assertEquals("Gems", info.getItemAttribute("gems", "name"));
        assertEquals("consumable", info.getItemType("gems"));

        // the last billing method listed is the item's preferred one
        assertTrue(info.searchForDefaultBillingMethod("gems"));
        // Here that is wallet, so the current method's a(0,47) gives 1.99 and its a(0,73) gives
        // $1.99; getBillingAttribute reads the same key for a named item.
        assertEquals("wallet", info.getBillingType());
        assertEquals("1.99", info.getGamePrice());
        assertEquals("$1.99", info.getItemPriceFmt());
        assertEquals("1.99", info.getBillingAttribute("gems", "a(0,47)"));

        // Switching to card, which gems also lists, succeeds and moves the price to 0.99; its
        // a(0,48) entity &euro; comes back as the euro sign.
        assertTrue(info.setBillingMethod("card"));
        assertEquals("0.99", info.getGamePrice());
        assertEquals("\u20ac", info.getStringCurrencyValue());
        assertEquals("card", info.getProfileType());
        // sms is listed only under coins, not gems, so the switch fails, and afterwards no method
        // is selected: type and price are null.
        assertFalse(info.setBillingMethod("sms"));
        assertNull(info.getBillingType());
        assertNull(info.getGamePrice());
        // An entry id that is not in the profile finds no default.
        assertFalse(info.searchForDefaultBillingMethod("missing"));

        // A feed whose list sits under products rather than items parses to zero items.
        assertEquals(0, new IABJSONParser("{\"products\": []}").getShopProfile().getTotalItems());
        // the profile feed under the stand-in is a token, not JSON: no items
        assertTrue(info.getUpdateProfileInfo());
        // After the update the profile is empty, so lookups that succeeded above now give null.
        assertEquals(0, info.getTotalItems());
        assertNull(info.getBillingAttribute("gems", "a(0,47)"));
        assertNull(info.getItemType("gems"));
    }

    @Test
    public void purchaseVerificationAcceptsOnlyTheSignedDataAndStaysLocked() throws Exception {
        // A fresh 1024-bit RSA pair signs the purchase JSON with SHA1withRSA, and the signature is
        // Base64-encoded, the form that verifySignature and createVerifiedPurchase take.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        String data = "{\"productId\": \"gems\", \"purchaseToken\": \"t1\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes());
        String signature = Base64.encode(signer.sign());

        // getEncoded gives the X.509 form of the public key; gk turns its Base64 back into an
        // equal key.
        assertEquals(keys.getPublic(), PurchaseVerifier.gk(Base64.encode(keys.getPublic().getEncoded())));
        assertNull(PurchaseVerifier.gk(""));
        assertTrue(PurchaseVerifier.verifySignature(keys.getPublic(), data, signature));
        // Any change to the signed data, here one product id, must fail verification.
        assertFalse(PurchaseVerifier.verifySignature(keys.getPublic(), data.replace("gems", "coins"), signature));
        // A signature that is not Base64 yields false rather than an exception.
        assertFalse(PurchaseVerifier.verifySignature(keys.getPublic(), data, "not*base64"));

        // no store key under the stand-in, so nothing verifies
        assertNull(InAppBilling.gk());
        assertNull(PurchaseVerifier.createVerifiedPurchase(data, signature));
        assertNull(PurchaseVerifier.createVerifiedPurchase(data, ""));
    }

    /**
     * Counts GMPUtils log entries whose message equals text exactly, so a count shows how many
     * times a step ran.
     */
    private static int logged(String text) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GMPUtils")) {
            if (item.msg.equals(text)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void purchasesUpdatedBroadcastSetsUpBillingThenQueries() {
        // Earlier log output is dropped so the counts start at zero.
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(IabBroadcastReceiver.ACTION));
        // The billing service posts its answers to the main looper, and Robolectric runs posted
        // work only when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, logged("setup finished: 0:OK"));
        // The service reports no purchases, so nothing is verified.
        assertEquals(1, logged("purchases: 0, verified: 0"));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(IabBroadcastReceiver.ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // A second broadcast queries again without a second setup: the setup line is still logged
        // once, while the purchases line now appears twice.
        assertEquals(1, logged("setup finished: 0:OK"));
        assertEquals(2, logged("purchases: 0, verified: 0"));
    }

    @Test
    public void developerPayloadRoundTripsAndKeepsJson() {
        // A null subscription comes back as an empty string after the toString and parse round
        // trip.
        DeveloperPayload built = new DeveloperPayload("sku.old", "gems,coins", null);
        DeveloperPayload parsed = new DeveloperPayload(built.toString());
        assertEquals("sku.old", parsed.getReplacedSku());
        assertEquals("gems,coins", parsed.getManaged());
        assertEquals("", parsed.getSubscription());

        // The doubled space and the unknown key show that JSON input is kept verbatim, not
        // rebuilt.
        String json = "{\"M\": \"gems\",  \"extra\": 1}";
        assertEquals(json, new DeveloperPayload(json).toString());
        // Text that is not JSON leaves all three fields empty, and toString then builds the
        // compact R, M, S object.
        DeveloperPayload plain = new DeveloperPayload("not json");
        assertEquals("", plain.getManaged());
        assertEquals("{\"R\":\"\",\"M\":\"\",\"S\":\"\"}", plain.toString());
    }

    @Test
    public void resultTextsCarryTheResponseDescription() {
        // A message reads as the text, then the code and its description in parentheses. Blank or
        // null text leaves just code:description, and a code with no description reads Unknown.
        assertEquals("Buy (response: 7:Item Already Owned)", new GMPResult(7, "Buy").getMessage());
        assertEquals("0:OK", new GMPResult(0, "  ").getMessage());
        assertEquals("42:Unknown", new GMPResult(42, null).getMessage());
        assertEquals("Setup (response: 3:Billing Unavailable)", new GMPException(3, "Setup").getMessage());
        // A GMPException built from a result hands that result back, and its toString prefixes
        // GMPResult:.
        assertEquals("GMPResult: 1:User Canceled", new GMPException(new GMPResult(1, null)).getResult().toString());
    }

    @Test
    public void encrypterDecryptsWithItsStoredSaltAndDefReaderStaysLocked() {
        // Two separate instances share only the password, so the encrypted text must carry
        // whatever else decryption needs; a wrong password gives null.
        String encrypted = new StringEncrypter("secret").encrypt("gems=10");
        assertFalse(encrypted.isEmpty());
        assertEquals("gems=10", new StringEncrypter("secret").decrypt(encrypted));
        assertNull(new StringEncrypter("other").decrypt(encrypted));
        StringEncrypter encrypter = new StringEncrypter("secret");
        // One instance must keep producing output over repeated calls, not only on the first.
        for (int i = 0; i < 11; i++) {
            assertFalse(encrypter.encrypt("gems=10").isEmpty());
        }
        assertNull(DefReader.getInstance().getPlainDef(encrypted, "secret"));
    }

    @Test
    public void asyncTaskDeliversOnTheMainThreadOrCancels() throws Exception {
        final List<String> seen = new ArrayList<String>();
        // doInBackground doubles the bundle's n, so 21 gives 42; onPostExecute records whether it
        // ran on the main looper.
        class Task extends IABAsyncTask {
            protected Integer doInBackground(Bundle bundle) {
                return bundle.getInt("n") * 2;
            }
            protected void onPostExecute(Integer value) {
                seen.add(value + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " elsewhere"));
            }
            protected void onCancelled() {
                seen.add("cancelled");
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("n", 21);
        new Task().execute(bundle, game);
        Task cancelled = new Task();
        // Cancelling before execute must send this task to onCancelled instead of delivering a
        // result.
        cancelled.cancel(true);
        cancelled.execute(bundle, game);
        // Waits up to about five seconds (500 rounds of 10 ms) for both callbacks, idling the main
        // looper each round so that results posted to it get delivered.
        for (int i = 0; i < 500 && seen.size() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list is the failure message, so a failing run shows what arrived.
        assertTrue(seen.toString(), seen.contains("42 on main"));
        assertTrue(seen.toString(), seen.contains("cancelled"));
        assertNotNull(game);
    }
}
