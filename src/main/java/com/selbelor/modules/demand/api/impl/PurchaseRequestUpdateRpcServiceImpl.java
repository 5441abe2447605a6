/*
 * Receives a JSON array of delivery-date rows through the open API contract and turns every
 * non-empty element into a PurchaseRequestItem. It logs the resulting list, writes nothing to the
 * database and returns null. Parameter checking does nothing. The other methods only describe the
 * service: its business type key, the columns built from PurchaseRequestHeadVO and one supported
 * sub-table name.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestEnquiryItemMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 修改交期接口实现类
 */
@Slf4j
@Service("updatePrDeliveryRpcService")
public class PurchaseRequestUpdateRpcServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Autowired
    private PurchaseRequestItemMapper purchaseRequestItemMapper;

    @Resource
    private PurchaseRequestEnquiryItemMapper purchaseRequestEnquiryItemMapper;

    //自定义实现
    @Override
    public JSONObject doCreateInvoke(JSONArray paramsListJSONArray, TemplateHeadDTO templateHeadDTO, Map<String, String> titleMap, Map<String, String> headBusinessName) {
        // Collects one parsed entity per non-empty input element, in input order.
        List<PurchaseRequestItem> headList = new ArrayList<>();
        for (Object object : paramsListJSONArray) {
            // Each element is first coerced to a JSONObject so that its key count can be checked
            // before parsing.
            JSONObject jsonObject = Convert.convert(JSONObject.class, object);
            if(jsonObject.size()==0){
                //跳过空的json对象
                continue;
            }
            //将json转为对象
            PurchaseRequestItem purchaseRequestItem = JSON.parseObject(jsonObject.toString(), PurchaseRequestItem.class);
            headList.add(purchaseRequestItem);
        }
        // This log line is the only visible effect of the method; fields absent from the JSON keep
        // their default values on the parsed items.
        log.info("updatePrDeliveryRpcService,headList:{}",JSON.toJSONString(headList));

        //这里直接返回null
        return null;
    }

    /**
     * No validation is done here, so any array is accepted as it is, including one made only of
     * empty objects.
     */
    @Override
    public void doParamCheck(JSONArray paramsListJSONArray, TemplateHeadDTO templateHeadDTO, Map<String, String> headMap, Map<String, String> headBusinessName, List<TemplateConfigHeadDTO> templateHeadConfigInfoList, List<TemplateConfigItemDTO> templateItemConfigInfoList) {

    }

    //业务类型
    @Override
    public String getBusinessType() {
        return "test";
    }

    /**
     * 获取业务类型class
     */
    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Column metadata comes from PurchaseRequestHeadVO, not from PurchaseRequestItem, which is
        // the type doCreateInvoke parses; both extra arguments are null.
        return ClassTypeBuilder.buildClassTypeList(PurchaseRequestHeadVO.class, null, null);
    }

    /**
     * 支持的子表集合
     */
    @Override
    public List<String> supportItemList() {
        // Lists exactly one sub-table name, in a new mutable list on every call.
        return Lists.newArrayList("purchaseRequestItemList");
    }
}
