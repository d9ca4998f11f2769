// Stand-in for AzureLib's AzArmorRenderer: an armor renderer, known here by its config alone.
package mod.azure.azurelibarmor.common.render.armor;

public record AzArmorRenderer(AzArmorRendererConfig config) {
}
