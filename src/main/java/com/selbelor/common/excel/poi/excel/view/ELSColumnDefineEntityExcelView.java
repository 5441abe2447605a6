package com.selbelor.common.excel.poi.excel.view;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.poi.excel.entity.ExportParams;
import com.selbelor.common.threadLocal.TimezoneContext;
import com.selbelor.common.trace.TraceIdHolder;
import com.selbelor.common.util.LoginUserContext;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.attachment.storage.StorageFileInfo;
import com.selbelor.modules.attachment.storage.service.FileStoreSignService;
import com.selbelor.modules.base.api.service.ExportDataLoaderService;
import com.selbelor.modules.system.entity.BackgroundFileTask;
import com.selbelor.modules.system.enums.TaskStatusEnum;
import com.selbelor.modules.system.service.BackgroundFileTaskService;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

/**
 * 按列定义导出 Excel；数据量大时在后台执行导出任务（runTask），生成的文件存入文件存储并记在任务上
 */
@Slf4j
public class ELSColumnDefineEntityExcelView extends com.selbelor.framework.poi.excel.view.ELSColumnDefineEntityExcelView {

    /**
     * 后台导出时每次加载的条数
     */
    private static final int PAGE_SIZE = 1000;

    /**
     * 导出文件的保存天数
     */
    private static final int KEEP_DAYS = 7;

