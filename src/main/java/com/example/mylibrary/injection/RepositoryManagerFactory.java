/*
 * A stateless factory. create() always returns the one shared INSTANCE, while each get() builds a
 * new RepositoryManager.
 */
package com.example.mylibrary.injection;

import dagger.internal.Factory;

public final class RepositoryManagerFactory implements Factory<RepositoryManager> {
    /**
     * The factory has no fields, so one instance serves every caller.
     */
    private static final RepositoryManagerFactory INSTANCE = new RepositoryManagerFactory();

    @Override
    public RepositoryManager get() {
        return new RepositoryManager();
    }

    public static RepositoryManagerFactory create() {
        return INSTANCE;
    }
}
