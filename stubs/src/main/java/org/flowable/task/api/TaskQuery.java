package org.flowable.task.api;

import java.util.List;

/**
 * Stand-in for the task query of the pangubpm workflow engine (a Flowable fork that no registry
 * serves): the members that the code calls.
 */
public interface TaskQuery {

    TaskQuery processInstanceId(String processInstanceId);

    TaskQuery orderByTaskCreateTime();

    TaskQuery desc();

    List<Task> list();
}