    /**
     * 执行后台导出任务：经数据加载服务分页取数、按导出参数生成 Excel、存入文件存储，并更新任务的状态与文件路径；
     * 失败时任务记为失败并累计失败次数
     *
     * @param exportParams 导出参数；其 entity 为任务参数（loader、entity、requestMap）
     * @param taskId 后台任务ID
     * @param count 要导出的条数，为空时取到数据加载完为止
     * @param elsAccount 企业账号
     */
    public void runTask(ExportParams exportParams, String taskId, Long count, String elsAccount) {
        // Fetched before the try so the failure path can use it; if this lookup fails, no task
        // status is written.
        BackgroundFileTaskService taskService = SpringContextUtils.getBean(BackgroundFileTaskService.class);
        try {
            // The loader and renderer run on this non-request thread and read this context; the
            // finally block clears all four so a pooled thread keeps none of it.
            TenantContext.setTenant(elsAccount);
            if (exportParams.getCurrentUser() != null) {
                LoginUserContext.setUser(exportParams.getCurrentUser());
            }
            if (StrUtil.isNotBlank(exportParams.getTraceId())) {
                TraceIdHolder.set(exportParams.getTraceId());
            }
            TimezoneContext.setTimezone(exportParams.getTimezone());

            List<JSONObject> data = loadData(exportParams, count);
            Map<String, Object> model = new HashMap<>(4);
            // A blank sheet name falls back to the task id, e.g. sheet "" and task "t1" give the
            // download name "t1.xlsx".
            String fileName = StrUtil.blankToDefault(exportParams.getSheetName(), taskId);
            model.put("fileName", fileName);
            model.put("params", exportParams);
            model.put("data", data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // No request exists in a background task, so null is passed for it; the whole workbook
            // is buffered in memory, and its byte count becomes the stored size.
            renderMergedOutputModel(model, null, captureResponse(out));

            FileStoreSignService fileStore = SpringContextUtils.getBean("fileStoreSignServiceImpl", FileStoreSignService.class);
            StorageFileInfo fileInfo = new StorageFileInfo();
            fileInfo.setFilename(taskId + ".xlsx");
            fileInfo.setOriginalFilename(fileName + ".xlsx");
            // The path depends only on the account and the task id, so a rerun of the same task
            // reuses the same path.
            fileInfo.setPath("/excelTask/" + elsAccount + "/" + taskId + ".xlsx");
            fileInfo.setSize((long) out.size());
            fileStore.storeFile(out.toByteArray(), fileInfo, fileStore.activeType());

            BackgroundFileTask task = new BackgroundFileTask();
            task.setId(taskId);
            task.setTaskStatus(TaskStatusEnum.SUCCESS.getCode());
            task.setTaskFilePath(fileInfo.getPath());
            // Expires seven days after completion, e.g. finished at 10:00 on one day, it expires
            // at 10:00 seven days later.
            task.setExpirationTime(DateUtil.offsetDay(DateUtil.date(), KEEP_DAYS));
            taskService.updateById(task);
        } catch (Exception e) {
            log.error("background export task {} failed", taskId, e);
            // The row is re-read to increment failTimes; a task id with no row records nothing
            // beyond the log.
            BackgroundFileTask db = taskService.getById(taskId);
            if (db != null) {
                BackgroundFileTask task = new BackgroundFileTask();
                task.setId(taskId);
                task.setTaskStatus(TaskStatusEnum.FAIL.getCode());
                // A null count is taken as zero, so the first failure stores 1.
                task.setFailTimes((db.getFailTimes() == null ? 0 : db.getFailTimes()) + 1);
                // The message is capped at 1000 characters; a null message is stored as an empty
                // string.
                task.setErrorMessage(StrUtil.maxLength(StrUtil.nullToEmpty(e.getMessage()), 1000));
                taskService.updateById(task);
            }
        } finally {
            TenantContext.clear();
            LoginUserContext.clear();
            TimezoneContext.clear();
            TraceIdHolder.remove();
        }
    }

    /**
     * 经任务参数中的数据加载服务分页取数
     */
    private List<JSONObject> loadData(ExportParams exportParams, Long count) {
        // Missing task parameters act as an empty object and then fail the blank-loader check.
        JSONObject task = exportParams.getEntity() == null ? new JSONObject() : exportParams.getEntity();
        String loader = task.getString("loader");
        if (StrUtil.isBlank(loader)) {
            throw new IllegalStateException("导出任务未指定数据加载服务");
        }
        // loader is a bean name, and the lookup fails if that bean is not an
        // ExportDataLoaderService.
        ExportDataLoaderService loaderService = SpringContextUtils.getBean(loader, ExportDataLoaderService.class);
        Map<String, Object> entityMap = new HashMap<>(2);
        entityMap.put("entity", task.get("entity"));
        Map<String, String[]> requestMap = new HashMap<>(8);
        JSONObject request = task.getJSONObject("requestMap");
        if (request != null) {
            for (String key : request.keySet()) {
                Object value = request.get(key);
                // Rebuilt as a servlet-style String[] map: arrays keep each element, scalars
                // become one-element arrays, and nulls are dropped. E.g. {"ids":["a","b"],"p":2}
                // gives ids=[a,b] and p=["2"].
                if (value instanceof JSONArray) {
                    requestMap.put(key, ((JSONArray) value).toJavaList(String.class).toArray(new String[0]));
                } else if (value != null) {
                    requestMap.put(key, new String[]{String.valueOf(value)});
                }
            }
        }
        List<JSONObject> data = new ArrayList<>();
        // Pages start at 1. With a null count, loading stops only at an empty or short page; with
        // a count, it also stops once enough rows are held. E.g. count 2500 loads pages 1 to 3
        // (3000 rows), then keeps the first 2500.
        for (int page = 1; count == null || data.size() < count; page++) {
            List<JSONObject> rows = JSON.parseArray(loaderService.loadData(page, PAGE_SIZE, entityMap, requestMap), JSONObject.class);
            if (rows == null || rows.isEmpty()) {
                break;
            }
            data.addAll(rows);
            // A short page means no more rows, which saves one further loader call.
            if (rows.size() < PAGE_SIZE) {
                break;
            }
        }
        // subList returns a view backed by data; intValue() cannot overflow here because count is
        // smaller than data.size().
        return count != null && data.size() > count ? data.subList(0, count.intValue()) : data;
    }

    /**
     * A proxy method with a primitive return type cannot return null without a
     * NullPointerException, so boolean, int and long get zero values.
     */
    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        return null;
    }

    /**
     * 把写往响应的内容收进 out 的响应对象，用于在请求之外生成文件
     */
    private static HttpServletResponse captureResponse(ByteArrayOutputStream out) {
        // isReady is always true and writes go straight into the buffer, so the renderer writes
        // synchronously with no listener.
        ServletOutputStream stream = new ServletOutputStream() {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setWriteListener(WriteListener writeListener) {
                // 同步写出，无需监听
            }

            @Override
            public void write(int b) {
                out.write(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
            }
        };
        // Only the output stream and a few queries are answered; setters such as headers and
        // content type do nothing, and other getters return null, false or zero.
        return (HttpServletResponse) Proxy.newProxyInstance(HttpServletResponse.class.getClassLoader(),
                new Class<?>[]{HttpServletResponse.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getOutputStream":
                            return stream;
                        case "isCommitted":
                            return false;
                        case "hashCode":
                            // The Object methods are answered here so the proxy can be logged or
                            // compared without falling through to defaultValue.
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return "captured export response";
                        default:
                            return defaultValue(method.getReturnType());
                    }
                });
    }
}
