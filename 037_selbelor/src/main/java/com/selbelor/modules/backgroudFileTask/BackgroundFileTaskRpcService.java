package com.selbelor.modules.backgroudFileTask;

import com.selbelor.modules.backgroudFileTask.entity.BackgroundFileTaskDTO;

/**
 * Status updates and deletion address tasks by task type, not by the id returned from add.
 */
public interface BackgroundFileTaskRpcService {

    String add(BackgroundFileTaskDTO backgroundFileTaskDTO);

    void updateStatus(String taskType, String status, String errorMsg);

    void del(String taskType);
}
