// Stand-in for Minecraft 1.20.1 net.minecraft.world.level.Level (host stub, see README).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

/**
 * A plain level: a list of entities, game and day time, placed block states over a flat world
 * (solid ground below y = 0, air above), block entities by position, a seeded random.
 */
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = dimensionKey("overworld");
    public static final ResourceKey<Level> f_46429_ = dimensionKey("the_nether");
    public static final ResourceKey<Level> f_46430_ = dimensionKey("the_end");

    /** Blocks with y below this are ground. */
    public static final int GROUND_Y = 0;

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType;
    private long gameTime;
    private long dayTime;
    private boolean raining;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<Long, BlockState> blocks = new HashMap<>();
    private final Map<Long, BlockEntity> blockEntities = new LinkedHashMap<>();
    private Holder<Biome> biome = Holder.m_205709_(new Biome());
    private DamageSources damageSources;
    private RecipeManager recipeManager;

    public Level(ResourceKey<Level> dimension, boolean clientSide, long seed) {
        this.dimension = dimension;
        this.dimensionType = new DimensionType(dimension == f_46428_);
        this.f_46443_ = clientSide;
        this.f_46441_ = RandomSource.m_216335_(seed);
    }

    private static ResourceKey<Level> dimensionKey(String id) {
        return ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("minecraft", "dimension")), new ResourceLocation("minecraft", id));
    }

    // ---- side, dimension, time, random ----

    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean isClientSide() {
        return m_5776_();
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public ResourceKey<Level> dimension() {
        return m_46472_();
    }

    public long m_46467_() {
        return gameTime;
    }

    public long getGameTime() {
        return m_46467_();
    }

    public long m_46468_() {
        return dayTime;
    }

    /** setDayTime (what /time set does). */
    public void m_8615_(long time) {
        this.dayTime = time;
    }

    /** Day while the time of day is before dusk (13000 of 24000). */
    public boolean isDay() {
        // Minecraft's isDay instead reads the sky darkness, which weather also changes; here only
        // the time of day and the dimension decide.
        return !dimensionHasNoDay() && dayTime % 24000L < 13000L;
    }

    public DimensionType m_6042_() {
        return dimensionType;
    }

    /** isRaining(): clear unless the host sets rain. */
    public boolean m_46471_() {
        return raining;
    }

    /** Host: starts or stops the rain. */
    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    private boolean dimensionHasNoDay() {
        return dimension == f_46429_ || dimension == f_46430_;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public RandomSource getRandom() {
        return m_213780_();
    }

    public MinecraftServer m_7654_() {
        // Always null here; Minecraft's server level returns its server.
        return null;
    }

    public RegistryAccess m_9598_() {
        return RegistryAccess.BUILTIN;
    }

    public DamageSources m_269111_() {
        if (damageSources == null) damageSources = new DamageSources(m_9598_());
        return damageSources;
    }

    public RecipeManager m_7465_() {
        // Created empty on first use and not loaded by anything in this class, so its getRecipeFor
        // finds nothing until apply runs; Minecraft's level returns the server's loaded manager.
        if (recipeManager == null) recipeManager = new RecipeManager();
        return recipeManager;
    }

    public DifficultyInstance m_6436_(BlockPos pos) {
        // A fresh default instance on every call, not worked out from difficulty, day time and
        // moon phase as in Minecraft.
        return new DifficultyInstance();
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        // Every position gets the same biome here, whatever the argument, unlike Minecraft's
        // per-position biomes.
        return biome;
    }

    /** Host: the level's one biome becomes the biome with this id (its biome tags apply); null for none. */
    public void setBiome(ResourceLocation id) {
        ResourceKey<Biome> key = id == null ? null : ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("worldgen/biome")), id);
        Biome value = new Biome();
        this.biome = new Holder<>() {
            public Biome m_203334_() { return value; }
            public boolean m_203633_() { return true; }
            public java.util.Optional<ResourceKey<Biome>> m_203543_() { return java.util.Optional.ofNullable(key); }
        };
    }

    /** One level tick: time advances, every entity ticks, removed ones leave, block entity tickers run. */
    public void tick() {
        gameTime++;
        dayTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) continue;
            // Like Minecraft: old position kept, tick count raised, then the entity's own tick.
            entity.m_146867_();
            entity.f_19797_++;
            entity.m_8119_();
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_213877_()) {
                entities.remove(entity);
                entity.onRemovedFromWorld();
                MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
            }
        }
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            tickBlockEntity(be);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void tickBlockEntity(BlockEntity be) {
        BlockState state = be.m_58900_();
        if (be.m_58901_() || !(state.m_60734_() instanceof EntityBlock block)) return;
        BlockEntityTicker ticker = block.m_142354_(this, state, be.m_58903_());
        if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
    }

    // ---- entities ----

    public boolean m_7967_(Entity entity) {
        // Always true here, and no EntityJoinLevelEvent is posted; in Minecraft with Forge that
        // event can cancel the add, and an entity whose UUID is already present is refused.
        if (!entities.contains(entity)) entities.add(entity);
        return true;
    }

    public boolean addFreshEntity(Entity entity) {
        return m_7967_(entity);
    }

    /** Entities still in the level (not removed). */
    public List<Entity> m_8583_() {
        List<Entity> out = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.m_213877_()) out.add(e);
        }
        return out;
    }

    public Entity m_6815_(int id) {
        for (Entity e : m_8583_()) {
            if (e.m_19879_() == id) return e;
        }
        return null;
    }

    public Entity m_8791_(UUID uuid) {
        for (Entity e : m_8583_()) {
            if (e.m_20148_().equals(uuid)) return e;
        }
        return null;
    }

    public Entity getEntity(UUID uuid) {
        return m_8791_(uuid);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : m_8583_()) {
            if (type.isInstance(e) && e.m_20191_().m_82381_(box)) {
                T t = type.cast(e);
                if (filter.test(t)) out.add(t);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return m_6443_(type, box, filter);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }

    /** getEntities(except, box, filter): every entity but {@code except} touching the box. */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, e -> e != except && filter.test(e));
    }

    public List<Entity> m_45933_(Entity except, AABB box) {
        return m_6249_(except, box, e -> true);
    }

    // Clients learn of entity events by their own ticking here; nothing is sent.
    public void m_7605_(Entity entity, byte event) {
    }

    // ---- blocks ----

    private static long key(BlockPos pos) {
        return ((long) pos.m_123341_() & 0x3FFFFFFL) << 38 | ((long) pos.m_123343_() & 0x3FFFFFFL) << 12 | ((long) pos.m_123342_() & 0xFFFL);
    }

    public BlockState m_8055_(BlockPos pos) {
        BlockState placed = blocks.get(key(pos));
        if (placed != null) return placed;
        return pos.m_123342_() < GROUND_Y ? Blocks.f_50069_.m_49966_() : Blocks.f_50016_.m_49966_();
    }

    public BlockState getBlockState(BlockPos pos) {
        return m_8055_(pos);
    }

    /** setBlock(pos, state, flags): the old block's onRemove runs, an entity block gets its block entity. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored here: no neighbour updates or client sync happen, and unlike
        // Minecraft the new block's onPlace is not called, only the old block's onRemove.
        BlockState old = m_8055_(pos);
        if (old.equals(state)) return false;
        blocks.put(key(pos), state);
        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity be = m_7702_(pos);
        if (be != null) {
            be.m_155250_(state);
        } else if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity created = entityBlock.m_142194_(pos, state);
            if (created != null) m_151523_(created);
        }
        return true;
    }

    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(key(pos));
    }

    public void m_151523_(BlockEntity be) {
        be.m_142339_(this);
        blockEntities.put(key(be.m_58899_()), be);
        be.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(key(pos));
        if (be != null) be.m_7651_();
    }

    /** noCollision(box): no solid block overlaps the box. */
    public boolean m_45772_(AABB box) {
        // Each non-air block counts as a full cube here, where Minecraft uses collision shapes,
        // and entity colliders such as boats are not checked.
        int x0 = (int) Math.floor(box.f_82288_), x1 = (int) Math.ceil(box.f_82291_) - 1;
        int y0 = (int) Math.floor(box.f_82289_), y1 = (int) Math.ceil(box.f_82292_) - 1;
        int z0 = (int) Math.floor(box.f_82290_), z1 = (int) Math.ceil(box.f_82293_) - 1;
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++)
                    if (!m_8055_(new BlockPos(x, y, z)).m_60795_()) return false;
        return true;
    }

    /** clip(context): walks the blocks along the segment; every non-air block is a full cube. */
    public BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 from = ctx.m_45702_(), to = ctx.m_45693_();
        double dx = to.x - from.x, dy = to.y - from.y, dz = to.z - from.z;
        int x = (int) Math.floor(from.x), y = (int) Math.floor(from.y), z = (int) Math.floor(from.z);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dx);
        double tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dy);
        double tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1.0 / dz);
        double tx = sx == 0 ? Double.MAX_VALUE : ((sx > 0 ? x + 1 : x) - from.x) / dx;
        double ty = sy == 0 ? Double.MAX_VALUE : ((sy > 0 ? y + 1 : y) - from.y) / dy;
        double tz = sz == 0 ? Double.MAX_VALUE : ((sz > 0 ? z + 1 : z) - from.z) / dz;
        double t = 0.0;
        Direction face = nearest(-dx, -dy, -dz);
        // a block the segment only touches at its end (t = 1, give or take rounding) is not entered
        while (t < 1.0 - 1.0E-7) {
            BlockPos pos = new BlockPos(x, y, z);
            if (!m_8055_(pos).m_60795_()) {
                double hx = from.x + dx * t, hy = from.y + dy * t, hz = from.z + dz * t;
                // the crossed coordinate lies exactly on the block face
                if (t > 0) {
                    if (face == Direction.WEST) hx = x; else if (face == Direction.EAST) hx = x + 1;
                    else if (face == Direction.DOWN) hy = y; else if (face == Direction.UP) hy = y + 1;
                    else if (face == Direction.NORTH) hz = z; else hz = z + 1;
                }
                return new BlockHitResult(new Vec3(hx, hy, hz), face, pos, false);
            }
            if (tx <= ty && tx <= tz) {
                t = tx; tx += tdx; x += sx; face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty; ty += tdy; y += sy; face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz; tz += tdz; z += sz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        // Here the miss face points along the ray; Minecraft takes it from start minus end, so its
        // miss face points the opposite way.
        return BlockHitResult.m_82426_(to, nearest(dx, dy, dz), BlockPos.m_274561_(to.x, to.y, to.z));
    }

    private static Direction nearest(double dx, double dy, double dz) {
        double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
        if (ay >= ax && ay >= az) return dy >= 0 ? Direction.UP : Direction.DOWN;
        if (ax >= az) return dx >= 0 ? Direction.EAST : Direction.WEST;
        return dz >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    // ---- sound and particles: nothing is drawn or played ----

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void m_6493_(ParticleOptions particle, boolean force, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void m_7107_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
    }
}
