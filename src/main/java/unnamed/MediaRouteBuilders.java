/*
 * Static helpers for building media routing objects: a route discovery preference from a list of
 * feature strings, a MediaRoute2Info with feature tags and extras, and edits to a
 * RoutingSessionInfo builder's route lists. The feature helpers add fixed
 * android.media.route.feature strings and the reset helpers empty one route list at a time; each
 * mutates the builder passed in, so callers build afterward.
 */
package unnamed;

import android.media.MediaRoute2Info;
import android.media.RouteDiscoveryPreference;
import android.media.RoutingSessionInfo;
import android.os.Bundle;

import java.util.ArrayList;

public abstract class MediaRouteBuilders {
    public static RouteDiscoveryPreference.Builder newDefaultDiscoveryPreferenceBuilder(ArrayList list) {
        // Active scanning is off, the same as newDiscoveryPreferenceBuilder called with false.
        return new RouteDiscoveryPreference.Builder(list, false);
    }

    public static RouteDiscoveryPreference.Builder newDiscoveryPreferenceBuilder(ArrayList list, boolean activeScan) {
        return new RouteDiscoveryPreference.Builder(list, activeScan);
    }

    /**
     * The id and name are required up front by MediaRoute2Info.Builder; features and extras are
     * added afterward through the helpers below.
     */
    public static MediaRoute2Info.Builder newMediaRouteBuilder(String id, String name) {
        return new MediaRoute2Info.Builder(id, name);
    }

    public static void addEmptyFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature("android.media.route.feature.EMPTY");
    }

    public static void addRemoteAudioPlaybackFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature("android.media.route.feature.REMOTE_AUDIO_PLAYBACK");
    }

    public static void addRemoteGroupPlaybackFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature("android.media.route.feature.REMOTE_GROUP_PLAYBACK");
    }

    public static void addRemoteVideoPlaybackFeature(MediaRoute2Info.Builder builder) {
        builder.addFeature("android.media.route.feature.REMOTE_VIDEO_PLAYBACK");
    }

    public static void applyExtras(MediaRoute2Info.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void addSelectableRoute(RoutingSessionInfo.Builder builder, String routeId) {
        builder.addSelectableRoute(routeId);
    }

    public static void resetSelectableRoutes(RoutingSessionInfo.Builder builder) {
        // Clearing empties the builder's selectable list before addSelectableRoute calls rebuild
        // it, so stale ids do not carry over.
        builder.clearSelectableRoutes();
    }

    public static void addDeselectableRoute(RoutingSessionInfo.Builder builder, String routeId) {
        builder.addDeselectableRoute(routeId);
    }

    public static void resetDeselectableRoutes(RoutingSessionInfo.Builder builder) {
        builder.clearDeselectableRoutes();
    }

    public static void resetTransferableRoutes(RoutingSessionInfo.Builder builder) {
        builder.clearTransferableRoutes();
    }

    public static void resetSelectedRoutes(RoutingSessionInfo.Builder builder) {
        builder.clearSelectedRoutes();
    }

    public static void noOp() {

    }

    public static void noOpAlternate() {

    }
}
