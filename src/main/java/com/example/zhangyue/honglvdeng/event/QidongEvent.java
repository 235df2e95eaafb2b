/*
 * Empty marker class that HomeFragment posts on the default EventBus at start and after its
 * loading chain.
 */
package com.example.zhangyue.honglvdeng.event;

public class QidongEvent {
}
