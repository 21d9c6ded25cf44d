/*
 * Checks that addEvent and withSessionInfo return new reports whose session alone changes,
 * compared by equals against reports built directly. With no session, addEvent throws
 * IllegalStateException and withSessionInfo returns an equal report. toBuilder().build() must give
 * an equal report with the same hash code.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsReportBaseTest {

    /**
     * One shared user, so expected and actual sessions compare equal.
     */
    private static final User MAIN = new User("main", null);

    /**
     * Every field except the session is fixed, so two reports built here differ only through their
     * session.
     */
    private static CrashlyticsReport report(Session session) {
        return new CrashlyticsReport("18.6.0", "1:app", 4, "uuid", "42", "1.0", session,
                new NdkPayload("org", List.of(new File("crash.dmp"))), null);
    }

    @Test
    public void addEventAndSessionInfoBuildNewReports() {
        CrashlyticsReport report = report(new SessionImpl(null, null, false, MAIN));
        Event event = new Event(5L, "crash");
        assertEquals(report(new SessionImpl(event, null, false, MAIN)), report.addEvent(event));
        assertEquals(report(new SessionImpl(null, 9L, true, new User("worker", null))),
                report.withSessionInfo(9L, true, "worker"));
        // A null name leaves the session's existing user in place.
        assertEquals(report(new SessionImpl(null, 9L, false, MAIN)), report.withSessionInfo(9L, false, null));
    }

    @Test
    public void reportWithoutSessionTakesNoEventAndStaysEqual() {
        CrashlyticsReport report = report(null);
        assertThrows(IllegalStateException.class, () -> report.addEvent(new Event(5L, "crash")));
        assertEquals(report, report.withSessionInfo(9L, true, "worker"));
    }

    @Test
    public void toBuilderRoundTripsAndEqualityFollowsSession() {
        CrashlyticsReport report = report(new SessionImpl(new Event(5L, "crash"), 9L, true, MAIN));
        CrashlyticsReport copy = report.toBuilder().build();
        assertEquals(report, copy);
        assertEquals(report.hashCode(), copy.hashCode());
        assertNotEquals(report, report(null));
    }
}
