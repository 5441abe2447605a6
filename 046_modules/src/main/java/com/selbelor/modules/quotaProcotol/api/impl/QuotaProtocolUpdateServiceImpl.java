/*
 * Updates existing quota protocol documents from an open API payload and replaces their items.
 * Each non-empty object is parsed into a head, which must already carry an id, and is stamped with
 * tenant account, template fields and defaults. Its items are linked to that id. After the loop,
 * all stored items under the given head ids are deleted, the heads are updated by id, and the
 * parsed items are inserted as new rows. The result is the same "headList" of VOs that create
 * returns. Unlike create, this handler sets no creation time, deleted flag, audit status or
 * document number on heads.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.ParentEntity;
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
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 独立api-单据类型更新接口定义
 */
@Slf4j
@RpcService("quotaProtocol_update")
public class QuotaProtocolUpdateServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseQuotaProtocolHeadService quotaProtocolHeadService;
    @Autowired
    private PurchaseQuotaProtocolItemService quotaProtocolItemService;
    /**
     * Despite the create name, every head here is written with an update by id, never inserted.
     */
    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseQuotaProtocolHead> headList = new ArrayList<>();
        List<PurchaseQuotaProtocolItem> allItem = new ArrayList<>();
        JSONArray headArray = new JSONArray();
        for (Object obj: array) {
            JSONObject object= Convert.convert(JSONObject.class, obj);
            if(object.size() == 0){
                continue;
            }
            // The parsed head keeps whatever id, status and number fields the payload sends; none
            // are generated here.
            PurchaseQuotaProtocolHead head = JSON.parseObject(object.toString(), PurchaseQuotaProtocolHead.class);
            head.setElsAccount(account);
            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(templateHead.getTemplateVersion());
            head.setTemplateAccount(templateHead.getElsAccount());
            // The defaults are copied after the template fields, so defaultHeadMap overrides both
            // those fields and the payload.
            BeanUtil.copyProperties(defaultHeadMap, head);

            // The id is checked after the defaults are copied, so an id supplied by defaultHeadMap
            // also passes. An empty id stops the whole call before any delete or update.
            if(CharSequenceUtil.isEmpty(head.getId())){
                throw new ELSBootException("headId is empty!");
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
                    // A null parse result skips the item step, but the head stays in headList and
                    // its stored items are still deleted below.
                    if (null == itemList){
                        continue;
                    }
                    for (PurchaseQuotaProtocolItem item : itemList) {
                        item.setHeadId(head.getId());
                        item.setElsAccount(account);
                        // Items get a fresh creation time because they are inserted as new rows,
                        // not matched to old ones.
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
                // The stored data is touched only after the loop, so this exception leaves
                // existing items and heads unchanged.
                throw new ELSBootException("ItemList数据格式异常:" + e.getMessage());
            }
        }

        // The stored items of every head in the request are removed, even for a head sent without
        // items, which then ends up with none.
        if (CollectionUtil.isNotEmpty(headList)) {
            List<String> headIds = headList.stream().map(ParentEntity::getId).collect(Collectors.toList());
            quotaProtocolItemService.deleteByHeadIds(headIds);
        }

        if (!headList.isEmpty()) {
            // The heads are updated by id in batches of 2000, after their old items are removed.
            quotaProtocolHeadService.updateBatchById(headList, 2000);
        }
        if (!allItem.isEmpty()) {
            // The new items are inserted only after the delete, so they are not removed along with
            // the old rows for the same head.
            quotaProtocolItemService.saveBatch(allItem, 2000);
        }
        // 回写vo
        List<PurchaseQuotaProtocolHeadVO> collect = headList.stream().map(x -> Convert.convert(PurchaseQuotaProtocolHeadVO.class,x)).collect(Collectors.toList());
        // A head with no new items gets null from itemMap.get, so its VO item list stays null.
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
        // Returns the same business type as the create handler.
        return "quotaProcotol";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseQuotaProtocolHeadVO.class,null,null);
    }

    @Override
    public List<String> supportItemList() {
        return Lists.newArrayList("purchaseQuotaProtocolItemList");
    }
}
