// Stand-in for Minecraft's ServerEntity, which tracks an entity for the clients.
package net.minecraft.server.level;

public class ServerEntity {
}
