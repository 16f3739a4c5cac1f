// Stand-in for L_Ender's Cataclysm com.github.L_Ender.cataclysm.client.render.etc.LightningBoltData (host stub, see README).
package com.github.L_Ender.cataclysm.client.render.etc;

import org.joml.Vector4f;

import net.minecraft.world.phys.Vec3;

/** One lightning bolt to draw: its look, ends, segment count, size, lifespan and spawn/fade styles. */
public class LightningBoltData {
    private final BoltRenderInfo info;
    private final Vec3 start;
    private final Vec3 end;
    private final int segments;
    private float size;
    private int lifespan;
    private SpawnFunction spawn;
    private FadeFunction fade;

    public LightningBoltData(BoltRenderInfo info, Vec3 start, Vec3 end, int segments) {
        this.info = info;
        this.start = start;
        this.end = end;
        this.segments = segments;
    }

    public LightningBoltData size(float size) {
        this.size = size;
        return this;
    }

    public LightningBoltData lifespan(int lifespan) {
        this.lifespan = lifespan;
        return this;
    }

    public LightningBoltData spawn(SpawnFunction spawn) {
        this.spawn = spawn;
        return this;
    }

    public LightningBoltData fade(FadeFunction fade) {
        this.fade = fade;
        return this;
    }

    public enum SpawnFunction {
        NO_DELAY
    }

    public enum FadeFunction {
        NONE
    }

    /** How a bolt looks: noise, spread, branching, colour and closeness. */
    public static class BoltRenderInfo {
        private final float parallelNoise;
        private final float spreadFactor;
        private final float branchInitiationFactor;
        private final float branchContinuationFactor;
        private final Vector4f color;
        private final float closeness;

        public BoltRenderInfo(float parallelNoise, float spreadFactor, float branchInitiationFactor, float branchContinuationFactor, Vector4f color, float closeness) {
            this.parallelNoise = parallelNoise;
            this.spreadFactor = spreadFactor;
            this.branchInitiationFactor = branchInitiationFactor;
            this.branchContinuationFactor = branchContinuationFactor;
            this.color = color;
            this.closeness = closeness;
        }
    }
}
