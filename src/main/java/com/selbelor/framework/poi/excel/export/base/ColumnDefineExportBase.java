/*
 * Builds the list of Excel export column entities from class column metadata combined with a user
 * column definition or an export template, then reads, translates and formats each cell value for
 * those columns. The three public filter methods turn visible template or user columns into
 * ExcelExportEntity objects, drop repeated titles through columnFilterCheck, and add one nested
 * entity per collection property through filterCollectionColumn. At write time getCellValue reads
 * the value by the entity key, translates dictionary codes through a per-thread cache and the RPC
 * dictionary service, formats dates and decimals, applies replace pairs, and appends the suffix.
 * ExportFieldAnalysisParams is shared state across these calls, holding title filter sets and the
 * current collection annotation.
 */
package com.selbelor.framework.poi.excel.export.base;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.BooleanUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigHeadVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateConfigItemVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateGroupVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelTemplateHeadVO;
import com.selbelor.common.excel.poi.excel.entity.vo.ExcelUserColumnDefineVO;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SqlInjectionUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.framework.poi.excel.ColumnDefineExcelExportUtil;
import com.selbelor.common.excel.DictEntity;
import com.selbelor.common.excel.ExcelCollectionEntity;
import com.selbelor.common.excel.ExcelEntity;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.excel.TemplateColumnEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;
import com.selbelor.framework.poi.excel.entity.ExportFieldAnalysisParams;
import com.selbelor.framework.poi.excel.entity.params.ExcelExportEntity;
import com.selbelor.framework.poi.handler.inter.IExcelDataHandler;
import com.selbelor.framework.poi.util.PoiPublicUtil;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Nothing in this class assigns dataHanlder or needHanlderList, so the handler step in
 * getCellValue runs only when they are set on an instance.
 */
public class ColumnDefineExportBase {

	/**
	 * 数据处理器
	 */
	protected IExcelDataHandler dataHanlder;

	/**
	 * 需要处理字段
	 */
	protected List<String> needHanlderList;

	

	/**
	 * 创建一个导出实体
	 */
	private ExcelExportEntity createExcelExportEntity(Field field, String targetId, Class<?> pojoClass, List<Method> getMethods) throws Exception {
		// The field must carry @Excel; getExcelField fills name, width, replace pairs, order and
		// getter from that annotation.
		Excel excel = field.getAnnotation(Excel.class);
		ExcelExportEntity excelEntity = new ExcelExportEntity();
		excelEntity.setType(excel.type());
		getExcelField(targetId, field, excelEntity, excel, pojoClass);
		// getMethods is the getter chain down to a nested object; it is extended with this field's
		// getter in a new list so the caller's list stays unchanged.
		if (getMethods != null) {
			List<Method> newMethods = new ArrayList<Method>();
			newMethods.addAll(getMethods);
			newMethods.add(excelEntity.getMethod());
			excelEntity.setMethods(newMethods);
		}
		return excelEntity;
	}

	/**
	 * 创建一个导出实体（模板表头配置）
	 */
	private ExcelExportEntity createExcelExportEntityOfConfigHead(String targetId, ExcelExportClassColumnDTO fieldColumn, ExcelTemplateConfigHeadVO templateHead) throws Exception {
		// Column styling is applied first; the template's sort order, date format and a non-blank
		// label then override it.
		ExcelExportEntity excelEntity = new ExcelExportEntity();
		excelEntity.setType(1);
		getExcelFieldByColumnAndExcel(excelEntity, fieldColumn);
		// A null sort order becomes the text "null", which is neither an integer nor a pair, so
		// getCellOrder returns 0.
		excelEntity.setOrderNum(getCellOrder(String.valueOf(templateHead.getSortOrder()), targetId));
		String format = dateFormat(templateHead.getDataFormat(), templateHead.getFieldType(), fieldColumn);
		excelEntity.setFormat(format);
		if (StrUtil.isNotBlank(templateHead.getFieldLabel())) {
			excelEntity.setName(getExcelName(templateHead.getFieldLabel(), targetId));
		}
		// The converted DTO carries the template settings as a TemplateColumnEntity, which
		// formatValue and getDictFieldValue read later.
		ExcelExportClassColumnDTO columnDTO = Convert.convert(ExcelExportClassColumnDTO.class, fieldColumn);

		TemplateColumnEntity templateColumnEntity = Convert.convert(TemplateColumnEntity.class, templateHead);

		columnDTO.setTemplateColumnEntity(templateColumnEntity);
		excelEntity.setFieldColumn(columnDTO);
		return excelEntity;
	}

	/**
	 * 创建一个导出实体（模板行项目配置）
	 */
	private ExcelExportEntity createExcelExportEntityOfConfigItem(String targetId, ExcelExportClassColumnDTO fieldColumn, ExcelTemplateConfigItemVO templateItem) throws Exception {
		ExcelExportEntity excelEntity = new ExcelExportEntity();
		excelEntity.setType(1);
		getExcelFieldByColumnAndExcel(excelEntity, fieldColumn);
		excelEntity.setOrderNum(getCellOrder(String.valueOf(templateItem.getSortOrder()), targetId));
		String format = dateFormat(templateItem.getDataFormat(), templateItem.getFieldType(), fieldColumn);
		excelEntity.setFormat(format);
		// 处理表头
		String name = templateItem.getFieldLabel();
		ExcelEntity excel = fieldColumn.getExcel();
		// A label starting with class_field_name_ marks a name derived in filterCollectionColumn:
		// the annotation name wins when the column has metadata, otherwise the prefix is cut off.
		if (StrUtil.isNotBlank(name)) {
			if (name.startsWith("class_field_name_")) {
				if (null != excel) {
					name = excelEntity.getName();
				} else {
					// Example: "class_field_name_amount" becomes "amount".
					name = name.substring(name.indexOf("class_field_name_") + "class_field_name_".length());
				}
			}
		} else {
			// A blank label falls back to the property name.
			name = fieldColumn.getFileName();
		}
		excelEntity.setName(getExcelName(name, targetId));
		ExcelExportClassColumnDTO columnDTO = Convert.convert(ExcelExportClassColumnDTO.class, fieldColumn);

		TemplateColumnEntity templateColumnEntity = Convert.convert(TemplateColumnEntity.class, templateItem);
		columnDTO.setTemplateColumnEntity(templateColumnEntity);
		excelEntity.setFieldColumn(columnDTO);
		return excelEntity;
	}

