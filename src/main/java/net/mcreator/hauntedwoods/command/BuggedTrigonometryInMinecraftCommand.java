/*
 * Registers a /trig command that accepts either nothing or any trailing text, and sends both forms
 * to one handler that returns 0.
 */
package net.mcreator.hauntedwoods.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BuggedTrigonometryInMinecraftCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// greedyString takes the whole rest of the input, spaces included, so any text after trig
		// matches the argument branch; the outer executes lets the bare command run too.
		event.getDispatcher().register(Commands.m_82127_("trig").then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(BuggedTrigonometryInMinecraftCommand::execute)).executes(BuggedTrigonometryInMinecraftCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> arguments) {
		return 0;
	}
}
