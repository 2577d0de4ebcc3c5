package com.renrovo.video;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.content.ContentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void splashOpensMainActivityWithTheServersHomeList() {
        MainActivity main = AppStart.launch();
        RecyclerView list = main.findViewById(R.id.recyclerViewVideo);
        assertEquals(20, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView title = list.getChildAt(0).findViewById(R.id.txtCardVideoTitle);
        assertTrue(title.getText().length() > 0);
    }
}
