// Stand-in for Minecraft 1.20.1 net.minecraft.Util (host stub, see README).
package net.minecraft;

import java.util.function.Consumer;
import java.util.stream.IntStream;

import com.mojang.serialization.DataResult;

import net.minecraft.util.RandomSource;

public final class Util {
    /** make: runs the initializer on the object and returns it. */
    public static <T> T m_137469_(T object, Consumer<? super T> init) {
        init.accept(object);
        return object;
    }

    /** getRandom: one element picked at random. */
    public static <T> T m_214670_(T[] values, RandomSource random) {
        return values[random.m_188503_(values.length)];
    }

    /** fixedSize: the stream's ints when there are exactly that many. */
    public static DataResult<int[]> m_137539_(IntStream stream, int size) {
        int[] values = stream.limit(size + 1L).toArray();
        if (values.length != size) {
            return DataResult.error("Input is not a list of " + size + " ints");
        }
        return DataResult.success(values);
    }
}
