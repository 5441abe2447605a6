/*
 * Creates purchase request heads and items from a JSON array of records. For each record,
 * doCreateInvoke builds a head with the current tenant, one shared timestamp, the fixed creator
 * "interface", a generated id and the template's identifying fields, then applies head defaults on
 * top. Nested items are linked to the head id, stamped the same way and given item defaults. Heads
 * are batch-saved before items, and the method returns null, so callers get no record data back.
 * No request number or status is filled in here; those fields keep whatever the payload or the
 * defaults supply.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService("createRequest")
public class PurchaseRequestCreateServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray dataJsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultValueHead, Map<String, String> defaultValueItem) {
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseRequestHead> headList = new ArrayList<>();
        List<PurchaseRequestItem> headItem = new ArrayList<>();
        for(Object object :dataJsonArray){
            // Elements must be JSON objects; any other element throws ClassCastException before
            // any write, since saving happens only after the loop.
            JSONObject obj = (JSONObject)object;
            PurchaseRequestHead head = JSONObject.parseObject(obj.toString(), PurchaseRequestHead.class);
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            // The creator is set to "interface" whatever the payload says, and updateBy mirrors
            // it; a defaultValueHead entry for createBy or updateBy still overrides both at the
            // copy below.
            head.setCreateBy("interface");
            head.setUpdateBy(head.getCreateBy());
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            // The id is assigned before saving so that items can reference it as their headId.
            head.setId(IdWorker.getIdStr());
            head.setTemplateName(templateHeadDTO.getTemplateName());
            head.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            head.setTemplateVersion(String.valueOf(templateHeadDTO.getTemplateVersion()));
            head.setTemplateAccount(templateHeadDTO.getElsAccount());
            BeanUtil.copyProperties(defaultValueHead, head);
            headList.add(head);

            JSONArray purchaseRequestJsonArray = null;
            // The purchaseRequestItemList key takes priority; itemList is used only when the first
            // key is absent.
            if (obj.containsKey("purchaseRequestItemList")) {
                purchaseRequestJsonArray = obj.getJSONArray("purchaseRequestItemList");
            } else if (obj.containsKey("itemList")) {
                purchaseRequestJsonArray = obj.getJSONArray("itemList");
            }
            // A head without items is still saved; the loop just moves on to the next record.
            if (null == purchaseRequestJsonArray || purchaseRequestJsonArray.isEmpty()) {
                continue;
            }
            List<PurchaseRequestItem> purchaseRequestItems = JSON.parseArray(purchaseRequestJsonArray.toJSONString(), PurchaseRequestItem.class);
            if (null == purchaseRequestItems || CollectionUtils.isEmpty(purchaseRequestItems)) {
                continue;
            }
            for (PurchaseRequestItem purchaseRequestItem: purchaseRequestItems) {
                purchaseRequestItem.setHeadId(head.getId());
                purchaseRequestItem.setElsAccount(account);
                purchaseRequestItem.setCreateTime(currentTime);
                purchaseRequestItem.setCreateBy("interface");
                purchaseRequestItem.setUpdateBy("interface");
                purchaseRequestItem.setDeleted(CommonConstant.DEL_FLAG_0);
                // 赋值默认值
                BeanUtil.copyProperties(defaultValueItem, purchaseRequestItem);
                headItem.add(purchaseRequestItem);
            }
        }

        if (!headList.isEmpty()) {
            // Heads are written first, then items, each in batches of 200; an empty input array
            // writes nothing.
            purchaseRequestHeadService.saveBatch(headList, 200);
        }
        if (!headItem.isEmpty()) {
            purchaseRequestItemService.saveBatch(headItem, 200);
        }
        return null;
    }

    @Override
    public void doParamCheck(JSONArray headArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultValueHead, Map<String, String> defaultValueItem, List<TemplateConfigHeadDTO> headConfigList, List<TemplateConfigItemDTO> itemConfigList) {
        //todo 暂不需要
    }

    @Override
    public String getBusinessType() {
        return "purchaseRequest";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseRequestHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        return Lists.newArrayList("purchaseRequestItemList");
    }
}
