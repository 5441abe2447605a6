/*
 * Records background file tasks for Excel imports and exports, finds failed tasks that may be
 * retried, and removes task rows together with the files they point to. The save methods are
 * idempotent on the caller-supplied id: a second call with the same id leaves the first row as it
 * is. New tasks start with status "-1". The cleanup and delete paths remove the database row first
 * and the file on disk after it, so a file that cannot be deleted never keeps its row alive.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.system.entity.BackgroundFileTask;
import com.selbelor.modules.system.enums.ExcelTaskTypeEnum;
import com.selbelor.modules.system.enums.TaskStatusEnum;
import com.selbelor.modules.system.mapper.BackgroundFileTaskMapper;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BackgroundFileTaskServiceImpl extends ServiceImpl<BackgroundFileTaskMapper, BackgroundFileTask> implements BackgroundFileTaskService {
    @Override
    public void saveImportTask(String excelBusinessOptType, String excelBusinessOptTypeName,String id,String elsAccount) {
        // 查询
        BackgroundFileTask fileTask = baseMapper.selectById(id);
        // An existing row with this id wins, so repeated calls for the same id neither overwrite
        // nor duplicate the task.
        if (null != fileTask){
            return;
        }

        // When the display name is null or empty, the task name falls back to the business
        // operation type code.
        fileTask = new BackgroundFileTask();
        //设置任务名称
        fileTask.setTaskName(CharSequenceUtil.isEmpty(excelBusinessOptTypeName) ? excelBusinessOptType : excelBusinessOptTypeName);
        //设置类型为导入失败文件
        fileTask.setTaskType(ExcelTaskTypeEnum.IMPORT_ERROR.getCode());
        //设置任务状态
        fileTask.setTaskStatus("-1");
        //设置任务所属租户
        fileTask.setElsAccount(elsAccount);
        //任务业务操作类型
        fileTask.setTaskOptBusinessType(excelBusinessOptType);
        fileTask.setId(id);
        save(fileTask);
    }

    @Override
    public void cleanTask() {
        // Only the id and file path are selected, because these are all the delete step below
        // needs.
        LambdaQueryWrapper<BackgroundFileTask> wrapper = Wrappers.lambdaQuery();
        wrapper.select(BaseEntity::getId, BackgroundFileTask::getTaskFilePath);
        // The three OR groups each select a task for removal: a failed task with two or more
        // failures, any task created five or more days ago, or a successful task whose expiration
        // time has passed. For example, a task created six days ago is removed whatever its
        // status.
        wrapper.or(cond -> {
                    cond.eq(BackgroundFileTask::getTaskStatus, TaskStatusEnum.FAIL.getCode())
                            .ge(BackgroundFileTask::getFailTimes, 2);
                })
                .or(cond -> {
                    cond.le(BaseEntity::getCreateTime, DateUtil.offsetDay(new Date(), -5));
                })
                .or(cond -> {
                    cond.eq(BackgroundFileTask::getTaskStatus, TaskStatusEnum.SUCCESS.getCode())
                            .lt(BackgroundFileTask::getExpirationTime, new Date());
                });
        List<BackgroundFileTask> backgroundFileTasks = baseMapper.selectList(wrapper);
        // With nothing matched, the method returns before deleteBatchIds, so it never issues a
        // batch delete with an empty id list.
        if (CollUtil.isEmpty(backgroundFileTasks)) {
            return;
        }
        baseMapper.deleteBatchIds(backgroundFileTasks.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        // Each file is deleted in its own try block, so one failing path does not stop the
        // remaining deletions. The rows are already gone at this point either way.
        backgroundFileTasks.forEach(file -> {
            try {
                FileUtil.del(file.getTaskFilePath());
            } catch (Exception e) {
            }
        });
    }

    @Override
    public List<BackgroundFileTask> loadExcelImportRunTask() {
        LambdaQueryWrapper<BackgroundFileTask> wrapper = Wrappers.lambdaQuery();
        // Only id, failTimes, taskType and taskName are loaded, so the other fields of the
        // returned entities are null.
        wrapper.select(BaseEntity::getId, BackgroundFileTask::getFailTimes
                , BackgroundFileTask::getTaskType, BackgroundFileTask::getTaskName);
        // The filter picks failed tasks of any task type with fewer than three failures, so
        // failure counts 0, 1 and 2 qualify.
        wrapper.in(BackgroundFileTask::getTaskStatus, Lists.newArrayList(TaskStatusEnum.FAIL.getCode()))
                .lt(BackgroundFileTask::getFailTimes, 3);
        return baseMapper.selectList(wrapper);
    }

    private static final Logger log = LoggerFactory.getLogger(BackgroundFileTaskServiceImpl.class);
    @Override
    public void deleteFileTask(String id) {
        // The row is read before it is deleted, so its file path and type are still available once
        // the row is gone.
        BackgroundFileTask fileTask = baseMapper.selectById(id);
        baseMapper.deleteById(id);
        if (null == fileTask || CharSequenceUtil.isBlank(fileTask.getTaskFilePath())){
            return;
        }
        try {
            // Only files of import-error tasks are removed from disk here. Export task files stay
            // in place.
            if (ExcelTaskTypeEnum.IMPORT_ERROR.getCode().equals(fileTask.getTaskType())){
                FileUtil.del(fileTask.getTaskFilePath());
            }
        }catch (Exception e){
            log.info("删除文件任务失败:id:{},name:{}",fileTask.getId(),fileTask.getTaskName());
        }
    }

    /**
     * Mirrors saveImportTask, but with the export task type, and it also stores the export
     * parameters as a JSON string. exportParams must not be null, because toJSONString is called
     * on it.
     */
    @Override
    public void saveExportTask(JSONObject exportParams, String excelBusinessOptType, String excelBusinessOptTypeName, String id, String elsAccount) {
        // 查询
        BackgroundFileTask fileTask = baseMapper.selectById(id);
        if (null != fileTask){
            return;
        }

        fileTask = new BackgroundFileTask();
        //设置任务名称
        fileTask.setTaskName(CharSequenceUtil.isEmpty(excelBusinessOptTypeName) ? excelBusinessOptType : excelBusinessOptTypeName);
        //设置类型为导出类型
        fileTask.setTaskType(ExcelTaskTypeEnum.EXPORT.getCode());
        //设置任务状态
        fileTask.setTaskStatus("-1");

        //设置任务所属租户
        fileTask.setElsAccount(elsAccount);
        //任务业务操作类型
        fileTask.setTaskOptBusinessType(excelBusinessOptType);
        //任务参数
        fileTask.setTaskParam(exportParams.toJSONString());
        fileTask.setId(id);
        save(fileTask);
    }
}
