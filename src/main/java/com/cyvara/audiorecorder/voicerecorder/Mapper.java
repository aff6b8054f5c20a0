/*
 * Copies database Record fields into the item types that the list, info and lost-records screens
 * take. Each method only reads getters and never changes the Record. A null Record throws
 * NullPointerException at the first getter.
 */
package com.cyvara.audiorecorder.voicerecorder;

import com.cyvara.audiorecorder.voicerecorder.app.info.RecordInfo;
import com.cyvara.audiorecorder.voicerecorder.app.list.ListItem;
import com.cyvara.audiorecorder.voicerecorder.app.lostrecords.RecordItem;
import com.cyvara.audiorecorder.voicerecorder.data.database.Record;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns database records into the items the screens show.
 */
public final class Mapper {
    private Mapper() {
    }

    public static ListItem toListItem(Record r) {
        return new ListItem(r.getId(), 1, r.getName(), r.getFormat(), r.getListTime(),
                r.getDuration(), r.getSize(), r.getCreated(), r.getAdded(), r.getPath(),
                r.getSampleRate(), r.getChannelCount(), r.getBitrate(), r.isBookmarked(),
                r.getAmps());
    }

    /**
     * Its callers hand the result to DetailActivity.createIntent, which takes a ListItem.
     */
    public static ListItem recordToRecordInfo(Record r) {
        return toListItem(r);
    }

    /**
     * Takes a raw List, so each element is cast, and any element that is not a Record throws
     * ClassCastException. An empty list gives a new, empty ArrayList that the caller may change.
     */
    public static ArrayList<ListItem> toListItems(List records) {
        ArrayList<ListItem> items = new ArrayList<>();
        for (Object r : records) {
            items.add(toListItem((Record) r));
        }
        return items;
    }

    public static RecordInfo toRecordInfo(Record r) {
        return new RecordInfo(r.getName(), r.getFormat(), r.getDuration(), r.getSize(),
                r.getPath(), r.getCreated(), r.getSampleRate(), r.getChannelCount(),
                r.getBitrate(), false);
    }

    /**
     * Same cast rule as toListItems. Unlike a ListItem, a RecordItem gets no created time,
     * bookmark flag or waveform amplitudes.
     */
    public static ArrayList<RecordItem> toRecordItems(List records) {
        ArrayList<RecordItem> items = new ArrayList<>();
        for (Object o : records) {
            Record r = (Record) o;
            items.add(new RecordItem(r.getId(), r.getName(), r.getFormat(), r.getDuration(),
                    r.getSize(), r.getPath(), r.getAdded(), r.getSampleRate(),
                    r.getChannelCount(), r.getBitrate()));
        }
        return items;
    }
}
