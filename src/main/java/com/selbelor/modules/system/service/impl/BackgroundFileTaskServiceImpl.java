/*
 * Keeps background file tasks (import error files, exports and JIMU_REPORT exports) as rows keyed
 * by ids the callers supply, and removes rows together with their files. The three save methods do
 * nothing when a row with that id already exists, and each new row starts with status "-1".
 * loadExcelImportRunTask hands failed tasks back for another run, while cleanTask purges failed,
 * old and expired rows. Files of import-error tasks are on the local disk and all others are in
 * the file store, so both delete paths branch on task type. Self-run tasks follow add, then
 * updateStatus on success or del on failure.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.backgroudFileTask.BackgroundFileTaskRpcService;
import com.selbelor.modules.base.api.dto.BackgroundFileTaskDTO;
import com.selbelor.modules.system.entity.BackgroundFileTask;
import com.selbelor.modules.system.enums.ExcelTaskTypeEnum;
import com.selbelor.modules.system.enums.TaskStatusEnum;
import com.selbelor.modules.system.mapper.BackgroundFileTaskMapper;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class BackgroundFileTaskServiceImpl extends ServiceImpl<BackgroundFileTaskMapper, BackgroundFileTask> implements BackgroundFileTaskService, BackgroundFileTaskRpcService {

    /**
     * The file store bean is picked by name, and only its delete method is used here.
     */
    @Resource(name = "fileStoreSignServiceImpl")
    private FileStoreSignService fileStoreSignServiceImpl;

    @Override
    public void saveImportTask(String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        // A second call with an id that is already stored returns without touching the row, so
        // callers may repeat it.
        BackgroundFileTask exist = baseMapper.selectById(id);
        if (null != exist) {
            return;
        }
        BackgroundFileTask backgroundFileTask = new BackgroundFileTask();
        // An empty display name (null or "") falls back to the business type code.
        backgroundFileTask.setTaskName(CharSequenceUtil.isEmpty(excelBusinessOptTypeName) ? excelBusinessOptType : excelBusinessOptTypeName);
        backgroundFileTask.setTaskType(ExcelTaskTypeEnum.IMPORT_ERROR.getCode());
        // Every task row created in this class starts with status "-1".
        backgroundFileTask.setTaskStatus("-1");
        backgroundFileTask.setElsAccount(elsAccount);
        backgroundFileTask.setTaskOptBusinessType(excelBusinessOptType);
        backgroundFileTask.setId(id);
        this.save(backgroundFileTask);
    }

    /**
     * 删除失败两次及以上、创建超过5天或已过期的成功任务，并删除对应文件
     */
    @Override
    public void cleanTask() {
        // Only id, file path and task type are loaded because nothing more is needed to delete
        // rows and files.
        LambdaQueryWrapper<BackgroundFileTask> query = Wrappers.<BackgroundFileTask>lambdaQuery().select(
                BackgroundFileTask::getId, BackgroundFileTask::getTaskFilePath, BackgroundFileTask::getTaskType
        );
        // The three groups are OR'd, so a row goes if any one matches. Example: a failed task with
        // failTimes 2 is removed; a failed task with failTimes 1 created 3 days ago stays; a
        // successful task whose expiration time was yesterday is removed.
        query.or(o -> {
            o.eq(BackgroundFileTask::getTaskStatus, TaskStatusEnum.FAIL.getCode())
                    .ge(BackgroundFileTask::getFailTimes, 2);
        }).or(o -> o.le(BackgroundFileTask::getCreateTime, DateUtil.offsetDay(new Date(), -5))).or(o -> o.eq(BackgroundFileTask::getTaskStatus, TaskStatusEnum.SUCCESS.getCode())
                .lt(BackgroundFileTask::getExpirationTime, new Date())
        );
        // Only the selected columns are filled, so each returned entity carries just id, file path
        // and task type.
        List<BackgroundFileTask> backgroundFileTasks = baseMapper.selectList(query);
        // An empty or null result skips the batch delete.
        if (CollUtil.isEmpty(backgroundFileTasks)) {
            return;
        }
        // The rows are deleted before any files, so a file that fails to delete below does not
        // keep its row.
        baseMapper.deleteBatchIds(backgroundFileTasks.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        backgroundFileTasks.forEach(backgroundFileTask -> {
            try {
                // Import-error files are deleted from the local file system and every other type
                // through the file store service; any exception is swallowed so one bad path does
                // not stop the rest.
                if (ExcelTaskTypeEnum.IMPORT_ERROR.getCode().equals(backgroundFileTask.getTaskType())) {
                    FileUtil.del(backgroundFileTask.getTaskFilePath());
                } else {
                    fileStoreSignServiceImpl.delete(backgroundFileTask.getTaskFilePath(), null);
                }
            } catch (Exception e) {
            }
        });
    }

    /**
     * 查询需要重新处理的失败任务（失败次数少于3次）
     */
    @Override
    public List<BackgroundFileTask> loadExcelImportRunTask() {
        // These four columns are what a rerun uses; other fields of the returned entities stay
        // unset.
        LambdaQueryWrapper<BackgroundFileTask> query = Wrappers.<BackgroundFileTask>lambdaQuery().select(
                BackgroundFileTask::getId, BackgroundFileTask::getFailTimes, BackgroundFileTask::getTaskType,BackgroundFileTask::getTaskName
        );
        //需要处理的数据有，失败过的且需要重新执行
        query.in(BackgroundFileTask::getTaskStatus, Lists.newArrayList(TaskStatusEnum.FAIL.getCode())).lt(BackgroundFileTask::getFailTimes, 3);
        // Failure counts 0, 1 and 2 qualify. At 3 a task is no longer returned and is left for
        // cleanTask.
        return baseMapper.selectList(query);
    }

    @Override
    public void deleteFileTask(String id) {
        // The row is read before it is deleted so its file path and type are still known
        // afterwards.
        BackgroundFileTask backgroundFileTask = baseMapper.selectById(id);
        baseMapper.deleteById(id);
        // 如果filePath有路径则删除文件
        if (null == backgroundFileTask || CharSequenceUtil.isBlank(backgroundFileTask.getTaskFilePath())) {
            // An unknown id (null row) or a blank path leaves nothing to delete on disk or in the
            // store.
            return;
        }
        try {
            //如果是错误excel删除本地文件
            if (ExcelTaskTypeEnum.IMPORT_ERROR.getCode().equals(backgroundFileTask.getTaskType())) {
                FileUtil.del(backgroundFileTask.getTaskFilePath());
            } else {
                //删除第三方文件
                fileStoreSignServiceImpl.delete(backgroundFileTask.getTaskFilePath(), null);
            }
        } catch (Exception e) {
            // By this point the row is already gone, so a failed file delete is only logged, with
            // the id and name.
            log.info("删除文件任务失败:id:{},name:{}", backgroundFileTask.getId(), backgroundFileTask.getTaskName());
        }
    }

    @Override
    public void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        // Same guard as the import save: an existing id makes this a no-op.
        BackgroundFileTask exist = baseMapper.selectById(id);
        if (null != exist) {
            return;
        }
        BackgroundFileTask backgroundFileTask = new BackgroundFileTask();
        backgroundFileTask.setTaskName(CharSequenceUtil.isEmpty(excelBusinessOptTypeName) ? excelBusinessOptType : excelBusinessOptTypeName);
        backgroundFileTask.setTaskType(ExcelTaskTypeEnum.EXPORT.getCode());
        backgroundFileTask.setTaskStatus("-1");
        backgroundFileTask.setElsAccount(elsAccount);
        backgroundFileTask.setTaskOptBusinessType(excelBusinessOptType);
        // The export parameters are stored as a JSON string, so exportParams must not be null.
        backgroundFileTask.setTaskParam(exportParams.toJSONString());
        backgroundFileTask.setId(id);
        this.save(backgroundFileTask);
    }

    @Override
    public BackgroundFileTaskDTO getExportTask(String taskId) {
        // A missing row, for example after cleanTask removed it, becomes a translated error
        // telling the user to export again.
        BackgroundFileTask task = baseMapper.selectById(taskId);
        if (null == task) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_uGLSxMKqOLSRAIqVvVVVPTFDELVVuG_1d2d5a24","导出任务不存在，可能任务过期已被清理，请重新前往具体页面重新导出"));
        }
        // Hutool copies matching fields by name into the DTO.
        return Convert.convert(BackgroundFileTaskDTO.class, task);
    }

    @Override
    public void updateExportTaskById(BackgroundFileTaskDTO taskDTO) {
        // The DTO is converted back to an entity and updated by its id, so taskDTO must carry the
        // id of an existing row.
        BackgroundFileTask task = Convert.convert(BackgroundFileTask.class, taskDTO);
        baseMapper.updateById(task);
    }

    @Override
    public void saveJimuExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        // JIMU_REPORT tasks use the same id guard and row shape as exports, differing only in task
        // type.
        BackgroundFileTask exist = baseMapper.selectById(id);
        if (null != exist) {
            return;
        }
        BackgroundFileTask backgroundFileTask = new BackgroundFileTask();
        backgroundFileTask.setTaskName(CharSequenceUtil.isEmpty(excelBusinessOptTypeName) ? excelBusinessOptType : excelBusinessOptTypeName);
        backgroundFileTask.setTaskType(ExcelTaskTypeEnum.JIMU_REPORT.getCode());
        backgroundFileTask.setTaskStatus("-1");
        backgroundFileTask.setElsAccount(elsAccount);
        backgroundFileTask.setTaskOptBusinessType(excelBusinessOptType);
        backgroundFileTask.setTaskParam(exportParams.toJSONString());
        backgroundFileTask.setId(id);
        this.save(backgroundFileTask);
    }

    /**
     * A background task that the caller runs itself (the material flow export): the row is made as
     * given and its id returned.
     */
    @Override
    public String add(com.selbelor.modules.backgroudFileTask.entity.BackgroundFileTaskDTO backgroundFileTaskDTO) {
        BackgroundFileTask backgroundFileTask = new BackgroundFileTask();
        // Spring copies the same-named properties, id included if the DTO has one.
        BeanUtils.copyProperties(backgroundFileTaskDTO, backgroundFileTask);
        this.save(backgroundFileTask);
        // The id is read after save, so the caller gets the id the row was stored under.
        return backgroundFileTask.getId();
    }

    /**
     * Called when the task is done, with the path of the file it wrote, its new status and the id
     * that add returned.
     */
    @Override
    public void updateStatus(String taskFilePath, String status, String id) {
        // A fresh entity carries only the id, file path and status passed in.
        BackgroundFileTask backgroundFileTask = new BackgroundFileTask();
        backgroundFileTask.setId(id);
        backgroundFileTask.setTaskFilePath(taskFilePath);
        backgroundFileTask.setTaskStatus(status);
        baseMapper.updateById(backgroundFileTask);
    }

    /**
     * Called with the id that add returned when the task fails.
     */
    @Override
    public void del(String id) {
        // Deleting goes through deleteFileTask, so any file path already recorded on the row is
        // removed too.
        deleteFileTask(id);
    }

}
