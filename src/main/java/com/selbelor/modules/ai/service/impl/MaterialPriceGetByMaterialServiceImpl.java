/*
 * Looks up purchase price records by material codes and/or material descriptions, keeping only
 * records whose status is "6". It returns them as a JSON string under "result", with "code" set to
 * "200". Each record becomes a flat object with Chinese keys, using the quote date or, if that is
 * missing, the effective date. When "groupFiled" is given, rows are grouped by the value of that
 * output key and each group is sorted by date. Otherwise they keep the order the query returned.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 根据物料编码获取物料历史价格信息
 */
@Service("materialPriceGetByMaterial")
public class MaterialPriceGetByMaterialServiceImpl implements SimpleOpenApiRpcService{
    @Override
    public JSONObject invoke(JSONObject param){
        // An absent "materialNumber" leaves the list null, so only the name filter applies.
        List<String> materialNumberList = param.getJSONArray("materialNumber") == null ? null : param.getJSONArray("materialNumber").toJavaList(String.class);
        List<String> materialNameList = new ArrayList<>();
        // Only a present "materialName" replaces the empty list; when it is absent the list stays
        // empty rather than null, and the emptiness checks below treat both cases alike.
        if(param.containsKey("materialName")){
            JSONArray jsonArray = param.getJSONArray("materialName");
            materialNameList = jsonArray.toJavaList(String.class);
        }

        JSONObject result = new JSONObject();
        result.put("code", "200");
        // With no filter at all, it returns an empty array string instead of querying every
        // record.
        if(CollectionUtil.isEmpty(materialNumberList) && CollectionUtil.isEmpty(materialNameList)){
            result.put("result", "[]");
            return result;
        }
        String groupFiled = param.getString("groupFiled");//按照哪个字段分组返回
        // 执行数据库查询
        LambdaQueryWrapper<PurchaseInformationRecords> wrapper = Wrappers.lambdaQuery();
        // Each in-clause is added only when its list is non-empty, so giving both lists ANDs them:
        // a row must match a listed code and also a listed description.
        wrapper.in(CollectionUtil.isNotEmpty(materialNumberList), PurchaseInformationRecords::getMaterialNumber, materialNumberList)
                .in(CollectionUtil.isNotEmpty(materialNameList), PurchaseInformationRecords::getMaterialDesc, materialNameList)
                .eq(PurchaseInformationRecords::getRecordStatus, "6");

        // The service bean is fetched from the Spring context on each call rather than injected.
        List<PurchaseInformationRecords> list = SpringContextUtils.getBean(PurchaseInformationRecordsService.class).list(wrapper);
        // 格式化查询结果
        List<JSONObject> historyPriceList = new ArrayList<>();
        for (PurchaseInformationRecords records : list) {
            String supplierName = records.getSupplierName();
            BigDecimal price = records.getPrice();
            BigDecimal netPrice = records.getNetPrice();
            Date quoteDate = records.getQuoteDate();
            // The effective date stands in when no quote date was recorded.
            if(null==quoteDate){
                quoteDate = records.getEffectiveDate();
            }
            JSONObject item = new JSONObject();
            item.put("公司名称", supplierName);
            item.put("物料名称", records.getMaterialDesc());
            item.put("物料编码", records.getMaterialNumber());
            item.put("含税单价", price);
            item.put("不含税单价", netPrice);
            // The yyyy-MM-dd form makes string order match date order for the sort below; a record
            // with neither date gets "".
            String dateFormat = quoteDate == null ? "" : DateUtil.format(quoteDate, "yyyy-MM-dd");
            item.put("价格日期", dateFormat);
            historyPriceList.add(item);
        }

        if(CharSequenceUtil.isNotEmpty(groupFiled)){
            // groupingBy rejects a null key, so a row whose chosen field is null, or a groupFiled
            // that is not one of the output keys, is grouped under "".
            Map<String, List<JSONObject>> historyPriceListMap = historyPriceList.stream().collect(Collectors.groupingBy(x -> CharSequenceUtil.nullToEmpty(x.getString(groupFiled))));
            // Sorting compares the formatted date strings in ascending order, so a row with an
            // empty date comes before every dated row in its group.
            historyPriceListMap.forEach((key,subList)-> subList.sort(Comparator.comparing(json -> json.getString("价格日期"), Comparator.nullsFirst(String::compareTo))));
            // The map becomes a JSON object whose keys are the grouped values, each mapped to its
            // sorted list.
            result.put("result", JSON.toJSONString(historyPriceListMap));
        }else{
            result.put("result", JSON.toJSONString(historyPriceList));
        }
        return result;
    }

}
