/*
 * Runs a race among the router's URLs and leaves it to subclasses to open the connections. start
 * builds one Attempt per URL in router.urls, gives it the summed stored weight and a fresh weight
 * entry, and sorts the attempts heaviest first. Subclasses then attach a ConnectionAttempt to each
 * attempt, and their callbacks share winner, finished and attempts with cancel and checkAllFailed.
 * Results go back to the router through onAttemptSuccess and onAttemptFailed.
 */
package valroNix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class FetchStrategy {

    Attempt winner;

    abstract String getName();

    /**
     * The staggered strategy sets order to the launch index. The parallel strategy sets
     * finishOrder to the 1-based rank in which the socket opened. weight is used only as the sort
     * key.
     */
    class Attempt {
        public int order;
        public int finishOrder;
        public int weight;

        String url;
        public RequestRouter.WeightEntry weightEntry;
        ConnectionAttempt request;
    }

    protected final RequestRouter router;
    protected boolean finished = false;

    protected Attempt[] attempts;

    FetchStrategy(RequestRouter router) {
        this.router = router;
    }

    public void start() {
        String[] urls = router.urls;

        List<Attempt> attemptsList = new ArrayList<>();
        for (String url : urls) {
            Attempt attempt = new Attempt();
            attempt.url = url;
            attempt.weight = router.totalWeight(url);
            attempt.weightEntry = router.newWeightEntry(url);
            attemptsList.add(attempt);
        }

        Collections.sort(attemptsList, new Comparator<Attempt>() {
            @Override
            public int compare(Attempt o1, Attempt o2) {
                return compareByWeight(o1, o2);
            }

            private int compareByWeight(Attempt o1, Attempt o2) {
                // Sorts heavier first: weights 5 and 2 give w = 3, so the 5 comes first.
                // Collections.sort is stable, so equal weights keep the order of router.urls.
                int w = o1.weight - o2.weight;
                if (w > 0) return -1;
                if (w < 0) return 1;
                return 0;
            }
        });

        // The array has exactly urls.length slots, so toArray fills it in place.
        attempts = new Attempt[urls.length];
        attemptsList.toArray(attempts);
        if (attempts.length == 0) {
            // a race over no URL is lost at once
            router.onAttemptFailed(this);
        }
    }

    /** Ends the race: no attempt can win any more, and every attempt but a winner is cancelled. */
    void cancel() {
        finished = true;
        for (Attempt attempt : attempts) {
            if (attempt != null && attempt.request != null && attempt != winner) {
                attempt.request.cancel();
            }
        }
    }

    protected void checkAllFailed() {
        int failCounter = 0;
        for (int i = 0; i < attempts.length; i++) {
            if (attempts[i] != null) {
                Attempt attempt = attempts[i];
                if (attempt.request != null) {
                    if (attempt.request.getState() == ConnectionAttempt.State.t7gUEjo_archery
                            || attempt.request.getState() == ConnectionAttempt.State.LKtxxkL_archery) {
                        failCounter++;
                    }
                }
            }
        }
        // Null slots and attempts without a request are not counted. The router hears of failure
        // only when every slot holds a request in state t7gUEjo_archery or LKtxxkL_archery.
        if (failCounter == attempts.length) {
            router.onAttemptFailed(this);
        }
    }
}
