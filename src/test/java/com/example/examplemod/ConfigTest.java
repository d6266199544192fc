/*
 * Tests that server and client options survive reloads and resets, and checks the JEI
 * registrations reported by the loader.
 */
package com.example.examplemod;

import static com.example.examplemod.ClientConfig.*;
import static com.example.examplemod.Config.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.*;
import org.junit.jupiter.api.Test;

class ConfigTest extends Restore {
    @Test
    void serverOptions() throws Exception {
        var d = new HashMap<String, Integer>();
        // Collects each key written to the server file with its current value; 44 are expected.
        for (var l : Files.readAllLines(sf)) if (l.contains(" = ")) d.put(l.split(" ")[0], getServerOption(l.split(" ")[0]));
        assertEquals(44, d.size());
        // XOR 1 changes each value by one: toggles flip and 600 becomes 601. The reload must keep
        // the changed values.
        d.forEach((k, v) -> setServerOption(k, v ^ 1)); load();
        d.forEach((k, v) -> assertEquals(v ^ 1, getServerOption(k)));
        // With the file deleted, the reload restores every default.
        Files.delete(sf); load();
        d.forEach((k, v) -> assertEquals(v, getServerOption(k)));
        AfterdeathNetwork.sendServerConfigUpdate("zombieHealthModifier", 99); assertEquals(10, getServerOption("zombieHealthModifier"));
    }

    @Test
    void clientOptions() throws Exception {
        // Client setters clamp too: 150 becomes 100 and -5 becomes 0.
        setZombieOverlayAlphaPercent(150); setFirstPersonHandAlphaPercent(-5); load();
        assertTrue(zombieOverlayAlphaPercent == 100 && firstPersonHandAlphaPercent == 0);
        // An edit made directly in the file is picked up on reload.
        Files.writeString(cf, Files.readString(cf).replace("= 100", "= 5")); load();
        assertEquals(5, zombieOverlayAlphaPercent);
    }

    @Test
    void jei() {
        var j = Host.LOADER.jeiInfo;
        assertEquals(Set.of(ExampleMod.SACK.get()), Host.LOADER.jeiNbtSubtypes);
        assertEquals("[1 afterdeath:totem_shard, 1 afterdeath:heart_of_life, 1 afterdeath:sack]", j.keySet() + "");
        j.values().forEach(l -> assertFalse(l[0].getString().startsWith("jei.")));
    }
}
