/*
 * Lets the player pick a count, a pair of numbers and a background index, then starts the Saolei
 * activity. Three radio-group listeners store each choice, either in string fields or in the
 * static fir.bg. The toggle shows or clears an HTML note in tv5. Nothing is sent until b1 is
 * clicked: onClick joins the stored strings into one extra, sets fir.chosen, starts Saolei and
 * closes this screen. Because fir is static, its values stay readable by other classes after this
 * activity ends.
 */
package com.dalvolia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

public class Options extends Activity implements View.OnClickListener{
    private TextView ktv1,ktv5; 
    private ToggleButton ktb1;
    private RadioGroup krg1,krg2,krg3;
    private RadioButton kr0,kr1,kr2,kr3,kr4,kr5,kr6,kr7,kr8,kr9;
    private Button kb1;
    Intent intent = new Intent();
    /**
     * These defaults match the kr1 and kr4 choices, so a click before any selection still sends
     * "91015".
     */
    private String value1 = "15";
    private String value2 = "9";
    private String value3 = "10";
    private String value4 = "91015";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);
        
        ktv1 = (TextView)findViewById(R.id.tv1);
        ktv5 = (TextView)findViewById(R.id.tv5);
        
        ktb1 = (ToggleButton)findViewById(R.id.tb1);
        
        krg1 = (RadioGroup)findViewById(R.id.rg1);
        krg2 = (RadioGroup)findViewById(R.id.rg2);
        krg3 = (RadioGroup)findViewById(R.id.rg3);
        
        kr0 = (RadioButton)findViewById(R.id.r0);
        kr1 = (RadioButton)findViewById(R.id.r1);
        kr2 = (RadioButton)findViewById(R.id.r2);
        kr3 = (RadioButton)findViewById(R.id.r3);
        kr4 = (RadioButton)findViewById(R.id.r4);
        kr5 = (RadioButton)findViewById(R.id.r5);
        kr6 = (RadioButton)findViewById(R.id.r6);
        kr7 = (RadioButton)findViewById(R.id.r7);
        kr8 = (RadioButton)findViewById(R.id.r8);
        kr9 = (RadioButton)findViewById(R.id.r9);
        
        kb1 = (Button)findViewById(R.id.b1);
        
        kb1.setOnClickListener(this);
        
        ktb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(ktb1.isChecked()){
                    String html =
                        "作者信息<br>此程序由示例网发布<br>" +
                        "<a href=\"http://www.publisher.example\">" +
                        "http://www.publisher.example</a>" +
                        "<br>当前版本" +"  1.1"+
                        "<br>作者"+":Author"+
                        "<br>2012.04.10"+
                        "<br>";
                    // Html.fromHtml turns the br tags into line breaks and the anchor into a link
                    // span; the next line makes that span respond to taps.
                    ktv5.setText(Html.fromHtml(html));
                    ktv5.setMovementMethod(LinkMovementMethod.getInstance());/*嵌入超链接*/
                }
                else{
                    ktv5.setText("");
                }
            }
        });
        
        krg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            
            
            // Each branch sets value1 and rewrites the tv1 label with it; an id matching none of
            // kr0 to kr3 leaves both unchanged.
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(kr0.getId()==checkedId){
                    value1 = "10";
                    ktv1.setText("难度选择 "+"决定雷的数量  "+value1+ "颗");
                }
                if(kr1.getId()==checkedId){
                    value1 = "15";
                    ktv1.setText("难度选择 "+"决定雷的数量  "+value1+ "颗");
                }
                if(kr2.getId()==checkedId){
                    value1 = "25";
                    ktv1.setText("难度选择 "+"决定雷的数量  "+value1+ "颗");
                }
                if(kr3.getId()==checkedId){
                    value1 = "40";
                    ktv1.setText("难度选择 "+"决定雷的数量  "+value1+ "颗");
                }
            }
        });
    
        krg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

        
        // Each button sets value2 and value3 together, so they always form one of three pairs:
        // 9/10, 10/12 or 12/14.
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if(kr4.getId()==checkedId){
                value2 = "9";
                value3 = "10";
            }
            if(kr5.getId()==checkedId){
                value2 = "10";
                value3 = "12";
            }
            if(kr6.getId()==checkedId){
                value2 = "12";
                value3 = "14";
            }
        }
    });
    
        krg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

        
        // The index is written to the static field at once rather than waiting for the click, so
        // it persists even if this screen is left another way.
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if(kr7.getId()==checkedId){
                fir.bg = 0;
            }
            if(kr8.getId()==checkedId){
                fir.bg = 1;
            }
            if(kr9.getId()==checkedId){
                fir.bg = 2;
            }
        }
    }); 
    }
    /**
     * Static state shared beyond this activity: onClick sets chosen to 1, and the third radio
     * group sets bg; both start at 0.
     */
    public static class fir
    {
        public static int chosen = 0;
        public static int bg = 0;
    }

    
    public void onClick(View v) {
        fir.chosen = 1;
        // Joins the strings without separators in the order value2, value3, value1; for example,
        // kr5 and kr2 give "10"+"12"+"25" = "101225".
        value4 = value2+value3+value1;
        // The joined string goes under the key "canshu" on the reused intent field.
        intent.putExtra("canshu", value4);
        intent.setClass(Options.this, Saolei.class);
        startActivity(intent);
        // Finishing removes Options from the back stack, so going back from Saolei does not return
        // here.
        Options.this.finish();
        
    }
}
