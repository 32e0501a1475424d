/*
 * Shows, unchanged, the user details text that ListOfUsers passes in its intent, in a single text
 * view.
 */
package com.velledex.ithappenedhere;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

@SuppressWarnings("ALL")
public class SelectedUser extends AppCompatActivity {

    String selectedUserString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_user);

//      Call Selected User info from ListOfUsers.java and Display information
        Bundle selectedData = getIntent().getExtras();
        // With no extras, the text view keeps its layout default. If the key is missing, getString
        // gives null, which setText shows as empty text.
        if (selectedData != null) {
            selectedUserString = selectedData.getString("selectedUserString");

//          Display string in text view
            TextView tvSelectedUser = findViewById(R.id.tvSelectedUser);
            tvSelectedUser.setText(selectedUserString);
        }
    }
}
