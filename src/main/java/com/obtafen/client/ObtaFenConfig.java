package com.obtafen.client;

import com.google.gson.Gson;
import com.obtafen.ObtaFenMod;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The saved boost choice, kept as JSON in the config directory. A missing file means off.
 */
public class ObtaFenConfig {
    private static final Gson GSON = new Gson();

    private boolean enabled;

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(ObtaFenMod.MOD_ID + ".json");
    }

    public static ObtaFenConfig load() {
        try {
            return GSON.fromJson(Files.readString(path()), ObtaFenConfig.class);
        } catch (IOException e) {
            return new ObtaFenConfig();
        }
    }

    public void save() {
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(this));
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
