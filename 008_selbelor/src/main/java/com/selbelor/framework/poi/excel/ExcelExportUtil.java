/*
 * Static entry points that build an Apache POI workbook from annotated objects, map rows, several
 * sheets or a template, and hand it back to the caller. The list-based overloads choose the format
 * first: HSSF when the params ask for it, otherwise in-memory XSSF below 1000 rows and streaming
 * SXSSF from 1000 up. ExcelExportServer or ExcelExportOfTemplateUtil fills the sheets. Two
 * thread-local caches hold dictionary translations and field Dict annotations; initThreadDictMap
 * must run before the setters, and each overload clears both caches before a normal return.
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

public final class ExcelExportUtil {

	/**
	 * 导出指定字段
	 *
	 * @param entity 表格标题属性
	 * @param pojoClass Excel对象Class
	 * @param dataSet Excel对象数据List
	 * @param exportFields 需要导出的 字段 demo new String[]{"id","name","sex"}
	 */
	public static Workbook exportExcel(final ExportParams entity,
			final Class<?> pojoClass, final Collection<?> dataSet, final String[] exportFields) {
		Workbook workbook;
		// Example: a non-HSSF export of 999 rows gets an XSSFWorkbook and 1000 rows an
		// SXSSFWorkbook; dataSet must not be null whenever the type is not HSSF, since its size is
		// read.
		if (ExcelType.HSSF.equals(entity.getType())) {
			workbook = new HSSFWorkbook();
		} else if (dataSet.size() < 1000) {
			workbook = new XSSFWorkbook();
		} else {
			workbook = new SXSSFWorkbook();
		}
		// exportFields picks the columns to write; the overload below passes null here.
		new ExcelExportServer().createSheet(workbook, entity, pojoClass,
				dataSet, exportFields);
		// Runs only after createSheet returns; if it throws, this thread's caches are left in
		// place.
		removeThreadDictMapValue();
		return workbook;
	}

	/***
	 * 导出服务总类
	 *
	 * @param entity 表格标题属性
	 * @param pojoClass Excel对象Class
	 * @param dataSet Excel对象数据List
	 *
	 */

	public static Workbook exportExcel(final ExportParams entity,
			final Class<?> pojoClass, final Collection<?> dataSet) {
		Workbook workbook;
		if (ExcelType.HSSF.equals(entity.getType())) {
			workbook = new HSSFWorkbook();
		} else if (dataSet.size() < 1000) {
			workbook = new XSSFWorkbook();

		} else {
			workbook = new SXSSFWorkbook();
		}
		new ExcelExportServer().createSheet(workbook, entity, pojoClass,
				dataSet, null);
		removeThreadDictMapValue();
		return workbook;
	}

	/***
	 * 导出服务总类
	 *
	 * @param entity 表格标题属性
	 * @param entityList Excel标题对象数组 key,name,width
	 * @param dataSet Excel对象数据List
	 *
	 */
	public static Workbook exportExcel(final ExportParams entity,
			final List<ExcelExportEntity> entityList,
			final Collection<? extends Map<?, ?>> dataSet) {
		Workbook workbook;
		if (ExcelType.HSSF.equals(entity.getType())) {
			workbook = new HSSFWorkbook();
		} else if (dataSet.size() < 1000) {
			workbook = new XSSFWorkbook();
		} else {
			workbook = new SXSSFWorkbook();
		}
		// Map rows go through createSheetForMap, with columns described by entityList rather than
		// by a class.
		new ExcelExportServer().createSheetForMap(workbook, entity, entityList,
				dataSet);
		removeThreadDictMapValue();
		return workbook;
	}

	/**
	 *
	 * 多 sheet 导出，每个 map 含 title、entity、data
	 *
	 */
	public static Workbook exportExcel(final List<Map<String, Object>> list,
			final ExcelType type) {
		// This multi-sheet export never picks SXSSF, however many rows the sheets hold; it clears
		// the thread dictionary caches once all sheets are built.
		Workbook workbook;
		if (ExcelType.HSSF.equals(type)) {
			workbook = new HSSFWorkbook();
		} else {
			workbook = new XSSFWorkbook();
		}

		// Each map adds one sheet to the shared workbook, read by the keys title, entity and data;
		// a missing key gives null, and a value of the wrong type throws ClassCastException at its
		// cast.
		for (final Map<String, Object> map : list) {
		    final ExcelExportServer server = new ExcelExportServer();
			server.createSheet(workbook, (ExportParams) map.get("title"),
					(Class<?>) map.get("entity"),
					(Collection<?>) map.get("data"), null);
		}
		removeThreadDictMapValue();
		return workbook;
	}

	/**
	 * 基于模板的方式导出EXCEL
	 *
	 * @param params Excel导出的一些配置
	 * @param pojoClass Excel的字段对象
	 * @param list 需要导出的对象集合
	 * @param map 模板上面需要的一些动态表的数据
	 */
	public static Workbook exportExcel(final TemplateExportParams params,
			final Class<?> pojoClass, final Collection<?> list,
			final Map<String, Object> map) {
		// All filling is done by ExcelExportOfTemplateUtil; this method only adds the cache
		// clearing.
		final Workbook excleByTemplate = new ExcelExportOfTemplateUtil().createExcleByTemplate(params,
				pojoClass, list, map);
		removeThreadDictMapValue();
		return excleByTemplate;
	}

	public static Workbook exportExcel(final TemplateExportParams params,
			final Map<String, Object> map) {
		// Passes null for both the class and the row collection, leaving map as the only data
		// given.
		final Workbook excleByTemplate = new ExcelExportOfTemplateUtil().createExcleByTemplate(params,
				null, null, map);
		removeThreadDictMapValue();
		return excleByTemplate;
	}
	/**
	 * 翻译缓存
	 */
	private static final ThreadLocal<Map<String, String>> THREAD_DICT_MAP = new ThreadLocal<>();
	/**
	 * Holds Dict annotations keyed by field name; being ThreadLocal, exports on different threads
	 * never share entries.
	 */
	private static final ThreadLocal<Map<String, Dict>> THREAD_DICT_FIELD_MAP = new ThreadLocal<>();

	/**
	 * Must run before either setter, which read the map without a null check and would throw
	 * NullPointerException. Calling it again keeps existing maps and their entries.
	 */
	public static void initThreadDictMap(){
		Map<String, String> threadDictMap = THREAD_DICT_MAP.get();
		if (null == threadDictMap){
			threadDictMap = new HashMap<>(32);
			THREAD_DICT_MAP.set(threadDictMap);
		}

		Map<String, Dict> fieldMap = THREAD_DICT_FIELD_MAP.get();
		if (null == fieldMap){
			fieldMap = new HashMap<>(16);
			THREAD_DICT_FIELD_MAP.set(fieldMap);
		}
	}

	public static void setThreadDictMapValue(final String key, final String val){
		final Map<String, String> threadDictMap = THREAD_DICT_MAP.get();
		// putIfAbsent keeps the first value for a key, so a later call with the same key changes
		// nothing; set stores back the same instance.
		threadDictMap.putIfAbsent(key, val);
		THREAD_DICT_MAP.set(threadDictMap);
	}

	public static void setThreadDictFieldMapValue(final String key, final Dict dict){
		final Map<String, Dict> threadDictMap = THREAD_DICT_FIELD_MAP.get();
		// Same first-wins rule as setThreadDictMapValue.
		threadDictMap.putIfAbsent(key, dict);
		THREAD_DICT_FIELD_MAP.set(threadDictMap);
	}

	public static Map<String, String> getThreadDictMapValue(){
		// Null when initThreadDictMap has not run on this thread or the caches were removed.
		return THREAD_DICT_MAP.get();
	}

	public static Dict getThreadDictField(final String fieldName){
		// Returns null both when the cache is absent and when fieldName has no Dict.
		return THREAD_DICT_FIELD_MAP.get() == null ? null : THREAD_DICT_FIELD_MAP.get().get(fieldName);
	}

	public static void removeThreadDictMapValue(){
		final Map<String, String> threadDictMap = THREAD_DICT_MAP.get();
		if (null != threadDictMap){
			// Clearing first also empties any reference to the map still held elsewhere, such as
			// one returned by getThreadDictMapValue.
			threadDictMap.clear();
		}
		final Map<String, Dict> threadDictFieldMap = THREAD_DICT_FIELD_MAP.get();
		if (null != threadDictFieldMap){
			threadDictFieldMap.clear();
		}
		// Detaches the maps, so the next initThreadDictMap on this thread creates fresh ones.
		THREAD_DICT_MAP.remove();
		THREAD_DICT_FIELD_MAP.remove();
	}
}
