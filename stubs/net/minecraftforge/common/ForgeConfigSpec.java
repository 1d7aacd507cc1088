// Stand-in for Forge's ForgeConfigSpec, kept in a TOML file.
package net.minecraftforge.common;

import org.apache.commons.lang3.tuple.Pair;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values = new ArrayList<>();
	/** Missing or out of range values take their default. */
	public void load(Path file) throws java.io.IOException {
		Files.createDirectories(file.getParent());
		try (var config = CommentedFileConfig.builder(file, com.electronwill.nightconfig.toml.TomlFormat.instance()).preserveInsertionOrder().sync().build()) {
			config.load();
			for (ConfigValue<?> value : values) {
				value.read(config.get(value.path));
				config.set(value.path, value.get());
				config.setComment(value.path, value.comment);
			}
			config.save();
		}
	}
	public static class ConfigValue<T> {
		List<String> path;
		String comment;
		T defaultValue, value;
		Function<Object, T> parse;
		public T get() { return value; }
		/**
		 * Changes only the held value; Forge also writes it into the config, but here the next
		 * load rereads the file.
		 */
		public void set(T value) { this.value = value; }
		void read(Object raw) { value = Objects.requireNonNullElse(parse.apply(raw), defaultValue); }
	}
	public static class IntValue extends ConfigValue<Integer> {}
	public static class DoubleValue extends ConfigValue<Double> {}
	public static class BooleanValue extends ConfigValue<Boolean> {}
	public static class Builder {
		private final ForgeConfigSpec spec = new ForgeConfigSpec();
		private final List<String> path = new ArrayList<>();
		private String comment;
		/**
		 * A pending comment is not taken by push, so it lands on the next value; Forge attaches it
		 * to the section.
		 */
		public Builder push(String name) {
			path.add(name);
			return this;
		}
		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}
		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}
		public BooleanValue define(String name, boolean defaultValue) { return define(new BooleanValue(), name, defaultValue, o -> o instanceof Boolean b ? b : null); }
		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return define(new IntValue(), name, defaultValue, o -> o instanceof Integer i && i >= min && i <= max ? i : null);
		}
		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return define(new DoubleValue(), name, defaultValue, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null);
		}
		private <T, V extends ConfigValue<T>> V define(V value, String name, T defaultValue, Function<Object, T> parse) {
			value.path = new ArrayList<>(path);
			value.path.add(name);
			value.comment = comment;
			value.defaultValue = defaultValue;
			value.parse = parse;
			comment = null;
			spec.values.add(value);
			return value;
		}
		public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
			return Pair.of(consumer.apply(this), spec);
		}
	}
}
