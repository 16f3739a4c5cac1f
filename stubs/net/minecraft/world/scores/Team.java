// Stand-in for Minecraft 1.20.1 net.minecraft.world.scores.Team (host stub, see README).
package net.minecraft.world.scores;

public abstract class Team {
}
