package com.velledex.ithappenedhere;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class RegisterSite extends AppCompatActivity {

    EditText etRegSiteName;
    EditText etRegSiteUrl;
    SiteDBHandler siteDbHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_site);

//      Find entries by ID
        etRegSiteName = findViewById(R.id.etRegSiteName);
        etRegSiteUrl = findViewById(R.id.etRegSiteUrl);

//      Initialize DB Handler
        siteDbHandler = new SiteDBHandler(this, null, null, 1);
    }

    // RegisterSite button clicked
    public void registerSiteButton(View view){

//      Create site and write to database
        Site site = new Site(etRegSiteName.getText().toString(),
                etRegSiteUrl.getText().toString() );
        siteDbHandler.addSite(site);

//      Toast message when button clicked
        Toast.makeText(this, "Site Entry Saved", Toast.LENGTH_LONG).show();

//      Empty text fields
        etRegSiteName.setText("");
        etRegSiteUrl.setText("");

        // Go to new activity
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }   //End registerSiteButton


//  DELETE SITE METHOD
    public void deleteSiteButton(View view){

//      Get text of site name and delete from DB
        String etSiteName = etRegSiteName.getText().toString();
        siteDbHandler.deleteSite(etSiteName);

//      Delete text field
        etRegSiteName.setText("");

//      Toast when deleted
        Toast.makeText(this, "Site Deleted", Toast.LENGTH_SHORT).show();

    } // end deleteSiteButton()

//  Move to User Management activity
    public void goToUserManage(View view){

        Intent intent = new Intent(this, UserManagement.class);
        startActivity(intent);

    } // end goToUserManage()

}
