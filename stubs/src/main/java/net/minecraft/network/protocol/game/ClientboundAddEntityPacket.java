// Stand-in for Minecraft's ClientboundAddEntityPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record ClientboundAddEntityPacket(int id, Vec3 position, int data) implements Packet<ClientGamePacketListener> {

	/**
	 * Ignores serverEntity and keeps just id, position and data.
	 */
	public ClientboundAddEntityPacket(Entity entity, ServerEntity serverEntity, int data) {
		this(entity.getId(), entity.position(), data);
	}

	public int getData() { return data; }
}
