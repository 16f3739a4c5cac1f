// Stand-in for Forge 47 net.minecraftforge.common.Tags (host stub, see README).
package net.minecraftforge.common;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class Tags {
    public static class Biomes {
        private static final ResourceKey<Registry<Biome>> BIOME = ResourceKey.m_135788_(new ResourceLocation("minecraft", "worldgen/biome"));

        public static final TagKey<Biome> IS_COLD = TagKey.m_203882_(BIOME, new ResourceLocation("forge", "is_cold"));
    }
}
