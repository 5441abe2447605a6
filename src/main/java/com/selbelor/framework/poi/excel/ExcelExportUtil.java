/*
 * Builds Apache POI workbooks from annotated objects, maps or templates, handing the sheet work to
 * ExcelExportServer or ExcelExportOfTemplateUtil. The object and map exports pick the format the
 * same way: HSSF when the params ask for it, otherwise XSSF below 1000 rows and streaming SXSSF
 * from 1000 rows up. Two ThreadLocal maps cache dictionary values and Dict annotations for the
 * current thread. initThreadDictMap creates them, the setters fill them, and the object, map and
 * template exports clear them once the workbook is built.
 */
package com.selbelor.framework.poi.excel;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.framework.poi.excel.entity.ExportParams;
import com.selbelor.framework.poi.excel.entity.TemplateExportParams;
import com.selbelor.framework.poi.excel.entity.enmus.ExcelType;
import com.selbelor.framework.poi.excel.entity.params.ExcelExportEntity;
import com.selbelor.framework.poi.excel.export.ExcelExportServer;
import com.selbelor.framework.poi.excel.export.template.ExcelExportOfTemplateUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Excel导出工具
 */
public final class ExcelExportUtil {

    /**
     * 根据实体对象+数据集来导出Excel对象
     *
     * @param entity    表格标题属性
     * @param pojoClass Excel对象Class
     * @param dataSet   Excel对象数据List
     * @param exportFields Excel对象属性
     * @return  Workbook
     */
    public static Workbook exportExcel(ExportParams entity, Class<?> pojoClass, Collection<?> dataSet, String[] exportFields) {
        // For example, 999 rows give an XSSFWorkbook held fully in memory, while 1000 rows give an
        // SXSSFWorkbook that keeps only a window of recent rows in memory.
        Workbook workbook;
        if (ExcelType.HSSF.equals(entity.getType())) {
            workbook = new HSSFWorkbook();
        } else if(dataSet.size() < 1000) {
            workbook = new XSSFWorkbook();
        }else{
            workbook = new SXSSFWorkbook();
        }
        new ExcelExportServer().createSheet(workbook, entity, pojoClass, dataSet, exportFields);
        // Runs only after createSheet returns normally, dropping this thread's dictionary caches.
        removeThreadDictMapValue();
        return workbook;
    }


    /**
     * 根据实体对象+数据集来导出Excel对象
     *
     * @param entity    表格标题属性
     * @param pojoClass Excel对象Class
     * @param dataSet   Excel对象数据List
     * @return Workbook
     */
    public static Workbook exportExcel(ExportParams entity, Class<?> pojoClass,
                               Collection<?> dataSet) {
        Workbook workbook;
        if (ExcelType.HSSF.equals(entity.getType())) {
            workbook = new HSSFWorkbook();
        } else if (dataSet.size() < 1000) {
            workbook = new XSSFWorkbook();
        } else {
            workbook = new SXSSFWorkbook();
        }
        new ExcelExportServer().createSheet(workbook, entity, pojoClass, dataSet, null);
        removeThreadDictMapValue();
        return workbook;
    }



    /**
     * 根据Map对象导出Excel
     *
     * @param entity 表格标题属性
     * @param dataSet Excel对象数据List
     * @param entityList Map对象键值列表
     * @return Workbook
     */
    public static Workbook exportExcel(ExportParams entity, List<ExcelExportEntity> entityList, Collection<? extends Map<?, ?>> dataSet) {
        Workbook workbook;
        if (ExcelType.HSSF.equals(entity.getType())) {
            workbook = new HSSFWorkbook();
        } else {
            // Here each row is one map, so 1000 maps or more select SXSSF.
            if (dataSet.size() < 1000) {
                workbook = new XSSFWorkbook();
            } else {
                workbook = new SXSSFWorkbook();
            }
        }
        // entityList describes the columns and dataSet supplies one map per row.
        new ExcelExportServer().createSheetForMap(workbook, entity, entityList, dataSet);
        removeThreadDictMapValue();
        return workbook;
    }


    /**
     * 导出Excel
     *
     * @param list     Map key title   对应表格Title key entity  对应实体    key data Excel的List<Pojo>或者List<Map>
     * @param type      导出类型
     * @return Workbook
     */
    public static Workbook exportExcel(List<Map<String, Object>> list, String type) {
        // Matches the type against the name of ExcelType.HSSF, so a String type equal to that
        // name selects HSSF; otherwise XSSF is used.
        Workbook workbook;
        // The match is case-sensitive and there is no row-count check, so null, "hssf" or any
        // other type yields XSSF even for large data.
        if (ExcelType.HSSF.name().equals(type)) {
            workbook = new HSSFWorkbook();
        } else {
            workbook = new XSSFWorkbook();
        }
        // Each map in the list becomes one sheet, read from its "title", "entity" and "data"
        // entries; a value of another type fails its cast.
        for (Map<String, Object> map : list) {
            ExcelExportServer server =  new ExcelExportServer();
            server.createSheet(workbook, (ExportParams) map.get("title"), (Class<?>) map.get("entity"), 
            		(Collection<?>) map.get("data"), null);
        }
        return workbook;
    }


