package org.flowable.task.api;

/**
 * Stand-in for a task of the pangubpm workflow engine (a Flowable fork that no registry serves):
 * the members that the code calls.
 */
public interface Task {

    String getId();
}
