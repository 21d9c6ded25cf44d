package app.report;

import java.io.File;
import java.util.List;

/** The files of a native crash, sent with the report. */
public record NdkPayload(String orgId, List<File> files) {
}
