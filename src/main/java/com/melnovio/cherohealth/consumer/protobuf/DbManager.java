/*
 * Wraps ActiveAndroid queries on the ProtoFile table: saving and deleting single records, listing
 * all rows or a time range, and deleting or updating rows by file name. Each method runs its query
 * immediately and returns at most the query's result list.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;

import java.util.List;

public class DbManager {
    public void updateFileData(final ProtoFile protoFile) {
    }

    public void insertFileData(final ProtoFile protoFile) {
        protoFile.save();
    }

    public void deleteFileData(final ProtoFile protoFile) {
        protoFile.delete();
    }

    public List<ProtoFile> queryFileData() {
        return new Select().from(ProtoFile.class).execute();
    }

    /**
     * Both bounds are inclusive comparisons in the where clause, and the query's list is returned
     * as is.
     */
    public List<ProtoFile> query(long startTime, long endTime) {
        return new Select()
                .from(ProtoFile.class)
                .where("startTime >= ? and enTime <= ?", startTime, endTime)
                .execute();
    }

    /**
     * Removes every row whose fileName matches, not just the first.
     */
    public void delete(String fileName) {
        new Delete()
                .from(ProtoFile.class)
                .where("fileName = ?", fileName)
                .execute();
    }


    /**
     * Changes uploadState on every row with this file name and leaves all other columns untouched.
     */
    public void update(int uploadState,String fileName) {
        new Update(ProtoFile.class)
                .set("uploadState = ?", uploadState)
                .where("fileName=?", fileName)
                .execute();
    }
}
