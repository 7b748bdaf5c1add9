// Stand-in for Minecraft's ModelManager.
package net.minecraft.client.resources.model;

public class ModelManager {
	private final BakedModel missingModel = new BakedModel() {};

	/**
	 * Always the missing model.
	 */
	public BakedModel getModel(ModelResourceLocation location) { return missingModel; }
}
