/*
 * Inflates the contact-person layout when created and does nothing else: it has no bindings,
 * fields or handlers.
 */
package com.zenlato.charge.czk.screen.phone;

import android.os.Bundle;

import app.base.PermissionActivity;

import com.zenlato.charge.czk.R;

public class ContactPersonActivity extends PermissionActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_person);
    }
}
