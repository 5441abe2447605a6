/*
 * Copies units of measure from an external Oracle table into the current tenant's dictionaries,
 * working as before/after hooks around an interface call. before fills the request with a
 * select-all statement for SRM_ITEM_UOM. after parses the returned rows into DictDto objects and
 * groups them. It then finds or creates a Dict for each group and batch-inserts items for unit
 * codes the Dict does not yet hold. The tenant comes from TenantContext when after runs.
 */
package com.selbelor.modules.third.sql.api.extend;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.mapper.DictItemMapper;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.selbelor.modules.third.sql.dto.DictDto;
import com.selbelor.modules.third.sql.util.OracleSqlUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class GetAssistanFromCQGTOracleDbImpl implements InterfaceCustomExtendRpcService {

    private static final Logger log = LoggerFactory.getLogger(GetAssistanFromCQGTOracleDbImpl.class);
    @Autowired
    private DictService dictService;
    @Autowired
    private DictItemService dictItemService;
    @Autowired
    private DictItemMapper dictItemMapper;


    @Override
    public JSONObject before(JSONObject obj, Object custom) {
        // 设置请求的sql
        String tableName = "SRM_ITEM_UOM";
        // The generated SQL goes into the request body, and business_message names the source
        // table; the same object is changed and returned.
        obj.put("body",OracleSqlUtil.getAllDataSql(tableName));
        obj.put("business_message",tableName);
        return obj;
    }

    @Override
    public JSONObject after(JSONObject interfaceResult, JSONObject paramObj, Object custom) {

        log.info("GetAssistanFromCQGTOracleDbImpl --> after result Data:{}", interfaceResult.toJSONString());
        // OracleSqlUtil extracts the rows from the raw result, and they are re-parsed as DictDto.
        // An empty result gives no groups, so nothing is written.
        JSONArray resultDatas = OracleSqlUtil.handlerResultListInfo(interfaceResult);
        List<DictDto> dictDto = JSONArray.parseArray(resultDatas.toJSONString(), DictDto.class);
        // For example, groupKey "UNIT" and groupName "Units" give the key "UNIT_Units". Groups
        // that share a groupKey but differ in name still resolve to the same Dict, because getDict
        // filters by code only.
        Map<String, List<DictDto>> listMap = dictDto.stream()
                .collect(Collectors.groupingBy(dict -> dict.getGroupKey() + "_" +dict.getGroupName()));

        String elsAccount = TenantContext.getTenant();
        List<DictItem> insertAccount = new ArrayList<>();
        List<DictItem> updateAccount = new ArrayList<>();
        for (Map.Entry<String, List<DictDto>> entry : listMap.entrySet()) {
            List<DictDto> dictDtos = entry.getValue();
            // groupKey and groupName are read from the first row of the group, since every row in
            // the group shares them.
            String groupKey = dictDtos.get(0).getGroupKey();
            String groupName = dictDtos.get(0).getGroupName();
            // The Dict must be resolved before its items are read, because its id links both the
            // existing-item lookup and the new items.
            Dict dict = getDict(groupKey, groupName, elsAccount);
            // 已存在的字典项，按项值索引
            Map<String, DictItem> dictItemMap = getDictItem(dict.getId(), elsAccount);
            for (DictDto dto : dictDtos) {
                // Existing items are matched on itemValue against uomCode, so a unit already
                // stored for this Dict is never inserted again or changed.
                if (dictItemMap.containsKey(dto.getUomCode())) {
                    continue;
                }
                DictItem dictItem = new DictItem();

                dictItem.setDictId(dict.getId());
                dictItem.setItemValue(dto.getUomCode());
                dictItem.setItemText(dto.getUom());
                dictItem.setDescription(dto.getUom());
                // Only the exact text 正常 gives status 1; any other value, including null, gives 0.
                dictItem.setStatus("正常".equals(dto.getStatus()) ? 1 :0);
                dictItem.setUpdateTime(OracleSqlUtil.getUpdateTime(dto.getUpdateTime()));

                dictItem.setCreateBy(elsAccount);
                dictItem.setCreateTime(new Date());
                dictItem.setElsAccount(elsAccount);
                insertAccount.add(dictItem);
            }
        }

        if (CollectionUtil.isNotEmpty(insertAccount)) {
            // Rows are inserted in batches of at most 2000.
            dictItemService.saveBatch(insertAccount,2000);
        }
        if (CollectionUtil.isNotEmpty(updateAccount)) {
            dictItemService.updateBatchById(updateAccount,2000);
        }

        // The raw interface result is returned unchanged; the dictionary writes happen only as a
        // side effect.
        return interfaceResult;
    }

    /**
     * Finds the tenant's non-deleted Dict by code. If there is none, builds one whose name and
     * description are the given value and saves it.
     */
    private Dict getDict(String dictCode, String dictValue, String elsAccount) {
        Dict dict = dictService.getOne(new LambdaQueryWrapper<Dict>().eq(Dict::getDictCode, dictCode)
                .eq(Dict::getDeleted, 0).eq(Dict::getElsAccount, elsAccount));

        if (null == dict) {
            dict = new Dict();
            dict.setElsAccount(elsAccount);
            dict.setDeleted(0);
            dict.setDictCode(dictCode);
            dict.setDictName(dictValue);
            dict.setDescription(dictValue);

            dict.setCreateBy(elsAccount);
            dict.setCreateTime(new Date());
            dict.setElsAccount(elsAccount);
            dictService.save(dict);
        }
        return dict;
    }

    private Map<String, DictItem> getDictItem(String dictMainId, String elsAccount) {
        List<DictItem> dictIdByMainId = dictItemMapper.findDictIdByMainId(dictMainId, elsAccount);
        // Returns an empty mutable map when the Dict has no items for this tenant. Otherwise it
        // maps item value to item; when two items share a value, the merge lambda returns its
        // second argument, so the later item in the list is kept.
        if (CollectionUtils.isEmpty(dictIdByMainId)) {
            return new HashMap<>();
        }
        // 按项值转成Map
        return dictIdByMainId.stream().collect(Collectors.toMap(DictItem::getItemValue, Function.identity(), (newVal, oldVal) -> oldVal));
    }
}
