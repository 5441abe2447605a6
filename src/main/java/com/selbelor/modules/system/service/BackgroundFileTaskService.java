package com.selbelor.modules.system.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.BackgroundFileTaskDTO;
import com.selbelor.modules.system.entity.BackgroundFileTask;

import java.util.List;

/**
 * 后台文件任务（Excel 导入、导出）
 */
public interface BackgroundFileTaskService extends IService<BackgroundFileTask> {

    /**
     * The id is the task ID; the operation type and its name label the task for the account.
     */
    void saveImportTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount);

    void cleanTask();

    List<BackgroundFileTask> loadExcelImportRunTask();

    void deleteFileTask(String id);

    void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount);

    /**
     * Returns the task as a DTO; changes go back through updateExportTaskById.
     */
    BackgroundFileTaskDTO getExportTask(String taskId);

    void updateExportTaskById(BackgroundFileTaskDTO taskDTO);

    /**
     * Takes the same arguments as saveExportTask, for Jimu exports.
     */
    void saveJimuExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount);
}
