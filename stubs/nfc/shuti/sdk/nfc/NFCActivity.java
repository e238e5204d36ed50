/*
 * Stand-in for the NFC module's reading screen (nfc.shuti.sdk.nfc.NFCActivity), an outside module that reads a
 * document's chip through the device's NFC reader and can't be had here. The SDK's capture screen looks it up by
 * name and starts it for a result (AutoCaptureFragment.handleNfcResponse) with the MRZ's document number, birth
 * and expiry dates (docNumber, dob, expiry: yyMMdd). The chip is a device: it comes as the reader hands a tag to
 * the activity on top (onNewIntent, ACTION_TECH_DISCOVERED), played from the JSON file that the intent's data
 * names ({"dg1": {"document_number", "date_of_birth", "date_of_expiry", ...}}). The chip opens (basic access
 * control) only for the number and dates it holds; its DG1 then goes back as key_data {"total_pass_object":
 * {"access_control", "dg1"}}. A chip that refuses or can't be read ends with exception "true" and an empty key_data.
 */
package nfc.shuti.sdk.nfc;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class NFCActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText("Hold the chip of document " + getIntent().getStringExtra("docNumber") + " to the back of the phone");
        setContentView(hint);
    }

    @Override
    protected void onNewIntent(Intent tag) {
        super.onNewIntent(tag);
        if (!NfcAdapter.ACTION_TECH_DISCOVERED.equals(tag.getAction())) return;
        Intent result = new Intent();
        try {
            JSONObject dg1 = new JSONObject(new String(Files.readAllBytes(Paths.get(tag.getData().getPath())), StandardCharsets.UTF_8))
                    .getJSONObject("dg1");
            if (!dg1.getString("document_number").equals(getIntent().getStringExtra("docNumber"))
                    || !dg1.getString("date_of_birth").equals(getIntent().getStringExtra("dob"))
                    || !dg1.getString("date_of_expiry").equals(getIntent().getStringExtra("expiry"))) {
                throw new IOException("access denied: the MRZ's number and dates don't open this chip");
            }
            JSONObject read = new JSONObject().put("access_control", "BAC").put("dg1", dg1);
            result.putExtra("key_data", new JSONObject().put("total_pass_object", read).toString());
        } catch (IOException | JSONException e) {
            result.putExtra("exception", "true").putExtra("key_data", "");
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
