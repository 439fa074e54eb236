/*
 * Stand-in for Fragmentation's horizontal animator (no animation resources here).
 */
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
