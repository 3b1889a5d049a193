/*
 * Validates the two PIN fields on a click, then sends the PIN together with the client's basic
 * info id as request headers. The checks run in order, each stopping at its own message: an empty
 * first field, a mismatch, then no network. Only a successful HTTP status stores the PIN and its
 * flag in the session and opens MainActivity; any other reply puts an error on the field, and a
 * failed call shows the connection dialog.
 */
package com.velletor.app.trust;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First login without a PIN: the PIN entered twice is saved on the server and in the session.
 */
public class Set_Pin extends AppCompatActivity {

    EditText edtText_pin, edtText_confirm_pin;
    Button btn_set_pin;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_pin);
        session = new SessionManager(getApplicationContext());
        edtText_pin = (EditText) findViewById(R.id.edtText_pin);
        edtText_confirm_pin = (EditText) findViewById(R.id.edtText_confirm_pin);
        btn_set_pin = (Button) findViewById(R.id.btn_set_pin);

        btn_set_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pin = edtText_pin.getText().toString();
                // Only the first field is tested for being empty; an empty confirm field then
                // fails the equality check.
                if (pin.length() == 0) {
                    edtText_pin.setError("Please Enter PIN");
                } else if (!pin.equals(edtText_confirm_pin.getText().toString())) {
                    edtText_confirm_pin.setError("PIN does not match");
                } else if (Constant_Class.isNetworkAvailable(Set_Pin.this)) {
                    savePin(pin);
                } else {
                    Constant_Class.connectionfail(Set_Pin.this);
                }
            }
        });
    }

    private void savePin(final String pin) {
        Map<String, String> headers = new HashMap<>();
        headers.put("ClientBasicInfoId", session.Getbasicinfoid());
        headers.put("PIN", pin);
        // The request carries no body; both values travel as headers, and the header map is built
        // again for each attempt.
        Constant_Class.getRetrofitInterface_Headers(headers).getPinResponse().enqueue(new Callback<Pin_Response_Pojo>() {
            @Override
            public void onResponse(Call<Pin_Response_Pojo> call, Response<Pin_Response_Pojo> response) {
                // isSuccessful means a 2xx status; the body is never read, so any 2xx reply saves
                // the PIN.
                if (response.isSuccessful()) {
                    // The PIN is stored before the switch so that Verify_pin can later compare an
                    // entered PIN against ServerPin.
                    session.PutServerPin(pin);
                    session.PutPinFlag("Y");
                    startActivity(new Intent(Set_Pin.this, MainActivity.class));
                    // finish removes this screen so back from MainActivity does not return to it.
                    finish();
                } else {
                    edtText_pin.setError("PIN not saved. Please try again.");
                }
            }

            @Override
            public void onFailure(Call<Pin_Response_Pojo> call, Throwable t) {
                t.printStackTrace();
                Constant_Class.connectionfail(Set_Pin.this);
            }
        });
    }
}
