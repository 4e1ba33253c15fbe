// Stand-in for Minecraft's InteractionResultHolder (host class): the outcome of using an item.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final boolean success;
    private final T object;

    private InteractionResultHolder(boolean success, T object) {
        this.success = success;
        this.object = object;
    }

    /** sidedSuccess: success on the client, consumed on the server */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(true, object);
    }

    /** pass */
    public static <T> InteractionResultHolder<T> m_19098_(T object) { return new InteractionResultHolder<>(false, object); }

    /** getObject */
    public T m_19095_() { return object; }

    public boolean isSuccess() { return success; }
}
