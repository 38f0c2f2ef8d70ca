/*
 * Registers /commandlist, which hands the entity behind the command to
 * CommandListCommandExecutedProcedure and substitutes a fake player when there is no entity.
 */
package net.mcreator.hauntedwoods.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.mcreator.hauntedwoods.procedures.CommandListCommandExecutedProcedure;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CommandListCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Both the bare command and the form with trailing text reach execute; the text itself is
		// not read.
		event.getDispatcher().register(Commands.m_82127_("commandlist").then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(CommandListCommand::execute)).executes(CommandListCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> arguments) {
		ServerLevel world = arguments.getSource().m_81372_();
		Entity entity = arguments.getSource().m_81373_();
		// A source with no entity, such as the server console or a command block, yields null
		// here; the fake player for this level gives the procedure a non-null entity instead.
		if (entity == null)
			entity = FakePlayerFactory.getMinecraft(world);
		CommandListCommandExecutedProcedure.execute(entity);
		return 0;
	}
}
