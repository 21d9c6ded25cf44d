/*
 * Plain data holder for one article row. It carries the article fields parsed from a list reply,
 * plus a detail URL, home type, kind, server URL and server code set alongside them. Each String
 * field stays null, and server_code stays 0, until its setter is called; no setter checks its
 * value.
 */
package com.bridetia.Dream11PredictionTips.model;

/** One article of a section (news, team guide, preview, league). */
public class CommonModel {
    private String news_id, title, short_description, image, news_date, news_time, match_code, posted_by;
    private String mDetailUrl, homeType, mType, server_url;
    /**
     * A primitive, so it reads 0 rather than null when never set.
     */
    private int server_code;

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNews_date() {
        return news_date;
    }

    public void setNews_date(String news_date) {
        this.news_date = news_date;
    }

    public String getNews_time() {
        return news_time;
    }

    public void setNews_time(String news_time) {
        this.news_time = news_time;
    }

    public void setMatch_code(String match_code) {
        this.match_code = match_code;
    }

    public String getPosted_by() {
        return posted_by;
    }

    public void setPosted_by(String posted_by) {
        this.posted_by = posted_by;
    }

    public String getmDetailUrl() {
        return mDetailUrl;
    }

    public void setmDetailUrl(String mDetailUrl) {
        this.mDetailUrl = mDetailUrl;
    }

    public String getHomeType() {
        return homeType;
    }

    public void setHomeType(String homeType) {
        this.homeType = homeType;
    }

    public String getmType() {
        return mType;
    }

    public void setmType(String mType) {
        this.mType = mType;
    }

    public String getServer_url() {
        return server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public int getServer_code() {
        return server_code;
    }

    public void setServer_code(int server_code) {
        this.server_code = server_code;
    }
}
