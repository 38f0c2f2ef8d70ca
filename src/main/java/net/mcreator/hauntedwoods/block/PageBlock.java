/*
 * Defines the page block: a decorative block whose state carries a horizontal facing, and which
 * passes each right-click to PageOnBlockRightClickedProcedure with the level, the block
 * coordinates and the player.
 */
package net.mcreator.hauntedwoods.block;

import net.mcreator.hauntedwoods.procedures.PageOnBlockRightClickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A thin page that lets light and players through. PlaceObjectivesProcedure turns it by its
 * "facing" property; a right-click collects it.
 */
public class PageBlock extends Block {
	public PageBlock() {
		// Every page gets this one property chain, and the class comment's light and pass-through
		// behaviour comes from it, so edit the two together.
		super(BlockBehaviour.Properties.m_60939_(Material.DECORATION).m_60978_(0.5f).m_60955_().m_60910_());
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Without this property in the state definition, any code that sets a facing value on a
		// page state would fail.
		builder.m_61104_(HorizontalDirectionalBlock.f_54117_);
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// The procedure runs on every call, and the click is reported as SUCCESS whether or not
		// the procedure acts on it.
		PageOnBlockRightClickedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
		return InteractionResult.SUCCESS;
	}
}
