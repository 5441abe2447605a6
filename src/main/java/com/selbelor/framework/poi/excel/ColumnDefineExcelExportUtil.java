/*
 * Builds POI workbooks for exports driven by column definitions, templates or map rows, and keeps
 * two per-thread dictionary caches used during that work. Each export method creates or obtains a
 * workbook, hands it to ColumnDefineExcelExportServer or ExcelExportOfTemplateUtil, then clears
 * both caches before returning it. initThreadDictMap must create the caches on the calling thread
 * before the setters run, and removeThreadDictMapValue empties and unbinds them.
 */
package com.selbelor.framework.poi.excel;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.TemplateExportParams;
import com.selbelor.framework.poi.excel.entity.enmus.ExcelType;
import com.selbelor.framework.poi.excel.entity.params.ExcelExportEntity;
import com.selbelor.framework.poi.excel.export.ColumnDefineExcelExportServer;
import com.selbelor.framework.poi.excel.export.template.ExcelExportOfTemplateUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class ColumnDefineExcelExportUtil {

    /**
     * 按列定义或模板导出
     *
     * @param entity
     *            表格标题属性
     * @param dataSet
     *            Excel对象数据List
     * @return Workbook对象
     */
    public static Workbook exportExcelByColumnDefineOrTemplate(final ExportParams entity,
                                                               final Collection<JSONObject> dataSet) {
        // 创建Workbook对象
        Workbook workbook;
        // HSSF yields an .xls workbook whatever the size; other types choose by row count, e.g.
        // 999 rows gives an in-memory XSSFWorkbook and 1000 rows a streaming SXSSFWorkbook.
        if (ExcelType.HSSF.equals(entity.getType())) {
            workbook = new HSSFWorkbook();
        } else if (dataSet.size() < 1000) {
            workbook = new XSSFWorkbook();
        } else {
            workbook = new SXSSFWorkbook();
        }
        ColumnDefineExcelExportServer exportServer = new ColumnDefineExcelExportServer();
        // "head_item" and "custom" build from the template head, "item" from the template config
        // items, and any other value, including null, falls back to the column definition list.
        if ("head_item".equals(entity.getExportType()) || "custom".equals(entity.getExportType())) {
            exportServer.createSheetByTemplateHead(workbook, entity, entity.getClassColumnList(),entity.getTemplateHeadVO(), dataSet);
        } else if ("item".equals(entity.getExportType())) {
            exportServer.createSheetByTemplateItem(workbook, entity, entity.getClassColumnList(),entity.getTemplateConfigItemList(), dataSet);
        } else {
            exportServer.createSheetByColumnDefine(workbook, entity, entity.getClassColumnList(),entity.getColumnDefineVoList(), dataSet);
        }
        // Clears the per-thread dictionary caches before returning, so a later export on the same
        // thread does not reuse entries gathered here.
        removeThreadDictMapValue();
        return workbook;
    }

    /**
     * 无对象模式
     *
     * @param entity
     *            表格标题属性
     * @param entityList
     *            需要加载表格实体
     * @param dataSet
     *            Map数据源
     * @return Workbook对象
     */
    public static Workbook exportExcel(final ExportParams entity, final List<ExcelExportEntity> entityList,
                                       final Collection<? extends Map<?, ?>> dataSet) {
        // 创建Workbook对象
        Workbook workbook;
        if (ExcelType.HSSF.equals(entity.getType())) {
            workbook = new HSSFWorkbook();
        } else if (dataSet.size() < 1000) {
            workbook = new XSSFWorkbook();
        } else {
            workbook = new SXSSFWorkbook();
        }
        new ColumnDefineExcelExportServer().createSheetForMap(workbook, entity, entityList, dataSet);
        removeThreadDictMapValue();
        return workbook;
    }

    /**
     * 模板导出
     *
     * @param params
     *            模板参数对象
     * @param pojoClass
     *            pojo的class对象,为了校验方便,当然如果传递map对象,那么就不需要这个对象了
     * @param dataSet
     *            需要导出的数据集合
     * @param map
     *            单个变量放到map中
     * @return Workbook对象
     */
    public static Workbook exportExcel(final TemplateExportParams params, final Class<?> pojoClass, final Collection<?> dataSet, final Map<String, Object> map) {
        // Builds the workbook from the template, then clears the thread caches as the other
        // exports do.
        Workbook excleByTemplate = new ExcelExportOfTemplateUtil().createExcleByTemplate(params, pojoClass, dataSet, map);
        removeThreadDictMapValue();
        return excleByTemplate;
    }

    /**
     * 模板导出,仅使用map中的变量
     *
     * @param params
     *            模板参数对象
     * @param map
     *            单个变量放到map中
     * @return Workbook对象
     */
    @Deprecated
    public static Workbook exportExcel(final TemplateExportParams params, final Map<String, Object> map) {
        // Passes null for both pojoClass and dataSet, so only the values in map reach the
        // template.
        Workbook excleByTemplate = new ExcelExportOfTemplateUtil().createExcleByTemplate(params, null, null, map);
        removeThreadDictMapValue();
        return excleByTemplate;
    }

    /**
     * Per-thread string-to-string dictionary cache; it exists only between initThreadDictMap and
     * removeThreadDictMapValue on the same thread.
     */
    private static final ThreadLocal<Map<String, String>> THREAD_DICT_MAP = new ThreadLocal<>();

    /**
     * Per-thread cache from a key, looked up by field name, to its Dict annotation.
     */
    private static final ThreadLocal<Map<String, Dict>> THREAD_DICT_FIELD_MAP = new ThreadLocal<>();

    public static void initThreadDictMap() {
        Map<String, String> threadDictMap = THREAD_DICT_MAP.get();
        // Creates each map only when absent, so calling init twice keeps entries already stored.
        if (null == threadDictMap) {
            threadDictMap = new HashMap<>(32);
            THREAD_DICT_MAP.set(threadDictMap);
        }
        Map<String, Dict> fieldMap = THREAD_DICT_FIELD_MAP.get();
        if (null == fieldMap) {
            fieldMap = new HashMap<>(16);
            THREAD_DICT_FIELD_MAP.set(fieldMap);
        }
    }

    public static void setThreadDictMapValue(final String key, final String value) {
        Map<String, String> threadDictMap = THREAD_DICT_MAP.get();
        // Requires initThreadDictMap on this thread first, since get() otherwise returns null and
        // putIfAbsent throws NullPointerException; for a duplicate key the first value stays, e.g.
        // "a"->"x" then "a"->"y" leaves "x".
        threadDictMap.putIfAbsent(key, value);
        THREAD_DICT_MAP.set(threadDictMap);
    }

    public static void setThreadDictFieldMapValue(final String key, final Dict dict) {
        Map<String, Dict> threadDictMap = THREAD_DICT_FIELD_MAP.get();
        threadDictMap.putIfAbsent(key, dict);
        THREAD_DICT_FIELD_MAP.set(threadDictMap);
    }

    public static Map<String, String> getThreadDictMapValue() {
        // Returns null when the cache has not been initialised on this thread.
        return THREAD_DICT_MAP.get();
    }

    public static Dict getThreadDictField(final String fieldName){
        // Unlike the setters, tolerates a missing cache and returns null for it or for an unknown
        // field name.
        return THREAD_DICT_FIELD_MAP.get() == null ? null : THREAD_DICT_FIELD_MAP.get().get(fieldName);
    }

    public static void removeThreadDictMapValue() {
        Map<String, String> threadDictMap = THREAD_DICT_MAP.get();
        if (null != threadDictMap) {
            // Clearing first empties the map object itself, so a reference obtained earlier
            // through getThreadDictMapValue also sees no entries.
            threadDictMap.clear();
        }
        Map<String, Dict> threadDictFieldMap = THREAD_DICT_FIELD_MAP.get();
        if (null != threadDictFieldMap) {
            threadDictFieldMap.clear();
        }
        // Unbinds both maps from the thread, so the next initThreadDictMap allocates fresh ones.
        THREAD_DICT_MAP.remove();
        THREAD_DICT_FIELD_MAP.remove();
    }
}