	/**
	 * 创建一个导出实体（用户自定义列）
	 */
	private ExcelExportEntity createExcelExportEntityOfDefineColumn(String targetId, ExcelExportClassColumnDTO fieldColumn, ExcelUserColumnDefineVO column) throws Exception {
		ExcelExportEntity excelEntity = new ExcelExportEntity();
		excelEntity.setType(1);
		getExcelFieldByColumnAndExcel(excelEntity, fieldColumn);
		excelEntity.setOrderNum(getCellOrder(String.valueOf(column.getSort()), targetId));
		String format = dateFormat(column.getDataFormat(), column.getFieldType(), fieldColumn);
		excelEntity.setFormat(format);
		if (StrUtil.isNotBlank(column.getColumnName())) {
			excelEntity.setName(getExcelName(column.getColumnName(), targetId));
		}
		// The column is attached as given, with no template entity, so only annotation dict and
		// format settings apply to it.
		excelEntity.setFieldColumn(fieldColumn);
		return excelEntity;
	}

	/**
	 * An explicit format starting with yyyy-MM-dd is returned as is; otherwise the template field
	 * type, or the column type when the template does not say datetime, selects the pattern.
	 * Example: filetype "Date" gives "yyyy-MM-dd", "datetime" gives "yyyy-MM-dd HH:mm:ss", and a
	 * blank filetype returns the given format.
	 */
	private String dateFormat(String format, String filetype, ExcelExportClassColumnDTO fieldColumn) {
		try {
			if (StrUtil.isNotBlank(format)) {
				if (format.startsWith("yyyy-MM-dd")) {
					return format;
				}
			}
			// A column with no file type throws here, and the catch turns that into an empty
			// format.
			String columnFormat = fieldColumn.getFileType().toLowerCase();
			// 根据列类型设置格式化
			if (StrUtil.isNotBlank(filetype)) {
				if (filetype.toLowerCase().equals("date") || (columnFormat.equals("date") && !filetype.toLowerCase().contains("datetime"))) {
					format = "yyyy-MM-dd";
				} else {
					if (filetype.toLowerCase().contains("datetime") || columnFormat.contains("datetime")) {
						format = "yyyy-MM-dd HH:mm:ss";
					}
				}
			}
			return format;
		} catch (Exception e) {
			return "";
		}

	}

	/**
	 * 提供默认 Excel 注解配置，列没有注解时使用
	 */
	static class ExcelAnnotation {
		/**
		 * getExcelFieldByColumnAndExcel reads this annotation reflectively to build default
		 * metadata with width 20.
		 */
		@com.selbelor.common.excel.Excel(width = 20)
		private String excel;
	}

	/**
	 * 根据列信息及其 Excel 配置设置导出实体
	 */
	private void getExcelFieldByColumnAndExcel(ExcelExportEntity excelEntity, ExcelExportClassColumnDTO fieldColumn) throws Exception {
		// Columns without metadata get the ExcelAnnotation defaults, so every setter below has a
		// non-null source.
		ExcelEntity excel = fieldColumn.getExcel();
		if (null == excel) {
			excel = new ExcelEntity();
			com.selbelor.common.excel.Excel ex = ExcelAnnotation.class.getDeclaredField("excel").getAnnotation(com.selbelor.common.excel.Excel.class);
			excel.buildExcelEntity(ex);
		}
		excelEntity.setWidth(excel.getWidth());
		excelEntity.setHeight(excel.getHeight());
		excelEntity.setNeedMerge(excel.isNeedMerge());
		excelEntity.setMergeVertical(excel.isMergeVertical());
		excelEntity.setMergeRely(excel.getMergeRely());
		// 设置字段替换
		excelEntity.setReplace(excel.getReplace());
		excelEntity.setWrap(excel.isWrap());
		excelEntity.setExportImageType(excel.getExportType());
		excelEntity.setSuffix(excel.getSuffix());
		excelEntity.setDatabaseFormat(excel.getDatabaseFormat());
		excelEntity.setStatistics(excel.isStatistics());
		// The key is the property name getCellValue reads from each row, so it must match the map
		// key or serialized field name.
		excelEntity.setKey(fieldColumn.getFileName());
		excelEntity.setMultiReplace(excel.isMultiReplace());
		// The name from metadata is provisional; the create methods replace it with a template or
		// user label when one is given.
		excelEntity.setName(excel.getName());
	}

