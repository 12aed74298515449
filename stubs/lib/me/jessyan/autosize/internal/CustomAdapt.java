/*
 * Stand-in for AndroidAutoSize's CustomAdapt: only the interface screens implement to name their
 * design size. The screen-scaling engine that would read it is not rebuilt, so nothing calls it.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True to scale from the screen width, false from its height. */
    boolean isBaseOnWidth();

    /** The design size in dp along the chosen side. */
    float getSizeInDp();
}
