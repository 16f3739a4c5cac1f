// Stand-in for Epic Fight yesman.epicfight.world.damagesource.StunType (host stub, see README).
package yesman.epicfight.world.damagesource;

public enum StunType {
    KNOCKDOWN
}
