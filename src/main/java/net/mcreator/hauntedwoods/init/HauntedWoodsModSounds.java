/*
 * Builds a table of 24 sound events in the haunted_woods namespace when the class loads, and
 * registers each of them when the sound registry fires. Each event's own location equals its key,
 * and registerSounds gives it that same key as its registry name. So the id used to play a sound,
 * its map key and its registry name all match.
 */
package net.mcreator.hauntedwoods.init;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HauntedWoodsModSounds {
	/**
	 * Keyed by the sound's id; a HashMap keeps no order, so registration order is unspecified, and
	 * putting an id twice would keep only the later event.
	 */
	public static Map<ResourceLocation, SoundEvent> REGISTRY = new HashMap<>();

	static {
		// Each entry builds the location twice, once as the key and once inside the SoundEvent;
		// the two must stay identical to keep key, registry name and sound location in step.
		REGISTRY.put(new ResourceLocation("haunted_woods", "horror_strings"), new SoundEvent(new ResourceLocation("haunted_woods", "horror_strings")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "bass_echo"), new SoundEvent(new ResourceLocation("haunted_woods", "bass_echo")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "metal_echo"), new SoundEvent(new ResourceLocation("haunted_woods", "metal_echo")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "dark_echo"), new SoundEvent(new ResourceLocation("haunted_woods", "dark_echo")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "clinging_thud"), new SoundEvent(new ResourceLocation("haunted_woods", "clinging_thud")));
		// Entries are independent of one another; adding a sound means one more put line here,
		// which registerSounds below then picks up.
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_theme_stage1"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_theme_stage1")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_theme_stage2"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_theme_stage2")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_theme_stage3"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_theme_stage3")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_theme_stage4"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_theme_stage4")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_seen_1"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_seen_1")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_seen_2"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_seen_2")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_theme_1"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_theme_1")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_theme_2"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_theme_2")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_theme_3"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_theme_3")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_theme_4"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_theme_4")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "night_ambience"), new SoundEvent(new ResourceLocation("haunted_woods", "night_ambience")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "footsteps_grass"), new SoundEvent(new ResourceLocation("haunted_woods", "footsteps_grass")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "abstraction"), new SoundEvent(new ResourceLocation("haunted_woods", "abstraction")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "eerie_sound"), new SoundEvent(new ResourceLocation("haunted_woods", "eerie_sound")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_seen_3"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_seen_3")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "slender_seen_4"), new SoundEvent(new ResourceLocation("haunted_woods", "slender_seen_4")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "eerie_sound_2"), new SoundEvent(new ResourceLocation("haunted_woods", "eerie_sound_2")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "page_flip"), new SoundEvent(new ResourceLocation("haunted_woods", "page_flip")));
		REGISTRY.put(new ResourceLocation("haunted_woods", "bell_sound"), new SoundEvent(new ResourceLocation("haunted_woods", "bell_sound")));
	}

	/**
	 * Runs once per registry event for SoundEvent; the static block has run by then, so the map is
	 * complete when it is walked.
	 */
	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// setRegistryName returns the same event, so the registration call receives the named
		// object; every entry in the map at this moment is registered, and entries added later are
		// not.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : REGISTRY.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}
}