	/**
	 * format 的格式化：如果有导出模板格式，优先用导出模板的格式
	 */
	private Object formatValue(Object value, ExcelExportEntity entity, ExcelEntity excel, TemplateColumnEntity templateColumnEntity, ExcelExportClassColumnDTO fieldColumn) throws Exception {
		// Format precedence: template data format, then annotation format, then the entity format,
		// and for dates the database format when all are empty.
		if (null == value) {
			return value;
		}
		try {
			String format = null == excel ? "" : excel.getFormat();

			if (null != templateColumnEntity && StrUtil.isNotEmpty(templateColumnEntity.getDataFormat())) {
				format = templateColumnEntity.getDataFormat();
			}
			if (StrUtil.isEmpty(format)) {
				format = entity.getFormat();
			}

			// A column typed date is formatted even when the value is not a Date; a Long counts as
			// epoch milliseconds, and any other type fails the cast and leaves the value
			// untouched.
			if (value instanceof Date || fieldColumn.getFileType().contains("date")) {
				if (StrUtil.isEmpty(format)) {
					format = entity.getDatabaseFormat();
				}
				Date d = null;
				if (value instanceof Long) {
					d = new Date(Long.parseLong(value.toString()));
				} else {
					d = (Date) value;
				}
				SimpleDateFormat formatData = new SimpleDateFormat(format);
				value = formatData.format(d);
			} else if (value instanceof BigDecimal) {
				if (StrUtil.isEmpty(format)) {
					return value;
				} else {
					// Example: format "#,##0.00" turns 1234.5 into "1,234.50"; a BigDecimal with
					// no format is returned as is.
					DecimalFormat df2 = new DecimalFormat(format);
					value = df2.format(value);
				}
			}
		} catch (Exception e) {
			// 格式化失败时返回原值
		}
		// Any formatting failure returns the value as it came in.
		return value;
	}

	/**
	 * 过滤导出的列-用户自定义模板
	 * 
	 * @throws Exception
	 */
	public void filterExcelFieldByColumnDefine(String targetId, List<ExcelExportEntity> excelParams, Map<String, ExcelExportClassColumnDTO> classColumnList, List<ExcelUserColumnDefineVO> userColumnDefine, ExportFieldAnalysisParams fieldAnalysisParams)
			throws Exception {
		// 需要添加的字段
		Map<String, ExcelUserColumnDefineVO> defineColumnList = Maps.newHashMap();
		// Only entries with hidden 0 are exported.
		int size = userColumnDefine.size();
		for (int index = 0; index < size; index++) {
			ExcelUserColumnDefineVO defineVO = userColumnDefine.get(index);
			// 如果隐藏则不导出
			if (0 == defineVO.getHidden()) {
				String columnCode = defineVO.getColumnCode();
				// 去掉 _dictText 后缀
				defineVO.setColumnCode(columnCode.endsWith("_dictText") ? columnCode.substring(0, columnCode.indexOf("_dictText")) : columnCode);
				defineVO.setColumnName(defineVO.getColumnName());
				// Sort is (index - 1) - size: with size 3, indexes 0, 1, 2 give -4, -3, -2, so
				// positions follow the user list and are all negative.
				defineVO.setSort(((index - 1) - size));
				defineColumnList.put(defineVO.getColumnCode(), defineVO);
				// The first column with a given title is recorded and kept; a later one in the
				// same scope is removed. A repeated code overwrites the earlier map entry.
				boolean exist = columnFilterCheck(fieldAnalysisParams, defineVO.getColumnName());
				if (exist) {
					defineColumnList.remove(defineVO.getColumnCode());
				}
			}
		}
		// Map iteration order carries no meaning; column position travels in orderNum. Codes with
		// no class column are skipped.
		for (String c : defineColumnList.keySet()) {
			ExcelUserColumnDefineVO defineVO = defineColumnList.get(c);
			ExcelExportClassColumnDTO fieldColumn = classColumnList.get(defineVO.getColumnCode());
			if (null == fieldColumn) {
				continue;
			}
			excelParams.add(createExcelExportEntityOfDefineColumn(targetId, fieldColumn, defineVO));
		}

	}

	/**
	 * 过滤导出的列-模板类型之一模板设置
	 * 
	 * @throws Exception
	 */
	public void filterExcelFieldByTemplateHead(String targetId, List<ExcelExportEntity> excelParams, Map<String, ExcelExportClassColumnDTO> classColumnList, ExcelTemplateHeadVO templateHeadVO, ExportFieldAnalysisParams fieldAnalysisParams) throws Exception {
		// 如果是集合需要进行集合操作
		List<ExcelTemplateConfigHeadVO> columnList = templateHeadVO.getTemplateConfigHeadList();
		// Keyed by field name after the suffix is removed; a repeated name keeps the last entry.
		Map<String, ExcelTemplateConfigHeadVO> defineColumnList = Maps.newHashMap();
		int size = columnList.size();
		for (int index = 0; index < size; index++) {
			ExcelTemplateConfigHeadVO head = columnList.get(index);
			// 采购方和销售方都隐藏时不导出
			if ("0".equals(head.getPurchaseShow()) && "0".equals(head.getSaleShow())) {
				continue;
			}
			String columnCode = head.getFieldName();
			// 去掉 _dictText 后缀
			head.setFieldName(columnCode.endsWith("_dictText") ? columnCode.substring(0, columnCode.indexOf("_dictText")) : columnCode);
			head.setFieldLabel(head.getFieldLabel());
			// Same negative sort scheme as the user definition: with size 4, index 0 gets -5.
			head.setSortOrder(((index - 1) - size));
			defineColumnList.put(head.getFieldName(), head);
			boolean exist = columnFilterCheck(fieldAnalysisParams, head.getFieldName());
			if (exist) {
				defineColumnList.remove(head.getFieldName());
			}
		}

		List<ExcelExportClassColumnDTO> collectionField = Lists.newArrayList();

		// The second pass walks the original list, so head columns are added in template order;
		// filtered names and names with no class column add nothing.
		for (ExcelTemplateConfigHeadVO c : columnList) {
			// 设置模板
			if (defineColumnList.containsKey(c.getFieldName())) {
				ExcelTemplateConfigHeadVO configHead = defineColumnList.get(c.getFieldName());
				ExcelExportClassColumnDTO fieldColumn = classColumnList.get(configHead.getFieldName());
				if (null == fieldColumn) {
					continue;
				}
				excelParams.add(createExcelExportEntityOfConfigHead(targetId, fieldColumn, configHead));
			}
			ExcelExportClassColumnDTO columnDTO = classColumnList.get(c.getFieldName());
			if (null != columnDTO && BooleanUtil.isTrue(columnDTO.getCollection())) {
				collectionField.add(columnDTO);
			}
		}

		// Every collection property of the class becomes a nested group whether or not the
		// template lists it, handled from last to first in map value order.
		List<ExcelExportClassColumnDTO> group = classColumnList.values().stream().filter(x -> BooleanUtil.isTrue(x.getCollection())).collect(Collectors.toList());

		int gSize = group.size();

		for (int i = gSize - 1; i >= 0; i--) {
			filterCollectionColumn(targetId, group.get(i), excelParams, fieldAnalysisParams, templateHeadVO);
		}

	}

