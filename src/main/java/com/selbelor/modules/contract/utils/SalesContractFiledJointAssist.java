/*
 * Builds change-comparison JSON arrays for four lists attached to a sales contract: collection
 * plans, module progress entries, unit prices and attachments. Each method merges the current rows
 * with field change records whose updateType is "1" (modified), "2" (added) or "3" (deleted),
 * matching a record to a row by comparing the record's item id with the row id. Modified fields
 * are rewritten as "old ➔ new", and added rows are built from the records alone. The first three
 * methods also attach dictionary display text through the shared RPC service and the current
 * tenant, and move deleted rows to the end. The attachment method skips dictionary text and
 * relabels deleted rows where they stand.
 */
package com.selbelor.modules.contract.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.SalesContractCollectionPlan;
import com.selbelor.modules.contract.entity.SalesContractModuleProgress;
import com.selbelor.modules.contract.entity.SalesContractUnitPrice;
import com.selbelor.modules.contract.enumerate.SalesContractDictEnum;
import com.selbelor.modules.contract.vo.FieldRecordVo;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no mutable state apart from the shared RPC field. Every method reads its two lists without
 * changing them and returns a new array, so the methods can be called in any order.
 */
public class SalesContractFiledJointAssist {

    /**
     * Dictionary lookup service, fetched from the Spring context once when the class is
     * initialized and shared by every call. Each dictionary field of each produced row triggers
     * its own queryDictItemsByCode call with the tenant from TenantContext.
     */
    private static InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);

    /**
     * Returns one object per collection plan with a non-null id in input order, then one per added
     * item id, and finally the deleted rows. Rows without modification records keep their
     * serialized fields plus dictionary text but get no updateType key. A null list throws a
     * NullPointerException at its first stream call, and a record with a null item id fails in the
     * equals comparison or in groupingBy.
     */
    public static JSONArray getCollectionPlanJsonArray(List<SalesContractCollectionPlan> salesContractCollectionPlans, List<FieldRecordVo> recordVoList) {

        // Collects modified and unchanged rows first, then added rows. The deletion pass later
        // takes matching rows out of it and appends them again at the end.
        JSONArray jsonArray = new JSONArray();
        // Records are split by their updateType string. A record with any other value, including
        // null, is ignored by all three passes.
        List<FieldRecordVo> updList = recordVoList.parallelStream().filter(recordVo -> "1".equals(recordVo.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = recordVoList.parallelStream().filter(recordVo -> "2".equals(recordVo.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = recordVoList.parallelStream().filter(recordVo -> "3".equals(recordVo.getUpdateType())).collect(Collectors.toList());

        // Reassigned from each record before it is used, so no value carries over from one record
        // to the next.
        String newDictText = "";
        // Rows with a null id are dropped from the output entirely. Collecting the parallel stream
        // into a list keeps the input order, so rows come out in the order given.
        for (SalesContractCollectionPlan info : salesContractCollectionPlans.parallelStream().filter(salesContractCollectionPlan -> salesContractCollectionPlan.getId() != null).collect(Collectors.toList())) {
            // Selects this row's modification records in list order. Several records for the same
            // field are all applied, each wrapping the previous result, e.g. "a ➔ b" and then "a ➔
            // b ➔ c".
            List<FieldRecordVo> recordVos = updList.parallelStream().filter(recordVo -> recordVo.getItemId().equals(info.getId())).collect(Collectors.toList());
            // Round-trips the entity through fastjson to get a mutable JSON map. Fields that
            // fastjson leaves out when serializing (null fields, by default) are absent from the
            // row.
            JSONObject object = JSONObject.parseObject(String.valueOf(JSONObject.toJSONString(info)));
            //变更标识
            if (!recordVos.isEmpty() && recordVos.size() > 0) {
                // Only rows with at least one modification record get updateType 1 and its label.
                // The deletion pass can later overwrite this with 3.
                object.put("updateType", 1);
                object.put("updateType_dictText", "修改");
            }

            //字典字段补充翻译文本
            JSONObject objectNew = new JSONObject();
            Object value = "";
            // Copies every entry into objectNew. For fields that SalesContractDictEnum maps to a
            // dictionary code, it also adds "<field>_dictText": the texts of all dictionary items
            // whose value equals the field value, joined with no separator, or an empty string
            // when none match. For example, a field holding "1" with a dictionary item 1 → "Yes"
            // gets _dictText "Yes".
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                value = entry.getValue();
                objectNew.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    objectNew.put(entry.getKey() + "_dictText", value != null ? value : "");
                    // Flags the dictionary text as changed when this field also has a modification
                    // record. The record loop below sets the same flag again.
                    if (recordVos.stream().anyMatch(recordVo -> entry.getKey().equals(recordVo.getFieldName()))) {
                        objectNew.put(entry.getKey() + "_dictText_new", true);
                    }
                } else {
                    object.put(entry.getKey(), value != null ? value : "");
                }
            }

            // From here on the row is the copy that carries the dictionary text.
            object = objectNew;

            //拼接旧值与新值
            for (FieldRecordVo vo : recordVos) {
                newDictText = vo.getNewFieldValue();

                // Rewrites the field as "old ➔ new", using an empty old part when the current
                // value is missing or blank. For example, old 100 and new 120 give "100 ➔ 120",
                // while an absent old value gives " ➔ 120".
                object.put(vo.getFieldName(), (StringUtils.isNotBlank(object.getString(vo.getFieldName())) ? object.get(vo.getFieldName()) : "") + " ➔ " + newDictText);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(vo.getFieldName()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(vo.getFieldName()), TenantContext.getTenant());
                    // For dictionary fields the new value is translated the same way as the old
                    // one, and _dictText becomes "oldText ➔ newText", e.g. "Yes ➔ No". The field
                    // itself keeps the raw codes, such as "1 ➔ 2".
                    newDictText = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(vo.getNewFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                    object.put(vo.getFieldName() + "_dictText", object.getString(vo.getFieldName() + "_dictText") + " ➔ " + newDictText);
                    object.put(vo.getFieldName() + "_dictText_new", true);
                }
                // Set for every modification record, whether or not the field is a dictionary
                // field.
                object.put(vo.getFieldName() + "_new", true);
            }

            jsonArray.add(object);
        }
        //新增

        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        // Added rows exist only as records. Records are grouped by item id, and each group becomes
        // one row that maps each record's field name to its new value; a later record for the same
        // field overwrites an earlier one. groupingBy promises no key order, so added rows need
        // not follow record order.
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            JSONObject object = new JSONObject();
            object.put("updateType", 2);
            object.put("updateType_dictText", "新增");
            for (FieldRecordVo vo : list) {
                // No id key is written unless a record names the id field, so a deletion record
                // can match an added row only in that case.
                object.put(vo.getFieldName(), vo.getNewFieldValue());
            }

            JSONObject objectNew = new JSONObject();
            Object value = "";
            // Same dictionary translation as for existing rows, but without the _dictText_new
            // flag. Added rows carry no _new flags at all.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                value = entry.getValue();
                objectNew.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    objectNew.put(entry.getKey() + "_dictText", value != null ? value : "");
                } else {
                    object.put(entry.getKey(), value != null ? value : "");
                }
            }

            object = objectNew;
            jsonArray.add(object);
        }


        //删除
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        // For each deleted item id, every row so far whose id equals it is removed through the
        // iterator and collected. list.get(0) cannot fail, because groupingBy only creates
        // non-empty groups. An item id that matches no row adds nothing to the output.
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
            // Deleted rows get updateType 3, which replaces 1 if the row was also modified. Their
            // fields and flags from the earlier passes, including any "old ➔ new" strings, are
            // copied into deletObject.
            jsonObject.put("updateType", 3);
            jsonObject.put("updateType_dictText", "删除");

            JSONObject deletObject = new JSONObject();
            Object value = "";
            // Dictionary text is computed again from each field's current value and written into
            // the copy.
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                value = entry.getValue();
                deletObject.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    deletObject.put(entry.getKey() + "_dictText", value != null ? value : "");
                } else {
                    jsonObject.put(entry.getKey(), value != null ? value : "");
                }
            }
            delectArray.add(deletObject);
        }
        // Deleted rows end up after all modified, unchanged and added rows, in the order the
        // deletion pass found them.
        jsonArray.addAll(delectArray);
        return jsonArray;
    }

    /**
     * Same algorithm as getCollectionPlanJsonArray, applied to module progress rows. Output is
     * rows with a non-null id in input order, then added rows, then deleted rows, and only records
     * typed "1", "2" or "3" are used.
     */
    public static JSONArray getModulesJsonArray(List<SalesContractModuleProgress> moduleProgresses, List<FieldRecordVo> recordList) {

        JSONArray jsonArray = new JSONArray();
        // Splits the records by type. Unrecognized or null types fall out of all three lists.
        List<FieldRecordVo> updList = recordList.parallelStream().filter(recordVo -> "1".equals(recordVo.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = recordList.parallelStream().filter(recordVo -> "2".equals(recordVo.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = recordList.parallelStream().filter(recordVo -> "3".equals(recordVo.getUpdateType())).collect(Collectors.toList());

        String newDictText = "";
        // Rows without an id are skipped, and collecting to a list keeps their input order.
        for (SalesContractModuleProgress info : moduleProgresses.parallelStream().filter(moduleProgress -> moduleProgress.getId() != null).collect(Collectors.toList())) {
            List<FieldRecordVo> recordVos = updList.parallelStream().filter(recordVo -> recordVo.getItemId().equals(info.getId())).collect(Collectors.toList());
            // Serializes the row through fastjson, so fields that serialize to nothing are simply
            // absent.
            JSONObject object = JSONObject.parseObject(String.valueOf(JSONObject.toJSONString(info)));
            //变更标识
            if (!recordVos.isEmpty() && recordVos.size() > 0) {
                object.put("updateType", 1);
                object.put("updateType_dictText", "修改");
            }

            //字典字段补充翻译文本
            JSONObject objectNew = new JSONObject();
            Object value = "";
            // Adds "<field>_dictText" for each dictionary-mapped field, with one RPC lookup per
            // field. An empty string means no dictionary item matched.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                value = entry.getValue();
                objectNew.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    objectNew.put(entry.getKey() + "_dictText", value != null ? value : "");
                    if (recordVos.stream().anyMatch(recordVo -> entry.getKey().equals(recordVo.getFieldName()))) {
                        objectNew.put(entry.getKey() + "_dictText_new", true);
                    }
                } else {
                    object.put(entry.getKey(), value != null ? value : "");
                }
            }

            object = objectNew;

            //拼接旧值与新值
            for (FieldRecordVo vo : recordVos) {
                newDictText = vo.getNewFieldValue();

                // Builds "old ➔ new", with an empty old part when the field is blank or absent.
                object.put(vo.getFieldName(), (StringUtils.isNotBlank(object.getString(vo.getFieldName())) ? object.get(vo.getFieldName()) : "") + " ➔ " + newDictText);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(vo.getFieldName()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(vo.getFieldName()), TenantContext.getTenant());
                    // Translates the new code and appends it to the existing display text, e.g.
                    // "Open ➔ Closed".
                    newDictText = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(vo.getNewFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                    object.put(vo.getFieldName() + "_dictText", object.getString(vo.getFieldName() + "_dictText") + " ➔ " + newDictText);
                    object.put(vo.getFieldName() + "_dictText_new", true);
                }
                object.put(vo.getFieldName() + "_new", true);
            }

            jsonArray.add(object);
        }
        //新增

        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        // One added row per item id, assembled from that id's records, with updateType 2.
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            JSONObject object = new JSONObject();
            object.put("updateType", 2);
            object.put("updateType_dictText", "新增");
            for (FieldRecordVo vo : list) {
                object.put(vo.getFieldName(), vo.getNewFieldValue());
            }

            JSONObject objectNew = new JSONObject();
            Object value = "";
            // Dictionary text for added rows is looked up the same way, without change flags.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                value = entry.getValue();
                objectNew.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    objectNew.put(entry.getKey() + "_dictText", value != null ? value : "");
                } else {
                    object.put(entry.getKey(), value != null ? value : "");
                }
            }

            object = objectNew;
            jsonArray.add(object);
        }


        //删除
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();
        JSONArray deleteList = new JSONArray();
        // Moves each row whose id matches a deletion record out of the main array into deleteList.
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
            // Relabels the removed rows as deleted, overriding a modified label.
            jsonObject.put("updateType", 3);
            jsonObject.put("updateType_dictText", "删除");

            JSONObject deletObject = new JSONObject();
            Object value = "";
            // Copies each field and recomputes its dictionary text from the current value.
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                value = entry.getValue();
                deletObject.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    deletObject.put(entry.getKey() + "_dictText", value != null ? value : "");
                } else {
                    jsonObject.put(entry.getKey(), value != null ? value : "");
                }
            }
            delectArray.add(deletObject);
        }
        // Deleted rows follow every other row.
        jsonArray.addAll(delectArray);
        return jsonArray;
    }

    /**
     * Same algorithm as getCollectionPlanJsonArray for unit price rows, with contactsRecordList
     * supplying the change records. Rows with a null id are dropped, and deleted rows are moved to
     * the end.
     */
    public static JSONArray getPriceInfoJsonArray(List<SalesContractUnitPrice> salesContractUnitPrices, List<FieldRecordVo> contactsRecordList) {

        JSONArray jsonArray = new JSONArray();
        // Only records typed "1", "2" or "3" take part.
        List<FieldRecordVo> updList = contactsRecordList.parallelStream().filter(recordVo -> "1".equals(recordVo.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = contactsRecordList.parallelStream().filter(recordVo -> "2".equals(recordVo.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = contactsRecordList.parallelStream().filter(recordVo -> "3".equals(recordVo.getUpdateType())).collect(Collectors.toList());

        String newDictText = "";
        for (SalesContractUnitPrice info : salesContractUnitPrices.parallelStream().filter(salesContractUnitPrice -> salesContractUnitPrice.getId() != null).collect(Collectors.toList())) {
            // Finds the modification records whose item id equals this price row's id.
            List<FieldRecordVo> recordVos = updList.parallelStream().filter(recordVo -> recordVo.getItemId().equals(info.getId())).collect(Collectors.toList());
            JSONObject object = JSONObject.parseObject(String.valueOf(JSONObject.toJSONString(info)));
            //变更标识
            if (!recordVos.isEmpty() && recordVos.size() > 0) {
                object.put("updateType", 1);
                object.put("updateType_dictText", "修改");
            }

            //字典字段补充翻译文本
            JSONObject objectNew = new JSONObject();
            Object value = "";
            // Copies the row and adds dictionary text per mapped field, costing one RPC call for
            // each such field.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                value = entry.getValue();
                objectNew.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    objectNew.put(entry.getKey() + "_dictText", value != null ? value : "");
                    if (recordVos.stream().anyMatch(recordVo -> entry.getKey().equals(recordVo.getFieldName()))) {
                        objectNew.put(entry.getKey() + "_dictText_new", true);
                    }
                } else {
                    object.put(entry.getKey(), value != null ? value : "");
                }
            }

            object = objectNew;

            //拼接旧值与新值
            for (FieldRecordVo vo : recordVos) {
                newDictText = vo.getNewFieldValue();

                // Wraps the field as "old ➔ new", e.g. "10.5 ➔ 12".
                object.put(vo.getFieldName(), (StringUtils.isNotBlank(object.getString(vo.getFieldName())) ? object.get(vo.getFieldName()) : "") + " ➔ " + newDictText);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(vo.getFieldName()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(vo.getFieldName()), TenantContext.getTenant());
                    // Dictionary-coded price fields also get translated display text on both sides
                    // of the arrow.
                    newDictText = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(vo.getNewFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                    object.put(vo.getFieldName() + "_dictText", object.getString(vo.getFieldName() + "_dictText") + " ➔ " + newDictText);
                    object.put(vo.getFieldName() + "_dictText_new", true);
                }
                object.put(vo.getFieldName() + "_new", true);
            }

            jsonArray.add(object);
        }
        //新增

        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        // Added price rows come only from records and carry updateType 2.
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            JSONObject object = new JSONObject();
            object.put("updateType", 2);
            object.put("updateType_dictText", "新增");
            for (FieldRecordVo vo : list) {
                object.put(vo.getFieldName(), vo.getNewFieldValue());
            }

            JSONObject objectNew = new JSONObject();
            Object value = "";
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                value = entry.getValue();
                objectNew.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    objectNew.put(entry.getKey() + "_dictText", value != null ? value : "");
                } else {
                    object.put(entry.getKey(), value != null ? value : "");
                }
            }

            object = objectNew;
            jsonArray.add(object);
        }


        //删除
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();
        JSONArray deleteList = new JSONArray();
        // Rows matching a deleted item id are removed here and relabelled in the loop below.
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
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                value = entry.getValue();
                deletObject.put(entry.getKey(), value);
                if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                    List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                    value = dictDTOS.parallelStream().filter(dictDTO -> dictDTO.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    deletObject.put(entry.getKey() + "_dictText", value != null ? value : "");
                } else {
                    jsonObject.put(entry.getKey(), value != null ? value : "");
                }
            }
            delectArray.add(deletObject);
        }
        // Appends the relabelled copies after the remaining rows.
        jsonArray.addAll(delectArray);
        return jsonArray;
    }

    /**
     * Attachment variant with no dictionary lookups, so it makes no RPC calls and adds no
     * _dictText keys. Modified fields become "old ➔ new" as in the other methods, and added rows
     * are built from records. Deleted rows are only relabelled in place rather than moved, so
     * every row keeps its position.
     */
    public static JSONArray getFileInfoJsonArray(List<PurchaseAttachmentDTO> orgInfoList, List<FieldRecordVo> orgRecordList) {
        JSONArray jsonArray = new JSONArray();
        List<FieldRecordVo> updList = orgRecordList.parallelStream().filter(recordVo -> "1".equals(recordVo.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = orgRecordList.parallelStream().filter(recordVo -> "2".equals(recordVo.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = orgRecordList.parallelStream().filter(recordVo -> "3".equals(recordVo.getUpdateType())).collect(Collectors.toList());

        // Attachments with a null id are left out, and the rest keep input order.
        for (PurchaseAttachmentDTO info : orgInfoList.parallelStream().filter(purchaseAttachmentDTO -> purchaseAttachmentDTO.getId() != null).collect(Collectors.toList())) {
            List<FieldRecordVo> recordVos = updList.parallelStream().filter(recordVo -> recordVo.getItemId().equals(info.getId())).collect(Collectors.toList());
            JSONObject object = JSONObject.parseObject(String.valueOf(JSONObject.toJSONString(info)));
            //变更标识
            if (!recordVos.isEmpty() && recordVos.size() > 0) {
                object.put("updateType", 1);
                object.put("updateType_dictText", "修改");
            }
            for (FieldRecordVo vo : recordVos) {

                // Unlike the other methods, the old part is kept whenever it is non-null, so an
                // empty or blank old value appears unchanged. For example, old "a.pdf" and new
                // "b.pdf" give "a.pdf ➔ b.pdf".
                object.put(vo.getFieldName(), (object.get(vo.getFieldName()) != null ? object.get(vo.getFieldName()) : "") + " ➔ " + vo.getNewFieldValue());
                object.put(vo.getFieldName() + "_new", true);
            }

            jsonArray.add(object);
        }
        //新增

        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        // Each added attachment id becomes one row holding only its recorded fields and updateType
        // 2.
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            JSONObject object = new JSONObject();
            object.put("updateType", 2);
            object.put("updateType_dictText", "新增");
            for (FieldRecordVo vo : list) {
                object.put(vo.getFieldName(), vo.getNewFieldValue());
            }

            jsonArray.add(object);
        }


        //删除
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();

        // Every row whose id equals a deleted item id is relabelled with updateType 3 where it
        // stands, keeping any modification markup. Unmatched item ids produce nothing.
        for (String key : delKeys) {
            List<FieldRecordVo> list = delItemList.get(key);
            for (int i = 0; i < jsonArray.size(); i++) {
                if (list.get(0).getItemId().equals(jsonArray.getJSONObject(i).get("id"))) {
                    jsonArray.getJSONObject(i).put("updateType", 3);
                    jsonArray.getJSONObject(i).put("updateType_dictText", "删除");
                }
            }
        }

        // The result holds existing attachments in input order, followed by added ones.
        return jsonArray;
    }

}
