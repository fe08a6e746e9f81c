/*
 * Registers a controls-menu category and a boost toggle key with no default key. Both fields are
 * created in a static initializer, which runs the first time the class is touched.
 */
package com.obtafen.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.obtafen.ObtaFenMod;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public final class ObtaFenKeys {

    // custom key binding category visible in mc's controls menu
    public static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath(ObtaFenMod.MOD_ID, "main")
    );

    /**
     * Declared after CATEGORY so the category already exists when this mapping is built.
     */
    public static final KeyMapping BOOST_TOGGLE = KeyMappingHelper.registerKeyMapping(
            new KeyMapping(
                    "key.obtafen.boost_toggle",
                    InputConstants.Type.KEYSYM,
                    InputConstants.UNKNOWN.getValue(),
                    CATEGORY
            )
    );

    private ObtaFenKeys() {}
}
