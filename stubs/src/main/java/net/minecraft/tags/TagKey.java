// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real TagKey: only what the mod calls.
package net.minecraft.tags;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;

/** A tag read from data/NS/tags/FOLDER/PATH.json on the classpath; an absent file is an empty tag. */
public class TagKey<T> {
	private final Set<ResourceLocation> members = new HashSet<>();

	public TagKey(String folder, ResourceLocation location) {
		String file = "data/" + location.getNamespace() + "/tags/" + folder + "/" + location.getPath() + ".json";
		try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file)) {
			if (in == null)
				return;
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			Matcher values = Pattern.compile("\"([^\"]+)\"").matcher(json.substring(json.indexOf('[')));
			while (values.find())
				members.add(new ResourceLocation(values.group(1)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean contains(ResourceLocation id) {
		return members.contains(id);
	}
}
