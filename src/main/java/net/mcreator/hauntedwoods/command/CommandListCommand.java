package net.mcreator.hauntedwoods.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;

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
		// Both the bare command and the form with trailing text call the same execute, so
		// arguments are optional and ignored by the procedure.
		event.getDispatcher().register(Commands.m_82127_("commandlist").then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(CommandListCommand::execute)).executes(CommandListCommand::execute));
	}

	private static int execute(CommandContext<CommandSourceStack> arguments) {
		ServerLevel world = arguments.getSource().m_81372_();
		double x = arguments.getSource().m_81371_().m_7096_();
		double y = arguments.getSource().m_81371_().m_7098_();
		double z = arguments.getSource().m_81371_().m_7094_();
		Entity entity = arguments.getSource().m_81373_();
		// A console or command-block source has no entity. The fake player keeps the procedure
		// from receiving null.
		if (entity == null)
			entity = FakePlayerFactory.getMinecraft(world);
		java.util.HashMap<String, String> cmdparams = new java.util.HashMap<>();
		int[] index = {-1};
		// The index starts at -1 so the command name itself is dropped. "commandlist a b" gives
		// {"0":"a","1":"b"}.
		Arrays.stream(arguments.getInput().split("\\s+")).forEach(param -> {
			if (index[0] >= 0)
				cmdparams.put(Integer.toString(index[0]), param);
			index[0]++;
		});
		CommandListCommandExecutedProcedure.execute(entity);
		// Returns 0 on every path, whatever the procedure did.
		return 0;
	}
}
