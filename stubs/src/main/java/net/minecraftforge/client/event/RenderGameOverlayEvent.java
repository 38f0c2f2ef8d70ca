// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real RenderGameOverlayEvent: only what the mod calls.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
	public enum ElementType {
		ALL
	}

	private final PoseStack pose;
	private final Window window;
	private final ElementType type;

	public RenderGameOverlayEvent(PoseStack pose, Window window, ElementType type) {
		this.pose = pose;
		this.window = window;
		this.type = type;
	}

	public PoseStack getMatrixStack() {
		return pose;
	}

	public Window getWindow() {
		return window;
	}

	public ElementType getType() {
		return type;
	}

	public static class Pre extends RenderGameOverlayEvent {
		public Pre(PoseStack pose, Window window, ElementType type) {
			super(pose, window, type);
		}
	}
}
