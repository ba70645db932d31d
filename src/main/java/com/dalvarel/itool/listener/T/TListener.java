package com.dalvarel.itool.listener.T;

/**
 * Receives the create and destroy events of a lifecycle owner.
 */
public interface TListener<T> {
    void TCreated(T scContext);

    void TDestroyed(T scContext);
}
