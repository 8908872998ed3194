/*
 * Process-wide raw lists whose elements are cast to RealCall; ViewForegroundDetector reads both
 * lists, and ForegroundTracker reads windowTargets.
 */
package app.foreground;

import java.util.ArrayList;

public final class TrackerRegistry {

   public static final TrackerRegistry instance = new TrackerRegistry();

   public final ArrayList viewTargets = new ArrayList();

   public final ArrayList windowTargets = new ArrayList();


}
