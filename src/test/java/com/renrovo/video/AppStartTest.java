/*
 * Starts the app through AppStart.launch, which registers and waits for loaded home cards. It then
 * checks that the content server's first page gives twenty rows and that the first card has a
 * title.
 */
package com.renrovo.video;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void splashOpensMainActivityWithTheServersHomeList() {
        MainActivity main = AppStart.launch();
        RecyclerView list = main.findViewById(R.id.recyclerViewVideo);
        assertEquals(20, list.getAdapter().getItemCount());
        TextView title = card(list, 0).findViewById(R.id.txtCardVideoTitle);
        assertTrue(title.getText().length() > 0);
    }
}
