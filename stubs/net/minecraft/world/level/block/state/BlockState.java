// Stand-in for Minecraft's BlockState; tags come from data/<ns>/tags/blocks/ on the class path.
package net.minecraft.world.level.block.state;

import java.util.*;

import com.electronwill.nightconfig.json.JsonFormat;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public record BlockState(Block m_60734_) {
	private static final Map<TagKey<?>, Set<String>> TAGS = new HashMap<>();
	/**
	 * Entries that name another tag with '#' never match here; Minecraft expands them.
	 */
	public boolean m_204336_(TagKey<Block> tag) {
		return TAGS.computeIfAbsent(tag, t -> {
			var file = getClass().getResourceAsStream("/data/" + t.location().namespace() + "/tags/blocks/" + t.location().path() + ".json");
			return file == null ? Set.of() : Set.copyOf(JsonFormat.minimalInstance().createParser().parse(new java.io.InputStreamReader(file)).<List<String>>get("values"));
		}).contains(m_60734_.id.toString());
	}
}
