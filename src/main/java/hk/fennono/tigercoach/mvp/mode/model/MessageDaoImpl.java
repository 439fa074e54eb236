/*
 * Local store for notification messages built on LitePal. One lazily created instance is shared;
 * write methods call LitePal or the entity's own save directly on the caller's thread, while read
 * methods wrap a LitePal query in a Flowable that runs on a new thread and delivers on the Android
 * main thread. insert and update both call save, so whether a row is added or changed is left to
 * LitePal.
 */
package hk.fennono.tigercoach.mvp.mode.model;

import hk.fennono.tigercoach.mvp.mode.api.NotifyMessageDao;
import hk.fennono.tigercoach.mvp.mode.entity.NotifyMessageEntity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

import org.litepal.LitePal;

public class MessageDaoImpl implements NotifyMessageDao {

    private static MessageDaoImpl mInstance;

    /**
     * Double-checked creation: the outer null check skips the lock once the instance exists, and
     * the inner check stops a thread that waited on the lock from creating a second instance.
     */
    public static MessageDaoImpl getInstance() {
        if (mInstance == null) {
            synchronized (MessageDaoImpl.class) {
                if (mInstance == null) {
                    mInstance = new MessageDaoImpl();
                }
            }
        }
        return mInstance;
    }

    @Override
    public void createDB() {
        // Asking LitePal for the database opens it, creating it if it does not exist yet.
        LitePal.getDatabase();
    }

    @Override
    public void insert(NotifyMessageEntity messageData) {
        messageData.save();
    }

    @Override
    public void insertAll(List<NotifyMessageEntity> messageDataList) {
        // Saves the whole list in one LitePal call rather than one save per entity.
        LitePal.saveAll(messageDataList);
    }

    @Override
    public void delete(int uid) {
        // uid is used as the LitePal row id of NotifyMessageEntity.
        LitePal.delete(NotifyMessageEntity.class, uid);
    }

    @Override
    public void deleteAll() {
        // Removes every NotifyMessageEntity row.
        LitePal.deleteAll(NotifyMessageEntity.class);
    }

    @Override
    public void update(NotifyMessageEntity messageData) {
        messageData.save();
    }

    @Override
    public Flowable<List<NotifyMessageEntity>> getAll() {
        // The query runs only when a subscriber attaches; BUFFER holds the emitted list until the
        // subscriber requests it.
        return Flowable.create(new FlowableOnSubscribe<List<NotifyMessageEntity>>() {
            @Override
            public void subscribe(FlowableEmitter<List<NotifyMessageEntity>> e) throws Exception {
                try {
                    e.onNext(LitePal.findAll(NotifyMessageEntity.class));
                } catch (Exception ee) {
                    e.onError(ee);
                } finally {
                    e.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Flowable<NotifyMessageEntity> getByUid(final int uid) {
        return Flowable.create(
                new FlowableOnSubscribe<NotifyMessageEntity>() {
            @Override
            public void subscribe(FlowableEmitter<NotifyMessageEntity> e) throws Exception {
                try {
                    // Looks the row up by the given id on the new thread.
                    e.onNext(LitePal.find(NotifyMessageEntity.class, uid));
                } catch (Exception ee) {
                    e.onError(ee);
                } finally {
                    e.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
