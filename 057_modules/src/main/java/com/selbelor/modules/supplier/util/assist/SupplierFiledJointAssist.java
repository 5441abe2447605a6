/*
 * Builds JSON views of a supplier head record and its item rows for showing changes. Stored values
 * are read by reflection and passed through the dictionary aspect, then merged with FieldRecordVo
 * change records, so each changed field carries its new value and its translated text. Dictionary
 * settings come from template configuration or, failing that, from @Dict annotations on the entity
 * class. Values are translated through the base RPC services, and the results are kept in a shared
 * static cache that the item-array builders clear at the start of each call. Further helpers flag
 * template groups that hold changes, run the dictionary aspect alone, and copy a map onto an
 * object through its setters.
 */
package com.selbelor.modules.supplier.util.assist;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 字段拼接
 *
 */
public class SupplierFiledJointAssist {
	private static final Logger log = LoggerFactory.getLogger(SupplierFiledJointAssist.class);
	/**
	 * Both RPC services are resolved once, when the class is initialised, and are shared by every
	 * call.
	 */
	private static InvokeBaseRpcService invokeBaseRpcService = (InvokeBaseRpcService) SpringContextUtils.getBean(InvokeBaseRpcService.class);
	private static SupplierInvokeBaseRpcService supplierinvokeBaseRpcService = (SupplierInvokeBaseRpcService) SpringContextUtils.getBean(SupplierInvokeBaseRpcService.class);
	/**
	 * These are the FieldRecordVo.getUpdateType() values that select modified, added and deleted
	 * item records; the row builders write the matching numbers 1, 2 and 3 into updateType.
	 */
	private static String UPD = "1";
	private static String ADD = "2";
	private static String DEL = "3";
	/**
	 * Translation cache shared by every call in the process, keyed by account, value and
	 * dictionary settings. It stores null results too, so a value with no text is not requested
	 * again until the next clear.
	 */
	private static Map<String,String> localCacheMap = Collections.synchronizedMap(new HashMap<>());
	/**
	 * Matches one ${...} placeholder and captures its content; used to fill dictionary filter
	 * codes with the field value.
	 */
	private static Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

	/**
	 * Returns the head record's stored field values, overlaid with the dictionary aspect's output.
	 * For each change record it adds an entry with the field name plus _new and, if the field has
	 * a dictionary, one with the suffix _new_dictText. Fields that BgIgnoreField marks as ignored
	 * get no new entries.
	 */
	public static <T> JSONObject getHeadJsonObjectFromConfig(String busAccount, List<FieldRecordVo> recordVoList, T dataObj, Class<T> clazz, List<TemplateConfigHeadDTO> templateConfigHeadList) {
		JSONObject parseVo = new JSONObject();
		// 根据配置获取需要翻译的字段以及字典等相关配置数据
		Map<String, DictAssist> dictAssistMap = null;
		// Template config wins; when it yields no dictionary fields, the annotations on the class
		// are used instead, so dictAssistMap is never null past this point.
		if (CollectionUtil.isNotEmpty(templateConfigHeadList)) {
			dictAssistMap = getFieldHeadDict(clazz, templateConfigHeadList);
		}
		if (CollectionUtil.isEmpty(dictAssistMap)) {
			// 如果根据配置无法获取配置，再次走一遍字典翻译逻辑
			dictAssistMap = getFielDict(clazz);
		}
		// 翻译字典
		Result<?> resultDict = Result.ok(dataObj);
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(resultDict);
		// The aspect may return a JSONObject with added text entries; raw field data goes in first
		// so those entries override it. Otherwise only the reflected field data is used.
		if (resultDict.getResult() != null && resultDict.getResult() instanceof JSONObject) {
			parseVo.putAll(getFieldData(dataObj));
			parseVo.putAll((JSONObject) resultDict.getResult());
		} else {
			parseVo.putAll(getFieldData(dataObj));
		}
		List<String> fielIgnores = getFielIgnore(clazz);
		for (FieldRecordVo vo : recordVoList) {
			if (CollUtil.isNotEmpty(fielIgnores) && fielIgnores.contains(vo.getField())) {
				continue;
			}
			parseVo.put(vo.getField() + "_new", vo.getFieldValue());
			// Translation uses the new value, not the stored one: a new value 2 on a dictionary
			// field gives field_new 2 and field_new_dictText holding the text for 2.
			if (!dictAssistMap.isEmpty()) {
				if (dictAssistMap.containsKey(vo.getField())) {
					String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
					parseVo.put(vo.getField() + "_new_dictText", textValue);
				}
			}
		}
		return parseVo;
	}

