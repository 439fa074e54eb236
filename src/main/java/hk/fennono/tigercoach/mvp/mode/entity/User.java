package hk.fennono.tigercoach.mvp.mode.entity;

/**
 * This is a demo mode used for demo generate, you should replace it by yourself.
 */
public class User {
}
