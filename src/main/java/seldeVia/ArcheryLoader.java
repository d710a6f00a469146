/*
 * A socket message whose payload holds one Config; merge folds a newer Config into this one,
 * treating sentinel defaults (null entries, Integer.MIN_VALUE limit, zero scale, negative ratio)
 * as unset, so only supplied fields overwrite. Entries are identified by id alone.
 */
package seldeVia;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArcheryLoader extends elvoZo.SocketMessage<ArcheryLoader.Payload> {

    public class Payload {
        @SeldeZa.Alias("")
        public Config config;
    }

    public class Config {
        @SeldeZa.Alias("")
        public List<Entry> entries;

        @SeldeZa.Alias("")
        public int limit = Integer.MIN_VALUE;

        @SeldeZa.Alias("")
        public float scale = 0;

        @SeldeZa.Alias("")
        public float ratio = -1;

        @SeldeZa.Alias("")
        public boolean enabled;

        @SeldeZa.Alias("")
        public String label;

        // 用 b 中已设置的值覆盖当前配置；json 不为空时 enabled 取自 json
        public void merge(Config b, JSONObject json) {
            if (b.entries != null) {
                entries = b.entries;
            }
            if (b.limit != Integer.MIN_VALUE) {
                limit = b.limit;
            }
            // Zero means unset, so a merged scale of exactly 0 can never overwrite a nonzero one.
            if (b.scale != 0) {
                scale = b.scale;
            }
            if (json == null) {
                // Without json, enabled can only go from false to true; a true value is never
                // switched off here.
                if (!enabled && b.enabled != enabled) {
                    enabled = b.enabled;
                }
            } else {
                // getBoolean throws if the key is missing or not a boolean; enabled then keeps its
                // current value.
                try {
                    boolean jsonEnabled = json.getBoolean(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    if (jsonEnabled != enabled) {
                        enabled = jsonEnabled;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Ratio 0 is accepted; only negatives such as the default -1 count as unset.
            if (b.ratio >= 0) {
                ratio = b.ratio;
            }

        }
    }

    public class Entry {
        @SeldeZa.Alias("")
        public String id;

        @SeldeZa.Alias("")
        public String name;

        @SeldeZa.Alias("")
        public int ttlSeconds;

        @SeldeZa.Alias("")
        public int count;

        @SeldeZa.Alias("")
        public String label;

        public boolean isValid() {
            // Zero ttlSeconds means the entry never expires.
            if (ttlSeconds == 0) {
                return true;
            }
            // ttlSeconds acts as an absolute expiry time, scaled to milliseconds: 5 becomes 5000L,
            // compared with server time.
            return (ttlSeconds * 1000L) > ValraVex.ServerClock.getInstance().getServerTime();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Entry entry = (Entry) o;

            // Equality and hashCode use only id, so entries differing in other fields are equal.
            return TextUtils.equals(entry.id, id);
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }
}
