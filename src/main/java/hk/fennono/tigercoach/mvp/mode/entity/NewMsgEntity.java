package hk.fennono.tigercoach.mvp.mode.entity;

/**
 * 新消息 实体类
 */
public class NewMsgEntity {
}
