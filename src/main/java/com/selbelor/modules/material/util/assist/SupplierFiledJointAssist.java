/*
 * Builds the JSON that shows a supplier's field changes: header data with new values, and detail
 * rows marked as updated, added or deleted, each with dictionary text for @Dict fields.
 * getHeadJsonObject and getItemJsonArray turn source objects into JSON with getFieldData, find
 * their @Dict fields with getFielDict and resolve codes to text through getDictText and
 * translateDictValue. translateDictValue calls the base RPC service and stores results in a static
 * cache. getItemJsonArray clears that cache at its start, holding the same class lock that
 * translateDictValue holds. getGroupHasStart separately flags which template groups contain
 * changed fields.
 */
package com.selbelor.modules.material.util.assist;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateGroupDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.supplier.vo.FieldRecordVo;
import com.selbelor.modules.supplier.util.assist.DictAssist;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.format.annotation.DateTimeFormat;

public class SupplierFiledJointAssist {
    private static final Logger log = LoggerFactory.getLogger(SupplierFiledJointAssist.class);
    /**
     * Both RPC services are fetched once from the Spring context when the class is initialised,
     * and every call shares them.
     */
    private static InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);
    private static TemplateRpcService templateRpcService = SpringContextUtils.getBean(TemplateRpcService.class);

    /**
     * Update-type codes compared with FieldRecordVo.getUpdateType(): "1" means update, "2" add and
     * "3" delete. The output rows carry the same meanings as the integers 1, 2 and 3.
     */
    private static String UPD = "1";
    private static String ADD = "2";

    private static String DEL = "3";

    /**
     * Dictionary-text cache shared by all calls. getItemJsonArray empties it while holding the
     * class lock, and translateDictValue reads and fills it under that same lock because it is
     * static synchronized.
     */
    private static Map<String, String> localCacheMap = new HashMap<>();

    /**
     * Matches each ${...} placeholder in a dictionary code. getDictText puts the same field value
     * into every match, whatever name the placeholder holds.
     */
    private static Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * 组装主表数据，获取字典信息
     * @param recordVoList 变更记录
     * @param dataObj 源数据对象
     * @param clazz 字典源数据类
     * @param <T> 数据类
     * @return 结果
     */
    public static <T> JSONObject getHeadJsonObject(String busAccount,
                                                  List<FieldRecordVo> recordVoList,
                                                  T dataObj,
                                                  Class<T> clazz) {
        JSONObject parseVo = new JSONObject();
        //处理字典对象及其字典文本
        Map<String, DictAssist> dictAssistMap = getFielDict(clazz);
        Result<?> resultDict = Result.ok(dataObj);
        DictAspect dictAspect = (DictAspect)SpringContextUtils.getBean("dictAspect");
        dictAspect.parseDictText(resultDict);
        // The raw field values go in first and DictAspect's output after them, so any key the
        // aspect also returns overwrites the raw value. When the aspect does not leave a
        // JSONObject, the map holds only the raw values.
        if(Objects.nonNull(resultDict.getResult()) && resultDict.getResult() instanceof JSONObject) {
            //将源数据对象，转换到json
            parseVo.putAll(getFieldData(dataObj));
            //将补充的字典数据，添加到对象中
            parseVo.putAll((JSONObject)resultDict.getResult());
        } else {
            parseVo.putAll(getFieldData(dataObj));
        }
        //组装新增字段数据 及其字典文本
        for (FieldRecordVo vo : recordVoList) {
            //新增记录数据
            parseVo.put(vo.getField()+"_new",vo.getFieldValue());
            //查询字典对应文本
            if (dictAssistMap.isEmpty()) {
                continue;
            }
            // Each change record adds field_new with the new value. A @Dict field also gets
            // field_new_dictText; for example, a change of "status" to "2" adds status_new "2" and
            // status_new_dictText with the text for "2".
            if (dictAssistMap.containsKey(vo.getField())) {
                String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
                parseVo.put(vo.getField() + "_new_dictText", textValue);
            }
        }
        return parseVo;
    }

    /**
     * 组装明细数据，获取字典信息
     * @param recordVoList recordVoList
     * @param dataList dataList
     * @param clazz clazz
     * @param <T> 数据类
     * @return 结果
     */
    public static <T> JSONArray getItemJsonArray(String busAccount,
                                                List<FieldRecordVo> recordVoList,
                                                List<?> dataList,Class<T> clazz) {
        // jsonArray collects the output rows. dataListArray holds each source row turned into
        // JSON, enriched by DictAspect when that yields a JSONObject.
        JSONArray jsonArray = new JSONArray();
        JSONArray dataListArray = new JSONArray();
        // A null or empty dataList leaves dataListArray empty, so only add records can then
        // produce rows.
        if(Objects.isNull(dataList) || dataList.size() <= 0) {
        } else {
            for (Object sourceObject : dataList) {
                //处理字典对象及其字典文本
                Result<?> resultDict = Result.ok(sourceObject);
                DictAspect dictAspect = (DictAspect)SpringContextUtils.getBean("dictAspect");
                dictAspect.parseDictText(resultDict);
                JSONObject parseVo = new JSONObject();
                if(Objects.nonNull(resultDict.getResult()) && resultDict.getResult() instanceof JSONObject) {
                    //将源数据对象，转换到json
                    parseVo.putAll(getFieldData(sourceObject));
                    //将补充的字典数据，添加到对象中
                    parseVo.putAll((JSONObject)resultDict.getResult());
                    dataListArray.add(parseVo);
                } else {
                    dataListArray.add(getFieldData(sourceObject));
                }
            }
        }

        Map<String, DictAssist> dictAssistMap = getFielDict(clazz);
        //修改项 保存 old  new
        List<FieldRecordVo> updList = recordVoList.parallelStream()
                .filter(item -> UPD.equals(item.getUpdateType())).collect(Collectors.toList());

        List<FieldRecordVo> addList = recordVoList.parallelStream()
                .filter(item -> ADD.equals(item.getUpdateType())).collect(Collectors.toList());

        List<FieldRecordVo> delList = recordVoList.parallelStream()
                .filter(item -> DEL.equals(item.getUpdateType())).collect(Collectors.toList());

        // Clearing here under the class monitor means each call starts with an empty cache. It
        // also means the clear cannot run while translateDictValue is in the middle of a lookup.
        synchronized (SupplierFiledJointAssist.class) {
            if (localCacheMap == null) {
                localCacheMap = new HashMap<>();
            } else {
                localCacheMap.clear();
            }
        }
        if(CollUtil.isNotEmpty(dataListArray) && dataListArray.size() <= 0) {
        } else {
            // Loops over every converted row; an empty array adds nothing.
            for (int i=0;i<dataListArray.size();i++) {
                JSONObject object = dataListArray.getJSONObject(i);
                // Rows without an id are left out of the output entirely. Only rows with an id can
                // be shown as updated or later moved to the deleted section.
                if(StringUtils.isNotBlank(object.getString("id"))) {
                    // Update records belong to this row when their itemId equals the row's id
                    // string.
                    List<FieldRecordVo> recordVos = updList.parallelStream().filter(
                            item ->item.getItemId().equals(object.getString("id"))).collect(Collectors.toList());
                    if(recordVos.isEmpty()) {
                    } else {
                        if(recordVos.size() <= 0) {
                        } else {
                            // The row is flagged as updated as soon as at least one update record
                            // matches it.
                            object.put("updateType",1);
                            object.put("updateType_dictText","修改");
                        }
                    }
                    JSONObject object_dictText = new JSONObject();
                    // Adds field_dictText for each @Dict field of the row, using "" when no text
                    // is found. These texts are the old values that the arrow strings below are
                    // built from.
                    for (Map.Entry<String,Object> entry : object.entrySet()) {
                        if (dictAssistMap.isEmpty()) {
                            continue;
                        }
                        if (dictAssistMap.containsKey(entry.getKey())) {
                            String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(), entry.getValue() != null ? String.valueOf(entry.getValue()) : null);
                            object_dictText.put(entry.getKey()+"_dictText", textValue !=null ? textValue : "");
                        }
                    }
                    object.putAll(object_dictText);

                    // Each changed field shows its old and new values. For a @Dict field the old
                    // text in field_dictText is joined to the new text, e.g. "Active ➔ Closed".
                    // Any other field has its raw value rewritten, e.g. "5 ➔ 8", and a blank old
                    // value gives " ➔ 8". field_new is then set to true to flag the change.
                    for (FieldRecordVo vo : recordVos) {
                        //查询字典对应文本
                        if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(vo.getField())) {
                            String textValue = getDictText(busAccount, dictAssistMap, vo.getField(), vo.getFieldValue());
                            object.put(vo.getField() + "_dictText",
                                    (StringUtils.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField()+"_dictText") : "") + " ➔ " + textValue);
                        } else {
                            object.put(vo.getField() ,
                                    (StringUtils.isNotBlank(object.getString(vo.getField())) ? object.get(vo.getField()) : "") + " ➔ " + vo.getFieldValue());
                        }
                        object.put(vo.getField() + "_new", true);
                    }
                    jsonArray.add(object);
                } else {
                    continue;
                }
            }
        }

        //处理新增 及其 字典
        Map<String,List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            JSONObject object = new JSONObject();
            object.put("updateType",2);
            object.put("updateType_dictText","新增");
            for (FieldRecordVo vo : list) {
                object.put(vo.getField() , vo.getFieldValue());
            }

            JSONObject object_dictText = new JSONObject();
            for (Map.Entry<String,Object> entry : object.entrySet()) {
                if (dictAssistMap.isEmpty()) {
                    continue;
                }
                if (dictAssistMap.containsKey(entry.getKey())) {
                    String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(), entry.getValue() != null ? String.valueOf(entry.getValue()) : null);

                    object_dictText.put(entry.getKey()+"_dictText", textValue !=null ? textValue : "");
                }
            }
            object.putAll(object_dictText);

            jsonArray.add(object);
        }

        //处理删除 及其字典
        Map<String,List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();

        JSONArray deleteList = new JSONArray();
        for (String key : delKeys) {
            List<FieldRecordVo> list = delItemList.get(key);
            Iterator<Object> iterator = jsonArray.iterator();
            while (iterator.hasNext()) {
                JSONObject itJson = (JSONObject)iterator.next();
                // All records in a group share the group's itemId, so the first record stands for
                // the whole group.
                if(list.get(0).getItemId().equals(itJson.get("id"))) {
                    deleteList.add(itJson);
                    iterator.remove();
                }
            }
        }

        JSONArray delectArray = new JSONArray();
        // Each removed row is marked updateType 3 and copied into deletObject, with field_dictText
        // added for every @Dict field. The copies form the deleted section at the end of the
        // result.
        for(int i=0;i< deleteList.size();i++) {
            JSONObject jsonObject = deleteList.getJSONObject(i);
            jsonObject.put("updateType",3);
            jsonObject.put("updateType_dictText","删除");

            JSONObject deletObject = new JSONObject();
            Object value = "";
            for (Map.Entry<String,Object> entry : jsonObject.entrySet()) {
                value = entry.getValue();

                deletObject.put(entry.getKey(),value);

                if (!dictAssistMap.isEmpty() && dictAssistMap.containsKey(entry.getKey())) {
                    String textValue = getDictText(busAccount, dictAssistMap, entry.getKey(), entry.getValue() != null ? String.valueOf(entry.getValue()) : null);

                    deletObject.put(entry.getKey()+"_dictText", textValue!=null? textValue : "");
                } else {
                    jsonObject.put(entry.getKey(),value!=null ? value : "");
                }

            }

            delectArray.add(deletObject);
        }

        jsonArray.addAll(delectArray);
        return jsonArray;
    }

    /**
     * 给分组 主表 明细动态标红打标
     * @param templateAccount template_account
     * @param templateNumber  template_number
     * @param templateVersion template_version
     * @param headRecordList headRecordList
     * @param itemRecordList itemRecordList
     * @param <T> 数据类
     * @return 结果
     */
    public static <T> JSONObject getGroupHasStart(String templateAccount,
                                                 String templateNumber,
                                                 String templateVersion,
                                                 List<FieldRecordVo> headRecordList,
                                                 List<FieldRecordVo> ...itemRecordList) {
        JSONObject jsonObject = new JSONObject();
        // Head groups come from the template config. A group is starred when any head change
        // record names a field that the template places in that group; every head group gets an
        // explicit false first.
        TemplateHeadDTO templateHeadDTO = templateRpcService.getConfig(templateAccount,templateNumber,templateVersion);
        List<TemplateGroupDTO> headList = templateHeadDTO.getTemplateGroupList().stream().filter(
                group -> group.getGroupType().equals("head")).collect(Collectors.toList());
        for (TemplateGroupDTO groupDTO : headList) {
            jsonObject.put(groupDTO.getGroupCode()+"_hasStar",false);
            List<TemplateConfigHeadDTO> configHeadDTOList = templateHeadDTO.getTemplateConfigHeadList().stream().filter(
                    config -> config.getGroupCode().equals(groupDTO.getGroupCode())).collect(Collectors.toList());

            Set<String> fildName = new HashSet<>();

            for (TemplateConfigHeadDTO dto : configHeadDTOList) {
                fildName.add(dto.getFieldName());
            }

            for (FieldRecordVo vo: headRecordList) {
                if(fildName.contains(vo.getField())) {
                    jsonObject.put(groupDTO.getGroupCode()+"_hasStar",true);
                    break;
                }
            }
        }

        // For each non-empty detail record list, the group of its first record is starred; empty
        // or null lists add nothing.
        for(int i=0;i<itemRecordList.length;i++) {
            List<FieldRecordVo> sources = itemRecordList[i];
            if(Objects.isNull(sources) || sources.size() <= 0) {
            } else {
                jsonObject.put(sources.get(0).getGroup()+"_hasStar",true);
            }
        }
        return jsonObject;
    };

    /**
     * 处理对象上的字典项
     * @param clazz 对象的Class
     * @return 入参对象的字典属性存放
     */
    private static Map<String, DictAssist> getFielDict(Class<?> clazz) {
        // Walks the class and all its superclasses, subclass fields first, and maps each @Dict
        // field name to its dicCode, dicText and dictTable. An annotated field with the same name
        // higher up replaces the earlier entry. On an exception the stack trace is printed and the
        // entries collected so far are returned.
        Map<String, DictAssist> dictMap = new HashMap<String, DictAssist>();
        try {
            //获取对象对应类中的所有属性域
            ArrayList<Field> fieldList = new ArrayList<>();

            while (clazz != null) {
                fieldList.addAll(new ArrayList<>(Arrays.asList(clazz.getDeclaredFields())));
                clazz = clazz.getSuperclass();
            }
            Field[] fields = new Field[fieldList.size()];
            fieldList.toArray(fields);
            //循环添加字典的对象
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.isAnnotationPresent(Dict.class)) {
                    DictAssist dictAssist = new DictAssist();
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

    /**
     * 获取对象的属性值
     * @param sourceObject 数据对象
     * @return 转换成json对象的 数据
     */
    private static JSONObject getFieldData(Object sourceObject) {
        // Every field becomes a JSON entry: Integer, Double and BigDecimal values are stored as
        // strings. A Date is formatted with the field's @DateTimeFormat pattern, or with
        // "yyyy-MM-dd HH:mm:ss" when it has none. Anything else, null included, is stored as it
        // is. An exception is printed and leaves the entries collected so far.
        JSONObject object = new JSONObject();
        try {
            Field[] fields = ConvertUtils.getAllFields(sourceObject);
            for (Field field : fields) {
                field.setAccessible(true);
                if(field.get(sourceObject) instanceof Integer) {
                    object.put(field.getName(), Integer.toString( (Integer)field.get(sourceObject)));
                } else if(field.get(sourceObject) instanceof Double) {
                    object.put(field.getName(), Double.toString((Double)field.get(sourceObject)));
                } else if(field.get(sourceObject) instanceof String) {
                    object.put(field.getName(), (String) field.get(sourceObject));
                } else if(field.get(sourceObject) instanceof Date) {
                    String pattern = "yyyy-MM-dd HH:mm:ss";
                    if(field.isAnnotationPresent(DateTimeFormat.class)) {
                        DateTimeFormat timeFormat = field.getAnnotation(DateTimeFormat.class);
                        pattern = timeFormat.pattern();
                    }
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                    object.put(field.getName(), simpleDateFormat.format(field.get(sourceObject)));
                } else if(field.get(sourceObject) instanceof BigDecimal) {
                    object.put(field.getName(), field.get(sourceObject).toString());
                } else {
                    object.put(field.getName(), field.get(sourceObject));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }


    /**
     * 处理对象属性值的字典信息
     * @param busAccount     busAccount
     * @param dictAssistMap  dictAssistMap
     * @param field   field
     * @param fieldValue fieldValue
     * @return 字典文本
     */
    private static String getDictText(String busAccount, Map<String, DictAssist> dictAssistMap, String field, String fieldValue) {
        // field must be a key of dictAssistMap; every caller checks containsKey before calling.
        DictAssist dictAssist = dictAssistMap.get(field);
        String code = dictAssist.getDicCode();
        boolean isFilterSql = false;
        //生成过滤字典的信息
        if (code.contains("${")) {
            isFilterSql = true;
            StringBuffer filterSql = new StringBuffer();
            Matcher matcher = pattern.matcher(code);
            while (matcher.find()) {
                matcher.appendReplacement(filterSql, Matcher.quoteReplacement(StringUtils.defaultString(escapeSqlLiteral(fieldValue))));
            }
            matcher.appendTail(filterSql);
            code = filterSql.toString();
        }
        String textValue = translateDictValue(code, dictAssist.getDicText(), dictAssist.getDictTable(), fieldValue,
                isFilterSql, busAccount, null);
        return textValue;
    }

    /**
     * Doubles each backslash and each single quote, so a\b'c becomes a\\b''c.
     */
    private static String escapeSqlLiteral(String value) {
        // A null value passes through as null. The caller then substitutes an empty string.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * 生成实时的数据字典 并处理或去缓存数据
     * @param code  code
     * @param text  text
     * @param table table
     * @param key   key
     * @param isFilterSql isFilterSql
     * @param busAccount busAccount
     * @param valueText valueText
     * @return  结果
     */
    private static synchronized String translateDictValue(String code, String text, String table, String key, boolean isFilterSql,
                                             String busAccount, String valueText) {
        try {
            if (localCacheMap == null) {
                localCacheMap = new HashMap<>();
            }
            // An empty key gives null, which the detail-row callers turn into "".
            if (ConvertUtils.isEmpty(key)) {
                return null;
            }
            String language = I18nUtil.getCurrentLanguage();
            if (StrUtil.isBlank(language)) {
                language = "zh";
            }
            StringBuilder textValue = new StringBuilder();
            // The key may list several comma-separated values. Each non-blank one is translated on
            // its own and the texts found are joined with commas, so "1,2" gives "A,B" when both
            // are found. When none is found, the original key is returned unchanged.
            String[] keys = key.split(",");
            for (String k : keys) {
                if (k.trim().length() == 0) {
                    continue;
                }
                // A blank busAccount falls back to "100000", which is then used in both the cache
                // key and the remote calls.
                if (StrUtil.isBlank(busAccount)) {
                    busAccount = "100000";
                }
                String text2 = null;
                StringBuilder mapKey = new StringBuilder(busAccount);
                //使用本地缓存
                if (isFilterSql) {
                    mapKey.append("_").append(k.trim()).append("_").append(table).append("_")
                            .append(text).append("_").append(text).append("_").append(code);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        text2 = localCacheMap.get(mapKey.toString());
                    } else {
                        text2 = invokeBaseRpcService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, text, code);
                        localCacheMap.put(mapKey.toString(), text2);
                    }
                } else if (StrUtil.isNotBlank(valueText)) {
                    mapKey.append("_").append(k.trim()).append("_").append(table).append("_")
                            .append(text).append("_").append(valueText).append("_").append(code);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        text2 = localCacheMap.get(mapKey.toString());
                    } else {
                        text2 = invokeBaseRpcService.queryTableDictTextByFilterSql(busAccount, k.trim(), table, text, valueText, code);
                        localCacheMap.put(mapKey.toString(), text2);
                    }
                } else {
                    mapKey.append("_").append(language).append("_").append(k.trim()).append("_").append(code);
                    if (localCacheMap.containsKey(mapKey.toString())) {
                        text2 = localCacheMap.get(mapKey.toString());
                    } else {
                        text2 = invokeBaseRpcService.queryDictTextByKey(code, k.trim(), busAccount);
                        localCacheMap.put(mapKey.toString(), text2);
                    }
                }

                if (text2 != null) {
                    if (!"".equals(textValue.toString())) {
                        textValue.append(",");
                    }
                    textValue.append(text2);
                }
            }
            if (textValue.toString() == null || "".equals(textValue.toString())) {
                return key;
            }
            return textValue.toString();
        } catch (Exception ex) {
            log.error("translateDictValue_failed:", ex);
            throw ex;
        }
    }

}
