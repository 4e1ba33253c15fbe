// Stand-in for Forge's IEventBus (host interface) with its one implementation: listeners are
// methods marked @SubscribeEvent (static ones for a registered class, instance ones for an
// object) or consumers whose event type TypeTools reads from the lambda.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> consumer);

    boolean post(Event event);

    static IEventBus create() { return new Bus(); }

    class Bus implements IEventBus {
        private record Listener(Class<?> type, Consumer<Event> action) { }

        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void register(Object target) {
            boolean isClass = target instanceof Class<?>;
            Class<?> type = isClass ? (Class<?>) target : target.getClass();
            for (Method method : type.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class)) continue;
                if (Modifier.isStatic(method.getModifiers()) != isClass) continue;
                method.setAccessible(true);
                Object receiver = isClass ? null : target;
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> consumer) {
            Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
            if (type == TypeResolver.Unknown.class) throw new IllegalStateException("Cannot tell the event type of " + consumer);
            listeners.add(new Listener(type, event -> consumer.accept((T) event)));
        }

        @Override
        public boolean post(Event event) {
            // Listeners run in the order they were added; Forge also orders them by priority,
            // which this stub does not support.
            for (Listener listener : listeners) {
                if (listener.type().isInstance(event)) listener.action().accept(event);
            }
            // This stub always returns false because it has no cancellation; Forge's post returns
            // true when a cancelable event was cancelled.
            return false;
        }
    }
}
