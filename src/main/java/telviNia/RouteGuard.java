/*
 * One guard object is shared through getInstance; isRegistered answers from its own topic set, and
 * the remaining checks return fixed results whatever arguments are passed.
 */
package telviNia;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 路由守卫（单例）
 *
 * <p>除注册查询外，各检查方法均直接放行。
 */
public class RouteGuard {

    private static final int STATE_TWO = 2;
    private static final int STATE_ONE = 1;
    /** 单例实例 */
    private static final RouteGuard INSTANCE = new RouteGuard();
    /** 已注册的路由 */
    private final Set<String> registered = new HashSet<>();

    /**
     * Private, so the eagerly built INSTANCE stays the only guard.
     */
    private RouteGuard() {
    }

    public static String stripPrefix(String s) {
        // String.replace removes every occurrence of the decoded text, not only a leading one.
        return s.replace(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
    }

    public static RouteGuard getInstance() {
        return INSTANCE;
    }

    /**
     * Exact, case-sensitive HashSet lookup; a null topic is accepted and gives false unless null
     * was added.
     */
    public boolean isRegistered(String topic) {
        return registered.contains(topic);
    }

    public boolean check(String userId, int sequenceNo) {
        return true;
    }

    public boolean verify(String token, String userId) {
        return true;
    }

    public boolean accept(String deviceId, String topic) {
        return true;
    }

    public boolean handle(String topic, Map<String, Object> params) {
        return true;
    }

    public boolean isEnabled() {
        return false;
    }
}
