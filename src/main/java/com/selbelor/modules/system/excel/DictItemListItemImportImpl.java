/*
 * Validates dictionary item rows from an Excel import, rejects bad ones, creates any dictionaries
 * that are missing and saves the items. importExcel makes three passes over the same row list.
 * Each rejected row is recorded with errorAdd and removed through the iterator. The first pass
 * checks required fields and duplicates within the file, the second resolves dictionary codes
 * against the tenant's stored dictionaries, and the third checks item values and texts already
 * stored. The rows that remain get i18n keys for their texts, become DictItem entities and are
 * saved after any new Dict records, and errorHandle runs on every return path.
 */
package com.selbelor.modules.system.excel;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.service.ErrorExcelHandlerService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.ExcelImportDTO;
import com.selbelor.modules.base.api.service.ExcelImportRpcService;
import com.selbelor.modules.language.service.I18nService;
import com.selbelor.modules.system.entity.Dict;
import com.selbelor.modules.system.entity.DictItem;
import com.selbelor.modules.system.service.DictItemService;
import com.selbelor.modules.system.service.DictService;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Reports errors through errorAdd and errorHandle, which come from ErrorExcelHandlerService.
 */
@Slf4j
@RpcService("dictItemListImportRpcImpl")
public class DictItemListItemImportImpl extends ErrorExcelHandlerService implements ExcelImportRpcService {

  @Autowired
  private DictService dictService;

  @Autowired
  private DictItemService dictItemService;

  @Autowired
  private I18nService i18nService;

