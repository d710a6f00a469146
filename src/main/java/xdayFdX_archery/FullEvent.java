/*
 * Serializes a full game event under type "full": the event id as "id", its source, title, data,
 * format and numeric value, and the player's gid, serverId, sid and screen, plus pid and guildId
 * when the longer constructor supplies them.
 */
package xdayFdX_archery;

import org.json.JSONException;
import org.json.JSONObject;

/** A full game event: source, title, data, format and value, with the player's game, server and screen ids. */
public class FullEvent extends AnalyticsRequest {
    private final String eventId;
    private final String src;
    private final String title;
    private final String data;
    private final String format;
    private final double value;
    private final String gid;
    private final String serverId;
    private final String sid;
    private final String screen;
    private final String pid;
    private final String guildId;

    public FullEvent(String eventId, String src, String title, String data, String format, double value,
                             String gid, String serverId, String sid, String screen) {
        // The short form passes null for pid and guildId; org.json's put removes a key whose value
        // is null, so such events carry no pid or guildId key.
        this(eventId, src, title, data, format, value, gid, serverId, sid, screen, null, null);
    }

    public FullEvent(String eventId, String src, String title, String data, String format, double value,
                             String gid, String serverId, String sid, String screen, String pid, String guildId) {
        super("full");
        this.eventId = eventId;
        this.src = src;
        this.title = title;
        this.data = data;
        this.format = format;
        this.value = value;
        this.gid = gid;
        this.serverId = serverId;
        this.sid = sid;
        this.screen = screen;
        this.pid = pid;
        this.guildId = guildId;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        json.put("id", eventId);
        json.put("src", src);
        json.put("title", title);
        json.put("data", data);
        json.put("format", format);
        // A double value is written as a number; put rejects NaN and infinities with
        // JSONException, which toJSONObject catches, so the keys after value are then missing from
        // the result.
        json.put("value", value);
        json.put("gid", gid);
        json.put("serverId", serverId);
        json.put("sid", sid);
        json.put("screen", screen);
        json.put("pid", pid);
        json.put("guildId", guildId);
    }
}