    /**
     * 导出Excel 使用模板
     *
     * @param params 导出参数
     * @param pojoClass Pojo类型
     * @param dataSet    Pojo对象的数据
     * @param map    模板的参数,没有表格参数的可以使用
     * @return  Workbook
     */
    public static Workbook exportExcel(TemplateExportParams params, Class<?> pojoClass,
                                       Collection<?> dataSet, Map<String, Object> map) {
        // The workbook from the template utility is returned after the dictionary caches are
        // cleared.
        Workbook excleByTemplate =  new ExcelExportOfTemplateUtil().createExcleByTemplate(params, pojoClass,
                dataSet, map);
        removeThreadDictMapValue();
        return excleByTemplate;
    }


    /**
     * 导出Excel 使用模板
     *
     * @param params 导出参数
     * @param map    模板的参数,没有表格参数的可以使用
     * @return Workbook
     */
    public static Workbook exportExcel(TemplateExportParams params, Map<String, Object> map) {
        // Only the map fills the template here; no pojo class or data set is passed.
        Workbook excleByTemplate =  new ExcelExportOfTemplateUtil().createExcleByTemplate(params, null, null,
                map);
        removeThreadDictMapValue();
        return excleByTemplate;
    }

    /**
     * Per-thread cache of dictionary values keyed by string, filled with putIfAbsent so the first
     * value stored for a key is kept.
     */
    private final static ThreadLocal<Map<String,String>> THREAD_DICT_MAP = new ThreadLocal<>();
    /**
     * Per-thread map from field name to its Dict annotation, read by getThreadDictField.
     */
    private final static ThreadLocal<Map<String,Dict>> THREAD_DICT_FIELD_MAP = new ThreadLocal<>();

    /**
     * 初始化
     */
    public static void initThreadDictMap(){
        // Maps are created only when absent, so calling init twice keeps entries already stored.
        Map<String, String> threadDictMap = THREAD_DICT_MAP.get();
        if(null == threadDictMap){
            threadDictMap = new HashMap<>(32);
            THREAD_DICT_MAP.set(threadDictMap);
        }

        Map<String, Dict> dictMap = THREAD_DICT_FIELD_MAP.get();
        if(null == dictMap){
            dictMap = new HashMap<>(16);
            THREAD_DICT_FIELD_MAP.set(dictMap);
        }
    }

    /**
     * 字典值存入map中
     * @param key
     * @param value
     */
    public static void setThreadDictMapValue(String key,String value){
        // Throws NullPointerException if initThreadDictMap has not run on this thread since the
        // last removal.
        Map<String, String> threadDictMap = THREAD_DICT_MAP.get();
        threadDictMap.putIfAbsent(key,value);
        THREAD_DICT_MAP.set(threadDictMap);
    }

    /**
     * 字典值存入map中
     * @param key
     * @param value
     */
    public static void setThreadDictFieldMapValue(String key,Dict value){
        Map<String,Dict> threadDictMap = THREAD_DICT_FIELD_MAP.get();
        threadDictMap.putIfAbsent(key,value);
        THREAD_DICT_FIELD_MAP.set(threadDictMap);
    }

    /**
     * 获取当前线程的字典map
     * @return
     */
    public static Map<String,String> getThreadDictMapValue(){
        return THREAD_DICT_MAP.get();
    }

    /**
     * 获得字段名对应的字典注解
     * @param fieldName
     * @return
     */
    public static Dict getThreadDictField(String fieldName) {
        // Returns null when the cache was never initialized on this thread or the field has no
        // entry.
        return THREAD_DICT_FIELD_MAP.get() == null ? null : THREAD_DICT_FIELD_MAP.get().get(fieldName);
    }

    /**
     * 移除当前线程字典map
     */
    public static void removeThreadDictMapValue(){
        // Clearing before remove also empties the map for any caller still holding a reference
        // from getThreadDictMapValue.
        Map<String, String> threadDictMap = THREAD_DICT_MAP.get();
        if(null != threadDictMap){
            threadDictMap.clear();
        }
        
        Map<String, Dict> threadDictFieldMap = THREAD_DICT_FIELD_MAP.get();
        if(null != threadDictFieldMap) {
        	threadDictFieldMap.clear();
        }
        
        THREAD_DICT_MAP.remove();
        THREAD_DICT_FIELD_MAP.remove();
    }
}
