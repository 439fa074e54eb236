/*
 * Stand-in for Fragmentation's default vertical animator (no animation resources here).
 */
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {
}
