package com.velledex.ithappenedhere;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class UserManagement extends AppCompatActivity {

    EditText etUserDelete;
    UserDBHandler userDbHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_management);

//      Initialize DB Handler
        userDbHandler = new UserDBHandler(this, null, null, 1);

        etUserDelete = findViewById(R.id.etUserDelete);

    } //end onCreate()

//  Delete selected user from database
    public void deleteUserButton(View view){

//      Get text of user name and delete from DB
        String etDeleteUser = etUserDelete.getText().toString();
        userDbHandler.deleteUser(etDeleteUser);

//      Delete text field
        etUserDelete.setText("");

//      Toast when deleted
        Toast.makeText(this, "User Deleted", Toast.LENGTH_SHORT).show();

    } // end deleteUserButton()

    //  Move to ListOfUsers activity
    public void goToMemberList(View view){

        Intent intent = new Intent(this, ListOfUsers.class);
        startActivity(intent);

    } // end goToMemberList

} //end UserManagement
