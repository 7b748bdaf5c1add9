// Stand-in for Minecraft's VertexConsumer.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3f;

public class VertexConsumer {
	public final List<Vector3f> vertices = new ArrayList<>();

	public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
		vertices.add(pose.pose().transformPosition(x, y, z, new Vector3f()));
		return this;
	}

	/**
	 * These setters ignore their arguments, while Minecraft's write them into the vertex being
	 * built.
	 */
	public VertexConsumer setColor(int color) { return this; }
	public VertexConsumer setUv(float u, float v) { return this; }
	public VertexConsumer setOverlay(int overlay) { return this; }
	public VertexConsumer setLight(int light) { return this; }
	public VertexConsumer setNormal(float x, float y, float z) { return this; }
}
