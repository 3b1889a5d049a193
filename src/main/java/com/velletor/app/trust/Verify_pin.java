/*
 * Compares the entered PIN with the session's ServerPin on the device, with no network call. A
 * match opens MainActivity and closes this screen; anything else marks the field as invalid.
 */
package com.velletor.app.trust;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Login with a PIN already set: the PIN entered must equal the server's PIN kept in the session.
 */
public class Verify_pin extends AppCompatActivity {

    EditText edtText_pin;
    Button btn_verify_pin;
    SessionManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_pin);
        session = new SessionManager(getApplicationContext());
        edtText_pin = (EditText) findViewById(R.id.edtText_pin);
        btn_verify_pin = (Button) findViewById(R.id.btn_verify_pin);

        btn_verify_pin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pin = edtText_pin.getText().toString();
                // The length check stops an empty entry from matching when no ServerPin was
                // stored, because GetServerPin then returns "".
                if (pin.length() != 0 && pin.equals(session.GetServerPin())) {
                    startActivity(new Intent(Verify_pin.this, MainActivity.class));
                    finish();
                } else {
                    edtText_pin.setError("Invalid PIN");
                }
            }
        });
    }
}
