/*
 * Stand-in for the app's servers: the few web pages the server's links lead to (help, the
 * partner-doctor entry, shared reports, the realtime share view, media pages), written from the
 * server's data.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static standin.server.Http.num;
import static standin.server.Http.str;

final class Pages {

    private Pages() {
    }

    static String help(String type) {
        return page("Help", "<h1>Using the patches</h1><p>Topic " + esc(type) + ".</p>"
                + "<ol><li>Switch Bluetooth on and choose the kind of measurement.</li>"
                + "<li>Pick the device in the list; the measurement starts by itself.</li>"
                + "<li>Reports appear under Records once the data is uploaded.</li></ol>");
    }

    static String partner(String mobile) {
        return page("Online doctor", "<h1>Online doctor</h1><p>Signed in as " + esc(mobile) + ".</p>");
    }

    static String report(JsonObject rep, boolean summary) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        StringBuilder b = new StringBuilder("<h1>ECG report</h1><table>");
        row(b, "Name", str(rep, "userName"));
        row(b, "Report", str(rep, "reportCode"));
        row(b, "From", f.format(new Date(num(rep, "startTime"))));
        row(b, "To", f.format(new Date(num(rep, "endTime"))));
        row(b, "Average heart rate", str(rep, "heartRateAverage"));
        if (!summary) {
            row(b, "Highest heart rate", str(rep, "heartRateHigh"));
            row(b, "Lowest heart rate", str(rep, "heartRateLow"));
            row(b, "Heart beats", str(rep, "heartBeatCount"));
            for (String[] d : RecordApi.DISEASES) {
                row(b, d[1], String.valueOf(num(rep, d[2])));
            }
        }
        if (num(rep, "reportState") == 2) {
            row(b, "Doctor's remark", str(rep, "doctorRemark"));
        }
        return page("ECG report", b.append("</table>").toString());
    }

    static String live(JsonObject session, List<String> lastMessages) {
        StringBuilder b = new StringBuilder("<h1>Live " + esc(str(session, "type")) + " of "
                + esc(str(session, "userName")) + "</h1><p>" + (session.has("closed") ? "Sharing has ended." : "Sharing now.")
                + "</p><ul>");
        for (String m : lastMessages) {
            b.append("<li>").append(esc(m)).append("</li>");
        }
        return page("Live view", b.append("</ul>").toString());
    }

    static String media(String kind, String title, String author) {
        String body = "video".equals(kind)
                ? "<div style=\"height:200px;background:linear-gradient(#557,#99b)\"></div>"
                : "<p>Regular sleep, a quiet room and a steady bedtime help the body recover.</p>";
        return page(title, "<h1>" + esc(title) + "</h1><p>" + esc(author) + "</p>" + body);
    }

    private static void row(StringBuilder b, String k, String v) {
        b.append("<tr><td>").append(esc(k)).append("</td><td>").append(esc(v)).append("</td></tr>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body>"
                + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
