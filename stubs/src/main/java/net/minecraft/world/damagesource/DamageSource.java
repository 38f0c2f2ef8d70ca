// Stand-in for the host (Minecraft, Forge, Brigadier or authlib), not the real DamageSource: only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.player.Player;

public class DamageSource {
	public static final DamageSource f_19317_ = new DamageSource("outOfWorld", null);
	public final String msgId;
	public final Player attacker;

	public DamageSource(String msgId, Player attacker) {
		this.msgId = msgId;
		this.attacker = attacker;
	}

	public static DamageSource m_19344_(Player player) {
		return new DamageSource("player", player);
	}
}
