package drop.shadow.dropshadow.activity;

import locale.AppInitializer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import drop.shadow.dropshadow.MyApp;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The locale is applied after super.onCreate, so every subclass that calls super gets the
        // stored app language before it inflates its own layout.
        AppInitializer.applyLocale(this, MyApp.getLanguage());
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
