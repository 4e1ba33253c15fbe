// Stand-in for Minecraft's InteractionResultHolder (host class): the outcome of using an item.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /** sidedSuccess: success on the client, consumed on the server */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) { return new InteractionResultHolder<>(); }

    /** pass */
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(); }
}
