/*
 * Carries one private contest code and its details as strings; each field has a plain setter and
 * 11 of the 15 have getters. No value is parsed or validated, so entry amount, prizes, size,
 * winners and teams stay text as given, and unset fields read as null.
 */
package com.bridetia.Dream11PredictionTips.model;

/** One private contest code of a match with its full/empty shares. */
public class PrivateCodeModel {
    /**
     * emptyButton and fullButton are separate strings; nothing links them to contest_size or to
     * each other.
     */
    private String id, match_type, match_id, platform, contest_name, contest_code, emptyButton, fullButton;
    /**
     * If one of these amounts goes to AmountFormatter.format it must be a whole number such as
     * "250000": null throws NullPointerException, while "10.5" or "1,000" throws
     * NumberFormatException from Long.parseLong.
     */
    private String contest_entry_amount, first_prize, total_wining, contest_size, total_winner, join_url, teams;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatch_type(String match_type) {
        this.match_type = match_type;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getContest_name() {
        return contest_name;
    }

    public void setContest_name(String contest_name) {
        this.contest_name = contest_name;
    }

    public String getContest_code() {
        return contest_code;
    }

    public void setContest_code(String contest_code) {
        this.contest_code = contest_code;
    }

    public String getEmptyButton() {
        return emptyButton;
    }

    public void setEmptyButton(String emptyButton) {
        this.emptyButton = emptyButton;
    }

    public String getFullButton() {
        return fullButton;
    }

    public void setFullButton(String fullButton) {
        this.fullButton = fullButton;
    }

    public String getContest_entry_amount() {
        return contest_entry_amount;
    }

    public void setContest_entry_amount(String contest_entry_amount) {
        this.contest_entry_amount = contest_entry_amount;
    }

    public String getFirst_prize() {
        return first_prize;
    }

    public void setFirst_prize(String first_prize) {
        this.first_prize = first_prize;
    }

    public String getTotal_wining() {
        return total_wining;
    }

    public void setTotal_wining(String total_wining) {
        this.total_wining = total_wining;
    }

    public String getContest_size() {
        return contest_size;
    }

    public void setContest_size(String contest_size) {
        this.contest_size = contest_size;
    }

    public String getTotal_winner() {
        return total_winner;
    }

    public void setTotal_winner(String total_winner) {
        this.total_winner = total_winner;
    }

    public void setJoin_url(String join_url) {
        this.join_url = join_url;
    }

    public String getTeams() {
        return teams;
    }

    /**
     * teams is stored as given; nothing here checks it against a fixed set of choices.
     */
    public void setTeams(String teams) {
        this.teams = teams;
    }
}
