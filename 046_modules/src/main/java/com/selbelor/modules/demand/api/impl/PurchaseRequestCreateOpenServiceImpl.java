/*
 * Creates purchase request heads and their items from a JSON array of open-API records. For each
 * record, doCreateInvoke builds a head with the current tenant, one shared timestamp, a generated
 * id and the template's name, number, version and account. It then applies head defaults and fills
 * in empty statuses, and it parses any nested items, links them to that head's id and collects
 * them. After the loop, heads still lacking a request number get numbers from BaseRpcService,
 * heads are batch-saved before items, and the saved heads are returned as view objects with their
 * items attached. The other methods report the business type, the export columns and the supported
 * item key.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.enumerate.PurchaseRequestStatusEnum;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

@RpcService("purchaseRequest_create")
public  class PurchaseRequestCreateOpenServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray dataJsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultValueHead, Map<String, String> defaultValueItem) {
        // The tenant is read once, so every head and item in the call gets the same account, and
        // the single Date gives them all one creation time.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();

        List<PurchaseRequestHead> headList = new ArrayList<>();
        List<PurchaseRequestItem> headItem = new ArrayList<>();
        JSONArray headArray = new JSONArray();
        for(Object object :dataJsonArray){
            // Each array element is cast to JSONObject, so a non-object element throws
            // ClassCastException before anything is saved, since all writes happen after the loop.
            JSONObject obj = (JSONObject)object;
            PurchaseRequestHead head = JSONObject.parseObject(obj.toString(), PurchaseRequestHead.class);
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            // updateBy copies whatever createBy the payload carried, so a payload without createBy
            // leaves both empty.
            head.setUpdateBy(head.getCreateBy());
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            // The id is generated here rather than at insert time because the items below need it
            // as their headId before anything is saved.
            head.setId(IdWorker.getIdStr());
            head.setTemplateName(templateHeadDTO.getTemplateName());
            head.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            head.setTemplateVersion(String.valueOf(templateHeadDTO.getTemplateVersion()));
            head.setTemplateAccount(templateHeadDTO.getElsAccount());
            // Defaults are applied after the setters above, so a default whose key matches a
            // property name overrides the payload value and also the tenant, id or template fields
            // just set.
            BeanUtil.copyProperties(defaultValueHead, head);
            // Statuses are filled only when still empty after the defaults, so a value from the
            // payload or from defaultValueHead takes precedence.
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
            JSONObject headJson = SysUtil.objectToJSON(head);
            headArray.add(headJson);
            JSONArray itemListJsonArray = null;
            // When both keys are present, purchaseRequestItemList wins; itemList is read only as a
            // fallback.
            if (obj.containsKey("purchaseRequestItemList")) {
                itemListJsonArray = obj.getJSONArray("purchaseRequestItemList");
            } else if (obj.containsKey("itemList")) {
                itemListJsonArray = obj.getJSONArray("itemList");
            }
            // A head without items is still saved; it just adds nothing to headItem.
            if (null == itemListJsonArray || itemListJsonArray.isEmpty()) {
                continue;
            }
            List<PurchaseRequestItem> itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseRequestItem.class);
            if (null == itemList || CollectionUtils.isEmpty(itemList)) {
                continue;
            }
            // Items get no defaultValueItem merge here; they keep their payload fields plus
            // headId, tenant, creation time and deleted flag.
            for (PurchaseRequestItem item: itemList) {
                item.setHeadId(head.getId());
                item.setElsAccount(account);
                item.setCreateTime(currentTime);
                item.setDeleted(CommonConstant.DEL_FLAG_0);
                headItem.add(item);
            }


        }
        if (!headList.isEmpty()) {
            // 生成申请单号
            PurchaseRequestHead requestHead = headList.get(0);
            // Counts only the heads still lacking a request number after payload and defaults, so
            // numbers are drawn just for those.
            long count = headList.stream().filter(e -> CharSequenceUtil.isEmpty(e.getRequestNumber())).count();
            if (count > 0) {
                BaseRpcService service = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
                // The first head serves as the context for the whole batch, and all the needed
                // numbers come from a single call.
                List<String> businessNumberList = service.getNextCodes("srmPurchaseRequestNumber", requestHead, (int)count);
                int i = 0;
                // Worked example: heads [A with no number, B with "PR1", C with no number] give a
                // count of 2, and the two codes go to A and then C in list order while B keeps
                // "PR1". The returned list must hold at least count codes, or get throws
                // IndexOutOfBoundsException.
                for (PurchaseRequestHead item : headList) {
                    if (CharSequenceUtil.isEmpty(item.getRequestNumber())) {
                        item.setRequestNumber(businessNumberList.get(i++));
                    }
                }
            }
            // Heads are written before items, each in batches of 200.
            purchaseRequestHeadService.saveBatch(headList, 200);
        }
        if (!headItem.isEmpty()) {
            purchaseRequestItemService.saveBatch(headItem, 200);
        }
        // 返参需要玩个加料处理
        List<PurchaseRequestHeadVO> collect = headList.stream().map(e -> Convert.convert(PurchaseRequestHeadVO.class, e)).collect(Collectors.toList());
        // Items are grouped by the headId set in the loop, so every key is non-null; a head with
        // no items finds no entry, and its item list stays null.
        Map<String, List<PurchaseRequestItem>> itemMap = headItem.stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId));
        for (PurchaseRequestHeadVO head: collect) {
            head.setPurchaseRequestItemList(itemMap.get(head.getId()));
        }
        JSONObject returnObj = new JSONObject();
        // The response carries only the converted heads under "headList"; request numbers assigned
        // above appear in it because conversion runs after numbering.
        returnObj.put("headList", collect);
        // 返回创建的单据信息
        return returnObj;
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
