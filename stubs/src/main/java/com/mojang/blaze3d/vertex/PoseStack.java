// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	/**
	 * Pose lacks the normal matrix that Minecraft's Pose also carries.
	 */
	public record Pose(Matrix4f pose) {}
	public PoseStack() { poses.push(new Pose(new Matrix4f())); }
	public void pushPose() { poses.push(new Pose(new Matrix4f(last().pose()))); }
	public void popPose() { poses.pop(); }
	public void mulPose(Quaternionf rotation) { last().pose().rotate(rotation); }
	public Pose last() { return poses.peek(); }
}