	/**
	 * 过滤导出的列-模板类型之一模板设置
	 * 
	 * @throws Exception
	 */
	public void filterExcelFieldByTemplateItem(String targetId, List<ExcelExportEntity> excelParams, Map<String, ExcelExportClassColumnDTO> classColumnList, List<ExcelTemplateConfigItemVO> columnList, ExportFieldAnalysisParams fieldAnalysisParams) throws Exception {
		// A null or empty item list adds nothing.
		if (CollUtil.isEmpty(columnList)) {
			return;
		}
		Map<String, ExcelTemplateConfigItemVO> defineColumnList = Maps.newHashMap();
		// 使用 Comparator.nullsLast 将 null 值放在最后
		columnList.sort(Comparator.nullsLast(Comparator.comparing(ExcelTemplateConfigItemVO::getSortOrder, Comparator.nullsLast(Integer::compareTo))));
		int size = columnList.size();
		for (int index = 0; index < size; index++) {
			// 重新new 对象
			ExcelTemplateConfigItemVO head = Convert.convert(ExcelTemplateConfigItemVO.class, columnList.get(index));
			// 采购方和销售方都隐藏时不导出
			if ("0".equals(head.getPurchaseShow()) && "0".equals(head.getSaleShow())) {
				continue;
			}

			String columnCode = head.getFieldName();
			// 去掉 _dictText 后缀
			head.setFieldName(columnCode.endsWith("_dictText") ? columnCode.substring(0, columnCode.indexOf("_dictText")) : columnCode);
			head.setFieldLabel(head.getFieldLabel());
			// Example: after sorting, the third of five items gets (2 - 1) - 5 = -4.
			head.setSortOrder(((index - 1) - size));
			defineColumnList.put(head.getFieldName(), head);
			boolean exist = columnFilterCheck(fieldAnalysisParams, head.getFieldName());
			if (exist) {
				defineColumnList.remove(head.getFieldName());
			}
		}

		for (String key : defineColumnList.keySet()) {
			ExcelTemplateConfigItemVO templateConfigItem = defineColumnList.get(key);
			// The map key is the field name with any _dictText suffix removed.
			ExcelExportClassColumnDTO fieldColumn = classColumnList.get(key);
			if (null == fieldColumn) {
				continue;
			}
			excelParams.add(createExcelExportEntityOfConfigItem(targetId, fieldColumn, templateConfigItem));

		}

	}