	@Deprecated
	public static <T> JSONObject getHeadJsonObject(String busAccount, List<FieldRecordVo> recordVoList, T dataObj, Class<T> clazz) {
		JSONObject parseVo = new JSONObject();
		// 获取实体类需要翻译的字典字段
		Map<String, DictAssist> dictAssistMap = getFielDict(clazz);
		// 翻译字典
			Result<?> resultDict = Result.ok(dataObj);
			DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
			dictAspect.parseDictText(resultDict);
			if (resultDict.getResult() != null && resultDict.getResult() instanceof JSONObject) {
				parseVo.putAll(getFieldData(dataObj));
				parseVo.putAll((JSONObject) resultDict.getResult());
			} else {
				parseVo.putAll(getFieldData(dataObj));
			}
		List<String> fielIgnores = getFielIgnore(clazz);
		for (FieldRecordVo vo : recordVoList) {
			if (CollUtil.isNotEmpty(fielIgnores) && fielIgnores.contains(vo.getField())) {
				continue;
			}
			parseVo.put(vo.getField() + "_new", vo.getFieldValue());
			if (!dictAssistMap.isEmpty()) {
				if (dictAssistMap.containsKey(vo.getField())) {
					String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
					parseVo.put(vo.getField() + "_new_dictText", textValue);
				}
			}
		}
		return parseVo;
	}

