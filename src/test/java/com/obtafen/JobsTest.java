package com.obtafen;

import static org.junit.jupiter.api.Assertions.*;

import com.obtafen.client.ObtaFenConfig;
import java.io.*;
import java.nio.file.*;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

// Each play starts the game as the start does and returns what it shows.
class JobsTest {
    static { System.setProperty("gameDir", "target"); }

    static String play(String... lines) {
        PrintStream console = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        try {
            Files.deleteIfExists(Path.of("target/config/obtafen.json"));
            System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
            System.setOut(new PrintStream(shown, true));
            Launcher.main(new String[0]);
            return shown.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            System.setOut(console);
        }
    }

    static void shows(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), out);
    }

    @Test void startTurnsTheMovementCheckOffShowsTheControlsAndWarns() {
        shows(play(), "Game rules: {elytraMovementCheck=false}", "WARN obtafen - ", "ObtaFen: Toggle boost = not bound",
                "[chat] {GOLD ", "ungenerated chunks.}");
    }

    @Test void keyTogglesSavesAndSendsTheBoostAndOffDropsTheCount() {
        shows(play("key", "status", "rocket", "key", "status", "key"), "[overlay] Boost: {GREEN ON}\nenabled true",
                "[overlay] Boost: {RED OFF}\nenabled false, rockets 0");
        assertTrue(ObtaFenConfig.load().isEnabled());
    }

    @Test void rocketsCountWhileBoostIsOnAndEachAddsFifteenPercent() {
        shows(play("rocket", "key", "rocket", "rocket", "status"), "speed 1.500", "speed 1.725", "speed 1.984", "rockets 2, boosted true");
    }

    @Test void decayStartsTwentyTicksAfterTheLastRocketAndTakesOneUseEveryTen() {
        String out = play("key", "rocket", "rocket", "tick 29", "status", "tick 1", "status", "tick 9", "status", "tick 1", "status");
        shows(out.replaceAll("enabled true, |, boosted \\w+", ""), "rockets 2\nrockets 1\nrockets 1\nrockets 0");
    }

    @Test void longMovesAreSteppedAndStopAtTheWall() {
        shows(play("fly 0.5 0 0", "fly 10 0 0", "wall 13", "fly 10 0 0"), "1 moves, at Vec3[x=0.5", "10 moves, at Vec3[x=10.5", "3 moves, at Vec3[x=13.0");
    }

    @Test void onlyABoostedCrashDealsTheModsDamage() {
        shows(play("key", "rocket", "wall 3", "fly 10 0 0"), "damage 67.0: Player was particle accelerated into a wall");
        shows(play("wall 3", "fly 10 0 0"), "damage 67.0: death.attack.flyIntoWall");
    }

    @Test void disconnectDropsTheState() { shows(play("key", "rocket", "leave", "status"), "enabled false, rockets 0"); }

    @Test void deathTurnsTheBoostOffOnce() {
        shows(play("key", "die", "status", "key", "tick 5", "status"), "enabled false, rockets 0, boosted false\n[overlay] Boost: {GREEN ON}\nenabled true");
    }

    @Test void choiceIsSentAgainAfterRejoining() { shows(play("key", "leave", "join", "status"), "enabled true"); }
}
