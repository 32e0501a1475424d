/*
 * Gates site registration behind a sign-in form. On each click, the typed user name and password
 * are compared with two fixed strings. A match greets the administrator, clears both fields and
 * starts RegisterSite. Any other input only shows an error toast and leaves the fields as typed.
 */
package com.velledex.ithappenedhere;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

@SuppressWarnings("ALL")
public class Administrator extends AppCompatActivity {

    EditText etAdminUser;
    EditText etAdminPassword;
    Button adminRegSiteButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_administrator);

//      Get Admin Enter Info
        etAdminUser = findViewById(R.id.etAdminUser);
        etAdminPassword = findViewById(R.id.etAdminPassword);

//      Set Register Site Button
        adminRegSiteButton = findViewById(R.id.registerSiteButton);
        // The listener reads both fields when it is clicked, so it sees whatever was typed after
        // onCreate ran.
        adminRegSiteButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {

//              Get Admin Credentials
                String admin = etAdminUser.getText().toString();
                String pw = etAdminPassword.getText().toString();

                String adminUser = "admin";
                String adminPassword = "123";

//              If Successful Admin Login
                if (admin.equals(adminUser) && pw.equals(adminPassword)) {
                    Toast toast = Toast.makeText(Administrator.this, "Welcome Administrator", Toast.LENGTH_LONG);
                    toast.show();

//                  Clear fields
                    etAdminUser.setText("");
                    etAdminPassword.setText("");

//                  Go to RegisterSite page
                    Intent intent = new Intent(Administrator.this, RegisterSite.class);
                    startActivity(intent);
                }

//              If Unsuccessful Admin Login
                else {
                    Toast toast = Toast.makeText(Administrator.this, "Incorrect User Name or Password", Toast.LENGTH_LONG);
                    toast.show();
                }
            }
        });
    }
}
