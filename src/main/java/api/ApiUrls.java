/*
 * Builds every endpoint address once, at class load, by appending a fixed path to one shared base,
 * so all requests go to the same server. The base comes from the system property api.base.url and
 * falls back to a built-in default when that property is unset. Each constant is a plain
 * concatenation, so the base must end with a slash for the paths to join correctly.
 */
package api;

/** The API's addresses: one base, read from the system property "api.base.url", and a path per call. */
public class ApiUrls {
    /**
     * Read only when the class is first loaded, so changing the property later has no effect on
     * any constant.
     */
    private static final String BASE = System.getProperty("api.base.url", "https://tips-panel.example/adminpanel/");

    public static final String liveMatchListUrl = BASE + "api/live_matches";
    public static final String liveMatchDetailUrl = BASE + "api/live_match_detail";
    public static final String CONTEST_MATCH_LIST_URL = BASE + "api/contest_matches";
    public static final String newsUrl = BASE + "api/news";
    public static final String newsDetailUrl = BASE + "api/news_detail";
    public static final String teamGuideUrl = BASE + "api/team_guide";
    public static final String teamGuideDetailUrl = BASE + "api/team_guide_detail";
    public static final String teamPreviewUrl = BASE + "api/team_preview";
    public static final String teamPreviewDetailUrl = BASE + "api/team_preview_detail";
    public static final String teamLeagueUrl = BASE + "api/team_league";
    public static final String teamLeagueDetailUrl = BASE + "api/team_league_detail";
    public static final String pollUrl = BASE + "api/polls";
    public static final String pollVoteUrl = BASE + "api/poll_vote";
    public static final String PRIVATE_CODES_URL = BASE + "api/private_codes";
    public static final String CONTEST_CODE = BASE + "api/add_contest_code";
    public static final String codeStatusUrl = BASE + "api/code_status";
}
