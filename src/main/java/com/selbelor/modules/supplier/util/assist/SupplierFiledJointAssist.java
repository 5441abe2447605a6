/*
 * Builds JSON views of a record's change log for display: a head object and a list of item rows,
 * each merging the entity's reflected field values, the DictTranslateService translation and the
 * FieldRecordVo changes. Head builders add "<field>_new" and "<field>_new_dictText" per changed
 * field, while item builders mark rows with updateType 1, 2 or 3 and render changes as "old ➔
 * new". The dictionary setup per field comes from template config DTOs through getFieldDict, or
 * from @Dict annotations through getFielDict, and is turned into text by getDictText and
 * translateDictValue. translateDictValue caches results in the static localCacheMap and calls
 * DictRpcService on a miss, and the item builders clear that cache first. getGroupHasStart flags
 * template groups that hold changed fields, and mapSetObject writes a map back onto an object
 * through its setters.
 */
package com.selbelor.modules.supplier.util.assist;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.service.DictRpcService;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.vo.FieldRecordVo;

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

import lombok.extern.slf4j.Slf4j;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Every member is static; the only state shared between calls is the RPC service field and the
 * translation cache below.
 */
@Slf4j()
public class SupplierFiledJointAssist {
    /**
     * Looked up from the Spring context once, when the class is initialized, so the class must
     * first be touched after the context is ready; getGroupHasStart reads template configuration
     * through it.
     */
    private static SupplierInvokeBaseRpcService supplierinvokeBaseRpcService = SpringContextUtils.getBean(SupplierInvokeBaseRpcService.class);
    /**
     * Codes compared against FieldRecordVo.getUpdateType(): the item builders split the records on
     * UPD, ADD and DEL and write the matching integers 1, 2 and 3 into each row's updateType.
     */
    private static String UPD = "1";
    private static String ADD = "2";
    private static String DEL = "3";
    /**
     * This is a shared static cache of dictionary translations. The item builders clear it at the
     * start of each call, and the head builders do not clear it, so their entries carry over into
     * later calls. It is a synchronized map, shared by all threads.
     */
    private static Map<String, String> localCacheMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Matches each ${...} placeholder in a dictionary code; getDictText replaces every match with
     * the field value, so a code "x${k}" with value "7" becomes "x7".
     */
    private static Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * The head view with the dictionary translation of no particular template (business account and
     * template of the translation left empty).
     */
    public static <T> JSONObject getHeadJsonObjectFromConfig(String busAccount, List<FieldRecordVo> recordVoList,
                                                             T dataObj, Class<T> clazz, List<TemplateConfigHeadDTO> templateConfigHeadList) {
        // Passes a null DictTranslateAspectParam straight through to
        // DictTranslateService.parseJson.
        return getHeadJsonObjectFromConfig(busAccount, recordVoList, dataObj, clazz, templateConfigHeadList, null);
    }

