// Stand-in for Forge 47 net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (host stub, see README).
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