	/**
	 * 过滤 结果集中的数据
	 * 
	 * @param targetId
	 * @param column
	 * @param excelParams
	 * @param fieldAnalysisParams 导出字段解析参数
	 * @param templateHeadVO      导出模板
	 */
	private void filterCollectionColumn(String targetId, ExcelExportClassColumnDTO column, List<ExcelExportEntity> excelParams, ExportFieldAnalysisParams fieldAnalysisParams, ExcelTemplateHeadVO templateHeadVO) throws Exception {
		// Turns one collection property into a parent entity whose list holds its child columns,
		// using the template group and item settings when they exist and the children's metadata
		// otherwise.
		ExcelCollectionEntity excel = column.getExcelCollection();
		List<ExcelExportClassColumnDTO> childrenColumn = column.getChildren();
		// 查找集合对应的模板分组
		List<ExcelTemplateGroupVO> templateGroupList = templateHeadVO.getTemplateGroupList();
		String fileName = column.getFileName();
		ExcelTemplateGroupVO g = null;
		boolean createGroup = false;
		// The group is found by comparing the property name with groupCode; the first match wins.
		for (ExcelTemplateGroupVO group : templateGroupList) {
			if (fileName.equals(group.getGroupCode())) {
				g = group;
				break;
			}
		}
		// 集合不存在的分组
		if (null == g) {
			// 集合没有配置到分组中，使用集合的key和注解名称生成默认分组
			createGroup = true;
			// A generated group takes the collection annotation's name when set, else the property
			// name, and has no sort order, so it gets order 0.
			g = new ExcelTemplateGroupVO();
			g.setGroupName(column.getFileName());
			g.setGroupCode(column.getFileName());
			if (null != excel && CharSequenceUtil.isNotEmpty(excel.getName())) {
				g.setGroupName(excel.getName());
			}
			g.setSortOrder(null);
		}
		// Children are keyed by property name; a repeated name keeps the later child.
		Map<String, ExcelExportClassColumnDTO> classColumnList = childrenColumn.stream().collect(Collectors.toMap(ExcelExportClassColumnDTO::getFileName, Function.identity(), (v1, v2) -> v2));
		// 没有列的话，那么就不生成了
		if (CollUtil.isEmpty(classColumnList)) {
			return;
		}
		// 此处判断是否忽略掉某些数据的列
		List<String> removeKey = collectionColumnIgnore(createGroup, excel, classColumnList);
		List<ExcelTemplateConfigItemVO> templateConfigItemList = templateHeadVO.getTemplateConfigItemList();
		List<ExcelTemplateConfigItemVO> itemList = null;
		// 取属于该集合分组的模板行配置
		if (CollUtil.isNotEmpty(templateConfigItemList)) {
			// Only template items whose groupCode equals this property belong to the group.
			itemList = templateConfigItemList.stream().filter(x -> column.getFileName().equals(x.getGroupCode())).collect(Collectors.toList());
		}
		// A collection annotation id replaces the outer targetId for name and order lookups of its
		// children.
		String collectionTargetId = null != excel && StrUtil.isNotEmpty(excel.getId()) ? excel.getId() : targetId;
		if (CollUtil.isEmpty(itemList)) {
			// Without template items, children that have metadata, are not ignored and are not
			// collections become items.
			itemList = childrenColumn.stream().filter(x -> {
				return null != x.getExcel() && !x.getExcel().isIgnore() && !BooleanUtil.isTrue(x.getCollection());
			}).map(x -> {
				ExcelTemplateConfigItemVO t = new ExcelTemplateConfigItemVO();
				ExcelEntity excel1 = x.getExcel();
				t.setFieldName(x.getFileName());
				t.setFieldType(x.getFileType());
				t.setSortOrder(CharSequenceUtil.isNotBlank(excel1.getOrderNum()) ? getCellOrder(excel1.getOrderNum(), collectionTargetId) : null);
				t.setGroupCode(column.getFileName());
				// The prefix lets createExcelExportEntityOfConfigItem tell derived labels apart
				// and swap in the annotation name.
				t.setFieldLabel("class_field_name_" + CharSequenceUtil.blankToDefault(excel1.getName(), x.getFileName()));
				return t;
			}).collect(Collectors.toList());
		}
		int size = itemList.size();
		// 删除需要忽略的列
		for (int i = size - 1; i >= 0; i--) {
			ExcelTemplateConfigItemVO item = itemList.get(i);
			if (removeKey.contains(item.getFieldName())) {
				itemList.remove(i);
			}
		}
		if (CollUtil.isEmpty(itemList)) {
			return;
		}

		// 没有排序的使用索引作为排序
		for (int i = 0; i < itemList.size(); i++) {
			ExcelTemplateConfigItemVO item = itemList.get(i);
			item.setSortOrder(null == item.getSortOrder() ? i : item.getSortOrder());
		}

		List<ExcelExportEntity> list = Lists.newArrayList();
		// 集合注解设置了id时使用该id
		targetId = null != excel && StrUtil.isNotEmpty(excel.getId()) ? excel.getId() : targetId;
		// This switches columnFilterCheck to the collection's filter type for the children; it
		// stays set on the shared params after this call.
		fieldAnalysisParams.setExcelCollectionEntity(column.getExcelCollection());
		// Child columns go into a separate list, so they never appear in the top-level list.
		filterExcelFieldByTemplateItem(targetId, list, classColumnList, itemList, fieldAnalysisParams);
		// 如果数据为空，那么跳过数据
		if (CollUtil.isEmpty(list)) {
			return;
		}
		// The parent entity is keyed by the collection property; getListCellValue later reads that
		// collection's rows by this key.
		ExcelExportEntity excelEntity = new ExcelExportEntity();
		excelEntity.setName(getExcelName(g.getGroupName(), targetId));
		excelEntity.setOrderNum(getCellOrder(null == g.getSortOrder() ? "" : g.getSortOrder() + "", targetId));
		excelEntity.setKey(column.getFileName());
		excelEntity.setList(list);
		excelParams.add(excelEntity);

	}

	/**
	 * 导出字段忽略-当非模板设置时，需要添加
	 * 
	 * @param createGroup
	 * @param excel
	 * @param classColumnList
	 * @return
	 */
	private List<String> collectionColumnIgnore(boolean createGroup, ExcelCollectionEntity excel, Map<String, ExcelExportClassColumnDTO> classColumnList) {
		// Example: with prefix "tmp" on a generated group, tmpCode is removed and code kept;
		// otherwise the list is empty.
		List<String> removeKey = Lists.newArrayList();
		if (null != excel) {
			// 获取到相应的数据
			if (createGroup) {
				String[] ignorePres = excel.getIgnorePrefix();
				for (int i = 0; i < ignorePres.length; i++) {
					Set<String> keyColumn = classColumnList.keySet();
					for (String f : keyColumn) {
						if (StrUtil.isNotBlank(f)) {
							if (f.startsWith(ignorePres[i])) {
								removeKey.add(f);
							}
						}
					}
				}
			}
		}
		return removeKey;
	}


