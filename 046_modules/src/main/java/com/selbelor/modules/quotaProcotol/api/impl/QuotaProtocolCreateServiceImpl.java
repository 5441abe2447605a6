/*
 * Creates quota protocol documents from an open API payload. Each non-empty JSON object in the
 * array becomes a head stamped with tenant account, creation time, template fields and defaults,
 * and gets an id and an audit status. Its item list, read from either of two keys, is linked to
 * that id. After the loop, heads without a document number receive numbers from one batch request,
 * then heads and items are saved in batches. The saved heads come back as VOs with their items
 * under "headList". A malformed item list aborts the call before anything is saved.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import cn.hutool.core.bean.BeanUtil;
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
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 独立api-单据类型创建接口定义
 */
@Slf4j
@RpcService("quotaProtocol_create")
public class QuotaProtocolCreateServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseQuotaProtocolHeadService quotaProtocolHeadService;
    @Autowired
    private PurchaseQuotaProtocolItemService quotaProtocolItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // The tenant account is read once from the context, so every head and item in one call
        // gets the same account.
        String account = TenantContext.getTenant();
        // One timestamp shared by all heads and items created in this call.
        Date currentTime = new Date();
        List<PurchaseQuotaProtocolHead> headList = new ArrayList<>();
        List<PurchaseQuotaProtocolItem> allItem = new ArrayList<>();
        JSONArray headArray = new JSONArray();
        for (Object obj: array) {
            JSONObject object= Convert.convert(JSONObject.class, obj);
            // Empty objects are skipped entirely: they get no head, no id and no document number.
            if(object.size() == 0){
                continue;
            }
            PurchaseQuotaProtocolHead head = JSON.parseObject(object.toString(), PurchaseQuotaProtocolHead.class);
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            // The updater is copied from the creator sent in the payload.
            head.setUpdateBy(head.getCreateBy());
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(templateHead.getTemplateVersion());
            head.setTemplateAccount(templateHead.getElsAccount());
            // The defaults are applied after the payload and template fields, so a key in
            // defaultHeadMap overrides the same-named value sent in the request.
            BeanUtil.copyProperties(defaultHeadMap, head);
            // The id must exist before the items are built, because each item's headId is copied
            // from it.
            head.setId(SysUtil.getAssignId(head));
            // A publish status of "1" starts the document as new, ready for approval; any other
            // value, including null, marks it as needing no audit.
            if ("1".equals(head.getPublishStatus())) {
                head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            } else {
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            headList.add(head);
            JSONObject headObj = SysUtil.objectToJSON(head);
            headArray.add(headObj);
            List<PurchaseQuotaProtocolItem> itemList = null;
            JSONArray itemListJsonArray = null;
            // purchaseQuotaProtocolItemList takes priority; itemList is read only when that key is
            // absent.
            if (object.containsKey("purchaseQuotaProtocolItemList")) {
                itemListJsonArray = object.getJSONArray("purchaseQuotaProtocolItemList");
            } else if (object.containsKey("itemList")) {
                itemListJsonArray = object.getJSONArray("itemList");
            }

            try {
                if (null != itemListJsonArray && !itemListJsonArray.isEmpty()) {
                    itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseQuotaProtocolItem.class);
                    // A null parse result skips the item step, but the head has already been added
                    // to headList and is still saved.
                    if (null == itemList){
                        continue;
                    }
                    for (PurchaseQuotaProtocolItem item : itemList) {
                        item.setHeadId(head.getId());
                        item.setElsAccount(account);
                        item.setCreateTime(currentTime);
                        item.setHeadId(head.getId());
                        item.setDeleted(CommonConstant.DEL_FLAG_0);
                        // Item defaults are copied last, so they override same-named values from
                        // the payload.
                        BeanUtil.copyProperties(defaultItemMap, item);
                    }
                    allItem.addAll(itemList);
                }
            } catch (Exception e) {
                log.error("{}==>ItemList数据格式异常:{}", getBusinessType(), e.getMessage());
                // Because saving happens only after the loop, this exception leaves no heads or
                // items from the call stored.
                throw new IllegalArgumentException(getBusinessType() + "==>ItemList数据格式异常:" + e.getMessage(), e);
            }
        }
        if (!headList.isEmpty()) {
            // The first head is the only entity passed to the code generator, and codes for all
            // the blank heads are requested from it.
            PurchaseQuotaProtocolHead entity = headList.get(0);
            // For example, with 5 heads of which 2 carry a document number, size is 3 and three
            // codes are requested.
            final long size = headList.stream().filter(x -> CharSequenceUtil.isEmpty(x.getDocumentNumber())).count();
            if (size > 0) {
                List<String> nextCodes = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCodes("quotaProcotol", entity, (int) size);
                int codeIndex = 0;
                for (PurchaseQuotaProtocolHead e : headList) {
                    if (CharSequenceUtil.isEmpty(e.getDocumentNumber())) {
                        // codeIndex advances only for blank heads, so the codes are handed out in
                        // list order. In the example, the three blank heads get codes 0, 1 and 2.
                        e.setDocumentNumber(nextCodes.get(codeIndex++));
                    }
                }
            }
            // The heads are saved before the items; both use batches of 2000 rows.
            quotaProtocolHeadService.saveBatch(headList, 2000);
        }
        if (!allItem.isEmpty()) {
            quotaProtocolItemService.saveBatch(allItem, 2000);
        }
        // 回写vo
        List<PurchaseQuotaProtocolHeadVO> collect = headList.stream().map(x -> Convert.convert(PurchaseQuotaProtocolHeadVO.class,x)).collect(Collectors.toList());
        // Items are grouped by headId. A head with no items gets null from itemMap.get, so its VO
        // item list stays null.
        Map<String, List<PurchaseQuotaProtocolItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseQuotaProtocolItem::getHeadId));
        for (PurchaseQuotaProtocolHeadVO vo : collect) {
            vo.setPurchaseQuotaProtocolItemList(itemMap.get(vo.getId()));
        }
        JSONObject resultObj = new JSONObject();
        resultObj.put("headList", collect);
        return resultObj;
    }

    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {

    }

    @Override
    public String getBusinessType() {
        // The same string is the code rule key passed to getNextCodes and the prefix in item-list
        // error messages.
        return "quotaProcotol";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseQuotaProtocolHeadVO.class,null,null);
    }

    @Override
    public List<String> supportItemList() {
        // Lists purchaseQuotaProtocolItemList as the item key; the create loop also accepts
        // itemList.
        return Lists.newArrayList("purchaseQuotaProtocolItemList");
    }
}
