package com.velledex.ithappenedhere;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

//  Member's screen after sign in (sites hold no location: no map is shown)
public class MapOfSites extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_of_sites);
    } // end onCreate

//  Move to ListOfSites activity
    public void goToSiteList(View view) {

        Intent intent = new Intent(this, ListOfSites.class);
        startActivity(intent);

    } // end goToSiteList()
}
