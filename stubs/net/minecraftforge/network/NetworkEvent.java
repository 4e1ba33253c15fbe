// Stand-in for Forge's NetworkEvent (host class): the context a packet handler gets; its
// enqueued work runs on the receiving side's main thread once the handler returns.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class NetworkEvent {
    public static class Context {
        private final List<Runnable> work = new ArrayList<>();

        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            CompletableFuture<Void> future = new CompletableFuture<>();
            work.add(() -> {
                runnable.run();
                future.complete(null);
            });
            return future;
        }

        /** Nothing here reads the flag: every packet is handled on the one client. */
        public void setPacketHandled(boolean handled) { }

        /** Run by the network thread's owner after the handler. */
        public void runEnqueuedWork() { work.forEach(Runnable::run); }
    }
}
