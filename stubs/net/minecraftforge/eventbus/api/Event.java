// Stand-in for Forge 47 net.minecraftforge.eventbus.api.Event (host stub, see README).
package net.minecraftforge.eventbus.api;

/** Base of all events: a cancel flag and a result (DEFAULT until a listener sets one). */
public class Event {
    public enum Result {
        DENY,
        DEFAULT
    }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        this.canceled = cancel;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        this.result = value;
    }
}
