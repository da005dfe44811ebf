package com.talbetor.babyacademy.android.models.roomDatabase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * A saved expert opinion (table SavedExpertOpinion). The checked-in _Impl classes read title,
 * content and saveDate as fields and eid through getEid/setEid, and build rows with the
 * three-argument constructor.
 */
@Entity
public class SavedExpertOpinion {

    /**
     * With autoGenerate, Room treats an eid of 0 as unset on insert and assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private long eid;

    public String title;

    public String content;

    public String saveDate;

    public SavedExpertOpinion(String title, String content, String saveDate) {
        this.title = title;
        this.content = content;
        this.saveDate = saveDate;
    }

    @Ignore
    public SavedExpertOpinion() {
    }

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