	/**
	 * Returns one JSON row per item for a change view, in this order: existing rows with a
	 * non-blank id (in data order, updates applied), then one row per added item, then the removed
	 * rows. Each marked row carries updateType and its fixed label, and dictionary fields get an
	 * extra _dictText entry. Items without a non-blank id are left out of the result.
	 */
	public static <T> JSONArray getItemJsonArrayFromConfig(String busAccount, List<FieldRecordVo> recordVoList, List<?> dataList, Class<T> clazz, List<TemplateConfigItemDTO> templateConfigItemList) {
		JSONArray jsonArray = new JSONArray();
		JSONArray dataListArray = new JSONArray();
		// Each item becomes a flat JSONObject of reflected field values, overlaid by the
		// dictionary aspect's output when that output is a JSONObject.
		if (!Objects.isNull(dataList) && dataList.size() > 0) {
			for (Object sourceObject : dataList) {
				Result<?> resultDict = Result.ok(sourceObject);
				DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
				dictAspect.parseDictText(resultDict);
				JSONObject parseVo = new JSONObject();
				if (resultDict.getResult() != null && resultDict.getResult() instanceof JSONObject) {
					parseVo.putAll(getFieldData(sourceObject));
					parseVo.putAll((JSONObject) resultDict.getResult());
					dataListArray.add(parseVo);
				} else {
					dataListArray.add(getFieldData(sourceObject));
				}
			}
		}
		// 根据配置获取需要翻译的字段以及字典等相关配置数据
		Map<String, DictAssist> dictAssistMap = null;
		if (CollectionUtil.isNotEmpty(templateConfigItemList)) {
			dictAssistMap = getFieldItemDict(clazz, templateConfigItemList);
		}
		if (CollectionUtil.isEmpty(dictAssistMap)) {
			dictAssistMap = getFielDict(clazz);
		}
		// 获取修改项
		List<FieldRecordVo> updList = recordVoList.parallelStream().filter(item -> UPD.equals(item.getUpdateType())).collect(Collectors.toList());
		// 获取新增项
		List<FieldRecordVo> addList = recordVoList.parallelStream().filter(item -> ADD.equals(item.getUpdateType())).collect(Collectors.toList());
		// 获取删除项
		List<FieldRecordVo> delList = recordVoList.parallelStream().filter(item -> DEL.equals(item.getUpdateType())).collect(Collectors.toList());
		// Emptying the shared cache means every lookup made by earlier calls is fetched again; the
		// head builders do not clear it.
		if (localCacheMap == null) {
			localCacheMap = new HashMap<>();
		} else {
			localCacheMap.clear();
		}
		List<String> fielIgnores = getFielIgnore(clazz);
		if (CollUtil.isNotEmpty(dataListArray) && dataListArray.size() > 0) {

			for (int i = 0; i < dataListArray.size(); i++) {
				JSONObject object = dataListArray.getJSONObject(i);
				if (StringUtils.isNotBlank(object.getString("id"))) {
					// Change records match a row when their itemId equals the row's id. A row with
					// no matching records is still output, but without updateType.
					List<FieldRecordVo> recordVos = updList.parallelStream().filter(item -> item.getItemId().equals(object.getString("id"))).collect(Collectors.toList());
					if (!recordVos.isEmpty() && recordVos.size() > 0) {
						object.put("updateType", 1);
						object.put("updateType_dictText", "修改");
					}
					// Texts are gathered in a separate object and merged afterwards, because
					// adding keys while iterating the row's entrySet would alter the map under the
					// iterator.
					JSONObject object_dictText = new JSONObject();
					for (Map.Entry<String, Object> entry : object.entrySet()) {
						//翻译字典字段
						if (!dictAssistMap.isEmpty()) {
							if (dictAssistMap.containsKey(entry.getKey())) {
								// 翻译字典值对应的文本
								String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(), String.valueOf(entry.getValue()));
								object_dictText.put(entry.getKey()+"_dictText",  textValue != null ? textValue : "");
							}
						}
					}
					object.putAll(object_dictText);
					// This runs after the merge above because it reads the old field_dictText.
					// Without a dictionary, old value 1 and new value 2 turn the field into "1 ➔
					// 2", and a blank old value gives " ➔ 2". With a dictionary, the old and new
					// texts are joined the same way in field_dictText and the raw field is kept.
					for (FieldRecordVo vo : recordVos) {
						if (CollUtil.isNotEmpty(fielIgnores) && fielIgnores.contains(vo.getField())) {
							continue;
						}
						if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(vo.getField())) {
							String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
							object.put(vo.getField() + "_dictText",
									(StringUtils.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField()+"_dictText") : "") + " ➔ " + textValue);
						}else{
							object.put(vo.getField(),
									(StringUtils.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField()) : "") + " ➔ " + vo.getFieldValue());
						}
						// Flags the field as changed for the view.
						object.put(vo.getField() + "_new", true);
					}
					jsonArray.add(object);
				}
			}
		}
		// Added records are grouped by itemId. Each group becomes one row holding only the
		// recorded fields, translated the same way as existing rows.
		Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
		Set<String> addKeys = addItemList.keySet();
		for (String key : addKeys) {
			List<FieldRecordVo> list = addItemList.get(key);
			JSONObject object = new JSONObject();
			object.put("updateType", 2);
			object.put("updateType_dictText", "新增");
			for (FieldRecordVo vo : list) {
				object.put(vo.getField(), vo.getFieldValue());
			}
			JSONObject object_dictText = new JSONObject();
			for (Map.Entry<String, Object> entry : object.entrySet()) {
				//翻译字典字段
				if (!dictAssistMap.isEmpty()) {
					if (dictAssistMap.containsKey(entry.getKey())) {
						// 翻译字典值对应的文本
						String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(), String.valueOf(entry.getValue()));
						object_dictText.put(entry.getKey()+"_dictText",  textValue != null ? textValue : "");
					}
				}
			}
			object.putAll(object_dictText);
			jsonArray.add(object);
		}
		// Rows whose id equals a deleted itemId are moved out of the result into deleteList, so a
		// deleted row never also appears as a modified row. An added row only matches when its
		// records set an id field.
		Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
		Set<String> delKeys = delItemList.keySet();
		JSONArray deleteList = new JSONArray();
		for (String key : delKeys) {
			List<FieldRecordVo> list = delItemList.get(key);
			Iterator<Object> iterator = jsonArray.iterator();
			while (iterator.hasNext()) {
				JSONObject itJson = (JSONObject) iterator.next();
				if (list.get(0).getItemId().equals(itJson.get("id"))) {
					deleteList.add(itJson);
					iterator.remove();
				}
			}
		}

		// Each removed row gets updateType 3 and is copied into a new object that adds a _dictText
		// for dictionary fields. The copy, not the original, is what gets appended.
		JSONArray delectArray = new JSONArray();
		for (int i = 0; i < deleteList.size(); i++) {
			JSONObject jsonObject = deleteList.getJSONObject(i);
			jsonObject.put("updateType", 3);
			jsonObject.put("updateType_dictText", "删除");
			JSONObject deletObject = new JSONObject();
			Object value = "";
			//翻译字典字段
			for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
				value = entry.getValue();
				deletObject.put(entry.getKey(), value);
				//翻译字典字段
				if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(entry.getKey())) {
					// 翻译字典值对应的文本
					String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(), String.valueOf(entry.getValue()));
					deletObject.put(entry.getKey()+"_dictText", textValue != null ? textValue : "");
				}else{
					jsonObject.put(entry.getKey(), value != null ? value : "");
				}
			}
			delectArray.add(deletObject);
		}
		// Deleted rows always come after the existing and added rows.
		jsonArray.addAll(delectArray);
		return jsonArray;
	}

	public static <T> JSONArray getItemJsonArray(String busAccount, List<FieldRecordVo> recordVoList, List<?> dataList, Class<T> clazz) {
		JSONArray jsonArray = new JSONArray();
		JSONArray dataListArray = new JSONArray();
		if (!Objects.isNull(dataList) && dataList.size() > 0) {
			for (Object sourceObject : dataList) {
				Result<?> resultDict = Result.ok(sourceObject);
				DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
				dictAspect.parseDictText(resultDict);
				JSONObject parseVo = new JSONObject();
				if (resultDict.getResult() != null && resultDict.getResult() instanceof JSONObject) {
					parseVo.putAll(getFieldData(sourceObject));
					parseVo.putAll((JSONObject) resultDict.getResult());
					dataListArray.add(parseVo);
				} else {
					dataListArray.add(getFieldData(sourceObject));
				}
			}
		}
		// 获取实体类需要翻译的字典字段
		Map<String, DictAssist> dictAssistMap = getFielDict(clazz);
		// 获取修改项
		List<FieldRecordVo> updList = recordVoList.parallelStream().filter(item -> UPD.equals(item.getUpdateType())).collect(Collectors.toList());
		// 获取新增项
		List<FieldRecordVo> addList = recordVoList.parallelStream().filter(item -> ADD.equals(item.getUpdateType())).collect(Collectors.toList());
		// 获取删除项
		List<FieldRecordVo> delList = recordVoList.parallelStream().filter(item -> DEL.equals(item.getUpdateType())).collect(Collectors.toList());
		// Clears the shared cache, as the config variant does.
		if (localCacheMap == null) {
			localCacheMap = new HashMap<>();
		} else {
			localCacheMap.clear();
		}
		List<String> fielIgnores = getFielIgnore(clazz);
		if (CollUtil.isNotEmpty(dataListArray) && dataListArray.size() > 0) {

			for (int i = 0; i < dataListArray.size(); i++) {
				JSONObject object = dataListArray.getJSONObject(i);
				if (StringUtils.isNotBlank(object.getString("id"))) {
					List<FieldRecordVo> recordVos = updList.parallelStream().filter(item -> item.getItemId().equals(object.getString("id"))).collect(Collectors.toList());
					if (!recordVos.isEmpty() && recordVos.size() > 0) {
						object.put("updateType", 1);
						object.put("updateType_dictText", "修改");
					}
					JSONObject object_dictText = new JSONObject();
					for (Map.Entry<String, Object> entry : object.entrySet()) {
						//翻译字典字段
						if (!dictAssistMap.isEmpty()) {
							if (dictAssistMap.containsKey(entry.getKey())) {
								// 翻译字典值对应的文本
								String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(), String.valueOf(entry.getValue()));
								object_dictText.put(entry.getKey()+"_dictText",  textValue != null ? textValue : "");
							}
						}
					}
					object.putAll(object_dictText);
					for (FieldRecordVo vo : recordVos) {
						if (CollUtil.isNotEmpty(fielIgnores) && fielIgnores.contains(vo.getField())) {
							continue;
						}
						if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(vo.getField())) {
							String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
							object.put(vo.getField() + "_dictText",
									(StringUtils.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField()+"_dictText") : "") + " ➔ " + textValue);
						}else{
							object.put(vo.getField(),
									(StringUtils.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField()) : "") + " ➔ " + vo.getFieldValue());
						}
						object.put(vo.getField() + "_new", true);
					}
					jsonArray.add(object);
				}
			}
		}
		Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
		Set<String> addKeys = addItemList.keySet();
		for (String key : addKeys) {
			List<FieldRecordVo> list = addItemList.get(key);
			JSONObject object = new JSONObject();
			object.put("updateType", 2);
			object.put("updateType_dictText", "新增");
			for (FieldRecordVo vo : list) {
				object.put(vo.getField(), vo.getFieldValue());
			}
			JSONObject object_dictText = new JSONObject();
			for (Map.Entry<String, Object> entry : object.entrySet()) {
				//翻译字典字段
				if (!dictAssistMap.isEmpty()) {
					if (dictAssistMap.containsKey(entry.getKey())) {
						// 翻译字典值对应的文本
						String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(), String.valueOf(entry.getValue()));
						object_dictText.put(entry.getKey()+"_dictText",  textValue != null ? textValue : "");
					}
				}
			}
			object.putAll(object_dictText);
			jsonArray.add(object);
		}
		Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
		Set<String> delKeys = delItemList.keySet();
		JSONArray deleteList = new JSONArray();
		for (String key : delKeys) {
			List<FieldRecordVo> list = delItemList.get(key);
			Iterator<Object> iterator = jsonArray.iterator();
			while (iterator.hasNext()) {
				JSONObject itJson = (JSONObject) iterator.next();
				if (list.get(0).getItemId().equals(itJson.get("id"))) {
					deleteList.add(itJson);
					iterator.remove();
				}
			}
		}

		JSONArray delectArray = new JSONArray();
		for (int i = 0; i < deleteList.size(); i++) {
			JSONObject jsonObject = deleteList.getJSONObject(i);
			jsonObject.put("updateType", 3);
			jsonObject.put("updateType_dictText", "删除");
			JSONObject deletObject = new JSONObject();
			Object value = "";
			//翻译字典字段
			for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
				value = entry.getValue();
				deletObject.put(entry.getKey(), value);
				//翻译字典字段
				if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(entry.getKey())) {
					// 翻译字典值对应的文本
					String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(), String.valueOf(entry.getValue()));
					deletObject.put(entry.getKey()+"_dictText", textValue != null ? textValue : "");
				}else{
					jsonObject.put(entry.getKey(), value != null ? value : "");
				}
			}
			delectArray.add(deletObject);
		}
		jsonArray.addAll(delectArray);
		return jsonArray;
	}

	/**
	 * Returns flags keyed by group code plus _hasStar. A head group is flagged true when any head
	 * change record's field is configured in that group. Each non-empty item record list flags the
	 * group of its first record. Head groups start at false; item groups only appear when true.
	 */
	public static <T> JSONObject getGroupHasStart(String templateAccount,String templateNumber,String templateVersion,List<FieldRecordVo> headRecordList, List<FieldRecordVo>... itemRecordList) {
		JSONObject jsonObject = new JSONObject();
		TemplateHeadDTO templateHeadDTO = supplierinvokeBaseRpcService.getConfig(templateAccount, templateNumber, templateVersion);
		List<TemplateGroupDTO> headList = templateHeadDTO.getTemplateGroupList().stream().filter(group -> group.getGroupType().equals("head")).collect(Collectors.toList());
		// When the given template has no head groups, the first template listed for account
		// "100000" and type "supplierMasterData" is used instead. If that list is empty, headList
		// stays empty and no head flags are written.
		if(CollUtil.isEmpty(headList) || headList.size() == 0) {
			List<TemplateHeadDTO> headDTOList = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
			if (CollUtil.isNotEmpty(headDTOList)) {
				templateHeadDTO = supplierinvokeBaseRpcService.getConfig(headDTOList.get(0).getElsAccount(), headDTOList.get(0).getTemplateNumber(),String.valueOf(headDTOList.get(0).getTemplateVersion()));
				headList = templateHeadDTO.getTemplateGroupList().stream().filter(group -> group.getGroupType().equals("head")).collect(Collectors.toList());
			}
		}
		for (TemplateGroupDTO groupDTO : headList) {
			jsonObject.put(groupDTO.getGroupCode() + "_hasStar", false);
			List<TemplateConfigHeadDTO> configHeadDTOList = templateHeadDTO.getTemplateConfigHeadList().stream().filter(config -> config.getGroupCode().equals(groupDTO.getGroupCode())).collect(Collectors.toList());
			Set<String> fildName = new HashSet<>();
			for (TemplateConfigHeadDTO dto : configHeadDTOList) {
				fildName.add(dto.getFieldName());
			}
			for (FieldRecordVo vo : headRecordList) {
				if (fildName.contains(vo.getField())) {
					jsonObject.put(groupDTO.getGroupCode() + "_hasStar", true);
					break;
				}
			}
		}
		// Only the first record's group is read for each list; empty or null lists add nothing.
		for (int i = 0; i < itemRecordList.length; i++) {
			List<FieldRecordVo> sources = itemRecordList[i];
			if (!Objects.isNull(sources) && sources.size() > 0) {
				jsonObject.put(sources.get(0).getGroup() + "_hasStar", true);
			}
		}
		return jsonObject;
	}

	/**
	 * Runs the dictionary aspect on one object and converts the result to a JSONObject. If the
	 * aspect leaves a null result, the object itself is converted.
	 */
	public static <T> JSONObject getHeadDictResult(T dataObj) {
		Result<?> resultDict = Result.ok(dataObj);
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(resultDict);
		if (resultDict.getResult() != null) {
			return (JSONObject) JSONObject.toJSON(resultDict.getResult());
		}
		return (JSONObject) JSONObject.toJSON(dataObj);
	}

	/**
	 * Same for a list, except the aspect's result is used only when it is an ArrayList; otherwise
	 * the input list is converted.
	 */
	public static <T> JSONArray getItemDictResult(List<?> dataList) {
		Result<?> resultDict = Result.ok(dataList);
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(resultDict);
		if (resultDict.getResult() != null && resultDict.getResult() instanceof ArrayList) {
			return (JSONArray) JSONArray.toJSON(resultDict.getResult());
		}
		return (JSONArray) JSONArray.toJSON(dataList);
	}

	/**
	 * Copies map entries onto t through public getter and setter pairs. The key's first letter is
	 * upper-cased, the getter's return type picks the setter's parameter type, and the value's
	 * toString() is parsed to that type. For example, key amount with value 12.50 and a BigDecimal
	 * getter calls setAmount(new BigDecimal("12.50")). Null values are passed as null.
	 */
	public static <T> void mapSetObject(T t, Map map) {
		Class cl = t.getClass(); //获取传进来实体类的字节码文件
		map.forEach((k, v) -> {
			try {
				String name = k.toString().substring(0, 1).toUpperCase() + k.toString().substring(1); //拼接字段名
				Method mo = cl.getMethod("get" + name);  //获取当前字段的get方法
				//判断是否存在该字段,若当前字段存在,将map中的value设置进当前实体对象的字段
				if (mo.getReturnType().getName().equals(Integer.class.getName())) {
					mo = cl.getMethod("set" + name, Integer.class);
					// The number parsers throw NumberFormatException on bad text. It is not caught
					// here, so it stops the remaining keys, and the earlier keys stay set.
					mo.invoke(t, Objects.isNull(v) ? null : Integer.valueOf(v.toString()));
				} else if (mo.getReturnType().getName().equals(String.class.getName())) {
					mo = cl.getMethod("set" + name, String.class);
					mo.invoke(t, v);
				} else if (mo.getReturnType().getName().equals(Long.class.getName())) {
					mo = cl.getMethod("set" + name, Long.class);
					mo.invoke(t, Objects.isNull(v) ? null : Long.valueOf(v.toString()));
				} else if (mo.getReturnType().getName().equals(Double.class.getName())) {
					mo = cl.getMethod("set" + name, Double.class);
					mo.invoke(t, Objects.isNull(v) ? null : Double.valueOf(v.toString()));
				} else if (mo.getReturnType().getName().equals(Date.class.getName())) {
					mo = cl.getMethod("set" + name, Date.class);
					// Dates must be text in yyyy-MM-dd HH:mm:ss form; a ParseException is printed
					// and only that key is skipped.
					mo.invoke(t, Objects.isNull(v) ? null : DateUtils.parseDate(v.toString(), "yyyy-MM-dd HH:mm:ss"));
				} else if (mo.getReturnType().getName().equals(Float.class.getName())) {
					mo = cl.getMethod("set" + name, Float.class);
					mo.invoke(t, Objects.isNull(v) ? null : Float.valueOf(v.toString()));
				} else if (mo.getReturnType().getName().equals(BigDecimal.class.getName())) {
					mo = cl.getMethod("set" + name, BigDecimal.class);
					mo.invoke(t, Objects.isNull(v) ? null : new BigDecimal(v.toString()));
				} else if (mo.getReturnType().getName().equals(Boolean.class.getName())) {
					mo = cl.getMethod("set" + name, Boolean.class);
					mo.invoke(t, Objects.isNull(v) ? null : Boolean.valueOf(v.toString()));
				} else {
					// Any other getter type uses a String setter and passes the value without
					// conversion.
					mo = cl.getMethod("set" + name, String.class);
					mo.invoke(t, v);
				}
			} catch (NoSuchMethodException e) {  //若没有该字段,捕获异常并提示
				// A key with no matching getter or setter is only logged; the other keys are still
				// processed.
				log.error("当前字段属性:" + k + ",不在类中");
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			}
		});
	}

	//获取实体类忽略的字段
	private static List<String> getFielIgnore(Class<?> clazz) {
		// Walks clazz and each superclass and collects the names of fields annotated BgIgnoreField
		// whose ignore() is true. A failure is printed, and whatever was collected so far is
		// returned.
		List<String> list = new ArrayList<>();
		try {
			ArrayList fieldList = new ArrayList();
			// Subclass fields come first, then superclass fields, up to Object.
			while (clazz != null) {
				fieldList.addAll(new ArrayList(Arrays.asList(clazz.getDeclaredFields())));
				clazz = clazz.getSuperclass();
			}
			Field[] fields = new Field[fieldList.size()];
			fieldList.toArray(fields);
			for (Field field : fields) {
				field.setAccessible(true);
				if (field.isAnnotationPresent(BgIgnoreField.class)) {
					// 获取属性上的注解
					BgIgnoreField ignoreField = field.getAnnotation(BgIgnoreField.class);
					if (ignoreField.ignore()) {
						list.add(field.getName());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	// 获取实体类需要转换的字典字段
	private static Map<String, DictAssist> getFielDict(Class<?> clazz) {
		// Maps each @Dict field across the class hierarchy to its code, text and table. A
		// superclass field with the same name is visited later and replaces the subclass entry.
		Map<String, DictAssist> dictMap = new HashMap<>();
		try {
			ArrayList fieldList = new ArrayList();
			while (clazz != null) {
				fieldList.addAll(new ArrayList(Arrays.asList(clazz.getDeclaredFields())));
				clazz = clazz.getSuperclass();
			}
			Field[] fields = new Field[fieldList.size()];
			fieldList.toArray(fields);
			for (Field field : fields) {
				field.setAccessible(true);
				if (field.isAnnotationPresent(Dict.class)) {
					DictAssist dictAssist = new DictAssist();
					// 获取属性上的注解
					Dict dict = field.getAnnotation(Dict.class);
					dictAssist.setDicCode(dict.dicCode());
					dictAssist.setDicText(dict.dicText());
					dictAssist.setDictTable(dict.dictTable());
					dictMap.put(field.getName(), dictAssist);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dictMap;
	}

	// 获取实体类需要转换的字典字段
	private static Map<String, DictAssist> getFieldHeadDict(Class<?> clazz, List<TemplateConfigHeadDTO> headList) {
		// A null or empty list becomes an empty list; passing null items is what makes
		// getFieldDict take the head branch.
		return getFieldDict(clazz, CollectionUtil.isEmpty(headList) ? new ArrayList<>() : headList, null);
	}

	// 获取实体类需要转换的字典字段
	private static Map<String, DictAssist> getFieldItemDict(Class<?> clazz, List<TemplateConfigItemDTO> itemList) {
		// Passing null heads with a non-null item list selects the item branch.
		return getFieldDict(clazz, null, CollectionUtil.isEmpty(itemList) ? new ArrayList<>() : itemList);
	}

	// 获取实体类需要转换的字典字段
	private static Map<String, DictAssist> getFieldDict(Class<?> clazz, List<TemplateConfigHeadDTO> headList, List<TemplateConfigItemDTO> itemList) {
		// Combines annotations and template config. Every @Dict field is entered first, then a
		// config entry with a non-empty code for a field of the same name replaces it. Config
		// entries whose names are not fields of clazz are dropped.
		Map<String, DictAssist> dictMap = new HashMap<>();
		try {
			ArrayList fieldList = new ArrayList();
			while (clazz != null) {
				fieldList.addAll(new ArrayList(Arrays.asList(clazz.getDeclaredFields())));
				clazz = clazz.getSuperclass();
			}
			Field[] fields = new Field[fieldList.size()];
			fieldList.toArray(fields);
			// 获取配置的字典翻译字段
			List<DictAssist> dictAssistList = null;
			if (null == itemList) {
				dictAssistList = headList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getDictCode())).map(x -> {
					DictAssist dictAssist1 = new DictAssist();
					try {
						String dictCode = x.getDictCode();
						String code = "";
						String text = null;
						String table = null;
						// A dictCode containing # is split on #, otherwise on a comma: part 0 is
						// the table, part 1 the text column and part 3, if present, the code. For
						// example, t#name#id#c gives table t, text name and code c, while t,name
						// leaves the code empty, so that entry is dropped below. Without a
						// separator the whole string is the code, with no table or text.
						if(dictCode.contains(",") || dictCode.contains("#")){
							String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
							table = dictCodeArray[0];
							text = dictCodeArray[1];
							if (dictCodeArray.length > 3) {
								code = dictCodeArray[3];
							}
						}else{
							code = dictCode;
						}

						dictAssist1.setDictTable(table);
						dictAssist1.setDicCode(code);
						dictAssist1.setDicText(text);
						dictAssist1.setFileName(x.getFieldName());
						return dictAssist1;
					} catch (Exception e1) {
						// A string that splits into fewer than two parts throws; the empty
						// DictAssist returned instead is filtered out later for having no code.
						return new DictAssist();
					}
				}).collect(Collectors.toList());
			} else {
				// Item configuration is parsed the same way as head configuration.
				dictAssistList = itemList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getDictCode())).map(x -> {
					DictAssist dictAssist1 = new DictAssist();
					try {
						String dictCode = x.getDictCode();
						String code = "";
						String text = null;
						String table = null;
						if(dictCode.contains(",") || dictCode.contains("#")){
							String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
							table = dictCodeArray[0];
							text = dictCodeArray[1];
							if (dictCodeArray.length > 3) {
								code = dictCodeArray[3];
							}
						}else{
							code = dictCode;
						}

						dictAssist1.setDictTable(table);
						dictAssist1.setDicCode(code);
						dictAssist1.setDicText(text);
						dictAssist1.setFileName(x.getFieldName());
						return dictAssist1;
					} catch (Exception e1) {
						return new DictAssist();
					}
				}).collect(Collectors.toList());
			}
			// 筛选调有字典代码的
			dictAssistList = dictAssistList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getDicCode())).collect(Collectors.toList());
			// Keyed by field name; if two configs name the same field, the later one wins.
			Map<String, DictAssist> dictAssistMap = dictAssistList.stream().collect(Collectors.toMap(DictAssist::getFileName, Function.identity(), (v1, v2)->v2));


			for (Field field : fields) {
				field.setAccessible(true);
				if (field.isAnnotationPresent(Dict.class)) {
					DictAssist dictAssist = new DictAssist();
					// 获取属性上的注解
					Dict dict = field.getAnnotation(Dict.class);
					dictAssist.setDicCode(dict.dicCode());
					dictAssist.setDicText(dict.dicText());
					dictAssist.setDictTable(dict.dictTable());
					dictMap.put(field.getName(), dictAssist);
				}
				// 优先使用配置的翻译字典
				if (dictAssistMap.containsKey(field.getName()) && CharSequenceUtil.isNotEmpty(dictAssistMap.get(field.getName()).getDicCode())) {
					// Configured dictionaries take priority: this replaces the @Dict entry put
					// just above.
					dictMap.put(field.getName(), dictAssistMap.get(field.getName()));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dictMap;
	}

	// 获取实体类所有字段数据
	private static JSONObject getFieldData(Object sourceObject) {
		// Reads every field of the object by reflection into a JSONObject. Integer, Double and
		// BigDecimal values become strings and dates become text; null and other values are stored
		// as they are.
		JSONObject object = new JSONObject();
		try {
			Field[] fields = ConvertUtils.getAllFields(sourceObject);
			for (Field field : fields) {
				field.setAccessible(true);
				if (field.get(sourceObject) instanceof Integer) {
					object.put(field.getName(), Integer.toString((Integer) field.get(sourceObject)));
				} else if (field.get(sourceObject) instanceof Double) {
					object.put(field.getName(), Double.toString((Double) field.get(sourceObject)));
				} else if (field.get(sourceObject) instanceof String) {
					object.put(field.getName(), (String) field.get(sourceObject));
				} else if (field.get(sourceObject) instanceof Date) {
					// This is the default date form unless the field carries @DateTimeFormat,
					// whose pattern is then used; a pattern of yyyy-MM-dd gives a date with no
					// time.
					String pattern = "yyyy-MM-dd HH:mm:ss";
					if (field.isAnnotationPresent(DateTimeFormat.class)) {
						DateTimeFormat timeFormat = field.getAnnotation(DateTimeFormat.class);
						pattern = timeFormat.pattern();
					}
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
					object.put(field.getName(), simpleDateFormat.format(field.get(sourceObject)));
				} else if (field.get(sourceObject) instanceof BigDecimal) {
					object.put(field.getName(), field.get(sourceObject).toString());
				} else {
					object.put(field.getName(), field.get(sourceObject));
				}
			}
		} catch (Exception e) {
		}
		return object;
	}

	// 获取字段值对应的字典文本
	private static String getDictText(String busAccount, Map<String, DictAssist> dictAssistMap, String field, String fieldValue) {
		// 获取字典相关配置
		DictAssist dictAssist = dictAssistMap.get(field);
		// Callers pass only fields present in dictAssistMap, and every entry there has a non-empty
		// code, so code is not null here.
		String code = dictAssist.getDicCode();
		// 字典code是否为过滤SQL
		boolean isFilterSql = false;
		// 特殊codeSql处理
		if (code.contains("${")) {
			// A code holding ${...} is treated as a filter. Each placeholder is replaced by the
			// whole field value, quoted so that $ and backslash in the value stay literal. A
			// comma-separated value is inserted whole, even though the lookup below splits it.
			isFilterSql = true;
			StringBuffer filterSql = new StringBuffer();
			Matcher matcher = pattern.matcher(code);
			while (matcher.find()) {
				// 将${...}占位符替换为字段值
				matcher.appendReplacement(filterSql, Matcher.quoteReplacement(fieldValue));
			}
			matcher.appendTail(filterSql);
			code = filterSql.toString();
		}
		// 翻译字典值对应的文本
		String textValue = translateDictValue(code, dictAssist.getDicText(), dictAssist.getDictTable(), fieldValue, isFilterSql, busAccount, null);
		return textValue;
	}

	/**
	 * 字典值替换文本
	 */
	private static String translateDictValue(String code, String text, String table, String key, boolean isFilterSql, String busAccount, String valueText) {
		// Translates a value, or a comma-separated list of values, to text. Each trimmed non-blank
		// part is looked up in localCacheMap under a key built from the account and dictionary
		// settings, and the RPC is called only on a miss. Found texts are joined with commas and
		// parts without text are left out. For example, key 1,2 where only 1 has text A gives A.
		// Exceptions are logged and rethrown.
		try {
			if (localCacheMap == null) {
				localCacheMap = new HashMap<>();
			}
			// A null or empty value returns null without any lookup.
			if (ConvertUtils.isEmpty(key)) {
				return null;
			}
			// Language only enters the cache key of the plain dictionary branch; it is not passed
			// to the RPC.
			String language = I18nUtil.getCurrentLanguage();
			if (StrUtil.isBlank(language)) {
				language = "zh";
			}
			StringBuilder textValue = new StringBuilder();
			String[] keys = key.split(",");
			for (String k : keys) {
				if (k.trim().length() == 0) {
					continue;
				}
				// A blank account is replaced by "100000" before it is used in the cache key and
				// the call.
				if (StrUtil.isBlank(busAccount)) {
					busAccount = "100000";
				}
				StringBuilder mapKey = new StringBuilder(busAccount);
				String tmpValue;
				// Filter codes query the table with the text column as both the text and the value
				// column; valueText, when given, replaces the second. getDictText always passes
				// null valueText, so the middle branch is not reached from this class.
				if (isFilterSql) {
					mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(text).append("_").append(code);
					tmpValue = localCacheMap.get(mapKey.toString());
					// The containsKey check separates a cached null, meaning no text, from a key
					// never looked up.
					if (tmpValue == null && !localCacheMap.containsKey(mapKey.toString())) {
						tmpValue = invokeBaseRpcService.queryTableDictTextByFilterSql(busAccount,k.trim(), table, text, text, code);
						localCacheMap.put(mapKey.toString(), tmpValue);
					}
				} else if (StrUtil.isNotBlank(valueText)) {
					mapKey.append("_").append(k.trim()).append("_").append(table).append("_").append(text).append("_").append(valueText).append("_").append(code);
					tmpValue = localCacheMap.get(mapKey.toString());
					if (tmpValue == null && !localCacheMap.containsKey(mapKey.toString())) {
						tmpValue = invokeBaseRpcService.queryTableDictTextByFilterSql(busAccount,k.trim(), table, text, valueText, code);
						localCacheMap.put(mapKey.toString(), tmpValue);
					}
				} else {
					mapKey.append("_").append(language).append("_").append(k.trim()).append("_").append(code);
					tmpValue = localCacheMap.get(mapKey.toString());
					if (tmpValue == null && !localCacheMap.containsKey(mapKey.toString())) {
						tmpValue = invokeBaseRpcService.queryDictTextByKey(code, k.trim(), busAccount);
						localCacheMap.put(mapKey.toString(), tmpValue);
					}
				}
				if (tmpValue != null) {
					if (!"".equals(textValue.toString())) {
						textValue.append(",");
					}
					textValue.append(tmpValue);
				}
			}
			if (textValue.toString() == null || "".equals(textValue.toString())) {
				// When no part had text, the raw value is returned unchanged; for key 1,2 with no
				// texts the result is 1,2.
				return key;
			} else {
				return textValue.toString();
			}
		} catch (Exception e) {
			// The rethrow means a failed lookup fails the whole JSON build that called it.
			log.error("translateDictValue_failed:", e);
			throw e;
		}
	}
}
