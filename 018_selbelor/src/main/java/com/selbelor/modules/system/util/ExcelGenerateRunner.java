/*
 * Builds an error-report Excel workbook for a background import task from rows cached in a Redis
 * hash, then records the outcome on the task. immediateExec reads the task and loads its hash,
 * which holds the title lists plus numbered rows. It pads and orders the rows, takes cell detail
 * from the argument or from Redis, writes the file under the upload path, and then updates or
 * deletes the task. Two daily jobs purge old tasks and retry pending ones through the same method.
 */
package com.selbelor.modules.system.util;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.excel.EasyExcel;
import com.selbelor.common.excel.util.ExcelRedisKeyGenerateUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.system.entity.BackgroundFileTask;
import com.selbelor.modules.system.entity.ExcelDetail;
import com.selbelor.modules.system.enums.TaskStatusEnum;
import com.selbelor.modules.system.service.BackgroundFileTaskService;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.core.env.Environment;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class ExcelGenerateRunner {

    @Autowired
    private RedisUtil redisUtil;

    @Autowired
    private BackgroundFileTaskService backgroundFileTaskService;

    @Resource
    @Lazy
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Read once at class initialization through the Spring context, so the Environment bean must
     * be reachable when this class first loads; saved file paths are appended to this base
     * directory.
     */
    private static final String UPLOAD_PATH = SpringContextUtils.getBean(Environment.class).getProperty("els.path.upload");

    /**
     * Base of the download URLs built by loadDownloadPath, followed by the fixed NGINX_PATH
     * segment.
     */
    private static final String SERVICE_ADDRESS = SpringContextUtils.getBean(Environment.class).getProperty("els.config.service.address");
    private static final String NGINX_PATH = "/opt/upFiles";


    /**
     * id must name an existing task; detailList may be null or empty, and in that case the detail
     * list cached in Redis is used instead.
     */
    public void immediateExec(String id, List<ExcelDetail> detailList) {
        BackgroundFileTask task = backgroundFileTaskService.getById(id);
        String key = ExcelRedisKeyGenerateUtil.generateImportKey(
                task.getTaskOptBusinessType(),
                task.getElsAccount(),
                id);
        // The hash holds the "title" and "titleTip" lists plus one entry per row, keyed by row
        // number, each entry a column-to-value map.
        Map<Object, Object> resultData = redisUtil.hmget(key);


        List<String> titleList = (List<String>) resultData.remove("title");
        List<String> titleTipList = (List<String>) resultData.remove("titleTip");

        // Only row entries remain once the two title lists are removed; with none, the task fails
        // and is deleted on its second such failure (failTimes 0 → 1 kept, 1 → 2 removed).
        if (resultData.size() == 0) {
            log.info("#immediateExec 无可导出的异常数据");
            task.setErrorMessage("no data");
            task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
            Integer failTimes = (Integer) ObjectUtil.defaultIfNull(task.getFailTimes(), 0);
            task.setFailTimes(failTimes + 1);
            if (task.getFailTimes() > 1) {
                backgroundFileTaskService.removeById(task.getId());
            } else {
                backgroundFileTaskService.updateById(task);
            }
            return;
        }


        // 按行号排序，并为每行补齐缺失的标题列
        TreeMap<Object, Object> data = resultData.entrySet().stream()
                .sorted(Comparator.comparing(x -> Integer.parseInt(String.valueOf(x.getKey()))))
                .collect(Collectors.toMap(Map.Entry::getKey, val -> {
                    // Keys must parse as integers, because the TreeMap compares them numerically,
                    // so rows "10" and "2" come out as 2 then 10 rather than in string order.
                    Map<String, Object> m = (Map<String, Object>) val.getValue();
                    Set<String> mapKey = m.keySet();
                    // Adds an empty string for each title column the row lacks, so every row
                    // carries all columns; titles [A,B,C] and row {A:1} become {A:1,B:"",C:""},
                    // changing the row map in place.
                    Map<String, Object> temMap = titleList.stream()
                            .filter(x -> !mapKey.contains(x))
                            .distinct()
                            .collect(Collectors.toMap(Function.identity(), x -> ""));
                    if (!temMap.isEmpty()) {
                        m.putAll(temMap);
                    }
                    return m;
                }, (k1, k2) -> k1, () -> new TreeMap<Object, Object>(
                        Comparator.comparing(x -> Integer.parseInt(String.valueOf(x))))));


        // A null or empty argument, as runTask passes, falls back to the detail list cached under
        // the business type and task id.
        if (CollUtil.isEmpty(detailList)) {
            String templateListKey = ExcelRedisKeyGenerateUtil.generateImportDetailKey(task.getTaskOptBusinessType(), id);
            detailList = (List<ExcelDetail>) redisUtil.get(templateListKey);
        }

        // When the cached detail is gone too, the task is marked failed without raising failTimes,
        // so this case alone never leads to deletion.
        if (CollUtil.isEmpty(detailList)) {
            log.info("#immediateExec Excel数据已过期");
            task.setErrorMessage("Excel数据已过期");
            task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
            Integer failTimes = (Integer) ObjectUtil.defaultIfNull(task.getFailTimes(), 0);
            task.setFailTimes(failTimes);
            backgroundFileTaskService.updateById(task);
            return;
        }

        // Relative path under errorExcel and the account; the millisecond timestamp keeps reruns
        // of the same task name from overwriting earlier files.
        String documentLocation = File.separator + "errorExcel" +
                File.separator + task.getElsAccount() +
                File.separator + task.getTaskName() + "_" + System.currentTimeMillis() + ".xlsx";

        File file = new File(loadSavePath(documentLocation));
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Rows are written in TreeMap order on a sheet named data; the style and dictionary
            // handlers both receive detailList, and the header comes from the title and tip lists.
            EasyExcel.write(fileOutputStream).registerWriteHandler(new ExcelCellStyleStrategy(detailList))
                    .registerWriteHandler(new ExcelDictWriteHandler(detailList, invokeBaseRpcService))
                    .head(ExcelHeaderUtil.getErrorHeaderList(titleList, titleTipList)).sheet("data")
                    .doWrite(Lists.newArrayList(data.values()));

            task.setTaskStatus(TaskStatusEnum.SUCCESS.getCode());
            task.setTaskFilePath(documentLocation);
            // The stored file path stays relative to UPLOAD_PATH; the report is set to expire
            // three days from now.
            task.setExpirationTime(DateUtil.offsetDay(new Date(), 3));
            backgroundFileTaskService.updateById(task);
        } catch (Exception e) {
            log.info("...#ExcelGenerateRunner#immediateExec 生成错误Excel数据表异常:{}", e.getMessage());
            Integer failTimes = (Integer) ObjectUtil.defaultIfNull(task.getFailTimes(), 0);
            task.setFailTimes(failTimes + 1);
            task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
            task.setErrorMessage(e.getMessage());

            // Write failures keep the task until its failTimes reaches 3, then remove it.
            if (task.getFailTimes() >= 3) {
                backgroundFileTaskService.removeById(task.getId());
            } else {
                backgroundFileTaskService.updateById(task);
            }
        }

    }

    /**
     * 装配下载路径
     */
    private String loadDownloadPath(String objectPath) {
        // Drops one leading separator when UPLOAD_PATH already ends with one; the result is
        // SERVICE_ADDRESS, then /opt/upFiles, then the path, with backslashes turned into slashes.
        if (objectPath.startsWith(File.separator) && UPLOAD_PATH.endsWith(File.separator)) {
            objectPath = objectPath.substring(1);
        }
        String url = new StringBuilder(SERVICE_ADDRESS).append(NGINX_PATH).append(objectPath).toString();
        return url.replace("\\", "/");
    }

    /**
     * 装配数据保存路径
     */
    private String loadSavePath(String objectPath) {
        // The trimming avoids a doubled separator: UPLOAD_PATH "/data/" plus
        // "/errorExcel/a/t_1.xlsx" gives "/data/errorExcel/a/t_1.xlsx".
        if (objectPath.startsWith(File.separator) && UPLOAD_PATH.endsWith(File.separator)) {
            objectPath = objectPath.substring(1);
        }
        String url = new StringBuilder(UPLOAD_PATH).append(objectPath).toString();
        return url.replace("\\", "/");
    }

    /**
     * Runs daily at 03:00; choosing and removing expired records is left to the service.
     */
    @Scheduled(cron = "0 0 3 * * ?")
    public void cleanTask() {
        log.info("#ExcelGenerateRunner#cleanTask 定时任务清除过期Excel导入报错记录");
        backgroundFileTaskService.cleanTask();
    }

    /**
     * Runs daily at 05:00, two hours after cleanup, retrying each task the service returns.
     */
    @Scheduled(cron = "0 0 5 * * ?")
    public void runTask() {
        log.info("#ExcelGenerateRunner#runTask 定时任务再次执行生成错误Excel报表");
        List<BackgroundFileTask> backgroundFileTasks = backgroundFileTaskService.loadExcelImportRunTask();
        for (BackgroundFileTask task : backgroundFileTasks) {
            // Calls through the Spring bean rather than this, and passes null so detail is
            // reloaded from Redis; an exception thrown before the try block in immediateExec ends
            // the loop.
            SpringContextUtils.getBean(ExcelGenerateRunner.class).immediateExec(task.getId(), null);
        }
    }

}
