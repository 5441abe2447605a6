/*
 * Turns the failed rows of a background import into a downloadable error workbook. immediateExec
 * reads the task and pulls a Redis hash holding title, tip and numbered row entries. It orders and
 * pads the rows, writes them under the error headers through EasyExcel below the upload path, and
 * records success, a failure count or removal on the task. A daily 03:00 job asks the task service
 * to clean expired records, and a 05:00 job reruns immediateExec for each task the service
 * returns, using the detail template cached in Redis.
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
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

    private static final String UPLOAD_PATH;
    private static final String SERVICE_ADDRESS;
    private static final String NGINX_PATH = "/opt/upFiles";

    static {
        // Both paths are read from the Spring Environment when the class initialises, so this
        // class must not load before SpringContextUtils has a context.
        UPLOAD_PATH = SpringContextUtils.getBean(Environment.class).getProperty("els.path.upload");
        SERVICE_ADDRESS = SpringContextUtils.getBean(Environment.class).getProperty("els.config.service.address");
    }

    public void immediateExec(String id, List<ExcelDetail> detailList) {
        BackgroundFileTask task = backgroundFileTaskService.getById(id);
        // The hash key comes from business type, account and task id; the template key used later
        // takes business type and id only.
        String key = ExcelRedisKeyGenerateUtil.generateImportKey(task.getTaskOptBusinessType(), task.getElsAccount(), id);
        Map<Object, Object> resultData = redisUtil.hgetAll(key);

        // Removing these two entries leaves only row entries in resultData.
        List<String> titleList = (List<String>) resultData.remove("title");
        List<String> titleTipList = (List<String>) resultData.remove("titleTip");
        // No rows counts as a failure: failTimes rises by one, with null counted as 0, and the
        // second such failure deletes the task instead of saving it.
        if (resultData.size() == 0) {
            log.info("#immediateExec 无可导出的异常数据");
            task.setErrorMessage("no data");
            task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
            Integer failTimes = ObjectUtil.defaultIfNull(task.getFailTimes(), 0);
            task.setFailTimes(failTimes + 1);
            if (task.getFailTimes() > 1) {
                backgroundFileTaskService.removeById(task.getId());
            } else {
                backgroundFileTaskService.updateById(task);
            }
            return;
        }
        // The TreeMap orders keys by their integer value, so row 10 follows row 9, and the earlier
        // sort does not change the result. A non-numeric key throws NumberFormatException here,
        // outside the try block.
        TreeMap<Object, Map<String, Object>> data = resultData.entrySet()
                .stream()
                .sorted(Comparator.comparing(x -> Integer.parseInt(String.valueOf(x.getKey()))))
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        val -> {
                            Map<String, Object> m = (Map<String, Object>) val.getValue();
                            Set<String> mapKey = m.keySet();
                            // Titles missing from a row are added with an empty string, so every
                            // row has every column; distinct stops toMap from throwing on a
                            // repeated title. The cached row map itself is changed.
                            Map<String, Object> temMap = titleList.stream()
                                    .filter(x -> !mapKey.contains(x))
                                    .distinct()
                                    .collect(Collectors.toMap(Function.identity(), x -> ""));
                            if (!temMap.isEmpty()) {
                                m.putAll(temMap);
                            }
                            return m;
                        }
                        , (k1, k2) -> k1
                        , () -> new TreeMap<Object, Map<String, Object>>(Comparator.comparingInt((Object x) -> Integer.parseInt(String.valueOf(x))))
                ));
        // A null or empty list, which is what runTask passes, loads the template cached for this
        // business type and task id.
        if (CollUtil.isEmpty(detailList)) {
            String templateListKey = ExcelRedisKeyGenerateUtil.generateImportDetailKey(task.getTaskOptBusinessType(), id);
            detailList = (List<ExcelDetail>) redisUtil.get(templateListKey);
        }
        // An expired template marks the task failed without raising failTimes, so this path never
        // deletes the task.
        if (CollUtil.isEmpty(detailList)) {
            log.info("#immediateExec Excel数据已过期");
            task.setErrorMessage("Excel数据已过期");
            task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
            Integer failTimes = ObjectUtil.defaultIfNull(task.getFailTimes(), 0);
            task.setFailTimes(failTimes);
            backgroundFileTaskService.updateById(task);
            return;
        }
        // Relative location errorExcel/account/taskName_millis.xlsx; the millisecond suffix gives
        // each run its own file name.
        String documentLocation = File.separator + "errorExcel" + File.separator + task.getElsAccount() + File.separator + task.getTaskName() + "_" + System.currentTimeMillis() + ".xlsx";
        File file = new File(loadSavePath(documentLocation));
        FileOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            // createNewFile returns false for an existing file, which is ignored, and the stream
            // then overwrites that file.
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            // This header list is built only for the log; it is built again for the write.
            log.info("表头列数: {}, detailList长度: {}", ExcelHeaderUtil.getErrorHeaderList(titleList, titleTipList).size(), detailList.size());
            Collection<Map<String, Object>> dataMaps = data.values();
            List<List<Object>> dataRows = new ArrayList<>();
            for (Object obj : dataMaps) {
                Map<String, Object> map = (Map<String, Object>) obj;
                List<Object> row = new ArrayList<>();
                // Cells follow titleList order, so each value lands under the header built from
                // the same title.
                for (String title : titleList) {
                    row.add(map.get(title));
                }
                dataRows.add(row);
            }
            // ExcelDictWriteHandler is built without a service here, so it adds dropdowns but does
            // not set SHEET_NUMBER.
            EasyExcel.write(fileOutputStream)
                    .registerWriteHandler(new ExcelCellStyleStrategy(detailList))
                    .registerWriteHandler(new ExcelDictWriteHandler(detailList))
                    .head(ExcelHeaderUtil.getErrorHeaderList(titleList, titleTipList))
                    .sheet("data")
                    .doWrite(dataRows);
            task.setTaskStatus(TaskStatusEnum.SUCCESS.getCode());
            // Stores the relative location, not the full save path; the file expires three days
            // from now.
            task.setTaskFilePath(documentLocation);
            task.setExpirationTime(DateUtil.offsetDay(new Date(), 3));
            backgroundFileTaskService.updateById(task);


        } catch (Exception e) {
            log.info("...#ExcelGenerateRunner#immediateExec 生成错误Excel数据表异常:{}", e.getMessage());
            // A write error adds one failure, and at three the task is removed; for example,
            // failTimes 2 becomes 3 and the record is deleted.
            Integer failTimes = ObjectUtil.defaultIfNull(task.getFailTimes(), 0);
            task.setFailTimes(failTimes + 1);
            task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
            task.setErrorMessage(e.getMessage());
            if (task.getFailTimes() >= 3) {
                backgroundFileTaskService.removeById(task.getId());
            } else {
                backgroundFileTaskService.updateById(task);
            }
        }

    }

    private String loadDownloadPath(String objectPath) {
        if (objectPath.startsWith(File.separator) && UPLOAD_PATH.endsWith(File.separator)) {
            objectPath = objectPath.substring(1);
        }
        String url = new StringBuilder(SERVICE_ADDRESS).append(NGINX_PATH).append(objectPath).toString();
        return url.replace("\\", "/");
    }

    private String loadSavePath(String objectPath) {
        // Drops one leading separator when UPLOAD_PATH already ends with one, then turns
        // backslashes into forward slashes; for example, /data/ plus /errorExcel/a.xlsx gives
        // /data/errorExcel/a.xlsx.
        if (objectPath.startsWith(File.separator) && UPLOAD_PATH.endsWith(File.separator)) {
            objectPath = objectPath.substring(1);
        }
        String url = new StringBuilder(UPLOAD_PATH).append(objectPath).toString();
        return url.replace("\\", "/");
    }

    /**
     * Runs daily at 03:00 server time.
     */
    @Scheduled(cron = "0 0 3 * * ?")
    public void cleanTask() {
        log.info("#ExcelGenerateRunner#cleanTask 定时任务清除过期Excel导入报错记录");
        backgroundFileTaskService.cleanTask();
    }

    @Scheduled(cron = "0 0 5 * * ?")
    public void runTask() {
        log.info("#ExcelGenerateRunner#runTask 定时任务再次执行生成错误Excel报表");
        List<BackgroundFileTask> backgroundFileTasks = backgroundFileTaskService.loadExcelImportRunTask();
        for (BackgroundFileTask task : backgroundFileTasks) {
            // Calls through the bean taken from the context, so any Spring proxy on it applies;
            // the null template list makes each run read the template from Redis.
            SpringContextUtils.getBean(ExcelGenerateRunner.class).immediateExec(task.getId(), null);
        }
    }

}
