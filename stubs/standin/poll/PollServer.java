/*
 * Keeps one poll per language and one vote-count array per poll id, all under the object's
 * monitor. A vote POST adds one to the slot at feature id minus one, and getVotes reads that slot
 * back. putPoll with an id already in use replaces that poll and sets its counts back to zero.
 */
package standin.poll;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

/**
 * Stand-in for the feature-poll service that view/poll/PollRestAdapter calls (Retrofit 1); the
 * real service can't be had. It serves the polls it is given, per language, and counts votes.
 * <pre>
 * GET  /api/poll/{lang}                  200 {"id":7,"feature_ids":[{"id":1,"title":"..."},...],
 *                                             "created_at":"2026-01-02T10:00:00Z","updated_at":"2026-01-02T10:00:00Z"}
 *                                        (PollBean's names): the poll last put for that language;
 *                                        404 when there is none
 * POST /api/poll/{poll_id}/{feature_id}  200 "success" (a JSON string; no request body) and one vote
 *                                        more for that feature; 404 "unknown poll or feature"
 * </pre>
 * Use: {@code PollServer poll = new PollServer(); poll.start(port); poll.putPoll("en", 7, "A", "B", "C");}
 * then the app's poll_request_url is {@code poll.getUrl()}; {@code poll.getVotes(7, 2)} reads a
 * count; {@code poll.stop()}.
 */
public final class PollServer extends StandInServer {
    private static final Pattern GET_POLL = Pattern.compile("/api/poll/([^/]+)");
    private static final Pattern VOTE = Pattern.compile("/api/poll/(-?\\d+)/(-?\\d+)");

    private final Map<String, Long> pollByLanguage = new HashMap<>();
    private final Map<Long, JsonObject> polls = new HashMap<>();
    private final Map<Long, int[]> votes = new HashMap<>();

    /**
     * Serves a poll for a language from now on; its features get the ids 1, 2, ... in the order
     * given.
     */
    public synchronized void putPoll(String language, long pollId, String... featureTitles) {
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        JsonArray features = new JsonArray();
        for (int i = 0; i < featureTitles.length; i++) {
            JsonObject feature = new JsonObject();
            feature.addProperty("id", i + 1);
            feature.addProperty("title", featureTitles[i]);
            features.add(feature);
        }
        JsonObject poll = new JsonObject();
        poll.addProperty("id", pollId);
        poll.add("feature_ids", features);
        poll.addProperty("created_at", now);
        poll.addProperty("updated_at", now);
        polls.put(pollId, poll);
        votes.put(pollId, new int[featureTitles.length]);
        pollByLanguage.put(language, pollId);
    }

    /**
     * Votes counted for a feature of a poll; 0 for an unknown one.
     */
    public synchronized int getVotes(long pollId, int featureId) {
        int[] counts = votes.get(pollId);
        return counts == null || featureId < 1 || featureId > counts.length ? 0 : counts[featureId - 1];
    }

    @Override
    protected synchronized Response handle(Request request) {
        Matcher vote = VOTE.matcher(request.path);
        if ("POST".equals(request.method) && vote.matches()) {
            int[] counts = votes.get(Long.parseLong(vote.group(1)));
            int featureId = Integer.parseInt(vote.group(2));
            if (counts == null || featureId < 1 || featureId > counts.length) {
                return Response.json(404, new JsonPrimitive("unknown poll or feature").toString());
            }
            counts[featureId - 1]++;
            return Response.json(200, new JsonPrimitive("success").toString());
        }
        Matcher get = GET_POLL.matcher(request.path);
        if ("GET".equals(request.method) && get.matches()) {
            Long pollId = pollByLanguage.get(get.group(1));
            if (pollId == null) {
                return Response.json(404, new JsonPrimitive("no poll for " + get.group(1)).toString());
            }
            return Response.json(200, polls.get(pollId).toString());
        }
        return Response.text(404, "unknown route " + request.method + " " + request.path);
    }
}
