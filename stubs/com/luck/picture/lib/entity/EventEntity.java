package com.luck.picture.lib.entity;

/**
 * Stand-in for PictureSelector 2.2.x's EventEntity (that version is not served by the registry):
 * the event type PictureSelectorActivity subscribes to on RxBus. Nothing in this app posts one.
 */
public class EventEntity {
}
