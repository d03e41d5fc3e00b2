// Stand-in for the crash-reporting SDK's renamed AppSettingsData: the app's settings from the SDK's settings answer.
package f7;

public final class b_2 {
    public final int a;
    public final int b;
    public final String c;
    public final String d;
    public final String e;
    public final String f;
    public final String g;
    public final boolean h;

    public b_2(int reportUploadVariant, int nativeReportUploadVariant, String status, String url,
               String reportsUrl, String ndkReportsUrl, String organizationId, boolean updateRequired) {
        a = reportUploadVariant;
        b = nativeReportUploadVariant;
        c = status;
        d = url;
        e = reportsUrl;
        f = ndkReportsUrl;
        g = organizationId;
        h = updateRequired;
    }
}
