/*
 * Drives the plugin through the stub console in Bukkit.run, checking login kicks, permission
 * checks, config reloading and tab completion. Before each test the config file is deleted, the
 * plugin is enabled afresh, the whitelist is turned on and player B is added.
 */
package me.example.randomwhitelist;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class RandomWhitelistMessageTest {
    private final Path config = Path.of("plugins/RandomWhitelistMessage/config.yml");

    /**
     * Runs every line as an operator for its side effects but returns only what the last line
     * answered.
     */
    private String run(String... lines) throws Exception {
        String said = "";
        for (String line : lines) said = Bukkit.run(true, line);
        return said;
    }

    @Before
    public void enable() throws Exception {
        // Deleting the file first keeps one test's config writes from reaching the next test.
        Files.deleteIfExists(config);
        Bukkit.enable();
        run("whitelist on", "whitelist add B");
    }

    @Test
    public void loginKicksUnlistedPlayersWhileBothSwitchesAreOn() throws Exception {
        // Only the result word is compared, since the kick text comes from the config.
        assertEquals("KICK_WHITELIST", run("rwl ENABLE", "rwl reload", "login A").split(" ")[0]);
        // The trailing space appears because run joins the result and an empty kick message with a
        // space.
        assertEquals("ALLOWED ", run("login B"));
        assertEquals("ALLOWED ", run("whitelist off", "login A"));
        assertEquals("ALLOWED ", run("whitelist on", "rwl disable", "login A"));
    }

    @Test
    public void rwlWithoutPermissionChangesNothing() throws Exception {
        Bukkit.run(false, "rwl enable");
        // The file still reading false shows that the unpermitted command saved nothing.
        assertEquals("whitelist-enabled: false", Files.readAllLines(config).get(0));
    }

    @Test
    public void configIsReadAgainWithAFallbackMessage() throws Exception {
        Files.writeString(config, "whitelist-enabled: true\nmessages: [Go]");
        assertEquals("KICK_WHITELIST Go", run("rwl reload", "login A"));
        Files.writeString(config, "whitelist-enabled: true");
        // Re-enabling builds a new plugin that reads the file without a messages key and kicks
        // with the text expected below.
        Bukkit.enable();
        assertEquals("KICK_WHITELIST You are not whitelisted on this server.", run("login A"));
    }

    @Test
    public void tabCompletesTheFirstArgument() throws Exception {
        assertEquals("[reload]", run("tab rwl Re"));
        // Two arguments follow the command, so no completion is offered.
        assertEquals("[]", run("tab rwl enable x"));
    }
}
