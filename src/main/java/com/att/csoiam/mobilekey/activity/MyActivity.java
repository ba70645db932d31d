/*
 * Main screen built on BaseActivity: after the base setup it inflates R.layout.main and keeps the
 * id_result TextView, which TestEapAka sets to a loading message.
 */
package com.att.csoiam.mobilekey.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.att.csoiam.mobilekey.R;

/********************************************************************************
 * Main Activity.
 *
 ********************************************************************************
 */
public class MyActivity extends BaseActivity {


	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

		// Must follow setContentView, or findViewById would return null.
		id_result = findViewById(R.id.id_result);
	}


	
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


	private TextView id_result;
	/**
	 * The public void method taking a View is the signature a layout onClick attribute requires.
	 */
	public void TestEapAka(View view){
		id_result.setText("Loading.....");

	}
}
