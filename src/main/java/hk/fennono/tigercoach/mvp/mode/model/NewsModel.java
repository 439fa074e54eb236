/*
 * News data source: each method obtains NewsApi from the inherited mRepositoryManager, makes one
 * request and composes the reply through entityTransformer. queryNews returns one
 * NewsDetailEntity, while the collect and un-collect calls take a news id and return a String.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import com.example.mylibrary.di.ActivityScope;
import com.example.mylibrary.injection.AppManager;
import com.example.mylibrary.mvp.BaseModel;

import hk.fennono.tigercoach.mvp.contract.NewsContract;
import hk.fennono.tigercoach.mvp.mode.transformer.RxTransformers;
import hk.fennono.tigercoach.mvp.mode.api.endpoint.NewsApi;
import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class NewsModel extends BaseModel implements NewsContract.NewsModel2 {

    @Inject
    public NewsModel(AppManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NewsDetailEntity> queryNews() {
        return mRepositoryManager.obtainService(NewsApi.class)
                .queryNews()
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> collectionNews(String id) {
        // The news id is the only input; the String reply goes through entityTransformer.
        return mRepositoryManager.obtainService(NewsApi.class)
                .collectionNews(id)
                .compose(RxTransformers.entityTransformer());
    }

    @Override
    public Observable<String> unForkNews(String id) {
        // Counterpart of collectionNews on its own endpoint, taking the same id argument.
        return mRepositoryManager.obtainService(NewsApi.class)
                .unForkNews(id)
                .compose(RxTransformers.entityTransformer());
    }


}
