package net.mcreator.hauntedwoods.command;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.Arrays;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BuggedTrigonometryInMinecraftCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The "arguments" node takes the whole rest of the line as one greedy string.
		event.getDispatcher().register(Commands.m_82127_("trig").then(Commands.m_82129_("arguments", StringArgumentType.greedyString()).executes(BuggedTrigonometryInMinecraftCommand::execute)).executes(BuggedTrigonometryInMinecraftCommand::execute));
	}

	/**
	 * Splits the raw input on whitespace and skips the first token, the command name. For "trig 1
	 * 2" the map becomes {"0":"1","1":"2"}.
	 */
	private static int execute(CommandContext<CommandSourceStack> arguments) {
		ServerLevel world = arguments.getSource().m_81372_();
		double x = arguments.getSource().m_81371_().m_7096_();
		double y = arguments.getSource().m_81371_().m_7098_();
		double z = arguments.getSource().m_81371_().m_7094_();
		Entity entity = arguments.getSource().m_81373_();
		// Non-entity sources such as the console get a fake player, so entity is never null below.
		if (entity == null)
			entity = FakePlayerFactory.getMinecraft(world);
		java.util.HashMap<String, String> cmdparams = new java.util.HashMap<>();
		int[] index = {-1};
		Arrays.stream(arguments.getInput().split("\\s+")).forEach(param -> {
			if (index[0] >= 0)
				cmdparams.put(Integer.toString(index[0]), param);
			index[0]++;
		});

		return 0;
	}
}
