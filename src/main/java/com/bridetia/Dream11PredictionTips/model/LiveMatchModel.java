/*
 * Carries one match's details as plain strings through paired setters and getters, with no
 * parsing, checks or defaults. Every field reads back exactly as it was set, and a field never set
 * reads as null. Dates, ids, amounts and codes all stay text, so any conversion happens in the
 * code that reads them.
 */
package com.bridetia.Dream11PredictionTips.model;

/** One match of a match list. */
public class LiveMatchModel {
    /**
     * match_id and the team ids are opaque strings; nothing here checks their form or that the two
     * teams differ.
     */
    private String match_id, match_title, match_date, first_team_id, first_team_name, first_team_icon;
    /**
     * The second-team fields mirror the first-team ones one for one, so a screen showing both
     * teams reads the matching pair of getters.
     */
    private String second_team_id, second_team_name, second_team_icon, match_code, match_location, match_type;
    /**
     * conetst and prize_pool hold text as given; a caller needing a number must parse it and cope
     * with null or non-numeric values.
     */
    private String conetst, prize_pool, homeType;

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public String getMatch_title() {
        return match_title;
    }

    public void setMatch_title(String match_title) {
        this.match_title = match_title;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public void setFirst_team_id(String first_team_id) {
        this.first_team_id = first_team_id;
    }

    public String getFirst_team_name() {
        return first_team_name;
    }

    public void setFirst_team_name(String first_team_name) {
        this.first_team_name = first_team_name;
    }

    public String getFirst_team_icon() {
        return first_team_icon;
    }

    public void setFirst_team_icon(String first_team_icon) {
        this.first_team_icon = first_team_icon;
    }

    public void setSecond_team_id(String second_team_id) {
        this.second_team_id = second_team_id;
    }

    public String getSecond_team_name() {
        return second_team_name;
    }

    public void setSecond_team_name(String second_team_name) {
        this.second_team_name = second_team_name;
    }

    public String getSecond_team_icon() {
        return second_team_icon;
    }

    public void setSecond_team_icon(String second_team_icon) {
        this.second_team_icon = second_team_icon;
    }

    public String getMatch_code() {
        return match_code;
    }

    public void setMatch_code(String match_code) {
        this.match_code = match_code;
    }

    public String getMatch_location() {
        return match_location;
    }

    public void setMatch_location(String match_location) {
        this.match_location = match_location;
    }

    public void setMatch_type(String match_type) {
        this.match_type = match_type;
    }

    public String getConetst() {
        return conetst;
    }

    public void setConetst(String conetst) {
        this.conetst = conetst;
    }

    public String getPrize_pool() {
        return prize_pool;
    }

    public void setPrize_pool(String prize_pool) {
        this.prize_pool = prize_pool;
    }

    /** No match list sets a home type, so this stays null and screens fall back to plain titles. */
    public String getHomeType() {
        return homeType;
    }
}
