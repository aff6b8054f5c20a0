/*
 * Keeps one TrackGroup of AssetTrack entries and, on request, turns it into a flat list of
 * TrackItem wrappers. getTrackItems rebuilds the public trackItems list in place from the group's
 * tracks, so callers see the current group contents. The constructor sets state to 1, and no
 * method here changes it, so every rebuild copies the tracks.
 */
package com.huawei.hms.audioeditor.ui.trackview;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TrackAssetManager {
    /**
     * trackGroup.
     */
    private TrackGroup groups = new TrackGroup();

    public CopyOnWriteArrayList<TrackItem> trackItems = new CopyOnWriteArrayList<>();

    private int state;

    public TrackAssetManager(Context context) {
        state = 1;
    }

    /**
     * Clears and refills the same shared list instance and returns it, so a caller holding an
     * earlier reference sees it replaced. Synchronization keeps two rebuilds from interleaving
     * their clear and add steps.
     */
    public synchronized CopyOnWriteArrayList<TrackItem> getTrackItems() {
        trackItems.clear();
        if (state == 1) {
            TrackGroup gp = groups;
            for (AssetTrack as : gp.tracks) {
                // Each item's position is filled from the track's trackType.
                trackItems.add(new TrackItem(as.trackType, as));
            }
        }
        return trackItems;
    }

    public int getState() {
        return state;
    }

    public TrackGroup getGroups() {
        return groups;
    }

    public static class TrackItem {
        public int position;

        public TrackAssetManager.AssetTrack track;

        public TrackItem(int position, TrackAssetManager.AssetTrack track) {
            this.position = position;
            this.track = track;
        }
    }

    public static class TrackGroup {
        public CopyOnWriteArrayList<AssetTrack> tracks = new CopyOnWriteArrayList<>();

        /**
         * Type 1 returns the group's live list, so changes to it change the group; any other type
         * gets a new empty list that is not connected to the group.
         */
        public List<AssetTrack> getTracksForType(int trackType) {
            switch (trackType) {
                case 1:
                    return tracks;
                default:
                    return new ArrayList<>();
            }
        }
    }

    public static class AssetTrack {
        public int trackType;

        public int trackIndex;

        public List<HAEAsset> assets = new ArrayList<>();

        public String name;
        public String id;
        public int laneIndex, lineIndex;

        /**
         * Stores the given list reference, replacing the default empty list; name, id, laneIndex
         * and lineIndex keep their defaults.
         */
        public AssetTrack(int trackIndex, List<HAEAsset> assets, int trackType) {
            this.trackIndex = trackIndex;
            this.assets = assets;
            this.trackType = trackType;
        }
    }
}
