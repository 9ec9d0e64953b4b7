/*
 * Runs a minesweeper game on a grid of buttons. newGame builds the rows, resets the counters and
 * scatters value1 mines at random. onClick opens cells or ends the game, and onLongClick toggles
 * marks. Each button's id encodes its row and column, which both listeners decode to index the
 * parallel arrays kcells, mines, opened and marked. The tick Runnable reposts itself each second
 * from the first tap until stop or newGame removes it. Grid size and mine count come from the
 * canshu extra when Options.fir.chosen is 1, and otherwise from the defaults.
 */
package com.dalvolia;

import java.util.Random;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class Saolei extends Activity implements View.OnClickListener,View.OnLongClickListener{
    private TextView ktimer,kminecount;
    private Button ksmiley;
    private TableLayout kminefield;
    private Button[][] kcells;
    /**
     * Not private, so SaoleiTest can replace the random layout after newGame has run.
     */
    boolean[][] mines;
    private boolean[][] opened,marked;
    /**
     * value1 mines, value2 rows, value3 columns: the defaults of Options.
     */
    private int value1 = 15;
    private int value2 = 9;
    private int value3 = 10;
    /**
     * openCount counts opened safe cells and decides the win; marks counts flagged cells for the
     * mine counter.
     */
    private int seconds,marks,openCount;
    private boolean over;
    private Handler handler = new Handler();
    /**
     * Increments and shows seconds, then reposts itself one second later, so it keeps running
     * until removeCallbacks drops it.
     */
    private Runnable tick = new Runnable() {
        public void run() {
            ktimer.setText(""+(++seconds));
            handler.postDelayed(this, 1000);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        ktimer = (TextView)findViewById(R.id.Timer);
        ksmiley = (Button)findViewById(R.id.Smiley);
        kminecount = (TextView)findViewById(R.id.MineCount);
        kminefield = (TableLayout)findViewById(R.id.MineField);
        
        String canshu = getIntent().getStringExtra("canshu");
        if(Options.fir.chosen == 1 && canshu != null){
            // value2+value3+value1: the last two digits the mines, the two before them value3.
            int n = canshu.length();
            // For "121440", n is 6, so value1 is 40, value3 is 14 and value2 is 12; the row count
            // takes all the leading digits that remain.
            value1 = Integer.parseInt(canshu.substring(n-2));
            value3 = Integer.parseInt(canshu.substring(n-4, n-2));
            value2 = Integer.parseInt(canshu.substring(0, n-4));
        }
        // Options.fir.bg indexes a three-entry array, so it must be 0, 1 or 2.
        kminefield.setBackgroundResource(new int[]{R.drawable.back, R.drawable.back1, R.drawable.back2}[Options.fir.bg]);
        
        ksmiley.setOnClickListener(this);
        newGame();
    }
    
    private void newGame() {
        // Drops a pending tick so the last game's timer stops before the counters reset.
        handler.removeCallbacks(tick);
        seconds = marks = openCount = 0;
        over = false;
        ktimer.setText("0");
        kminecount.setText(""+value1);
        ksmiley.setBackgroundResource(R.drawable.smiley_button_states);
        
        kminefield.removeAllViews();
        // Integer division gives square cells whose row fits the screen width, e.g. 1080 pixels
        // over 10 columns gives 108.
        int size = getResources().getDisplayMetrics().widthPixels/value3;
        kcells = new Button[value2][value3];
        mines = new boolean[value2][value3];
        opened = new boolean[value2][value3];
        marked = new boolean[value2][value3];
        for(int r=0;r<value2;r++){
            TableRow row = new TableRow(this);
            for(int c=0;c<value3;c++){
                Button b = new Button(this);
                // The id tells the cell's place to the listeners.
                b.setId(r*value3+c);
                b.setBackgroundResource(R.drawable.square_grey);
                b.setPadding(0, 0, 0, 0);
                b.setOnClickListener(this);
                b.setOnLongClickListener(this);
                row.addView(b, new TableRow.LayoutParams(size, size));
                kcells[r][c] = b;
            }
            kminefield.addView(row);
        }
        Random random = new Random();
        // Retries when the random cell already holds a mine, so exactly value1 distinct cells end
        // up mined.
        for(int placed=0;placed<value1;){
            int r = random.nextInt(value2), c = random.nextInt(value3);
            if(!mines[r][c]){
                mines[r][c] = true;
                placed++;
            }
        }
    }
    
    public void onClick(View v) {
        if(v == ksmiley){
            newGame();
            return;
        }
        // With 10 columns, id 47 gives row 4, column 7.
        int r = v.getId()/value3, c = v.getId()%value3;
        if(over || marked[r][c]){
            return;
        }
        // The timer starts with the game's first tap.
        if(openCount == 0){
            // A first tap on a mine also posts the tick, but stop removes it before this call
            // returns.
            handler.postDelayed(tick, 1000);
        }
        if(mines[r][c]){
            // Walks every cell by one flat index to put the mine text on all mines.
            for(int i=0;i<value2*value3;i++){
                if(mines[i/value3][i%value3]){
                    kcells[i/value3][i%value3].setText("雷");
                }
            }
            kcells[r][c].setBackgroundResource(R.drawable.square_red);
            stop(R.drawable.sad);
            return;
        }
        open(r, c);
        // Wins once every non-mine cell is open, e.g. 9 times 10 minus 15 is 75.
        if(openCount == value2*value3-value1){
            stop(R.drawable.cool);
        }
    }
    
    private void open(int r, int c) {
        // Off-grid, already opened and marked cells end the recursion, so each cell is opened at
        // most once and marked cells stay closed.
        if(r<0 || c<0 || r>=value2 || c>=value3 || opened[r][c] || marked[r][c]){
            return;
        }
        opened[r][c] = true;
        openCount++;
        // Removing the background is what shows the cell as opened.
        kcells[r][c].setBackgroundResource(0);
        // Counts mines in the 3x3 block; the cell itself is never a mine here, since onClick
        // returns on a mine and recursion only spreads from cells with no mine next to them.
        int count = 0;
        for(int i=r-1;i<=r+1;i++){
            for(int j=c-1;j<=c+1;j++){
                if(i>=0 && j>=0 && i<value2 && j<value3 && mines[i][j]){
                    count++;
                }
            }
        }
        if(count>0){
            kcells[r][c].setText(""+count);
            return;
        }
        // With no mine around, every neighbour is safe, so the flood fill opens them all and
        // spreads further through their own zero-count neighbours.
        for(int i=r-1;i<=r+1;i++){
            for(int j=c-1;j<=c+1;j++){
                open(i, j);
            }
        }
    }
    
    public boolean onLongClick(View v) {
        int r = v.getId()/value3, c = v.getId()%value3;
        // Opened cells can't be marked, and once the game is over marks are frozen.
        if(!over && !opened[r][c]){
            marked[r][c] = !marked[r][c];
            marks += marked[r][c] ? 1 : -1;
            kcells[r][c].setText(marked[r][c] ? "旗" : "");
            // Shows mines minus marks, which goes below zero if more cells are marked than there
            // are mines.
            kminecount.setText(""+(value1-marks));
        }
        // Returning true consumes the long press, so no click follows it to open the cell.
        return true;
    }
    
    private void stop(int face) {
        // Setting over makes both listeners ignore the grid until newGame clears it.
        over = true;
        handler.removeCallbacks(tick);
        ksmiley.setBackgroundResource(face);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, Menu.FIRST, 0, "设置");
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item leaves the game for Options and finishes this activity.
        startActivity(new Intent(Saolei.this, Options.class));
        finish();
        return true;
    }
}
