package com.selbelor.modules.backgroudFileTask;

import com.selbelor.modules.backgroudFileTask.entity.BackgroundFileTaskDTO;

/**
 * Status updates and deletion address the task by the id returned from add: the material flow
 * export passes the written file's path, the status and that id to updateStatus, and the id to del.
 */
public interface BackgroundFileTaskRpcService {

    String add(BackgroundFileTaskDTO backgroundFileTaskDTO);

    void updateStatus(String taskType, String status, String errorMsg);

    void del(String taskType);
}
