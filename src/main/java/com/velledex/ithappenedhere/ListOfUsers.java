/*
 * Lists every stored user name and opens a detail screen for the one tapped. onCreate opens
 * UserDBHandler and calls printDatabase. printDatabase loads the names with usersToArray, binds
 * them through a one-line ArrayAdapter and sets a click listener. The listener fetches that user's
 * formatted record with selectUserInfo and passes it to SelectedUser.
 */
package com.velledex.ithappenedhere;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class ListOfUsers extends AppCompatActivity {

    UserDBHandler userDBHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_of_users);

//      Initialize database connection
        userDBHandler = new UserDBHandler(this, null, null, 1);

        printDatabase();
    }

//  Print database as ListView
    public void printDatabase() {

//      Declare ArrayList
        ArrayList dbStrings;

//      Get user names from UserDBHandler
        dbStrings = userDBHandler.usersToArray();

        ListAdapter listOfUsersAdapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dbStrings);

//      Initialize ListView
        ListView listViewOfUsers = findViewById(R.id.listViewOfUsers);

//      Bind ListView with Adapter
        listViewOfUsers.setAdapter(listOfUsersAdapter);

//      Create onItemClickListener
        listViewOfUsers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The lookup uses the displayed name, so duplicate user names all appear in one
                // detail string, one block per row, and the password column is never included.
                String user = String.valueOf(adapterView.getItemAtPosition(position));
                String selectedUserInfo = userDBHandler.selectUserInfo(user);

//              Go to SelectedUser.java and send user info from DB
                Intent intent = new Intent(ListOfUsers.this, SelectedUser.class);
                // This key must stay equal to the one SelectedUser reads from its extras.
                intent.putExtra("selectedUserString", selectedUserInfo);
                startActivity(intent);

            }
        });

    }
}
