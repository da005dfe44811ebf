/*
 * Declares the Room access contract for SavedExpertOpinion rows. It covers varargs insert, single
 * or varargs delete, single update, a read of every row, and a lookup by eid.
 */
package com.talbetor.babyacademy.android.models.roomDatabase;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import java.util.List;

@Dao
public interface ExpertOpinionDao {

    @Insert
    void insertExpertOpinion(SavedExpertOpinion... opinions);

    @Delete
    void deleteExpertOpinion(SavedExpertOpinion opinion);

    @Delete
    void deleteExpertOpinion(SavedExpertOpinion... opinions);

    @Update
    void updateExpertOpinion(SavedExpertOpinion opinion);


    @Query("SELECT * FROM  SavedExpertOpinion")
    List<SavedExpertOpinion> getSavedExpertOpinions();

    /**
     * Returns null when no row has the given eid, as the implementing else branch shows.
     */
    @Query("SELECT * FROM savedexpertopinion WHERE eid = :eid")
    SavedExpertOpinion getExpertOpinionById(int eid);



}
