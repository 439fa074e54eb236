package com.example.mylibrary.mvp;

import com.example.mylibrary.injection.AppManager;

/**
 * A model gets its Retrofit services from the repository manager.
 */
public class BaseModel implements IModel {
    protected AppManager mRepositoryManager;

    public BaseModel(AppManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }
}
