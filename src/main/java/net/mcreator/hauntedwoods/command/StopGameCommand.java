/*
 * Registers /stopgame, which passes the command source's level and position to
 * StopGameCommandExecutedProcedure; trailing text is accepted but not read.
 */
package net.mcreator.hauntedwoods.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.hauntedwoods.procedures.StopGameCommandExecutedProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StopGameCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("stopgame").then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(StopGameCommand::execute)).executes(StopGameCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> arguments) {
		ServerLevel world = arguments.getSource().m_81372_();
		// x, y and z are taken from the source's position as doubles, so a player source gives
		// their exact location rather than a block coordinate.
		double x = arguments.getSource().m_81371_().m_7096_();
		double y = arguments.getSource().m_81371_().m_7098_();
		double z = arguments.getSource().m_81371_().m_7094_();
		StopGameCommandExecutedProcedure.execute(world, x, y, z);
		// The result is 0 whatever the procedure does.
		return 0;
	}
}
