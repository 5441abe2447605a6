/*
 * Stores free-form extension fields of a main record as one row per field, keyed by the main id in
 * voucherId and, for line-level fields, also by itemId. Callers' JSON text is parsed with field
 * order kept, flattened into rows by the getListByJson helpers, and written with saveBatch in
 * chunks of 2000. Reading reverses this: selectDataByMainId rebuilds one JSON object from rows
 * without an item id, and selectItemDataByMainId rebuilds one JSON string per item id.
 */
package com.selbelor.modules.extend.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.extend.entity.BusinessFieldExtend;
import com.selbelor.modules.extend.mapper.BusinessFieldExtendMapper;
import com.selbelor.modules.extend.service.BusinessFieldExtendService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务扩展字段表 服务实现类
 * </p>
 */
@Service
public class BusinessFieldExtendServiceImpl extends ServiceImpl<BusinessFieldExtendMapper, BusinessFieldExtend> implements BusinessFieldExtendService {


    @Override
    public boolean deleteByMainId(String mainId) {
        return this.baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<BusinessFieldExtend> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }

    @Override
    public void addData(String extendObj, String mainId) {
        // Blank JSON or a blank main id writes nothing, so callers can pass empty extension data
        // unconditionally.
        if (StrUtil.isBlank(extendObj) || StrUtil.isBlank(mainId)){
            return;
        }
        // OrderedField keeps keys in their textual order, so rows are built and inserted in the
        // order the fields appear in extendObj.
        JSONObject object = JSONObject.parseObject(extendObj, Feature.OrderedField);
        List<BusinessFieldExtend> extendsList = getListByJson(object, mainId);
        if (!extendsList.isEmpty()){
            this.saveBatch(extendsList, 2000);
        }
    }

    /**
     * Each top-level key becomes one head-level row with no item id; a nested object value is kept
     * as its JSON text, and an empty object yields an empty list.
     */
    private List<BusinessFieldExtend> getListByJson(JSONObject object, String mainId){
        List<BusinessFieldExtend> extendsList = new ArrayList<>();
        for (String key : object.keySet()){
            String value = object.getString(key);
            BusinessFieldExtend extend = new BusinessFieldExtend();
            extend.setFieldName(key);
            extend.setFieldValue(value);
            extend.setVoucherId(mainId);
            extendsList.add(extend);
        }
        return extendsList;
    }

    /**
     * Same flattening as the head-level helper, but it also stamps itemId, which is what separates
     * line rows from head rows when reading.
     */
    private List<BusinessFieldExtend> getListByJson(JSONObject object, String mainId, String itemId){
        List<BusinessFieldExtend> extendsList = new ArrayList<>();
        for (String key : object.keySet()){
            String value = object.getString(key);
            BusinessFieldExtend extend = new BusinessFieldExtend();
            extend.setFieldName(key);
            extend.setFieldValue(value);
            extend.setVoucherId(mainId);
            extend.setItemId(itemId);
            extendsList.add(extend);
        }
        return extendsList;
    }

    @Override
    public void updateData(String extendObj, String mainId) {
        if (StrUtil.isBlank(extendObj) || StrUtil.isBlank(mainId)){
            return;
        }
        // The delete runs only after the blank checks pass, so blank input leaves stored rows
        // untouched; rows are then rebuilt from extendObj rather than merged.
        this.baseMapper.deleteByMainId(mainId);
        JSONObject object = JSONObject.parseObject(extendObj, Feature.OrderedField);
        List<BusinessFieldExtend> extendsList = getListByJson(object, mainId);
        if (!extendsList.isEmpty()){
            this.saveBatch(extendsList, 2000);
        }
    }

    @Override
    public void deleteData(String mainId) {
        if (StrUtil.isBlank(mainId)){
            return;
        }
        this.baseMapper.deleteByMainId(mainId);
    }

    @Override
    public String selectDataByMainId(String mainId) {
        if (StrUtil.isBlank(mainId)){
            return null;
        }
        List<BusinessFieldExtend> extendsList = this.baseMapper.selectByMainId(mainId);
        JSONObject object = new JSONObject();
        for (BusinessFieldExtend extend : extendsList){
            // Rows with an item id belong to lines and are skipped; a repeated field name keeps
            // the last value read, and with no head rows the result is "{}".
            if (StrUtil.isBlank(extend.getItemId())){
                object.put(extend.getFieldName(), extend.getFieldValue());
            }
        }
        return object.toJSONString();
    }

    @Override
    public void addItemData(Map<String, String> extendMap, String mainId) {
        // extendMap maps each item id to that item's JSON text; nothing is deleted first, so
        // calling this twice for one item stores its fields twice.
        if (extendMap == null || StrUtil.isBlank(mainId)){
            return;
        }
        List<BusinessFieldExtend> extendsList = new ArrayList<>();
        for (String itemId : extendMap.keySet()){
            JSONObject object = JSONObject.parseObject(extendMap.get(itemId), Feature.OrderedField);
            // A null or empty JSON string parses to null, and that item is skipped instead of
            // failing.
            if (object != null){ extendsList.addAll(getListByJson(object, mainId, itemId)); }
        }
        if (!extendsList.isEmpty()){
            this.saveBatch(extendsList, 2000);
        }
    }

    @Override
    public Map<String, String> selectItemDataByMainId(String mainId) {
        if (StrUtil.isBlank(mainId)){
            return null;
        }
        List<BusinessFieldExtend> extendsList = this.baseMapper.selectByMainId(mainId);
        // Rows without an item id are head fields and are dropped here; the rest are grouped by
        // item id.
        Map<String, List<BusinessFieldExtend>> itemMap =
                extendsList.stream().filter(o -> StrUtil.isNotBlank(o.getItemId())).collect(Collectors.groupingBy(BusinessFieldExtend::getItemId));

        // Example: rows (A, f1=x), (A, f2=y), (B, f1=z) and a head row h=w give A ->
        // {"f1":"x","f2":"y"} and B -> {"f1":"z"}; HashMap keeps no item order, and no line rows
        // gives an empty map.
        Map<String, String> resultMap = new HashMap<>();
        for (String itemId : itemMap.keySet()){
            List<BusinessFieldExtend> itemList = itemMap.get(itemId);
            JSONObject object = new JSONObject();
            for (BusinessFieldExtend extend : itemList){
                object.put(extend.getFieldName(), extend.getFieldValue());
            }
            resultMap.put(itemId, object.toJSONString());
        }
        return resultMap;
    }
}
