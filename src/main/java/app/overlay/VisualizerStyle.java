package app.overlay;

/// Available visualizer styles.
public enum VisualizerStyle {
  /**
   * Declaration order sets each ordinal, so reordering changes any ordinal-based value.
   */
  STANDARD,
  SNOW,
  PRISM,
}
