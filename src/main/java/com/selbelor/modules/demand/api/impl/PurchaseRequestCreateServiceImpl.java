/*
 * Saves a JSON array of purchase request heads and their item rows for the current tenant,
 * stamping every row as created by "interface". doCreateInvoke parses and stamps each head and
 * applies the template and head defaults. It collects items under the generated head id with item
 * defaults applied, then saves heads before items and returns null. The other overrides supply the
 * business type, export columns and item-list key.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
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
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestCreateServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // One tenant and one timestamp are shared by every head and item in the call.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseRequestHead> headList = new ArrayList<>();
        List<PurchaseRequestItem> headItem = new ArrayList<>();
        // Each element must be a JSON object, or the cast fails.
        for (Object obj : array) {
            JSONObject object = (JSONObject)obj;

            PurchaseRequestHead head = JSONObject.parseObject(object.toString(), PurchaseRequestHead.class);
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            // The creator is fixed and the updater copies it, so both read "interface" unless a
            // head default overrides them below.
            head.setCreateBy("interface");
            head.setUpdateBy(head.getCreateBy());
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            // The id is assigned before saving so each item can point at its head.
            head.setId(IdWorker.getIdStr());

            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
            head.setTemplateAccount(templateHead.getElsAccount());

            // Head defaults are applied last, so they win over both payload values and the fields
            // stamped above.
            BeanUtil.copyProperties(defaultHeadMap, head);
            headList.add(head);

            JSONArray itemListJsonArray = null;
            // purchaseRequestItemList takes precedence; itemList is read only when the first key
            // is absent.
            if (object.containsKey("purchaseRequestItemList")) {
                itemListJsonArray = object.getJSONArray("purchaseRequestItemList");
            } else if (object.containsKey("itemList")) {
                itemListJsonArray = object.getJSONArray("itemList");
            }
            // A head with an empty or absent item list is still saved; only its items are skipped.
            if (null == itemListJsonArray || itemListJsonArray.isEmpty()) {
                continue;
            }
            List<PurchaseRequestItem> purchaseRequestItems = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseRequestItem.class);
            if (null == purchaseRequestItems || CollectionUtils.isEmpty(purchaseRequestItems)) {
                continue;
            }

            for (PurchaseRequestItem purchaseRequestItem : purchaseRequestItems) {
                purchaseRequestItem.setHeadId(head.getId());
                purchaseRequestItem.setElsAccount(account);
                purchaseRequestItem.setCreateTime(currentTime);
                purchaseRequestItem.setCreateBy("interface");
                purchaseRequestItem.setUpdateBy("interface");
                purchaseRequestItem.setDeleted(CommonConstant.DEL_FLAG_0);
                // Item defaults are copied after the fixed fields, so a default can replace the
                // creator, updater or flags set just before.
                BeanUtil.copyProperties(defaultItemMap, purchaseRequestItem);
                headItem.add(purchaseRequestItem);
            }
        }
        // Heads are saved first, then items, each in batches of 200. No request numbers or
        // statuses are filled here.
        if (!headList.isEmpty()) {
            purchaseRequestHeadService.saveBatch(headList, 200);
        }
        if (!headItem.isEmpty()) {
            purchaseRequestItemService.saveBatch(headItem, 200);
        }
        // Callers get null, not the saved heads.
        return null;
    }

    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap , List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {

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
        // Same item-list key the create method checks first.
        return Lists.newArrayList("purchaseRequestItemList");
    }
}
