package com.velledex.ithappenedhere;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

@SuppressWarnings("ALL")
public class SelectedSite extends AppCompatActivity {

    String selectedSiteString;
    String[] parsedSiteInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_site);

//      Call Selected Site info from ListOfSites.java and Display information
        Bundle selectedData = getIntent().getExtras();
        if (selectedData != null) {
            selectedSiteString = selectedData.getString("selectedSiteString");

//          Display string in text view
            TextView tvSelectedSite = findViewById(R.id.tvSelectedSite);
            tvSelectedSite.setText(selectedSiteString);
        }

    }

    public void goToUrl(View view) {

//      Parse Url from data base
        parsedSiteInfo = selectedSiteString.split("\n\n");

        String siteUrl = parsedSiteInfo[2].split(" ")[1];

//      Initialize intent to view web page
        Intent intent = new Intent(Intent.ACTION_VIEW);

//      Parse url from data base
        intent.setData(Uri.parse(siteUrl));
        startActivity(intent);


    }
}
