// Stand-in for Minecraft's Attribute: a registered attribute, known by its id.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
}
