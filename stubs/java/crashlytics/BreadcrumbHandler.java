package crashlytics;

/** Stand-in for Crashlytics' BreadcrumbHandler: takes breadcrumbs (short notes of what happened before a crash). */
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
