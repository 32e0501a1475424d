package com.velledex.ithappenedhere;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class RegisterUser extends AppCompatActivity {

    EditText etRegFirstName;
    EditText etRegLastName;
    EditText etRegEmail;
    EditText etRegUser;
    EditText etRegPassword;
    EditText etRegConfirm;
    UserDBHandler userDbHandler;
    Button regUserButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
    } // end onCreate

    public void registerUser(View view) {

//      Get all fields
        etRegFirstName = findViewById(R.id.etRegFirstName);
        etRegLastName = findViewById(R.id.etRegLastName);
        etRegEmail = findViewById(R.id.etRegEmail);
        etRegUser = findViewById(R.id.etRegUser);
        etRegPassword = findViewById(R.id.etRegPassword);
        etRegConfirm = findViewById(R.id.etRegConfirm);

//      Call User Data Base Handler
        userDbHandler = new UserDBHandler(this, null, null, 1);

//      Get the register button
        regUserButton = findViewById(R.id.regUserButton);

//      Check if passwords match
        String pass1 = etRegPassword.getText().toString();
        String pass2 = etRegConfirm.getText().toString();

//      If passwords don't match
        if (!pass1.equals(pass2)) {

//          Empty text boxes and tell user passwords don't match
            etRegPassword.setText("");
            etRegConfirm.setText("");

            Toast toast = Toast.makeText(this, "Passwords don't match", Toast.LENGTH_LONG);
            toast.show();

        } //end match if state
//      Else create new user and write to Data Base
        else {
            User user = new User( etRegFirstName.getText().toString(),
                    etRegLastName.getText().toString(),
                    etRegEmail.getText().toString(),
                    etRegUser.getText().toString(),
                    etRegPassword.getText().toString() );
            userDbHandler.addUser(user);

//          Toast message when button clicked
            Toast.makeText(this, "User Information Saved", Toast.LENGTH_LONG).show();

//          Empty text fields
            etRegFirstName.setText("");
            etRegLastName.setText("");
            etRegEmail.setText("");
            etRegUser.setText("");
            etRegPassword.setText("");
            etRegConfirm.setText("");

//          Go to new activity
            Intent intent = new Intent(this, MapOfSites.class);
            startActivity(intent);

        } //end else create new user
    } //end register User
}
