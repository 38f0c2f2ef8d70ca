// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real TextComponent: only what the mod calls.
package net.minecraft.network.chat;

public class TextComponent implements Component {
	private final String text;

	public TextComponent(String text) {
		this.text = text;
	}

	@Override
	public String getString() {
		return text;
	}
}
