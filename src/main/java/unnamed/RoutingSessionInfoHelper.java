/*
 * Static wrappers for building a RoutingSessionInfo. Start a builder with newBuilderFrom, which
 * copies an existing session, or with newBuilderWithIds, then add routes, volume handling and
 * control hints to it. Each setter changes the passed builder and returns nothing, so callers keep
 * the builder reference and call build on it themselves.
 */
package unnamed;

import android.media.RoutingSessionInfo;
import android.os.Bundle;

public abstract class RoutingSessionInfoHelper {
    public static void addTransferableRouteTo(RoutingSessionInfo.Builder builder, String routeId) {
        builder.addTransferableRoute(routeId);
    }

    public static RoutingSessionInfo.Builder newBuilderFrom(RoutingSessionInfo routingSessionInfo) {
        return new RoutingSessionInfo.Builder(routingSessionInfo);
    }

    public static RoutingSessionInfo.Builder newBuilderWithIds(String sessionId, String clientPackageName) {
        return new RoutingSessionInfo.Builder(sessionId, clientPackageName);
    }

    public static void applyVolumeHandling(RoutingSessionInfo.Builder builder, int volumeHandling) {
        builder.setVolumeHandling(volumeHandling);
    }

    public static void applyControlHints(RoutingSessionInfo.Builder builder, Bundle controlHints) {
        builder.setControlHints(controlHints);
    }

    public static void addSelectedRouteTo(RoutingSessionInfo.Builder builder, String controlCategory) {
        // The controlCategory argument is passed to addSelectedRoute as a route id.
        builder.addSelectedRoute(controlCategory);
    }
}
