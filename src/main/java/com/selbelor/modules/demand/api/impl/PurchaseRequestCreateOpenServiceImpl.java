/*
 * Turns a JSON array of purchase request heads, each optionally carrying item rows, into saved
 * head and item records for the current tenant. It returns the saved heads with their items
 * attached. doCreateInvoke stamps each head and item and fills blank request numbers from one
 * code-generator call. It saves heads before items, then builds view objects from the saved lists.
 * The remaining overrides describe the business type, its export columns and the item-list key.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseRequestCreateOpenServiceImpl implements OpenApiRpcService {
    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // All heads and items in the batch share this tenant account and one timestamp, so the
        // whole batch gets a single creation time.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseRequestHead> headList = new ArrayList<>();
        List<PurchaseRequestItem> headItem = new ArrayList<>();

        JSONArray headArray = new JSONArray();
        for (Object obj : array) {
            JSONObject object = (JSONObject)obj;

            PurchaseRequestHead head = JSONObject.parseObject(object.toString(), PurchaseRequestHead.class);
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            // The updater mirrors whatever creator the payload carried, which may be null.
            head.setUpdateBy(head.getCreateBy());
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            // The id is generated here, before saving, so the items below can reference it as
            // their headId.
            head.setId(IdWorker.getIdStr());

            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(String.valueOf(templateHead.getTemplateVersion()));
            head.setTemplateAccount(templateHead.getElsAccount());

            // Entries in defaultHeadMap are copied onto matching head properties after parsing, so
            // a default overrides the payload value for the same field.
            BeanUtil.copyProperties(defaultHeadMap, head);
            // Status fields are defaulted only when still blank after the defaults are applied, so
            // an explicit value from either source is kept.
            if (CharSequenceUtil.isEmpty(head.getRequestStatus())) {
                head.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
            }
            if (CharSequenceUtil.isEmpty(head.getAuditStatus())) {
                head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }
            if (CharSequenceUtil.isEmpty(head.getRequestStatus())) {
                head.setRequestStatus(PurchaseRequestStatusEnum.REQUEST_NEW.getValue());
            }
            if (CharSequenceUtil.isEmpty(head.getAuditStatus())) {
                head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            }

            headList.add(head);
            JSONObject headObj = SysUtil.objectToJSON(head);
            headArray.add(headObj);
            JSONArray itemListJsonArray = null;
            // When both keys are present, purchaseRequestItemList wins and itemList is ignored.
            if (object.containsKey("purchaseRequestItemList")) {
                itemListJsonArray = object.getJSONArray("purchaseRequestItemList");
            } else if (object.containsKey("itemList")) {
                itemListJsonArray = object.getJSONArray("itemList");
            }
            // A head with no item rows stays in headList; only its item processing is skipped.
            if (null == itemListJsonArray || itemListJsonArray.size() < 1) {
                continue;
            }
            List<PurchaseRequestItem> purchaseRequestItems = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseRequestItem.class);
            if (null == purchaseRequestItems || CollectionUtils.isEmpty(purchaseRequestItems)) {
                continue;
            }

            // Each item receives the generated head id, the batch tenant and the shared timestamp
            // before it joins the flat item list.
            for (PurchaseRequestItem item : purchaseRequestItems) {
                item.setHeadId(head.getId());
                item.setElsAccount(account);
                item.setCreateTime(currentTime);
                item.setDeleted(CommonConstant.DEL_FLAG_0);
                headItem.add(item);
            }
        }

        if (!headList.isEmpty()) {
            PurchaseRequestHead entity = headList.get(0);
            // Counts heads lacking a request number, so one getNextCodes call fetches exactly that
            // many codes, using the first head as its context.
            long size = headList.stream().filter(x -> CharSequenceUtil.isEmpty(x.getRequestNumber())).count();
            if (size > 0) {
                List<String> nextCodes = invokeBaseRpcService.getNextCodes("srmPurchaseRequestNumber", entity, (int)size);
                int codeIndex = 0;
                // Codes go to blank heads only, in list order. With heads A blank, B numbered and
                // C blank, size is 2, so A gets the first code and C the second.
                for (PurchaseRequestHead e : headList) {
                    if (CharSequenceUtil.isEmpty(e.getRequestNumber())) {
                        e.setRequestNumber(nextCodes.get(codeIndex++));
                    }
                }
            }
            // Heads are saved before items, each in batches of 200.
            purchaseRequestHeadService.saveBatch(headList, 200);
        }
        if (!headItem.isEmpty()) {
            purchaseRequestItemService.saveBatch(headItem, 200);
        }

        List<PurchaseRequestHeadVO> collect = headList.stream()
                .map(x -> Convert.convert(PurchaseRequestHeadVO.class, x))
                .collect(Collectors.toList());
        
        // Groups saved items by head id. A head without items gets null from get, not an empty
        // list.
        Map<String, List<PurchaseRequestItem>> itemMap = headItem.stream()
                .collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId));
        
        for (PurchaseRequestHeadVO vo : collect) {
            vo.setPurchaseRequestItemList(itemMap.get(vo.getId()));
        }

        // The response holds one key, headList, whose entries carry their items under
        // purchaseRequestItemList.
        JSONObject resultObj = new JSONObject();
        resultObj.put("headList", collect);

        return resultObj;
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
        // Names the item-list key, the same one doCreateInvoke checks first.
        return Lists.newArrayList("purchaseRequestItemList");
    }
}
