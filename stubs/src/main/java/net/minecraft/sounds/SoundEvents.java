// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	public static final SoundEvent PLAYER_BURP = new SoundEvent(ResourceLocation.fromNamespaceAndPath("minecraft", "entity.player.burp"));
}
