/*
 * Builds readable change summaries for a sales contract by turning field change records into
 * "label:value" text, with dictionary codes replaced by their display text fetched through a
 * shared RPC service. getBaseFormChangFiled renders header fields. Four list methods render
 * collection plan, module progress, unit price and attachment rows; each splits the records by
 * update type "1" (rendered as 修改, modified) and "2" (rendered as 新增, added). Modified rows are
 * matched to the current entities by id, and added rows are rebuilt purely from the records' new
 * values. Only fields that have a label in the caller's map appear, and each entry ends with a
 * full-width semicolon.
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
import com.selbelor.modules.contract.vo.SalesContractVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class SalesContractChangeFiledExportAssist {

    /**
     * Resolved once from the Spring context during class initialisation and shared by every static
     * method, so all dictionary lookups in this class go through this one instance.
     */
    private static InvokeBaseRpcService invokeBaseRpcService = SpringContextUtils.getBean(InvokeBaseRpcService.class);

    /**
     * Converts a comma-separated list of dictionary keys into their display texts, joined with a
     * full-width comma. The dictionary code comes from SalesContractDictEnum.getByField(filed),
     * and items are loaded for the given account. A blank key returns "" without any RPC call.
     * Example: key "A,B" where only A has the text "Alpha" yields "Alpha，B", because keys with no
     * matching text are kept as they are.
     */
    private static String getDictDesc(String filed, String elsAccount, String key) {
        if (StringUtils.isBlank(key)) {
            return "";
        }
        String[] split = key.split(",");
        StringBuilder textValue = new StringBuilder();
        // Fetched once per call, before the loop, so every split key is matched against the same
        // item list without further RPC calls.
        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(filed), elsAccount);

        for (String k : split) {
            // The separator is added before each key except the first; the first is detected
            // because the builder is still empty.
            if (textValue != null && !"".equals(textValue.toString())) {
                textValue.append("，");
            }
            // Joins the text of every item whose value equals the key, with no separator, so two
            // items sharing value "A" with texts "X" and "Y" give "XY". An empty result falls back
            // to the raw key on the next line.
            String desc = dictDTOS.parallelStream().filter(o -> o.getValue().equals(k)).map(DictDTO::getText).collect(Collectors.joining());
            textValue.append(StringUtils.isBlank(desc) ? k : desc);
        }
        return textValue.toString();
    }

    /**
     * For each record whose field name has a label in baseFormMap, appends "label: old -> new；",
     * where both sides are passed through getDictDesc using the contract's account; records
     * without a label are skipped. Returns null when the record list is null or empty, but "" when
     * records exist and none of them has a label.
     */
    public static String getBaseFormChangFiled(SalesContractVO dataVO, Map<String,
            String> baseFormMap,
                                               List<FieldRecordVo> recordVoList) {
        if (recordVoList != null && recordVoList.size() > 0) {
            StringBuffer text = new StringBuffer();
            for (FieldRecordVo entity : recordVoList) {
                if (baseFormMap.get(entity.getFieldName()) == null) {
                    continue;
                } else {
                    String oldValue = getDictDesc(entity.getFieldName(), dataVO.getElsAccount(), entity.getOldFieldValue());
                    String newValue = getDictDesc(entity.getFieldName(), dataVO.getElsAccount(), entity.getNewFieldValue());
                    text.append(baseFormMap.get(entity.getFieldName()) + ": " + oldValue + " -> " + newValue + "；");
                }
            }
            return text.toString();
        } else {
            return null;
        }
    }

    /**
     * Renders collection plan changes. Each row is named "stage-paymentType", using the dictionary
     * text when found and the raw code otherwise. For a modified row, each labeled field shows the
     * value currently on the entity and the record's new value; dictionary-backed fields instead
     * show the dictionary text of the old and new values. Added rows are rebuilt from their
     * records, and every labeled field is listed with its value.
     */
    public static String getCollectionPlanJsonArray(List<SalesContractCollectionPlan> salesContractCollectionPlans, Map<String, String> salesContractCollectionPlanListMap, List<FieldRecordVo> recordVoList) {
        JSONArray jsonArray = new JSONArray();
        // Records are partitioned by their update type string; a record with any other type,
        // including null, is ignored by all passes below.
        List<FieldRecordVo> updList = recordVoList.parallelStream().filter(o -> "1".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = recordVoList.parallelStream().filter(o -> "2".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = recordVoList.parallelStream().filter(o -> "3".equals(o.getUpdateType())).collect(Collectors.toList());
        String newDictText = "";
        StringBuffer text = new StringBuffer();
        // Plans without an id are left out because they cannot be matched against record item ids.
        for (SalesContractCollectionPlan info : salesContractCollectionPlans.parallelStream().filter(o -> o.getId() != null).collect(Collectors.toList())) {
            // Collects the modification records for this plan by item id; plans with no such
            // records add no text.
            List<FieldRecordVo> recordVos = updList.parallelStream().filter(o -> o.getItemId().equals(info.getId())).collect(Collectors.toList());
            // Serialising and reparsing the entity gives a name-keyed view, so the current value
            // of any changed field can be read by its record field name in the non-dictionary
            // branch.
            JSONObject object = JSONObject.parseObject(String.valueOf(JSONObject.toJSONString(info)));
            if (!recordVos.isEmpty() && recordVos.size() > 0) {
                // The row label uses the plan's own account, whereas the per-field dictionaries
                // below use the tenant from TenantContext.
                String stage = invokeBaseRpcService.queryDictTextByKey("stage", info.getStage(), info.getElsAccount());
                String paymentType = invokeBaseRpcService.queryDictTextByKey("paymentTypeOptions", info.getPaymentType(), info.getElsAccount());
                String itemName = (StringUtils.isBlank(stage) ? info.getStage() : stage) + "-" + (StringUtils.isBlank(paymentType) ? info.getPaymentType() : paymentType);
                text.append("修改(" + itemName + ") ");
                for (FieldRecordVo vo : recordVos) {
                    if (salesContractCollectionPlanListMap.get(vo.getFieldName()) == null) {
                        continue;
                    } else {
                        // Defaults the shown new value to the raw recorded value; it is reassigned
                        // for every record, so no text carries over from the previous field.
                        newDictText = vo.getNewFieldValue();
                        // A non-blank code from SalesContractDictEnum marks a dictionary-backed
                        // field. Both old and new values are then mapped to dictionary text, and
                        // unlike getDictDesc, a value with no match becomes an empty string rather
                        // than the raw code.
                        if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(vo.getFieldName()))) {
                            List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(vo.getFieldName()), TenantContext.getTenant());
                            newDictText = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(vo.getNewFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                            String oldDictText = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(vo.getOldFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                            text.append(salesContractCollectionPlanListMap.get(vo.getFieldName()) + ":" + oldDictText + " ➔ " + newDictText + "；");
                        } else {
                            // For plain fields the left side is the value the entity currently
                            // holds, not the record's old value, and the right side is the
                            // recorded new value.
                            text.append(salesContractCollectionPlanListMap.get(vo.getFieldName()) + ":" + object.getString(vo.getFieldName()) + " ➔ " + newDictText + "；");
                        }
                    }
                }
            }
        }


        // Groups addition records by item id so that each added row is rebuilt from its own
        // records. Collectors.groupingBy throws if any item id is null.
        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            // The rebuilt row holds only the fields recorded for it, with their new values. If two
            // records name the same field, the later one in the list wins.
            JSONObject object = new JSONObject();
            for (FieldRecordVo vo : list) {
                object.put(vo.getFieldName(), vo.getNewFieldValue());
            }
            // Added rows carry no account of their own, so the label lookups use the tenant from
            // TenantContext.
            String stage = invokeBaseRpcService.queryDictTextByKey("stage", object.getString("stage"), TenantContext.getTenant());
            String paymentType = invokeBaseRpcService.queryDictTextByKey("paymentTypeOptions", object.getString("paymentType"), TenantContext.getTenant());
            String itemName = (StringUtils.isBlank(stage) ? object.getString("stage") : stage) + "-" + (StringUtils.isBlank(paymentType) ? object.getString("paymentType") : paymentType);
            // Added-row labels use full-width parentheses, while modified-row labels use ASCII
            // ones.
            text.append("新增（" + itemName + "） ");
            Object value = "";
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (salesContractCollectionPlanListMap.get(entry.getKey()) == null) {
                    continue;
                } else {
                    // Starts from the raw recorded value and replaces it with the joined
                    // dictionary text when the field is dictionary-backed; an unmatched code
                    // becomes empty.
                    value = entry.getValue();
                    if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                        value = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    }
                    text.append(salesContractCollectionPlanListMap.get(entry.getKey()) + ":" + value + "；");
                }
            }
        }
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();
        JSONArray deleteList = new JSONArray();
        for (String key : delKeys) {
            List<FieldRecordVo> list = delItemList.get(key);
            for (Iterator<Object> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
                JSONObject itJson = (JSONObject) iterator.next();
                if (list.get(0).getItemId().equals(itJson.get("id"))) {
                    deleteList.add(itJson);
                    iterator.remove();
                }
            }
        }
        JSONArray jsonArray1 = new JSONArray();
        // Each collected row is rendered like an added row: the stage-paymentType label, then
        // every labeled field with dictionary codes replaced by their text.
        for (int i = 0; i < deleteList.size(); i++) {
            JSONObject jsonObject = deleteList.getJSONObject(i);
            String stage = invokeBaseRpcService.queryDictTextByKey("stage", jsonObject.getString("stage"), TenantContext.getTenant());
            String paymentType = invokeBaseRpcService.queryDictTextByKey("paymentTypeOptions", jsonObject.getString("paymentType"), TenantContext.getTenant());
            String itemName = (StringUtils.isBlank(stage) ? jsonObject.getString("stage") : stage) + "-" + (StringUtils.isBlank(paymentType) ? jsonObject.getString("paymentType") : paymentType);
            text.append("删除(" + itemName + ") ");
            Object value = "";
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                if (salesContractCollectionPlanListMap.get(entry.getKey()) == null) {
                    continue;
                } else {
                    value = entry.getValue();
                    if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                        value = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    }
                    text.append(salesContractCollectionPlanListMap.get(entry.getKey()) + ":" + value + "；");
                }
            }
        }

        return text.toString();
    }

    /**
     * Renders module progress changes with the same update/add structure as the collection plan
     * method. Here a row is named by its moduleName, mapped through the "srmModuleName" dictionary
     * for the current tenant, and the raw name is used when no text is found.
     */
    public static String getModulesJsonArray(List<SalesContractModuleProgress> moduleProgresses, Map<String, String> salesContractModuleProgressListMap, List<FieldRecordVo> recordList) {

        JSONArray jsonArray = new JSONArray();
        List<FieldRecordVo> updList = recordList.parallelStream().filter(o -> "1".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = recordList.parallelStream().filter(o -> "2".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = recordList.parallelStream().filter(o -> "3".equals(o.getUpdateType())).collect(Collectors.toList());
        String newDictText = "";
        StringBuffer text = new StringBuffer();
        // Rows without an id are skipped; each remaining row is matched to its modification
        // records by item id.
        for (SalesContractModuleProgress info : moduleProgresses.parallelStream().filter(o -> o.getId() != null).collect(Collectors.toList())) {
            List<FieldRecordVo> recordVos = updList.parallelStream().filter(o -> o.getItemId().equals(info.getId())).collect(Collectors.toList());
            // The name-keyed JSON view supplies both the module name for the label and the current
            // value of plain fields.
            JSONObject object = JSONObject.parseObject(String.valueOf(JSONObject.toJSONString(info)));
            if (!recordVos.isEmpty() && recordVos.size() > 0) {
                String moduleName = invokeBaseRpcService.queryDictTextByKey("srmModuleName", object.getString("moduleName"), TenantContext.getTenant());
                String itemName = StringUtils.isBlank(moduleName) ? object.getString("moduleName") : moduleName;
                text.append("修改(" + itemName + ")  ");
                for (FieldRecordVo vo : recordVos) {
                    if (salesContractModuleProgressListMap.get(vo.getFieldName()) == null) {
                        continue;
                    } else {
                        // Reset for every record; it is replaced by dictionary text only for
                        // fields that SalesContractDictEnum maps to a code.
                        newDictText = vo.getNewFieldValue();
                        if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(vo.getFieldName()))) {
                            List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(vo.getFieldName()), TenantContext.getTenant());
                            newDictText = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(vo.getNewFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                            String oldDictText = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(vo.getOldFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                            text.append(salesContractModuleProgressListMap.get(vo.getFieldName()) + ":" + oldDictText + " ➔ " + newDictText + "；");
                        } else {
                            text.append(salesContractModuleProgressListMap.get(vo.getFieldName()) + ":" + object.getString(vo.getFieldName()) + " ➔ " + newDictText + "；");
                        }
                    }
                }
            }
        }

        // Additions are grouped by item id, and each group is turned into a JSONObject of field
        // name to new value, from which the label and the field list are produced.
        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            JSONObject object = new JSONObject();
            for (FieldRecordVo vo : list) {
                object.put(vo.getFieldName(), vo.getNewFieldValue());
            }
            String moduleName = invokeBaseRpcService.queryDictTextByKey("srmModuleName", object.getString("moduleName"), TenantContext.getTenant());
            String itemName = StringUtils.isBlank(moduleName) ? object.getString("moduleName") : moduleName;
            text.append("新增(" + itemName + ")  ");
            Object value = "";
            // Only fields with a label in salesContractModuleProgressListMap are printed; other
            // recorded fields are kept in the object but produce no text.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (salesContractModuleProgressListMap.get(entry.getKey()) == null) {
                    continue;
                } else {
                    value = entry.getValue();
                    if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                        value = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    }
                    text.append(salesContractModuleProgressListMap.get(entry.getKey()) + ":" + value + "；");
                }
            }
        }
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();
        JSONArray deleteList = new JSONArray();
        for (String key : delKeys) {
            List<FieldRecordVo> list = delItemList.get(key);
            for (Iterator<Object> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
                JSONObject itJson = (JSONObject) iterator.next();
                if (list.get(0).getItemId().equals(itJson.get("id"))) {
                    deleteList.add(itJson);
                    iterator.remove();
                }
            }
        }
        JSONArray jsonArray1 = new JSONArray();
        // Each collected row is labeled by its module name text and lists its labeled fields, with
        // dictionary codes replaced.
        for (int i = 0; i < deleteList.size(); i++) {
            JSONObject jsonObject = deleteList.getJSONObject(i);
            String moduleName = invokeBaseRpcService.queryDictTextByKey("srmModuleName", jsonObject.getString("moduleName"), TenantContext.getTenant());
            String itemName = StringUtils.isBlank(moduleName) ? jsonObject.getString("moduleName") : moduleName;
            text.append("删除(" + itemName + ")  ");
            Object value = "";
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                if (salesContractModuleProgressListMap.get(entry.getKey()) == null) {
                    continue;
                } else {
                    value = entry.getValue();
                    if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                        value = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    }
                    text.append(salesContractModuleProgressListMap.get(entry.getKey()) + ":" + value + "；");
                }
            }
        }
        return text.toString();
    }

    /**
     * Renders unit price changes with the same update/add structure, naming each row by personType
     * mapped through the "personType" dictionary for the current tenant. The local variable called
     * moduleName holds that person type text.
     */
    public static String getPriceInfoJsonArray(List<SalesContractUnitPrice> salesContractUnitPrices, Map<String, String> salesContractUnitPriceListMap, List<FieldRecordVo> recordList) {
        JSONArray jsonArray = new JSONArray();
        List<FieldRecordVo> updList = recordList.parallelStream().filter(o -> "1".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = recordList.parallelStream().filter(o -> "2".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = recordList.parallelStream().filter(o -> "3".equals(o.getUpdateType())).collect(Collectors.toList());
        String newDictText = "";
        StringBuffer text = new StringBuffer();
        // Only priced rows with an id take part; the JSON view of each one provides the personType
        // used in its label and the current values of plain fields.
        for (SalesContractUnitPrice info : salesContractUnitPrices.parallelStream().filter(o -> o.getId() != null).collect(Collectors.toList())) {
            List<FieldRecordVo> recordVos = updList.parallelStream().filter(o -> o.getItemId().equals(info.getId())).collect(Collectors.toList());
            JSONObject object = JSONObject.parseObject(String.valueOf(JSONObject.toJSONString(info)));
            if (!recordVos.isEmpty() && recordVos.size() > 0) {
                String moduleName = invokeBaseRpcService.queryDictTextByKey("personType", object.getString("personType"), TenantContext.getTenant());
                String itemName = StringUtils.isBlank(moduleName) ? object.getString("personType") : moduleName;
                text.append("修改(" + itemName + ")  ");
                for (FieldRecordVo vo : recordVos) {
                    if (salesContractUnitPriceListMap.get(vo.getFieldName()) == null) {
                        continue;
                    } else {
                        // Recorded new value by default; dictionary-backed fields show dictionary
                        // text for both sides instead, empty when no item matches.
                        newDictText = vo.getNewFieldValue();
                        if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(vo.getFieldName()))) {
                            List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(vo.getFieldName()), TenantContext.getTenant());
                            newDictText = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(vo.getNewFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                            String oldDictText = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(vo.getOldFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                            text.append(salesContractUnitPriceListMap.get(vo.getFieldName()) + ":" + oldDictText + " ➔ " + newDictText + "；");
                        } else {
                            text.append(salesContractUnitPriceListMap.get(vo.getFieldName()) + ":" + object.getString(vo.getFieldName()) + " ➔ " + newDictText + "；");
                        }
                    }
                }
            }
        }


        // Each added unit price row is rebuilt from its grouped records, so its label depends on a
        // personType record being among them.
        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            JSONObject object = new JSONObject();
            for (FieldRecordVo vo : list) {
                object.put(vo.getFieldName(), vo.getNewFieldValue());
            }
            String moduleName = invokeBaseRpcService.queryDictTextByKey("personType", object.getString("personType"), TenantContext.getTenant());
            String itemName = StringUtils.isBlank(moduleName) ? object.getString("personType") : moduleName;
            text.append("新增(" + itemName + ")  ");
            Object value = "";
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (salesContractUnitPriceListMap.get(entry.getKey()) == null) {
                    continue;
                } else {
                    // The value printed for an added field is the raw recorded value unless the
                    // field has a dictionary code, in which case it is the joined text of matching
                    // items.
                    value = entry.getValue();
                    if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                        value = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    }
                    text.append(salesContractUnitPriceListMap.get(entry.getKey()) + ":" + value + "；");
                }
            }
        }
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();
        JSONArray deleteList = new JSONArray();
        for (String key : delKeys) {
            List<FieldRecordVo> list = delItemList.get(key);
            for (Iterator<Object> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
                JSONObject itJson = (JSONObject) iterator.next();
                if (list.get(0).getItemId().equals(itJson.get("id"))) {
                    deleteList.add(itJson);
                    iterator.remove();
                }
            }
        }
        JSONArray jsonArray1 = new JSONArray();
        // Each collected row is labeled by its person type text and lists its labeled fields.
        for (int i = 0; i < deleteList.size(); i++) {
            JSONObject jsonObject = deleteList.getJSONObject(i);
            String moduleName = invokeBaseRpcService.queryDictTextByKey("personType", jsonObject.getString("personType"), TenantContext.getTenant());
            String itemName = StringUtils.isBlank(moduleName) ? jsonObject.getString("personType") : moduleName;
            text.append("删除(" + itemName + ")  ");
            Object value = "";
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                if (salesContractUnitPriceListMap.get(entry.getKey()) == null) {
                    continue;
                } else {
                    value = entry.getValue();
                    if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                        value = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    }
                    text.append(salesContractUnitPriceListMap.get(entry.getKey()) + ":" + value + "；");
                }
            }
        }

        return text.toString();
    }

    /**
     * Renders attachment changes with the same update/add structure. Rows are named by their file
     * name directly, with no dictionary lookup for the label. Field values are still mapped
     * through dictionaries when SalesContractDictEnum gives a code for the field.
     */
    public static String getFileInfoJsonArray(List<PurchaseAttachmentDTO> orgInfoList, Map<String, String> attachmentDTOSMap, List<FieldRecordVo> recordList) {
        JSONArray jsonArray = new JSONArray();
        List<FieldRecordVo> updList = recordList.parallelStream().filter(o -> "1".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> addList = recordList.parallelStream().filter(o -> "2".equals(o.getUpdateType())).collect(Collectors.toList());
        List<FieldRecordVo> delList = recordList.parallelStream().filter(o -> "3".equals(o.getUpdateType())).collect(Collectors.toList());
        String newDictText = "";
        StringBuffer text = new StringBuffer();
        // Attachments without an id are skipped; the rest are matched to modification records by
        // item id.
        for (PurchaseAttachmentDTO info : orgInfoList.parallelStream().filter(o -> o.getId() != null).collect(Collectors.toList())) {
            List<FieldRecordVo> recordVos = updList.parallelStream().filter(o -> o.getItemId().equals(info.getId())).collect(Collectors.toList());
            JSONObject object = JSONObject.parseObject(String.valueOf(JSONObject.toJSONString(info)));
            if (!recordVos.isEmpty() && recordVos.size() > 0) {
                // The label is taken from the attachment entity as it is now, so a renamed file is
                // listed under its current name.
                String itemName = info.getFileName();
                text.append("修改(" + itemName + ")  ");
                for (FieldRecordVo vo : recordVos) {
                    if (attachmentDTOSMap.get(vo.getFieldName()) == null) {
                        continue;
                    } else {
                        // Plain fields show the entity's current value against this recorded new
                        // value; dictionary-backed fields show old and new dictionary texts.
                        newDictText = vo.getNewFieldValue();
                        if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(vo.getFieldName()))) {
                            List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(vo.getFieldName()), TenantContext.getTenant());
                            newDictText = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(vo.getNewFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                            String oldDictText = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(vo.getOldFieldValue())).map(DictDTO::getText).collect(Collectors.joining());
                            text.append(attachmentDTOSMap.get(vo.getFieldName()) + ":" + oldDictText + " ➔ " + newDictText + "；");
                        } else {
                            text.append(attachmentDTOSMap.get(vo.getFieldName()) + ":" + object.getString(vo.getFieldName()) + " ➔ " + newDictText + "；");
                        }
                    }
                }
            }
        }

        Map<String, List<FieldRecordVo>> addItemList = addList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> addKeys = addItemList.keySet();
        for (String key : addKeys) {
            List<FieldRecordVo> list = addItemList.get(key);
            JSONObject object = new JSONObject();
            for (FieldRecordVo vo : list) {
                object.put(vo.getFieldName(), vo.getNewFieldValue());
            }
            // An added attachment is labeled by its recorded fileName; if no record carries that
            // field, getString returns null and the label shows "null".
            text.append("新增（" + object.getString("fileName") + "） ");
            Object value = "";
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (attachmentDTOSMap.get(entry.getKey()) == null) {
                    continue;
                } else {
                    // Same value rule as the other methods: the raw recorded value, or the
                    // dictionary text when the field has a dictionary code.
                    value = entry.getValue();
                    if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                        value = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    }
                    text.append(attachmentDTOSMap.get(entry.getKey()) + ":" + value + "；");
                }
            }
        }
        Map<String, List<FieldRecordVo>> delItemList = delList.stream().collect(Collectors.groupingBy(FieldRecordVo::getItemId));
        Set<String> delKeys = delItemList.keySet();
        JSONArray deleteList = new JSONArray();
        for (String key : delKeys) {
            List<FieldRecordVo> list = delItemList.get(key);
            for (Iterator<Object> iterator = jsonArray.iterator(); iterator.hasNext(); ) {
                JSONObject itJson = (JSONObject) iterator.next();
                if (list.get(0).getItemId().equals(itJson.get("id"))) {
                    deleteList.add(itJson);
                    iterator.remove();
                }
            }
        }
        JSONArray jsonArray1 = new JSONArray();
        for (int i = 0; i < deleteList.size(); i++) {
            JSONObject jsonObject = deleteList.getJSONObject(i);
            // Each collected attachment is labeled by its fileName and lists its labeled fields.
            text.append("删除(" + jsonObject.getString("fileName") + ") ");
            Object value = "";
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                if (attachmentDTOSMap.get(entry.getKey()) == null) {
                    continue;
                } else {
                    value = entry.getValue();
                    if (StringUtils.isNotBlank(SalesContractDictEnum.getByField(entry.getKey()))) {
                        List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode(SalesContractDictEnum.getByField(entry.getKey()), TenantContext.getTenant());
                        value = dictDTOS.parallelStream().filter(o1 -> o1.getValue().equals(entry.getValue())).map(DictDTO::getText).collect(Collectors.joining());
                    }
                    text.append(attachmentDTOSMap.get(entry.getKey()) + ":" + value + "；");
                }
            }
        }
        return text.toString();
    }
}
