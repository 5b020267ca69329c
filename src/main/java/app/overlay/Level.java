/*
 * Three ordered levels, LOW, MID and HIGH, which ActionCallback writes into its state holder.
 */
package app.overlay;

public enum Level {
    LOW,
    MID,
    HIGH,
}
