/*
 * News contract. NewsModel2 loads a news detail and collects or un-collects an item by id.
 * NewsView shows the detail and a collect success notice.
 */
package hk.fennono.tigercoach.mvp.contract;

import android.app.Activity;

import com.example.mylibrary.mvp.IModel;
import com.example.mylibrary.mvp.IView;

import hk.fennono.tigercoach.mvp.mode.entity.NewsDetailEntity;

import io.reactivex.Observable;

public interface NewsContract {

    public interface NewsView extends IView {
        Activity getActivity();

        void showNewsDetail(NewsDetailEntity newsDetailEntity);

        void showCollectSuccess();
    }

    public interface NewsModel2 extends IModel {
        Observable<NewsDetailEntity> queryNews();

        /**
         * Both collect calls emit only a String.
         */
        Observable<String> collectionNews(String id);

        Observable<String> unForkNews(String id);

    }

}
