// Stand-in for Minecraft's Direction.
package net.minecraft.core;

import org.joml.Vector3f;

public enum Direction {
	DOWN(-1, 0, -1, 0), UP(-1, 0, 1, 0), NORTH(2, 0, 0, -1), SOUTH(0, 0, 0, 1), WEST(1, -1, 0, 0), EAST(3, 1, 0, 0);

	private final int data2d, stepX, stepY, stepZ;

	Direction(int data2d, int stepX, int stepY, int stepZ) {
		this.data2d = data2d;
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public static Direction from3DDataValue(int value) { return values()[Math.abs(value % 6)]; }

	public static Direction getNearest(double x, double y, double z) {
		Direction nearest = NORTH;
		// Because this starts below every dot product, a zero vector gives DOWN, the first
		// constant, while Minecraft starts just above zero and gives NORTH.
		double best = Double.NEGATIVE_INFINITY;
		for (Direction direction : values()) {
			double dot = direction.stepX * x + direction.stepY * y + direction.stepZ * z;
			if (dot > best) {
				best = dot;
				nearest = direction;
			}
		}
		return nearest;
	}

	public int get3DDataValue() { return ordinal(); }
	public int get2DDataValue() { return data2d; }
	public Direction getOpposite() { return values()[ordinal() ^ 1]; }
	public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }

	public AxisDirection getAxisDirection() {
		return stepX + stepY + stepZ > 0 ? AxisDirection.POSITIVE : AxisDirection.NEGATIVE;
	}

	public int getStepX() { return stepX; }
	public int getStepY() { return stepY; }
	public int getStepZ() { return stepZ; }
	public Vector3f step() { return new Vector3f(stepX, stepY, stepZ); }

	public enum Axis {
		X, Y, Z;

		public boolean isVertical() { return this == Y; }
		public boolean isHorizontal() { return this != Y; }
	}

	public enum AxisDirection {
		POSITIVE, NEGATIVE;

		public int getStep() { return this == POSITIVE ? 1 : -1; }
	}
}