  /**
   * Returns dataList after every rejected row has been removed from it, so rejected rows show up
   * only through the errors recorded on excelImportDTO.
   */
  @Override
  public List<Map<String, Object>> importExcel(ExcelImportDTO excelImportDTO) {
    List<Map<String, Object>> dataList = excelImportDTO.getDataList();
    // A total count of 0 means none was supplied, so the row count before any removal is used
    // instead; every errorHandle call gets this value, so the report covers all rows read, not
    // only the ones kept.
    int totalCount = 0 == excelImportDTO.getTotalCount() ? dataList.size() : excelImportDTO.getTotalCount();
    // dictCodeList holds each code once, in first-seen order, for the database lookup; the other
    // two lists hold composite keys such as "color_red" to catch a repeated item value or item
    // text under the same code within the file.
    List<String> dictCodeList = new ArrayList<>();
    List<String> dictCodeItemList = new ArrayList<>();
    List<String> dictCodeTextItemList = new ArrayList<>();
    Iterator<Map<String, Object>> iterator = dataList.iterator();
    while (iterator.hasNext()) {
      Map<String, Object> data = iterator.next();
      String dictCode = (String) data.get("dictCode");
      // A row missing its code, value or text is dropped at once, so the later passes can assume
      // all three are non-empty.
      if (CharSequenceUtil.isEmpty(dictCode)) {
        String msg = I18nUtil.translate("i18n_alert_JCAoxOLV_9aa1ee7c", "字典编码不能为空");
        errorAdd(excelImportDTO, msg, data);
        iterator.remove();
        continue;
      }
      String itemValue = (String) data.get("itemValue");
      if (CharSequenceUtil.isEmpty(itemValue)) {
        String msg = I18nUtil.translate("i18n_alert_JCdAoxOLV_f8f457d3", "字典项编码不能为空");
        errorAdd(excelImportDTO, msg, data);
        iterator.remove();
        continue;
      }
      String itemText = (String) data.get("itemText");
      if (CharSequenceUtil.isEmpty(itemText)) {
        String msg = I18nUtil.translate("i18n_alert_JCdRLxOLV_a47577ab", "字典项名称不能为空");
        errorAdd(excelImportDTO, msg, data);
        iterator.remove();
        continue;
      }
      // The code is recorded before the duplicate checks, so its dictionary is still looked up
      // even if every one of its rows later proves to be a duplicate.
      if (!dictCodeList.contains(dictCode)) {
        dictCodeList.add(dictCode);
      }
      // The first row with a given code and value wins: two rows with dictCode "color" and
      // itemValue "red" both build "color_red", so the second one is removed.
      if (dictCodeItemList.contains(dictCode + "_" + itemValue)) {
        String msg = dictCode + I18nUtil.translate("i18n_alert_JCAoMKVBJCdAo_86440a7", "字典编码存在重复字典项编码") + ":" + itemValue;
        errorAdd(excelImportDTO, msg, data);
        iterator.remove();
        continue;
      } else {
        dictCodeItemList.add(dictCode + "_" + itemValue);
      }
      // This is the last check in the loop, so the row needs no continue after it is rejected.
      if (dictCodeTextItemList.contains(dictCode + "_" + itemText)) {
        String msg = dictCode + I18nUtil.translate("i18n_alert_JCAoMKVBJCdRL_85f0c7f", "字典编码存在重复字典项名称") + ":" + itemText;
        errorAdd(excelImportDTO, msg, data);
        iterator.remove();
      } else {
        dictCodeTextItemList.add(dictCode + "_" + itemText);
      }
    }
    // If no row survived, the method returns here and the IN query is never run with an empty
    // list.
    if (CollUtil.isEmpty(dictCodeList)) {
      errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
      return dataList;
    }
    LambdaQueryWrapper<Dict> wrapper = Wrappers.lambdaQuery();
    wrapper.select(Dict::getId, Dict::getDictCode);
    // Only id and code are read, limited to the current tenant, so a dictionary with the same code
    // under another tenant counts as missing.
    wrapper.in(Dict::getDictCode, dictCodeList).eq(Dict::getElsAccount, TenantContext.getTenant());
    List<Dict> dictList = dictService.list(wrapper);
    // If the tenant has more than one dictionary with the same code, the merge function keeps the
    // later one instead of throwing.
    Map<String, String> dictIdMap = dictList.stream().collect(Collectors.toMap(Dict::getDictCode, Dict::getId, (v1, v2) -> v2));
    iterator = dataList.iterator();
    List<String> dbCheckItemList = new ArrayList<>();
    List<String> dbCheckItemTextList = new ArrayList<>();
    Map<String, Dict> newDictMap = new HashMap<>();
    Set<String> i18NameList = Sets.newHashSet();
    while (iterator.hasNext()) {
      Map<String, Object> data = iterator.next();
      String dictCode = (String) data.get("dictCode");
      // A code not found in the database gets one new Dict, built from its first row; later rows
      // with that code find it in newDictMap and skip this block, so their dictName is not read.
      if (!dictIdMap.containsKey(dictCode) && !newDictMap.containsKey(dictCode)) {
        String dictName = (String) data.get("dictName");
        // Only the row that would have created the dictionary is rejected, and the next row with
        // the same code tries to create it again.
        if (CharSequenceUtil.isEmpty(dictName)) {
          String msg = dictCode + I18nUtil.translate("i18n_alert_JCAoIdjJCRLxOLV_f65cc591", "字典编码对应的字典名称不能为空");
          errorAdd(excelImportDTO, msg, data);
          iterator.remove();
          continue;
        }
        Dict dict = new Dict();
        dict.setDictCode(dictCode);
        dict.setDictName(dictName);
        dict.setElsAccount(TenantContext.getTenant());
        dict.setDescription((String) data.get("dictDescription"));
        dict.setSourceId((String) data.get("dictSourceId"));
        dict.setSourceType((String) data.get("dictSourceType"));
        dict.setSourceSystem((String) data.get("dictSourceSystem"));
        // The id is assigned before saving because the item rows need it as their dictId.
        dict.setId(IdWorker.getIdStr());
        dict.setDeleted(CommonConstant.NO_0);
        newDictMap.put(dictCode, dict);
        i18NameList.add(dictName);
      }
      // Only rows of dictionaries already stored can clash with stored items, so only they add
      // dictId-based keys for the existence queries.
      String dictId = dictIdMap.get(dictCode);
      if (CharSequenceUtil.isNotEmpty(dictId)) {
        String item = dictId + "_" + data.get("itemValue");
        String text = dictId + "_" + data.get("itemText");
        dbCheckItemList.add(item);
        dbCheckItemTextList.add(text);
      }
    }
    // The second pass may have removed every remaining row.
    if (CollUtil.isEmpty(dataList)) {
      errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
      return dataList;
    }
    List<String> dbExistDictItemList = Lists.newArrayList();
    if (CollUtil.isNotEmpty(dbCheckItemList)) {
      QueryWrapper<DictItem> itemWrapper = Wrappers.query();
      itemWrapper.lambda().select(DictItem::getItemValue, DictItem::getDictId);
      // The column expression joins dict_id, an underscore and item_value in SQL, so it can be
      // compared with the keys built above, such as "1001_red".
      itemWrapper.in("dict_id||'_'||item_value", dbCheckItemList).lambda().eq(DictItem::getElsAccount, TenantContext.getTenant());
      List<DictItem> dictItemList = dictItemService.list(itemWrapper);
      dbExistDictItemList = dictItemList.stream().map(x -> x.getDictId() + "_" + x.getItemValue()).distinct().collect(Collectors.toList());
    }
    List<String> dbExistDictItemTextList = Lists.newArrayList();
    if (CollUtil.isNotEmpty(dbCheckItemTextList)) {
      QueryWrapper<DictItem> itemWrapper = Wrappers.query();
      itemWrapper.lambda().select(DictItem::getItemText, DictItem::getDictId);
      itemWrapper.in("dict_id||'_'||item_text", dbCheckItemTextList).lambda().eq(DictItem::getElsAccount, TenantContext.getTenant());
      List<DictItem> dictItemList = dictItemService.list(itemWrapper);
      dbExistDictItemTextList = dictItemList.stream().map(x -> x.getDictId() + "_" + x.getItemText()).distinct().collect(Collectors.toList());
    }
    for (iterator = dataList.iterator(); iterator.hasNext(); ) {
      Map<String, Object> data = iterator.next();
      String dictCode = (String) data.get("dictCode");
      String itemValue = (String) data.get("itemValue");
      String itemText = (String) data.get("itemText");
      String itemId = dictIdMap.get(dictCode) + "_" + itemValue;
      if (dbExistDictItemList.contains(itemId)) {
        String msg = dictCode + I18nUtil.translate("i18n_alert_JCAoIMKJCdAo_ef5d4aad", "字典编码已存在字典项编码") + ":" + itemValue;
        errorAdd(excelImportDTO, msg, data);
        iterator.remove();
        continue;
      }
      String textId = dictIdMap.get(dictCode) + "_" + itemText;
      if (dbExistDictItemTextList.contains(textId)) {
        String msg = dictCode + I18nUtil.translate("i18n_alert_JCAoIMKJCdRL_ef581685", "字典编码已存在字典项名称") + ":" + itemText;
        errorAdd(excelImportDTO, msg, data);
        iterator.remove();
        continue;
      }
      // A row that passes both checks adds its item text to the set that gets i18n keys, together
      // with the names of new dictionaries.
      i18NameList.add(itemText);
    }
    if (CollUtil.isEmpty(dataList)) {
      errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
      return dataList;
    }
    // i18NameList is a set, so checkAndAdd gets each distinct text once, and two items with the
    // same text share one key when it is looked up below.
    Map<String, String> i18Key = i18nService.checkAndAdd(Lists.newArrayList(i18NameList));
    Collection<Dict> newDictList = newDictMap.values();
    for (Dict dict : newDictList) {
      String s = i18Key.get(dict.getDictName());
    }
    List<DictItem> list = Lists.newArrayList();
    for (Map<String, Object> data : dataList) {
      String dictCode = (String) data.get("dictCode");
      // The row map goes through JSON so that every column matching a DictItem property is copied,
      // including the optional status and sortOrder.
      DictItem dictItem = (DictItem) JSON.parseObject(JSON.toJSONString(data), DictItem.class);
      String dictId = dictIdMap.get(dictCode);
      // A missing id means the dictionary is one created in this import; every row still in the
      // list either matched an existing code or has its dictionary in newDictMap.
      if (CharSequenceUtil.isEmpty(dictId)) dictId = ((Dict)newDictMap.get(dictCode)).getId();
      // An empty status defaults to CommonConstant.STATUS_YES, and an empty sort order defaults to
      // 1.
      dictItem.setStatus((Integer) ObjectUtil.defaultIfNull(dictItem.getStatus(), CommonConstant.STATUS_YES));
      dictItem.setSortOrder((Integer)ObjectUtil.defaultIfNull(dictItem.getSortOrder(), 1));
      dictItem.setElsAccount(TenantContext.getTenant());
      dictItem.setDictId(dictId);
      String key = i18Key.get(dictItem.getItemText());
      dictItem.setItemTextI18nKey(key);
      list.add(dictItem);
    }
    // Dictionaries are saved before items because the items refer to their pre-assigned ids.
    if (CollUtil.isNotEmpty(newDictList)) {
      this.dictService.saveBatch(newDictList);
    }
    if (CollUtil.isNotEmpty(list)) {
      this.dictItemService.saveBatch(list);
    }
    errorHandle(true, excelImportDTO, TenantContext.getTenant(), totalCount);
    return dataList;
  }
}
