/*
 * Turns a JSON array of quota protocol records into saved heads and items for an open-API create
 * call. doCreateInvoke parses each non-empty object into a head, stamps tenant, time and template
 * fields, applies head defaults, and assigns an id and an audit status. It then parses that
 * object's item list, found under either of two keys, and links each item to the head id. After
 * the loop, missing document numbers are filled from one batch of codes, heads and then items are
 * saved, and the heads are returned as VOs with their items under "headList". The other methods
 * report the business type, its export columns and its item-list key.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolHead;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolHeadService;
import com.selbelor.modules.quotaProcotol.service.PurchaseQuotaProtocolItemService;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QuotaProtocolCreateServiceImpl implements OpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(QuotaProtocolCreateServiceImpl.class);

    @Autowired
    private PurchaseQuotaProtocolHeadService quotaProtocolHeadService;

    @Autowired
    private PurchaseQuotaProtocolItemService quotaProtocolItemService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // The tenant becomes elsAccount on every head and item, so a tenant must already be set in
        // TenantContext when this runs.
        String account = TenantContext.getTenant();
        // One timestamp is shared by the whole call, so every head and item created here gets the
        // same createTime.
        Date currentTime = new Date();
        // 头表
        List<PurchaseQuotaProtocolHead> headList = new ArrayList<>();
        // 行表
        List<PurchaseQuotaProtocolItem> allItem = new ArrayList<>();
        JSONArray headArray = new JSONArray();
        for (Object obj : array) {
            // Each array element is converted to a JSONObject and yields at most one head together
            // with its items.
            JSONObject object = Convert.convert(JSONObject.class, obj);
            // Empty objects are skipped and produce no head.
            if (object.size() == 0) {
                continue;
            }
            // 解析头表
            PurchaseQuotaProtocolHead head = JSON.parseObject(object.toString(), PurchaseQuotaProtocolHead.class);
            head.setElsAccount(account);
            head.setCreateTime(currentTime);
            // updateBy copies createBy as parsed from the request, so it is null when the request
            // has no createBy.
            head.setUpdateBy(head.getCreateBy());
            head.setDeleted(CommonConstant.DEL_FLAG_0);
            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(templateHead.getTemplateVersion());
            head.setTemplateAccount(templateHead.getElsAccount());
            // Defaults are copied after the parsed fields, so they override values sent in the
            // request.
            BeanUtil.copyProperties(defaultHeadMap, head);
            // The id has to be set before the items are built, because each item takes it as
            // headId.
            head.setId(SysUtil.getAssignId(head));
            // Publish status "1" means audit is needed; any other value, null included, means no
            // audit is required.
            if ("1".equals(head.getPublishStatus())) {
                head.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
            } else {
                head.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            }
            headList.add(head);

            // The head JSON is taken before document numbers are assigned and is never returned.
            JSONObject headObj = SysUtil.objectToJSON(head);
            headArray.add(headObj);

            // 解析行表
            List<PurchaseQuotaProtocolItem> itemList = null;
            JSONArray itemListJsonArray = null;
            // When both keys are present, "purchaseQuotaProtocolItemList" is used; when neither
            // is, the head is saved without items.
            if (object.containsKey("purchaseQuotaProtocolItemList")) {
                itemListJsonArray = object.getJSONArray("purchaseQuotaProtocolItemList");
            } else if (object.containsKey("itemList")) {
                itemListJsonArray = object.getJSONArray("itemList");
            }

            try {
                if (null != itemListJsonArray && !itemListJsonArray.isEmpty()) {
                    itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseQuotaProtocolItem.class);
                    // A null parse skips the rest of this object, but its head is already kept in
                    // headList.
                    if (null == itemList) {
                        continue;
                    }
                    for (PurchaseQuotaProtocolItem item : itemList) {
                        item.setHeadId(head.getId());
                        item.setElsAccount(account);
                        item.setCreateTime(currentTime);
                        item.setHeadId(head.getId());
                        item.setDeleted(CommonConstant.DEL_FLAG_0);
                        // Item defaults are copied last, so they override parsed item values in
                        // the same way as the head defaults.
                        BeanUtil.copyProperties(defaultItemMap, item);
                    }
                    allItem.addAll(itemList);
                }
            } catch (Exception e) {
                // Any failure while parsing or filling items aborts the whole call before anything
                // is saved, rethrown as IllegalArgumentException with the business type in the
                // message.
                log.error("{}==>ItemList数据格式异常:{}", getBusinessType(), e.getMessage());
                throw new IllegalArgumentException(getBusinessType() + "==>ItemList数据格式异常:" + e.getMessage(), e);
            }

        }

        if (!headList.isEmpty()) {
            PurchaseQuotaProtocolHead entity = headList.get(0);
            // Codes are requested in one batch for heads without a document number, using the
            // first head as context; with 3 heads where 1 has a number, 2 codes are fetched and
            // used in order.
            long size = headList.stream().filter(x -> CharSequenceUtil.isEmpty(x.getDocumentNumber())).count();
            if (size > 0) {
                // The code rule key is the same string that getBusinessType returns, and the
                // returned list is read by index up to size.
                List<String> nextCodes = invokeBaseRpcService.getNextCodes("quotaProcotol", entity, (int) size);
                int codeIndex = 0;
                for (PurchaseQuotaProtocolHead e : headList) {
                    if (CharSequenceUtil.isEmpty(e.getDocumentNumber())) {
                        e.setDocumentNumber(nextCodes.get(codeIndex++));
                    }
                }
            }
            // Heads are saved before items, in batches of 2000 rows.
            quotaProtocolHeadService.saveBatch(headList, 2000);
        }
        if (!allItem.isEmpty()) {
            quotaProtocolItemService.saveBatch(allItem, 2000);
        }
        // The conversion runs after the save, so each VO carries the assigned id and document
        // number.
        List<PurchaseQuotaProtocolHeadVO> collect = headList.stream().map(x -> {
            return Convert.convert(PurchaseQuotaProtocolHeadVO.class, x);
        }).collect(Collectors.toList());

        // Items are matched to their VO through the headId set while parsing, so item lists arrive
        // grouped under the head they came with.
        Map<String, List<PurchaseQuotaProtocolItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseQuotaProtocolItem::getHeadId));
        for (PurchaseQuotaProtocolHeadVO vo : collect) {
            // Heads with no items get null here, not an empty list.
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
        // This key also selects the document-number rule in doCreateInvoke and prefixes its item
        // error messages.
        return "quotaProcotol";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Export columns are built from the head VO class alone, with no extra arguments.
        return ClassTypeBuilder.buildClassTypeList(PurchaseQuotaProtocolHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // Only the first key that doCreateInvoke checks is listed here; the "itemList" key it also
        // accepts is not reported.
        return Lists.newArrayList("purchaseQuotaProtocolItemList");
    }
}
