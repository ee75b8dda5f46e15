/*
 * Caches the processor count, read once from the Runtime at class initialization.
 */
package unnamed;

public abstract class CpuCount {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
