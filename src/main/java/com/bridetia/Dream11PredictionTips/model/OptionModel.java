/*
 * Holds one poll answer as strings plus a selection flag. It is Serializable because serializing a
 * PollModel also serializes every OptionModel in its list, which would otherwise fail with
 * NotSerializableException.
 */
package com.bridetia.Dream11PredictionTips.model;

import java.io.Serializable;

/** One answer of a poll with its vote count and share; travels inside PollModel. */
public class OptionModel implements Serializable {
    /**
     * votPercent and option_vote_count are set separately, so nothing keeps the share in step with
     * the count.
     */
    private String id, option_text, option_vote_count, votPercent;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOption_text() {
        return option_text;
    }

    public void setOption_text(String option_text) {
        this.option_text = option_text;
    }

    public void setOption_vote_count(String option_vote_count) {
        this.option_vote_count = option_vote_count;
    }

    public String getVotPercent() {
        return votPercent;
    }

    public void setVotPercent(String votPercent) {
        this.votPercent = votPercent;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
