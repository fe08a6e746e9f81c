package com.obtafen.client;

import com.google.gson.Gson;
import com.obtafen.ObtaFenMod;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The saved boost choice, as JSON in the config directory. A missing file means off.
 */
public class ObtaFenConfig {
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(ObtaFenMod.MOD_ID + ".json");

    private boolean enabled;

    public static ObtaFenConfig load() {
        try {
            return new Gson().fromJson(Files.readString(PATH), ObtaFenConfig.class);
        } catch (IOException e) {
            return new ObtaFenConfig();
        }
    }

    public void save() {
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, new Gson().toJson(this));
        } catch (IOException e) {
            ObtaFenMod.LOGGER.error("Could not save the boost choice", e);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
