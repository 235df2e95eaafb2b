/*
 * Empty marker class that both fragments post on the default EventBus when pulled to refresh.
 */
package com.example.zhangyue.honglvdeng.event;

public class MessageRefreshEvent {
}
