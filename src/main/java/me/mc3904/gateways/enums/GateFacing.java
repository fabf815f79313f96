package me.mc3904.gateways.enums;

import org.bukkit.block.BlockFace;

/** The plane of a portal, by the faces it spreads to **/
public enum GateFacing {
	EASTWEST(BlockFace.EAST, BlockFace.WEST, BlockFace.UP, BlockFace.DOWN),
	NORTHSOUTH(BlockFace.NORTH, BlockFace.SOUTH, BlockFace.UP, BlockFace.DOWN),
	UPDOWN(BlockFace.NORTH, BlockFace.SOUTH, BlockFace.EAST, BlockFace.WEST);

	private final BlockFace[] faces;

	GateFacing(BlockFace... faces) {
		this.faces = faces;
	}

	public BlockFace[] getFaces() {
		return faces;
	}
}
