package org.flowable.engine;

import org.flowable.task.api.TaskQuery;

/**
 * Stand-in for the task service of the pangubpm workflow engine, a fork of Flowable that no
 * registry serves (the code beside it also uses members only the fork has). Only the members
 * that the code calls are here.
 */
public interface TaskService {

    TaskQuery createTaskQuery();
}