	/**
	 * 过滤规则检测
	 * 
	 * @param fieldAnalysisParams
	 * @param columnTitle
	 * @return
	 */
	private boolean columnFilterCheck(ExportFieldAnalysisParams fieldAnalysisParams, String columnTitle) {
		// Returns true when a column should be dropped as a repeated title; with no target title
		// key nothing is dropped or recorded.
		boolean exist = false;
		if (StrUtil.isNotBlank(fieldAnalysisParams.getTargetTitleKey())) {
			Map<String, Set<String>> columnFilterTitleMap = fieldAnalysisParams.getColumnFilterTitleMap();
			ExcelCollectionEntity excelCollection = fieldAnalysisParams.getExcelCollectionEntity();
			// A missing map is replaced by a fresh local map, so titles recorded in it are lost
			// after the call.
			columnFilterTitleMap = (Map<String, Set<String>>) ObjectUtil.defaultIfNull(columnFilterTitleMap, Maps.newHashMap());
			Set<String> defaultColumnTitle;
			if (null == excelCollection) {
				// Outside a collection, titles are tracked per last target title key: the first
				// "Amount" is kept and recorded, a second "Amount" returns true.
				String titleKey = fieldAnalysisParams.getLastTargetTitleKey() + "-" + "default-key";
				defaultColumnTitle = columnFilterTitleMap.computeIfAbsent(titleKey, k -> Sets.newHashSet());
				exist = defaultColumnTitle.contains(columnTitle);
			} else {
				// 数据过滤只在集合类型才有效处理这一块
				ExcelCollectionEntity.ColumnTitleFilterType titleFilterType = excelCollection.getColumnTitleFilterType();
				String titleKey = fieldAnalysisParams.getLastTargetTitleKey() + "-" + fieldAnalysisParams.getTargetTitleKey();
				switch (titleFilterType) {
				case ALL:// 全局：
					// 检查所有的key中是否存在
					exist = columnFilterTitleMap.values().stream().flatMap(Set::stream).anyMatch(x -> x.equals(columnTitle));
					defaultColumnTitle = columnFilterTitleMap.computeIfAbsent(titleKey, k -> Sets.newHashSet());
					break;
				case NEVER:// never:不过滤
					// NEVER only records the title and never drops it.
					titleKey = fieldAnalysisParams.getLastTargetTitleKey() + "-" + fieldAnalysisParams.getTargetTitleKey();
					defaultColumnTitle = columnFilterTitleMap.computeIfAbsent(titleKey, k -> Sets.newHashSet());
					break;
				case DIS_LEVEL:// dis-level: 与默认的及当前层级的都存在时过滤
					// 将默认的和最终生成的比对
					Set<String> temColumnTitle = columnFilterTitleMap.computeIfAbsent("-default-key", k -> Sets.newHashSet());
					defaultColumnTitle = columnFilterTitleMap.computeIfAbsent(titleKey, k -> Sets.newHashSet());
					exist = temColumnTitle.contains(columnTitle) && defaultColumnTitle.contains(columnTitle);
					break;
				default:
					// Other types use a throwaway set, so nothing is recorded.
					defaultColumnTitle = Sets.newHashSet();
					break;
				}
			}
			// Kept titles are recorded so the next equal title in the same set is caught.
			if (!exist) {
				defaultColumnTitle.add(columnTitle);
			}
		}
		return exist;

	}

	/**
	 * 根据Excel上面的排序,获取当前要操作第几列
	 * 
	 * @Title: getCellOrder
	 * @param orderNum
	 * @param targetId targetId,用户区分不同的列，可能实体对象里面没有
	 * @return int
	 */
	public int getCellOrder(String orderNum, String targetId) {
		// Plain integers are used directly; otherwise orderNum is a comma list of order_targetId
		// pairs. Example: "2_a,5_b" with targetId b gives 5, and no matching pair gives 0.
		if (isInteger(orderNum)) {
			return Integer.valueOf(orderNum);
		}
		String[] arr = orderNum.split(",");
		for (String str : arr) {
			String[] temp = str.split("_");
			if (temp.length > 1) {
				if (temp[1].equals(targetId)) {
					return Integer.valueOf(temp[0]);
				}
			}
		}
		return 0;
	}

	/**
	 * Matches ${name} placeholders; group 1 is the row property whose value getDictFieldValue
	 * substitutes.
	 */
	private Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

	/**
	 * 根据对象获取对应字段的单元格值
	 */
	public Object getCellValue(ExcelExportEntity entity, Object obj) throws Exception {
		// Steps run in a fixed order: raw value by key, dictionary translation, formatting,
		// replace pairs, data handler, suffix; the result is always a String, with null as "".
		Object value = null;
		if (obj instanceof JSONObject) {
			// 获取到对应字典项目的编码
			JSONObject jsonObject = (JSONObject) obj;
			Object entityValue = jsonObject.get(entity.getKey());
			// 翻译字典值对象
			value = getDictFieldValue(entityValue, entity, obj);
		} else if (obj instanceof Map) {
			// Plain maps skip dictionary translation.
			value = ((Map<?, ?>) obj).get(entity.getKey());
		} else {
			// Beans are serialized through fastjson, so the key must match the serialized property
			// name.
			JSONObject jsonObject = (JSONObject) JSON.toJSON(obj);
			Object entityValue = jsonObject.get(entity.getKey());
			// 翻译字典值对象
			value = getDictFieldValue(entityValue, entity, obj);
		}
		// Requires a field column, as set by the template and user create methods.
		ExcelEntity excel = entity.getFieldColumn().getExcel();
		TemplateColumnEntity templateColumnEntity = entity.getFieldColumn().getTemplateColumnEntity();
		// 格式化
		if (StrUtil.isNotEmpty(entity.getFormat()) || null != excel || null != templateColumnEntity) {
			value = formatValue(value, entity, excel, templateColumnEntity, entity.getFieldColumn());
		}
		// Replace runs after formatting, so pairs must match the formatted text; null is turned
		// into "" before matching.
		if (entity.getReplace() != null && entity.getReplace().length > 0) {
			if (value == null) {
				value = "";
			}
			if (entity.isMultiReplace()) {
				value = multiReplaceValue(entity.getReplace(), String.valueOf(value));
			} else {
				value = replaceValue(entity.getReplace(), String.valueOf(value));
			}
		}
		// The handler is chosen by display name and sees the replaced value before the suffix is
		// added.
		if (needHanlderList != null && needHanlderList.contains(entity.getName())) {
			value = dataHanlder.exportHandler(obj, entity.getName(), value);
		}
		// Example: value 12 with suffix "%" gives "12%".
		if (StrUtil.isNotEmpty(entity.getSuffix()) && value != null) {
			value = value + entity.getSuffix();
		}
		return value == null ? "" : value.toString();
	}

	/**
	 * 翻译字典字段的值，翻译失败时返回原值
	 * 
	 * @param entityValue
	 * @param entity
	 * @param obj
	 */