    /**
     * 获取Json对象（根据模板配置的字段）
     *
     * @param recordVoList
     * @param dataObj
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> JSONObject getHeadJsonObjectFromConfig(String busAccount, List<FieldRecordVo> recordVoList,
                                                             T dataObj, Class<T> clazz, List<TemplateConfigHeadDTO> templateConfigHeadList, DictTranslateAspectParam dictTranslateAspectParam) {
        // The result starts from the entity's own values, then takes the translation output, then
        // the per-field change entries.
        JSONObject parseVo = new JSONObject();

        // 字段字典对象，key:字段名，value:字段的字典配置
        Map<String, DictAssist> dictAssistMap = null;
        // Template configuration is tried first; getFieldDict also folds in @Dict annotations,
        // with template entries taking precedence for the same field.
        if (CollectionUtil.isNotEmpty(templateConfigHeadList)){
            dictAssistMap = getFieldHeadDict(clazz, templateConfigHeadList);
        }
        // 模板未配置字典时，使用字段注解上的字典
        if (CollectionUtil.isEmpty(dictAssistMap)){
            dictAssistMap= getFielDict(clazz);
        }

        // 1.解析字段字典
        JSONObject resultDict = SpringContextUtils.getBean(DictTranslateService.class).parseJson(dataObj, dictTranslateAspectParam);
        if (Objects.nonNull(resultDict)) {
            // 表格数据
            parseVo.putAll(getFieldData(dataObj));
            parseVo.putAll(resultDict);
        } else {
            parseVo.putAll(getFieldData(dataObj));
        }

        // 2.找到更新的字段
        List<String> fielIgnores = getFielIgnore(clazz);

        // recordVoList must not be null. Each change record adds a value next to the current one,
        // e.g. field "name" with value "B" gives "name_new":"B" beside the existing "name".
        for (FieldRecordVo vo : recordVoList) {
            // 忽略字段
            if (CollUtil.isNotEmpty(fielIgnores) && fielIgnores.contains(vo.getField())) {
                continue;
            }
            // 当前值_new
            parseVo.put(vo.getField() + "_new", vo.getFieldValue());
            // dictAssistMap is never null here, because getFielDict always returns a map;
            // getDictText may return the raw value when nothing translates, or null when the value
            // is empty.
            if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(vo.getField())) {
                String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
                parseVo.put(vo.getField() + "_new_dictText", textValue);
            }

        }
        return parseVo;
    }

    /**
     * 获取Json对象
     *
     * @param recordVoList
     * @param dataObj
     * @param clazz
     * @param <T>
     * @return
     */
    @Deprecated
    public static <T> JSONObject getHeadJsonObject(String busAccount, List<FieldRecordVo> recordVoList, T dataObj, Class<T> clazz) {
        // Same flow as getHeadJsonObjectFromConfig, but the dictionary map comes only from @Dict
        // annotations and parseJson gets a fresh DictTranslateAspectParam.
        JSONObject parseVo = new JSONObject();
        // 字段字典对象，key:字段名，value:字段的字典配置
        Map<String, DictAssist> dictAssistMap = getFielDict(clazz);

        // 1.解析字段字典
        JSONObject resultDict = SpringContextUtils.getBean(DictTranslateService.class).parseJson(dataObj, new DictTranslateAspectParam());
        if (Objects.nonNull(resultDict)) {
            // 表格数据
            parseVo.putAll(getFieldData(dataObj));
            parseVo.putAll(resultDict);
        } else {
            parseVo.putAll(getFieldData(dataObj));
        }

        // 2.找到更新的字段
        List<String> fielIgnores = getFielIgnore(clazz);

        for (FieldRecordVo vo : recordVoList) {
            // 忽略字段
            if (CollUtil.isNotEmpty(fielIgnores) && fielIgnores.contains(vo.getField())) {
                continue;
            }
            // 当前值_new
            parseVo.put(vo.getField() + "_new", vo.getFieldValue());
            if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(vo.getField())) {
                String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
                parseVo.put(vo.getField() + "_new_dictText", textValue);
            }

        }
        return parseVo;
    }


    /**
     * 获取JsonArray对象
     *
     * @param recordVoList
     * @param dataList
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> JSONArray getItemJsonArrayFromConfig(String busAccount, List<FieldRecordVo> recordVoList,
                                                           List<?> dataList, Class<T> clazz,
                                                           List<TemplateConfigItemDTO> templateConfigItemList, DictTranslateAspectParam dictTranslateAspectParam) {
        // jsonArray collects the output rows; dataListArray holds the current rows flattened to
        // JSON.
        JSONArray jsonArray = new JSONArray();
        JSONArray dataListArray = new JSONArray();
        // A null or empty dataList leaves no current rows, so only added records can yield output,
        // and deletions find nothing to match.
        if (!Objects.isNull(dataList) && dataList.size() > 0) {
            // Fetched once and reused for every element, unlike getItemJsonArray which looks it up
            // per element.
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            for (Object sourceObject : dataList) {
                JSONObject resultDict = dictTranslateService.parseJson(sourceObject, dictTranslateAspectParam);
                JSONObject parseVo = new JSONObject();
                if (Objects.nonNull(resultDict)) {
                    parseVo.putAll(getFieldData(sourceObject));
                    parseVo.putAll(resultDict);
                    dataListArray.add(parseVo);
                } else {
                    dataListArray.add(getFieldData(sourceObject));
                }
            }
        }


        // 行项目的字段字典对象，key:字段名，value:字段的字典配置
        Map<String, DictAssist> dictAssistMap = null;
        if (CollectionUtil.isNotEmpty(templateConfigItemList)){
            dictAssistMap = getFieldItemDict(clazz, templateConfigItemList);
        }
        // 模板未配置字典时，使用字段注解上的字典
        if (CollectionUtil.isEmpty(dictAssistMap)){
            dictAssistMap= getFielDict(clazz);
        }
        // Records whose updateType is none of the three codes are dropped; collect keeps the list
        // order even on a parallel stream.
        List<FieldRecordVo> updList = recordVoList.parallelStream().filter(o -> UPD.equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = recordVoList.parallelStream().filter(o -> ADD.equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = recordVoList.parallelStream().filter(o -> DEL.equals(o.getUpdateType())).collect(Collectors.toList());

        // The cache is cleared at the start so item translations are fetched again on each call;
        // clearing the shared map also discards entries cached by other callers.
        if (localCacheMap == null) {
            localCacheMap = new HashMap<>();
        } else {
            localCacheMap.clear();
        }

        // 处理可忽略字段
        List<String> fielIgnores = getFielIgnore(clazz);

        /** ---------------更新的数据确认---------------------**/
        if (CollUtil.isNotEmpty(dataListArray) && dataListArray.size() > 0) {
            // Only rows with a non-blank "id" reach the output, whether or not they changed.
            for (int i = 0; i < dataListArray.size(); i++) {
                JSONObject object = dataListArray.getJSONObject(i);
                if (StrUtil.isNotBlank(object.getString("id"))) {
                    // 取出修改类型的数据
                    List<FieldRecordVo> recordVos = updList.parallelStream().filter(o -> o.getItemId().equals(object.getString("id"))).collect(Collectors.toList());
                    if (!recordVos.isEmpty() && recordVos.size() > 0) {
                        // Rows without update records are still emitted, just without updateType.
                        object.put("updateType", 1);
                        object.put("updateType_dictText", "修改");
                    }

                    JSONObject object_dictText = new JSONObject();
                    // Translations go into a separate object and are merged after the loop, so the
                    // row map is not changed while its entries are being iterated; a null
                    // translation becomes "".
                    for (Map.Entry<String, Object> entry : object.entrySet()) {
                        if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(entry.getKey())) {
                            String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(),
                                    String.valueOf(entry.getValue()));
                            object_dictText.put(entry.getKey() + "_dictText", textValue != null ? textValue : "");
                        }
                    }
                    object.putAll(object_dictText);

                    // 解析修改的数据
                    for (FieldRecordVo vo : recordVos) {
                        // 忽略字段
                        if (CollUtil.isNotEmpty(fielIgnores) && fielIgnores.contains(vo.getField())) {
                            continue;
                        }
                        // This relies on "<field>_dictText" from the loop above. Example: status
                        // "1" translated "Open", changed to "2" translated "Closed", gives
                        // status_dictText "Open ➔ Closed"; a blank current value gives " ➔
                        // Closed".
                        if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(vo.getField())) {
                            String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
                            object.put(vo.getField() + "_dictText", (StrUtil.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField() + "_dictText") : "") + " ➔ " + textValue);
                        } else {
                            // Without a dictionary the field itself is overwritten, e.g. amount
                            // "10" changed to "12" becomes "10 ➔ 12".
                            object.put(vo.getField(), (StrUtil.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField()) : "") + " ➔ " + vo.getFieldValue());
                        }
                        // Here "_new" is a boolean flag marking the changed field, unlike the head
                        // builders where it holds the new value.
                        object.put(vo.getField() + "_new", true);
                    }
                    jsonArray.add(object);
                }
            }
        }

        /** ---------------新增的数据确认---------------------**/
        // 处理新增的数据
        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            // The row holds only the fields recorded for that item, plus updateType; if one field
            // is recorded twice, the later record's value wins.
            JSONObject object = new JSONObject();
            object.put("updateType", 2);
            object.put("updateType_dictText", "新增");
            for (FieldRecordVo vo : list) {
                object.put(vo.getField(), vo.getFieldValue());
            }
            JSONObject object_dictText = new JSONObject();
            // The updateType keys are translated too, if the dictionary map happens to hold them.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(entry.getKey())) {
                    String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(),
                            String.valueOf(entry.getValue()));
                    object_dictText.put(entry.getKey() + "_dictText", textValue != null ? textValue : "");
                }
            }
            object.putAll(object_dictText);
            jsonArray.add(object);
        }

        /** ---------------删除的数据确认---------------------**/
        // 处理删除的数据
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();
        JSONArray deleteList = new JSONArray();
        for (String key : delKeys) {
            List<FieldRecordVo> list = delItemList.get(key);

            // 移除已经有的删除的数据，并且将该数据放入删除的数据集合deleteList中，以便于给该行数据标识上删除标记
            Iterator<Object> iterator = jsonArray.iterator();
            while (iterator.hasNext()) {
                JSONObject itJson = (JSONObject) iterator.next();
                // Object equality means a String itemId matches only a String "id"; getFieldData
                // turns Integer ids into strings, so those match. Added rows carry no "id" unless
                // one was recorded.
                if (list.get(0).getItemId().equals(itJson.get("id"))) {
                    deleteList.add(itJson);
                    // Matched rows are pulled out through the iterator so they can be re-added
                    // after all other rows; a deleted item with no matching row yields nothing.
                    iterator.remove();
                }
            }

        }

        JSONArray delectArray = new JSONArray();
        /** ---------------标识删除的数据---------------------**/
        // 击中的删除数据设置为删除的状态，并且设置删除样式
        for (int i = 0; i < deleteList.size(); i++) {
            JSONObject jsonObject = deleteList.getJSONObject(i);

            // Set on the source row before copying, so the copy built below carries updateType 3.
            jsonObject.put("updateType", 3);
            jsonObject.put("updateType_dictText", "删除");
            JSONObject deletObject = new JSONObject();
            Object value = "";
            // The output row is deletObject, a copy of every entry in which "<key>_dictText" is
            // recomputed from the stored value for each dictionary field.
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                value = entry.getValue();
                deletObject.put(entry.getKey(), value);
                if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(entry.getKey())) {
                    String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(),
                            String.valueOf(entry.getValue()));
                    deletObject.put(entry.getKey() + "_dictText", textValue != null ? textValue : "");
                } else {
                    jsonObject.put(entry.getKey(), value != null ? value : "");
                }
            }
            delectArray.add(deletObject);
        }
        // Output order: updated and unchanged rows in dataList order, then added rows, then
        // deleted rows.
        jsonArray.addAll(delectArray);
        return jsonArray;
    }


    /**
     * 获取JsonArray对象
     *
     * @param recordVoList
     * @param dataList
     * @param clazz
     * @param <T>
     * @return
     */
    public static <T> JSONArray getItemJsonArray(String busAccount, List<FieldRecordVo> recordVoList, List<?> dataList, Class<T> clazz, DictTranslateAspectParam dictTranslateAspectParam) {
        // Mirrors getItemJsonArrayFromConfig step for step, but takes its dictionary only from
        // @Dict annotations and looks up DictTranslateService again for each element.
        JSONArray jsonArray = new JSONArray();
        JSONArray dataListArray = new JSONArray();
        if (!Objects.isNull(dataList) && dataList.size() > 0) {
            for (Object sourceObject : dataList) {
                JSONObject resultDict = SpringContextUtils.getBean(DictTranslateService.class).
                        parseJson(sourceObject, dictTranslateAspectParam);
                JSONObject parseVo = new JSONObject();
                if (Objects.nonNull(resultDict)) {
                    parseVo.putAll(getFieldData(sourceObject));
                    parseVo.putAll(resultDict);
                    dataListArray.add(parseVo);
                } else {
                    dataListArray.add(getFieldData(sourceObject));
                }
            }
        }


        // 行项目的字段字典对象，key:字段名，value:字段的字典配置
        Map<String, DictAssist> dictAssistMap = getFielDict(clazz);

        List<FieldRecordVo> updList = recordVoList.parallelStream().filter(o -> UPD.equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = recordVoList.parallelStream().filter(o -> ADD.equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = recordVoList.parallelStream().filter(o -> DEL.equals(o.getUpdateType())).collect(Collectors.toList());

        // Clears the same shared cache that getItemJsonArrayFromConfig clears.
        if (localCacheMap == null) {
            localCacheMap = new HashMap<>();
        } else {
            localCacheMap.clear();
        }

        // 处理可忽略字段
        List<String> fielIgnores = getFielIgnore(clazz);

        /** ---------------更新的数据确认---------------------**/
        if (CollUtil.isNotEmpty(dataListArray) && dataListArray.size() > 0) {
            for (int i = 0; i < dataListArray.size(); i++) {
                JSONObject object = dataListArray.getJSONObject(i);
                if (StrUtil.isNotBlank(object.getString("id"))) {
                    // 取出修改类型的数据
                    List<FieldRecordVo> recordVos = updList.parallelStream().filter(o -> o.getItemId().equals(object.getString("id"))).collect(Collectors.toList());
                    if (!recordVos.isEmpty() && recordVos.size() > 0) {
                        object.put("updateType", 1);
                        object.put("updateType_dictText", "修改");
                    }

                    JSONObject object_dictText = new JSONObject();
                    for (Map.Entry<String, Object> entry : object.entrySet()) {
                        if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(entry.getKey())) {
                            String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(),
                                    String.valueOf(entry.getValue()));
                            object_dictText.put(entry.getKey() + "_dictText", textValue != null ? textValue : "");
                        }
                    }
                    object.putAll(object_dictText);

                    // 解析修改的数据
                    for (FieldRecordVo vo : recordVos) {
                        // 忽略字段
                        if (CollUtil.isNotEmpty(fielIgnores) && fielIgnores.contains(vo.getField())) {
                            continue;
                        }
                        if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(vo.getField())) {
                            String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
                            // Produces the same "old ➔ new" text as the config variant, built from
                            // the "_dictText" computed just above.
                            object.put(vo.getField() + "_dictText", (StrUtil.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField() + "_dictText") : "") + " ➔ " + textValue);
                        } else {
                            object.put(vo.getField(), (StrUtil.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField()) : "") + " ➔ " + vo.getFieldValue());
                        }
                        object.put(vo.getField() + "_new", true);
                    }
                    jsonArray.add(object);
                }
            }
        }

        /** ---------------新增的数据确认---------------------**/
        // 处理新增的数据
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
                if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(entry.getKey())) {
                    String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(),
                            String.valueOf(entry.getValue()));
                    object_dictText.put(entry.getKey() + "_dictText", textValue != null ? textValue : "");
                }
            }
            object.putAll(object_dictText);
            jsonArray.add(object);
        }

        /** ---------------删除的数据确认---------------------**/
        // 处理删除的数据
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();
        JSONArray deleteList = new JSONArray();
        for (String key : delKeys) {
            List<FieldRecordVo> list = delItemList.get(key);

            // 移除已经有的删除的数据，并且将该数据放入删除的数据集合deleteList中，以便于给该行数据标识上删除标记
            Iterator<Object> iterator = jsonArray.iterator();
            while (iterator.hasNext()) {
                JSONObject itJson = (JSONObject) iterator.next();
                // Deleted items are matched by comparing itemId with each output row's "id", as in
                // the config variant.
                if (list.get(0).getItemId().equals(itJson.get("id"))) {
                    deleteList.add(itJson);
                    iterator.remove();
                }
            }

        }

        JSONArray delectArray = new JSONArray();
        /** ---------------标识删除的数据---------------------**/
        // 击中的删除数据设置为删除的状态，并且设置删除样式
        for (int i = 0; i < deleteList.size(); i++) {
            JSONObject jsonObject = deleteList.getJSONObject(i);

            jsonObject.put("updateType", 3);
            jsonObject.put("updateType_dictText", "删除");
            JSONObject deletObject = new JSONObject();
            Object value = "";
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                value = entry.getValue();
                deletObject.put(entry.getKey(), value);
                if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(entry.getKey())) {
                    String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(),
                            String.valueOf(entry.getValue()));
                    deletObject.put(entry.getKey() + "_dictText", textValue != null ? textValue : "");
                } else {
                    jsonObject.put(entry.getKey(), value != null ? value : "");
                }
            }
            delectArray.add(deletObject);
        }
        // Deleted rows are appended last.
        jsonArray.addAll(delectArray);
        return jsonArray;
    }

    /**
     * 获取分组是否有变更标识
     *
     * @param templateAccount 模板账号
     * @param templateNumber  模板编号
     * @param templateVersion 模板版本
     * @param headRecordList  表头更新业务
     * @param itemRecordList  表体更新业务
     * @param <T>
     * @return
     */
    public static <T> JSONObject getGroupHasStart(String templateAccount, String templateNumber, String templateVersion,
                                                  List<FieldRecordVo> headRecordList, List<FieldRecordVo>... itemRecordList) {
        // Each key has the form "<groupCode>_hasStar" with a boolean value.
        JSONObject jsonObject = new JSONObject();
        // 获取分组和表头的配置信息
        TemplateHeadDTO templateHeadDTO = supplierinvokeBaseRpcService.getConfig(templateAccount, templateNumber, templateVersion);
        List<TemplateGroupDTO> headList = templateHeadDTO.getTemplateGroupList().stream().filter(o -> o.getGroupType().equals("head")).collect(Collectors.toList());
        // Without head groups, the first template returned for account "100000" and type
        // "supplierMasterData" replaces the configuration; if that lookup is empty, no head group
        // flags are written.
        if (CollUtil.isEmpty(headList) || headList.size() == 0) {
            List<TemplateHeadDTO> headDTOList = supplierinvokeBaseRpcService.getAllByAccountAndType("100000", "supplierMasterData");
            if (CollUtil.isNotEmpty(headDTOList)) {
                templateHeadDTO = supplierinvokeBaseRpcService.getConfig(headDTOList.get(0).getElsAccount(), headDTOList.get(0).getTemplateNumber(), String.valueOf(headDTOList.get(0).getTemplateVersion()));
                headList = templateHeadDTO.getTemplateGroupList().stream().filter(o -> o.getGroupType().equals("head")).collect(Collectors.toList());
            }
        }
        // 遍历表头分组
        List<TemplateConfigHeadDTO> configHeadDTOList;
        // Every head group starts false and turns true once any head record's field is among the
        // group's configured field names, e.g. group "base" with fields {name, phone} and a change
        // to "phone" gives base_hasStar true.
        for (TemplateGroupDTO groupDTO : headList) {
            jsonObject.put(groupDTO.getGroupCode() + "_hasStar", false);
            // 获取表头配置信息
            configHeadDTOList = templateHeadDTO.getTemplateConfigHeadList().stream()
                    .filter(o -> o.getGroupCode().equals(groupDTO.getGroupCode())).collect(Collectors.toList());
            // 获取组内的字段名称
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

        // 行信息
        List<FieldRecordVo> sources;
        // Each non-empty item list sets its first record's group to true, so all records in one
        // list are taken to share a group; null or empty lists add no key at all.
        for (int i = 0; i < itemRecordList.length; i++) {
            sources = itemRecordList[i];
            if (Objects.isNull(sources) || sources.size() <= 0) {
                continue;
            }
            jsonObject.put(sources.get(0).getGroup() + "_hasStar", true);
        }

        return jsonObject;
    }


    /**
     * 获取更新对象数据(解析字典)
     *
     * @param dataObj
     * @param <T>
     * @return
     */
    public static <T> JSONObject getHeadDictResult(T dataObj) {
        // Returns the translation output alone, without the raw field overlay the builders add;
        // when parseJson gives null, fastjson converts the object directly.
        JSONObject resultDict = SpringContextUtils.getBean(DictTranslateService.class).parseJson(dataObj, new DictTranslateAspectParam());
        if (Objects.nonNull(resultDict)) {
            return resultDict;
        }
        return (JSONObject) JSONObject.toJSON(dataObj);
    }


    /**
     * 获取更新对象数据(解析字典)
     *
     * @param dataList
     * @param <T>
     * @return
     */
    public static <T> JSONArray getItemDictResult(List<?> dataList) {
        // dataList must not be null.
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        JSONObject resultDict = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Elements whose translation is null are left out; only when none translate is the whole
        // list converted by fastjson instead.
        for (Object sourceObject : dataList) {
            resultDict = dictTranslateService.parseJson(sourceObject, new DictTranslateAspectParam());
            if (Objects.nonNull(resultDict)) {
                jsonArray.add(resultDict);
            }
        }

        if (CollUtil.isNotEmpty(jsonArray)) {
            return jsonArray;
        }
        return (JSONArray) JSONArray.toJSON(dataList);
    }


    /**
     * 循环字段设置值(包括父类)
     *
     * @param t
     * @param map
     * @param <T>
     */
    public static <T> void mapSetObject(T t, Map map) {
        // 获取类
        Class cl = t.getClass();
        // For each key, the public getter's return type picks the setter's parameter type and how
        // the value is converted, e.g. key "amount" with a BigDecimal getter and value "12.50"
        // calls setAmount(new BigDecimal("12.50")).
        map.forEach((k, v) -> {
            try {
                // get方式获取属性值
                // 获取方法名，例如 get+user = getUser()
                // 转换name的首字母大写
                String name = k.toString().substring(0, 1).toUpperCase() + k.toString().substring(1);
                // 获取get方法
                Method mo = cl.getMethod("get" + name);
                // 获取get方法的返回类型
                // 判断当前get方法返回类型是否与val的类型一致
                if (mo.getReturnType().getName().equals(Integer.class.getName())) {
                    // 通过反射获取set方法，并传递属性值
                    mo = cl.getMethod("set" + name, Integer.class);
                    // 执行set方法
                    mo.invoke(t, Objects.isNull(v) ? null : Integer.valueOf(v.toString()));
                } else if (mo.getReturnType().getName().equals(String.class.getName())) {
                    // v is passed as is, so it must already be a String or null; invoke rejects
                    // other types with IllegalArgumentException, which is not among the caught
                    // exceptions.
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
                    // Text must follow "yyyy-MM-dd HH:mm:ss"; otherwise the ParseException is
                    // caught below and the setter is not called.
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
                    // Any other getter type needs a String setter; without one,
                    // NoSuchMethodException is logged and the key is skipped.
                    mo = cl.getMethod("set" + name, String.class);
                    mo.invoke(t, v);
                }


            } catch (NoSuchMethodException e) {
                // A missing getter or setter only logs; each key is handled on its own, so later
                // keys are still applied.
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


    /**
     * 获取字段中忽略的字段
     *
     * @param clazz
     * @return
     */
    private static List<String> getFielIgnore(Class<?> clazz) {
        // Field names whose BgIgnoreField has ignore() true; the builders compare these names with
        // FieldRecordVo.getField() and skip matching change records.
        List<String> list = new ArrayList<>();
        try {
            List<Field> fieldList = new ArrayList<>();
            // Walks from the class up through Object, ending when getSuperclass returns null;
            // subclass fields come first.
            while (clazz != null) {
                fieldList.addAll(new ArrayList<>(Arrays.asList(clazz.getDeclaredFields())));
                clazz = clazz.getSuperclass();
            }
            Field[] fields = new Field[fieldList.size()];
            fieldList.toArray(fields);

            for (Field field : fields) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(BgIgnoreField.class)) {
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

    /**
     * 获取修改实体对象的字典
     *
     * @param clazz
     * @return
     */
    private static Map<String, DictAssist> getFielDict(Class<?> clazz) {
        // Each @Dict field yields a DictAssist that carries only the annotation value as its code;
        // table and text stay unset.
        Map<String, DictAssist> dictMap = new HashMap<>();
        try {
            List<Field> fieldList = new ArrayList<>();
            while (clazz != null) {
                fieldList.addAll(new ArrayList<>(Arrays.asList(clazz.getDeclaredFields())));
                clazz = clazz.getSuperclass();
            }
            Field[] fields = new Field[fieldList.size()];
            fieldList.toArray(fields);

            // Superclass fields come later in the array, so a shadowed field's annotation there
            // overwrites the subclass entry of the same name.
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(Dict.class)) {
                    DictAssist dictAssist = new DictAssist();
                    Dict dict = field.getAnnotation(Dict.class);
                    dictAssist.setDicCode(dict.value());
                    dictMap.put(field.getName(), dictAssist);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dictMap;
    }


    /**
     * 获取修改实体对象的字典(根据表头配置的)
     *
     * @param clazz
     * @param headList
     * @return
     */
    private static Map<String, DictAssist> getFieldHeadDict(Class<?> clazz, List<TemplateConfigHeadDTO> headList) {
        // A null or empty list becomes an empty list, and the null item list makes getFieldDict
        // read the head configuration.
        return getFieldDict(clazz, CollectionUtil.isEmpty(headList)? new ArrayList<>(): headList, null);
    }
    /**
     * 获取修改实体对象的字典(根据表体配置的)
     *
     * @param clazz
     * @param itemList
     * @return
     */
    private static Map<String, DictAssist> getFieldItemDict(Class<?> clazz, List<TemplateConfigItemDTO> itemList) {
        // A non-null item list, even an empty one, makes getFieldDict read the item configuration.
        return getFieldDict(clazz, null,CollectionUtil.isEmpty(itemList)?new ArrayList<>():itemList);
    }
    /**
     * 获取修改实体对象的字典
     *
     * @param clazz
     * @param headList
     * @param itemList
     * @return
     */
    private static Map<String, DictAssist> getFieldDict(Class<?> clazz, List<TemplateConfigHeadDTO> headList, List<TemplateConfigItemDTO> itemList) {
        // Template entries are parsed into DictAssist objects keyed by field name, then merged
        // with @Dict annotations over the class hierarchy.
        Map<String, DictAssist> dictMap = new HashMap<>();
        try {
            List<Field> fieldList = new ArrayList<>();
            while (clazz != null) {
                fieldList.addAll(new ArrayList<>(Arrays.asList(clazz.getDeclaredFields())));
                clazz = clazz.getSuperclass();
            }
            Field[] fields = new Field[fieldList.size()];
            fieldList.toArray(fields);

            List<DictAssist> dictAssistList;
            // The head and item branches parse dictCode the same way and differ only in the DTO
            // type they read.
            if (null == itemList) {
                dictAssistList = headList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getDictCode()))
                        .map(x -> {
                            DictAssist dictAssist1 = new DictAssist();
                            try {
                                String dictCode = x.getDictCode();
                                String code = "";
                                String text = null;
                                String table = null;
                                // A code with neither ',' nor '#' is used whole. Otherwise it is
                                // split on '#' if present, else on ','; part 0 is the table, part
                                // 1 the text, and part 3 the code when there are at least four
                                // parts, so "t,name,id,c" gives table t, text name, code c.
                                if (!dictCode.contains(",") && !dictCode.contains("#")) {
                                    code = dictCode;
                                } else {
                                    String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
                                    table = dictCodeArray[0];
                                    text = dictCodeArray[1];
                                    if (dictCodeArray.length > 3) {
                                        code = dictCodeArray[3];
                                    }
                                }
                                dictAssist1.setDictTable(table);
                                dictAssist1.setDicCode(code);
                                dictAssist1.setDicText(text);
                                dictAssist1.setFileName(x.getFieldName());
                                return dictAssist1;
                            } catch (Exception e) {
                                return new DictAssist();
                            }
                        }).collect(Collectors.toList());
            } else {
                dictAssistList = itemList.stream().filter(x -> CharSequenceUtil.isNotEmpty(x.getDictCode()))
                        .map(x -> {
                            DictAssist dictAssist1 = new DictAssist();
                            try {
                                String dictCode = x.getDictCode();
                                String code = "";
                                String text = null;
                                String table = null;
                                if (!dictCode.contains(",") && !dictCode.contains("#")) {
                                    code = dictCode;
                                } else {
                                    String[] dictCodeArray = dictCode.contains("#") ? dictCode.split("#") : dictCode.split(",");
                                    // Same split as the head branch: "t#name" gives table t and
                                    // text name but an empty code, so that entry is later dropped.
                                    table = dictCodeArray[0];
                                    text = dictCodeArray[1];
                                    if (dictCodeArray.length > 3) {
                                        code = dictCodeArray[3];
                                    }
                                }
                                dictAssist1.setDictTable(table);
                                dictAssist1.setDicCode(code);
                                dictAssist1.setDicText(text);
                                dictAssist1.setFileName(x.getFieldName());
                                return dictAssist1;
                            } catch (Exception e) {
                                return new DictAssist();
                            }
                        }).collect(Collectors.toList());
            }

            // Entries with an empty code, such as "t,name" with fewer than four parts, are dropped
            // here.
            dictAssistList = dictAssistList.stream().filter(x -> !CharSequenceUtil.isEmpty(x.getDicCode())).collect(Collectors.toList());
            // Keyed by the template's field name; if two entries name the same field, the later
            // one is kept.
            Map<String, DictAssist> dictAssistMap = dictAssistList.stream().collect(Collectors.toMap(DictAssist::getFileName, Function.identity(), (v1, v2) -> v2));
            // For each class field the @Dict entry is put first, and a template entry for the same
            // name then replaces it; template entries naming no class field are ignored.
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(Dict.class)) {
                    DictAssist dictAssist = new DictAssist();
                    Dict dict = field.getAnnotation(Dict.class);
                    dictAssist.setDicCode(dict.value());
                    dictMap.put(field.getName(), dictAssist);
                }

                if (dictAssistMap.containsKey(field.getName()) && CharSequenceUtil.isNotEmpty(dictAssistMap.get(field.getName()).getDicCode())) {
                    dictMap.put(field.getName(), dictAssistMap.get(field.getName()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dictMap;
    }


    /**
     * 获取修改实体对象的字段对应的值(包括父类)
     *
     * @param sourceObject
     * @return
     */
    private static JSONObject getFieldData(Object sourceObject) {
        // Values are keyed by field name; Integer, Double and BigDecimal become strings, Dates
        // become formatted text, and everything else, null included, is stored unchanged.
        JSONObject object = new JSONObject();
        try {
            Field[] fields = ConvertUtils.getAllFields(sourceObject);

            for (Field field : fields) {
                field.setAccessible(true);

                if (field.get(sourceObject) instanceof Integer) {
                    // Turning Integer into text lets an Integer "id" equal a String itemId in the
                    // delete step; Long values are not converted and stay numbers.
                    object.put(field.getName(), Integer.toString((Integer) field.get(sourceObject)));
                } else if (field.get(sourceObject) instanceof Double) {
                    object.put(field.getName(), Double.toString((Double) field.get(sourceObject)));
                } else if (field.get(sourceObject) instanceof String) {
                    object.put(field.getName(), (String) field.get(sourceObject));
                } else if (field.get(sourceObject) instanceof Date) {
                    String pattern = "yyyy-MM-dd HH:mm:ss";
                    // A DateTimeFormat annotation replaces the default pattern with its own.
                    if (field.isAnnotationPresent(DateTimeFormat.class)) {
                        DateTimeFormat timeFormat = (DateTimeFormat) field.getAnnotation(DateTimeFormat.class);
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

    /**
     * 获取字典后的返回值
     *
     * @param busAccount
     * @param dictAssistMap
     * @param field
     * @param fieldValue
     * @return
     */
    private static String getDictText(String busAccount, Map<String, DictAssist> dictAssistMap, String field, String fieldValue) {
        // Callers check containsKey first, so the entry exists; its code must be non-null for the
        // placeholder check.
        DictAssist dictAssist = dictAssistMap.get(field);
        String code = dictAssist.getDicCode();
        boolean isFilterSql = false;
        // A code containing ${...} has each placeholder replaced by the field value, and the
        // substituted string becomes the code used for translation and caching.
        if (code.contains("${")) {
            isFilterSql = true;
            StringBuffer filterSql = new StringBuffer();
            Matcher matcher = pattern.matcher(code);
            while (matcher.find()) {
                matcher.appendReplacement(filterSql, fieldValue);
            }
            matcher.appendTail(filterSql);
            code = filterSql.toString();
        }
        String textValue = translateDictValue(code, dictAssist.getDicText(), dictAssist.getDictTable(), fieldValue,
                isFilterSql, busAccount, null);
        return textValue;

    }

    /**
     * 字典翻译
     *
     * @param code        代码表
     * @param text        获取的参数
     * @param table       表名
     * @param key         键
     * @param isFilterSql 是否过滤Sql实现
     * @param busAccount  账号
     * @param valueText   值
     * @return
     */
    private static String translateDictValue(String code, String text, String table, String key,
                                             boolean isFilterSql,  String busAccount, String valueText) {
        try {
            if(localCacheMap==null){
                localCacheMap = new HashMap<>();
            }
            // An empty key returns null; the item builders turn that into "", the head builders
            // store it as is.
            if (ConvertUtils.isEmpty(key)) {
                return null;
            }
            // 当前使用的语言
            String language = I18nUtil.getCurrentLanguage();
            // A blank language falls back to "zh", so each cache key carries a language part.
            if (StrUtil.isBlank(language)){
                language = "zh";
            }

            StringBuilder textValue = new StringBuilder();
            // Comma-separated keys are translated one by one and joined with commas, skipping
            // parts with no translation; for "1, 2" where only "1" maps to "A", the result is "A".
            String[] keys = key.split(",");
            for (String k : keys) {
                if (k.trim().length() == 0) {
                    continue;
                }
                String tmpValue = null;

                // A blank account becomes "100000" for both the cache key and the RPC call.
                if (StrUtil.isBlank(busAccount)) {
                    busAccount = "100000";
                }
                // Example key: account "acc", language "zh", value "1", code "status" gives
                // "acc_zh_1_status".
                StringBuilder mapKey = new StringBuilder(busAccount);
                mapKey.append("_").append(language).append("_").append(k.trim()).append("_").append(code);
                boolean cached;
                // Checking and reading under the map's own lock, which the synchronized wrapper
                // also uses, tells a cached null apart from a miss, so values with no translation
                // are not requested again.
                synchronized (localCacheMap) {
                    cached = localCacheMap.containsKey(mapKey.toString());
                    tmpValue = localCacheMap.get(mapKey.toString());
                }
                if (!cached) {
                    // On a miss the RPC result, null included, is cached; the put runs outside the
                    // lock, so two threads can fetch the same key and the last write wins.
                    tmpValue = SrmRpcUtil.getExecuteServiceImpl(DictRpcService.class).queryDictTextByKey(code, k.trim(), busAccount);
                    localCacheMap.put(mapKey.toString(), tmpValue);
                }

                if (tmpValue != null) {
                    if (!"".equals(textValue.toString())) {
                        textValue.append(",");
                    }
                    textValue.append(tmpValue);
                }
            }

            // If no part translated, the original key is returned unchanged, so "1,2" with no
            // matches stays "1,2".
            if (textValue.toString() == null || "".equals(textValue.toString())) {
                return key;
            } else {
                return textValue.toString();
            }
        } catch (Exception e) {
            // Failures are logged and then rethrown to the caller.
            log.error("translateDictValue_failed:", e);
            throw e;
        }
    }

}
