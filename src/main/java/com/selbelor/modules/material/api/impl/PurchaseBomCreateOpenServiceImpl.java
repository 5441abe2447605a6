/*
 * Creates BOM heads and their item rows from a JSON array in one batch call. Each non-empty object
 * becomes a head stamped with the current tenant, one shared timestamp, the caller's template and
 * audit defaults, and is given an id if it has none. Its item array is parsed and linked to the
 * head by that id, so the id must exist before the items are read. After the loop, heads lacking a
 * BOM number get codes from the code service, then heads and items are batch-saved. The saved
 * heads return as VOs, with their items attached, under "headList".
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.ConvertUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.service.PurchaseBomHeadService;
import com.selbelor.modules.material.service.PurchaseBomItemService;
import com.selbelor.modules.material.vo.PurchaseBomHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService("purchaseBom_create")
public class PurchaseBomCreateOpenServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;
     @Autowired
    private PurchaseBomItemService purchaseBomItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // The tenant and the Date are taken once, so every head and item of the call shares the
        // same account and the identical createTime.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();


        List<PurchaseBomHead> headList = new ArrayList<>();
        List<PurchaseBomItem> allItem = new ArrayList<>();
        for (Object obj : array) {
            JSONObject object = Convert.convert(JSONObject.class, obj);
            // An empty object yields no head and no items; it is skipped rather than rejected.
            if(object.size() == 0){
                continue;
            }
            // Head fields come from the JSON object combined with defaultHeadMap through
            // ConvertUtils.
            PurchaseBomHead head = ConvertUtils.convertDefault(PurchaseBomHead.class, object, defaultHeadMap);


            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            // updateBy mirrors whatever createBy arrived in the JSON, so it is null when the
            // caller sent none.
            head.setUpdateBy(head.getCreateBy());
            head.setDeleted(CommonConstant.DEL_FLAG_0);

            head.setTemplateName(templateHead.getTemplateName());
                head.setTemplateNumber(templateHead.getTemplateNumber());
                head.setTemplateVersion(templateHead.getTemplateVersion());
                head.setTemplateAccount(templateHead.getElsAccount());


            // The id must be set here, before items are parsed, because each item copies it as
            // headId and the response regroups items by it.
            if (CharSequenceUtil.isEmpty(head.getId())) {
                    head.setId(SysUtil.getAssignId(head));
            }
            if (CharSequenceUtil.isEmpty(head.getNeedAudit())) {
                 head.setNeedAudit("0");
            }


             // Any needAudit other than "1" forces NO_AUDIT_REQUIRED and overwrites a supplied
             // auditStatus, but keeps the needAudit value itself: for example, "2" stays "2". With
             // "1", a supplied status is kept, otherwise AUDIT_NEW is used.
             if (!"1".equals(head.getNeedAudit())) {
                  head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
             } else {
                  if (CharSequenceUtil.isEmpty(head.getAuditStatus())) {
                      head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
                  }
            }


            // The head is queued before its items are examined, so a head without items is still
            // saved.
            headList.add(head);


            List<PurchaseBomItem> itemList = null;
            JSONArray itemListJsonArray =null;
            // "purchaseBomItemList" wins over "itemList"; when both keys are present, the second
            // is ignored.
            if(object.containsKey("purchaseBomItemList")){
                itemListJsonArray = object.getJSONArray("purchaseBomItemList");
            }else if(object.containsKey("itemList")){
                itemListJsonArray = object.getJSONArray("itemList");
            }
            try {
                if(null != itemListJsonArray && !itemListJsonArray.isEmpty()){
                    itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseBomItem.class);
                }
                // itemList stays null when neither key exists or the array is empty; the head is
                // kept and the loop moves on.
                if(null == itemList){
                    continue;
                }

                for (PurchaseBomItem item : itemList) {
                    item.setHeadId(head.getId());

                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    item.setHeadId(head.getId());
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                }

        allItem.addAll(itemList);
        } catch (Exception e) {
                // An item parse failure is logged and rejects the whole batch before anything is
                // saved.
                log.error("{}==>ItemList数据格式异常:{}", this.getBusinessType(), e.getMessage());
                throw new IllegalArgumentException(this.getBusinessType() + "==>ItemList数据格式异常:" + e.getMessage(), e);
        }

        }

        if(!headList.isEmpty()) {
            PurchaseBomHead entity = headList.get(0);
            // Only heads with a blank bomNumber need codes, and all of them are requested in one
            // call, with the first head passed as context. Example: 3 heads of which 2 are blank
            // gives size 2, and codes 0 and 1 go to those blank heads in list order.
            long size = headList.stream().filter(x -> CharSequenceUtil.isEmpty(x.getBomNumber())).count();
            if( size > 0) {
                BaseRpcService baseRpcService = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class);
                // The loop below reads one returned code per blank head, so the list must hold at
                // least size entries or get() throws IndexOutOfBoundsException.
                List<String> nextCodes = baseRpcService.getNextCodes("bomNumber", entity, (int)size);
                int codeIndex = 0;
                for (PurchaseBomHead e : headList) {
                    if (CharSequenceUtil.isEmpty(e.getBomNumber())) {
                        e.setBomNumber(nextCodes.get(codeIndex++));
                    }
                }
            }
            // Heads are written before items, in chunks of 2000 rows per batch.
            purchaseBomHeadService.saveBatch(headList, 2000);
        }
        if(!allItem.isEmpty()){
            purchaseBomItemService.saveBatch(allItem, 2000);
        }

        List<PurchaseBomHeadVO> collect = headList.stream().map(x -> Convert.convert(PurchaseBomHeadVO.class, x)).collect(Collectors.toList());
        // Items are regrouped by headId; a head without items finds no key, so its VO item list is
        // null rather than empty.
        Map<String, List<PurchaseBomItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseBomItem::getHeadId));
        for (PurchaseBomHeadVO vo : collect) {
            vo.setPurchaseBomItemList(itemMap.get(vo.getId()));
        }
        JSONObject resultObj = new JSONObject();
        resultObj.put("headList", collect);
        return resultObj;
    }

    /**
     * The body is empty, so this service adds no parameter checks of its own before
     * doCreateInvoke.
     */
    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {
    }

    @Override
    public String getBusinessType() {
        // The "bom" value also prefixes the item-format error messages logged and thrown above.
        return "bom";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseBomHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // Only "purchaseBomItemList" is advertised, although doCreateInvoke also reads "itemList".
        return Lists.newArrayList("purchaseBomItemList");
    }
}