	private Object getDictFieldValue(Object entityValue, ExcelExportEntity entity, Object obj) {
		// The dictionary comes from the column's dict annotation when present, otherwise from the
		// template dict code; columns with neither pass through unchanged, as does any failure.
		try {
			ExcelExportClassColumnDTO fieldColumn = entity.getFieldColumn();

			if (null == fieldColumn) {
				return entityValue;
			}
			TemplateColumnEntity templateColumnEntity = fieldColumn.getTemplateColumnEntity();
			if (null == fieldColumn.getDict() && (null == templateColumnEntity || CharSequenceUtil.isEmpty(templateColumnEntity.getDictCode()))) {
				return entityValue;
			}
			boolean config = true;
			DictEntity dictAnnotation = fieldColumn.getDict();
			String code = "";
			String text = "";
			String table = "";
			if (null != dictAnnotation) {
				code = dictAnnotation.getDicCode();
				text = dictAnnotation.getDicText();
				table = dictAnnotation.getDictTable();
				config = false;
			}

			// 先从线程缓存中取翻译结果
			ColumnDefineExcelExportUtil.initThreadDictMap();
			// Results are cached per thread by property name and raw value, such as status_1, so
			// each distinct code is looked up once per thread.
			String fieldNameValue = (String) ColumnDefineExcelExportUtil.getThreadDictMapValue().get(fieldColumn.getFileName() + "_" + entityValue);
			if (null != fieldNameValue) {
				return fieldNameValue;
			}
			// The row is serialized again to read busAccount and any ${...} parameters.
			JSONObject item = JSONObject.parseObject(JSON.toJSONString(obj));

			// 默认租户取当前租户，解决获取字典跨租户问题
			String busAccount = item.getString("busAccount");
			if (StrUtil.isBlank(busAccount)) {
				busAccount = TenantContext.getTenant();
			}
			boolean isFilterSql = false;
			// 模板设置的字典配置
			if (config) {
				// A code split by # (or else by comma) into three or more parts is read as table,
				// text field, key field and an optional extra condition: t#name#code with value 5
				// gives table t, text name and condition code='5'. Other codes are plain dict
				// codes.
				String dictCodeText = StrUtil.emptyToDefault(templateColumnEntity.getDictCode(), "");
				if (dictCodeText.contains("#") || dictCodeText.contains(",")) {
					String[] params = dictCodeText.contains("#") ? dictCodeText.split("#") : dictCodeText.split(",");
					if (params.length >= 3) {
						isFilterSql = true;
						code = params[2] + "='" + entityValue + "'";
						if (params.length == 4) {
							// 字段='值' and 附加条件
							code = code + " and " + params[3];
						}
						// If this check throws, the catch below returns the untranslated value.
						SqlInjectionUtil.filterContent(new String[] { code, params[0], params[1], params[2] });
						// 表翻译
						text = params[1];
						table = params[0];
						config = true;
					}
				} else {
					code = dictCodeText;
				}
			}
			// For annotation dicts, each ${prop} in the code is replaced by the row's value after
			// a check: type=${kind} with kind A becomes type=A, sent as a filter condition.
			if (!config) {
				if (code.contains("${")) {
					Matcher matcher = pattern.matcher(code);
					StringBuffer filterSql = new StringBuffer();
					isFilterSql = true;
					while (matcher.find()) {
						String paramValue = item.get(matcher.group(1)) + "";
						SqlInjectionUtil.filterContent(new String[] { paramValue });
						matcher.appendReplacement(filterSql, paramValue);
					}
					matcher.appendTail(filterSql);
					code = filterSql.toString();
				}
			}
			// A null value becomes the text "null".
			String key = String.valueOf(entityValue);
			// 翻译并且缓存结果
			String textValue = translateDictValue(code, text, table, key, isFilterSql, busAccount);
			// The thread cache stores the result, even an empty one, so a repeated value skips the
			// RPC.
			ColumnDefineExcelExportUtil.setThreadDictMapValue(fieldColumn.getFileName() + "_" + entityValue, textValue);
			return textValue;
		} catch (Exception e) {
			// 翻译失败时返回原值
		}
		return entityValue;

	}

	/**
	 * 翻译字典文本
	 */
	private String translateDictValue(String code, String text, String table, String key,boolean isFilterSql, String busAccount) {
		// Comma-separated keys are translated one by one and joined with commas, skipping blanks
		// and untranslated parts: "1,,2" with texts A and B gives "A,B". An empty key returns
		// null.
		if (StrUtil.isEmpty(key)) {
			return null;
		}
		StringBuffer textValue = new StringBuffer();
		String[] keys = key.split(",");
		for (String k : keys) {
			String tmpValue = null;
			if ((k.trim()).length() == 0) {
				continue;
			}
			if(isFilterSql) {
				// Filter-SQL lookups query by table, text field and prepared condition; plain
				// lookups query each trimmed key under the dict code. Both pass the tenant.
				tmpValue = SpringContextUtils.getBean(InvokeBaseRpcService.class).queryTableDictTextByFilterSqlForExcel(table, text, code,busAccount);
			}else {
				tmpValue = SpringContextUtils.getBean(InvokeBaseRpcService.class).queryDictTextByKey(code, k.trim(),busAccount);
			}
			
			if (tmpValue != null) {
				if (!"".equals(textValue.toString())) {
					textValue.append(",");
				}
				textValue.append(tmpValue);
			}
		}
		return textValue.toString();
	}

	/**
	 * 获取集合数据
	 */
	@SuppressWarnings("unchecked")
	public Collection<?> getListCellValue(ExcelExportEntity entity, Object dataObj) throws Exception {
		// Maps are read by key; other objects through the entity's getter, whose result must be a
		// Collection or the cast fails.
		Object value;
		if (dataObj instanceof Map) {
			value = ((Map<String, Object>) dataObj).get(entity.getKey());
		} else {
			value = (Collection<?>) entity.getMethod().invoke(dataObj);
		}
		return (Collection<?>) value;
	}

