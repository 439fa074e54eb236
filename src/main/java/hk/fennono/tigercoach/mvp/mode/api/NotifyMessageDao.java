/*
 * Declares storage operations for notification messages. Reads return Flowables of the whole list
 * or of one entry by uid, while inserts, updates and deletes are void calls; createDB sits
 * alongside them.
 */
package hk.fennono.tigercoach.mvp.mode.api;

import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;

import io.reactivex.Flowable;

import java.util.List;

public interface NotifyMessageDao {

    Flowable<List<NotifyMessageEntity>> getAll();

    Flowable<NotifyMessageEntity> getByUid(int uid);

    void insertAll(List<NotifyMessageEntity> messages);

    void insert(NotifyMessageEntity message);

    void update(NotifyMessageEntity message);

    void delete(int uid);

    void deleteAll();

    void createDB();
}
