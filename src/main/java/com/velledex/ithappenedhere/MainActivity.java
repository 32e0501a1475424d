package com.velledex.ithappenedhere;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

@SuppressWarnings("ALL")
public class MainActivity extends AppCompatActivity {

    EditText etSignUser;
    EditText etSignPassword;
    Button signInButton;
    Button registerButton;
    UserDBHandler userDBHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

//      Call User Data Base Handler
        userDBHandler = new UserDBHandler(this, null, null, 1);

//      Get sign in fields
        etSignUser = findViewById(R.id.etSignUser);
        etSignPassword = findViewById(R.id.etSignPassword);

    } // end onCreate

//  Sign In Button Method
    public void signIn(View view) {

//      get entered username and password
        String userEnter = etSignUser.getText().toString();
        String passEnter = etSignPassword.getText().toString();

//      parse user name and password hash from database
        String[] parsedUserPass = userDBHandler.selectUser(userEnter).split(" ", 2);

//      get stored strings
        String userSign = parsedUserPass[0];
        String passSign = parsedUserPass[1];

//      If user matches then
        if (userEnter.equals(userSign)) {
//          If password matches user then
            if (UserDBHandler.checkPassword(passEnter, passSign)){
//              Empty field texts
                etSignUser.setText("");
                etSignPassword.setText("");

//              Go to new activity
                Intent intent = new Intent(this, MapOfSites.class);
                startActivity(intent);
            } else{
                Toast.makeText(this, "Incorrect Password", Toast.LENGTH_LONG).show();
            }
        } else{
            Toast.makeText(this, "Member Not Found", Toast.LENGTH_LONG).show();
        }

    } //end signIn()

//  Register Button
    public void register(View view) {

//      Go to register activity
        Intent intent = new Intent(this, RegisterUser.class);
        startActivity(intent);

    } //end register()

    public void goToAdmin(View view) {

//      Go to administrator activity
        Intent intent = new Intent(this, Administrator.class);
        startActivity(intent);

    } //end goToAdmin()
} // end MainActivity
