/*
 * From home, clicks the top right fragment to open member selection and waits for three rows. It
 * collects the names in display order, ticks dave and enters the meeting. After the screen
 * finishes, it checks the platform's talk records put user "4" in group "10".
 */
package com.talberel.wtrcomponent.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.talberel.mpt.R;

import host.AppHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MemberSelectTest {

    @Test
    public void listsTheUsersAndAddingOneUpdatesTheGroup() throws Exception {
        Activity home = AppHost.login(AppHost.start(true), "alice", "Alice@2024");
        ((ViewGroup) home.findViewById(R.id.frameRightTop)).getChildAt(0).performClick();
        Activity select = AppHost.follow(home, true);
        RecyclerView users = select.findViewById(R.id.recyUsers);
        // Rows appear once the list has loaded, so the looper is run for up to 10 s until exactly
        // three are attached.
        AppHost.waitFor(() -> users.getChildCount() == 3, 10000);
        List<String> names = new ArrayList<>();
        View dave = null;
        for (int i = 0; i < users.getChildCount(); i++) {
            View row = users.getChildAt(i);
            names.add(((TextView) row.findViewById(R.id.userName)).getText().toString());
            // dave stays null if no row shows that name, and the click below then throws
            // NullPointerException.
            if (names.get(i).equals("dave")) dave = row;
        }
        // the group's admin, then the other talk users (bob, of alice's group, already chosen)
        assertEquals(List.of("carol", "bob", "dave"), names);
        dave.findViewById(R.id.checkBox).performClick();
        select.findViewById(R.id.btnEnterMeeting).performClick();
        // Entering the meeting finishes the screen once the change is done; waiting on that keeps
        // the data check after it.
        AppHost.waitFor(select::isFinishing, 10000);
        // Only records whose userId is "4" are checked, and each must carry groupId "10".
        for (JsonElement talk : AppHost.platform().data.getAsJsonArray("talk")) {
            if (talk.getAsJsonObject().get("userId").getAsString().equals("4")) {
                assertEquals("10", talk.getAsJsonObject().get("groupId").getAsString());
            }
        }
    }
}