	/**
	 * 获取属性的值
	 */
	private void getExcelField(String targetId, Field field, ExcelExportEntity excelEntity, Excel excel, Class<?> pojoClass) throws Exception {
		// Fills an entity from a field's compile-time @Excel annotation, as opposed to the runtime
		// column metadata used by getExcelFieldByColumnAndExcel.
		excelEntity.setName(getExcelName(excel.name(), targetId));
		excelEntity.setWidth(excel.width());
		excelEntity.setHeight(excel.height());
		excelEntity.setNeedMerge(excel.needMerge());
		excelEntity.setMergeVertical(excel.mergeVertical());
		excelEntity.setMergeRely(excel.mergeRely());
		// 设置字段替换
		excelEntity.setReplace(excel.replace());
		// 添加 数据字典方式的处理逻辑
		if (StrUtil.isNotEmpty(excel.dicCode())) {
			// If the dictionary service cannot be obtained, the annotation's replace pairs stay as
			// they are.
			InvokeBaseRpcService ilsDictService = null;
			try {
				ilsDictService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
			} catch (Exception e) {
				// 获取不到字典服务时不处理
			}
			if (ilsDictService != null) {
				String[] dictReplace = ilsDictService.autoPoiQueryDict(excel.dictTable(), excel.dicCode(), excel.dicText());
				// Dictionary pairs replace the annotation's only when it already had a replace
				// array and the lookup returned something.
				if (excelEntity.getReplace() != null && dictReplace != null && dictReplace.length != 0) {
					excelEntity.setReplace(dictReplace);
				}
			}

		}
		excelEntity.setOrderNum(getCellOrder(excel.orderNum(), targetId));
		excelEntity.setWrap(excel.isWrap());
		excelEntity.setExportImageType(excel.imageType());
		excelEntity.setSuffix(excel.suffix());
		excelEntity.setDatabaseFormat(excel.databaseFormat());
		// exportFormat wins over format when both are set.
		excelEntity.setFormat(StrUtil.isNotEmpty(excel.exportFormat()) ? excel.exportFormat() : excel.format());
		excelEntity.setStatistics(excel.isStatistics());
		// 字段的Name
		String fieldname = field.getName();
		// The getter is resolved from the field name on the class, with exportConvert passed to
		// choose it.
		excelEntity.setMethod(PoiPublicUtil.getMethod(fieldname, pojoClass, excel.exportConvert()));
		excelEntity.setMultiReplace(excel.multiReplace());
	}

	public String getExcelName(String exportName, String targetId) {
		// Names may list name_targetId pairs: "Name_a,Other_b" with targetId b gives "Other".
		// Matching is a substring test, and no match returns null; without a comma or targetId the
		// name is returned whole.
		if (exportName.indexOf(",") >= 0 && targetId != null) {
			String[] arr = exportName.split(",");
			for (String str : arr) {
				if (str.indexOf(targetId) != -1) {
					return str.split("_")[0];
				}
			}
			return null;
		}
		return exportName;
	}

	/**
	 * 根据属性获取对应的对象
	 * 
	 * @throws Exception
	 */
	@Deprecated
	public Object getFieldBySomeMethod(List<Method> list, Object t) throws Exception {
		// Invokes each getter on the previous result; a null reached before a later getter stops
		// the walk and yields "", while a null from the last getter is returned as null.
		for (Method m : list) {
			if (t == null) {
				t = "";
				break;
			}
			t = m.invoke(t);
		}
		return t;
	}

	/**
	 * 获取最高数据的高度 做行的高度
	 */
	public short getRowHeight(List<ExcelExportEntity> excelParams) {
		// Uses the tallest height among top-level entities and one level of children, times 50:
		// heights 10 and 15 give 750. The short cast wraps values above 32767.
		double maxHeight = 0;
		for (int i = 0; i < excelParams.size(); i++) {
			maxHeight = Math.max(maxHeight, excelParams.get(i).getHeight());
			if (excelParams.get(i).getList() != null) {
				for (int j = 0; j < excelParams.get(i).getList().size(); j++) {
					maxHeight = Math.max(maxHeight, ((ExcelExportEntity) excelParams.get(i).getList().get(j)).getHeight());
				}
			}
		}
		return (short) (maxHeight * 50);
	}

	/**
	 * 查看是否数字
	 */
	public boolean isInteger(String value) {
		// Null, blank, decimal and out-of-range text all count as non-integers.
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * 替换值
	 */
	private Object replaceValue(String[] replace, String value) {
		// Each pair is text_value and the first pair whose value equals the cell wins:
		// ["Yes_1","No_0"] turns "1" into "Yes"; no match keeps the value. A pair without an
		// underscore throws.
		for (String str : replace) {
			String[] temp = str.split("_");
			if (value.equals(temp[1])) {
				value = temp[0];
				break;
			}
		}
		return value;
	}

	/**
	 * 多选的值替换
	 */
	private Object multiReplaceValue(String[] replace, String value) {
		// Only values with a comma after the first character are split: "1,0" becomes "Yes,No",
		// unmatched parts are dropped, and if none match the original text is kept.
		if (value.indexOf(",") > 0) {
			String[] radioVals = value.split(",");
			String result = "";
			for (int i = 0; i < radioVals.length; i++) {
				String radio = radioVals[i];
				for (String str : replace) {
					String[] temp = str.split("_");
					if (radio.equals(temp[1])) {
						result = result.concat(temp[0]) + ",";
						break;
					}
				}
			}
			// 没有匹配时使用原值
			if (result.equals("")) {
				result = value;
			} else {
				result = result.substring(0, result.length() - 1);
			}
			return result;
		}
		return replaceValue(replace, value);
	}

	/**
	 * 排序集合
	 */
	public void sortExportColumn(List<ExcelExportEntity> excelParams) {
		// Sorts top-level entities and each nested list by ExcelExportEntity's natural order;
		// deeper levels are left as they are.
		Collections.sort(excelParams);
		for (ExcelExportEntity entity : excelParams) {
			if (entity.getList() != null) {
				Collections.sort(entity.getList());
			}
		}
	}
}
