package com.obtafen;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-player boost counters keyed by UUID. The network receiver, the server tick and the mixins
 * all reach them, so the map is concurrent.
 */
public final class BoostState {

    // wait 1 second (20 sim ticks) before decaying
    private static final int DECAY_DELAY_TICKS = 20;
    // remove 1 firework use every 0.5 seconds (10 sim ticks) thereafter
    private static final int DECAY_INTERVAL_TICKS = 10;

    private static final Map<UUID, Entry> PLAYERS = new ConcurrentHashMap<>();

    // increments every server tick
    private static long currentTick = 0L;

    private BoostState() {}

    private static final class Entry {
        // becomes true when synced with client toggle
        boolean enabled;

        // amount of fireworks used in current boosting session
        int fireworksUsed;

        /**
         * MIN_VALUE means "never used". It is only subtracted from while fireworksUsed > 0, and by
         * then a real tick has been stored.
         */
        long lastUseTick = Long.MIN_VALUE;

        long lastDecayTick = Long.MIN_VALUE;
    }

    public static void tickServer() {
        currentTick++;

        for (Entry entry : PLAYERS.values()) {
            if (!entry.enabled || entry.fireworksUsed <= 0) continue;

            if (currentTick - entry.lastUseTick < DECAY_DELAY_TICKS) continue;

            // if just started decaying, preset new tick
            if (entry.lastDecayTick == Long.MIN_VALUE) {
                // The first eligible tick only arms the timer. Example: last use at tick 100,
                // armed at 120, decrements at 130, 140, and so on.
                entry.lastDecayTick = currentTick;
                continue;
            }

            // if enough time has passed, reduce counter
            if (currentTick - entry.lastDecayTick >= DECAY_INTERVAL_TICKS) {
                entry.fireworksUsed--; entry.lastDecayTick = currentTick;
            }
        }
    }

    public static void setEnabled(UUID id, boolean enabled) {
        Entry entry = PLAYERS.computeIfAbsent(id, k -> new Entry());
        entry.enabled = enabled;
        // Disabling drops the count, so re-enabling starts again from vanilla strength.
        if (!enabled) entry.fireworksUsed = 0;
    }

    public static boolean isEnabled(UUID id) {
        Entry entry = PLAYERS.get(id);
        return entry != null && entry.enabled;
    }

    public static int registerFireworkUse(UUID id) {
        Entry entry = PLAYERS.computeIfAbsent(id, k -> new Entry());

        entry.fireworksUsed++;
        entry.lastUseTick = currentTick;

        // reset decay timer
        entry.lastDecayTick = Long.MIN_VALUE;
        return entry.fireworksUsed;
    }

    public static int getFireworksUsed(UUID id) {
        Entry entry = PLAYERS.get(id);
        return entry != null ? entry.fireworksUsed : 0;
    }

    public static boolean isBoosted(UUID id) {
        Entry entry = PLAYERS.get(id);
        return entry != null && entry.enabled && entry.fireworksUsed > 0;
    }

    public static void remove(UUID id) {
        PLAYERS.remove(id);
    }
}
