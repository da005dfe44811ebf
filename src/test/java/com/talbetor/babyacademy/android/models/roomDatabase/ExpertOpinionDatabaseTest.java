/*
 * Robolectric test of the Room database of saved expert opinions. One opinion is inserted through
 * the shared instance's DAO, listed, and looked up by its generated id. After the shared instance
 * is closed, a second database is built by Room under the name opinions and reads the same row
 * back. That read can find the row only if the shared instance stores under the same name.
 */
package com.talbetor.babyacademy.android.models.roomDatabase;

import android.arch.persistence.room.Room;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ExpertOpinionDatabaseTest {

    @Test
    public void savedOpinionIsListedFoundByIdAndKeptAcrossOpens() {
        Context context = RuntimeEnvironment.getApplication();
        ExpertOpinionDao dao = ExpertOpinionDatabase.getInstance(context).expertOpinionDao();
        dao.insertExpertOpinion(new SavedExpertOpinion("Sleep", "Keep a steady bedtime.", "12-12-2026"));

        List<SavedExpertOpinion> saved = dao.getSavedExpertOpinions();
        assertEquals(1, saved.size());
        // The id is generated on insert, so it is taken from the listed row instead of being
        // assumed.
        long eid = saved.get(0).getEid();
        assertEquals("Keep a steady bedtime.", dao.getExpertOpinionById((int) eid).getContent());
        // An id one past the only row matches nothing, and the lookup returns null rather than
        // throwing.
        assertNull(dao.getExpertOpinionById((int) eid + 1));
        // The shared instance is closed before a second connection opens the same database.
        ExpertOpinionDatabase.getInstance(context).close();

        ExpertOpinionDatabase reopened = Room.databaseBuilder(context, ExpertOpinionDatabase.class, "opinions")
                .allowMainThreadQueries().build();
        assertEquals("Sleep", reopened.expertOpinionDao().getExpertOpinionById((int) eid).getTitle());
        reopened.close();
    }
}
