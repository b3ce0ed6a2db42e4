// Stand-in for the shrunk name of androidx.lifecycle.Lifecycle: its states, in their order.
package b.o;

public abstract class g {
    public enum b_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
}
