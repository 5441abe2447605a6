/*
 * Updates existing BOM heads from a JSON array and replaces all of their item rows. Each non-empty
 * object is parsed straight into a head that must carry an id, takes the caller's template fields,
 * and its item array is parsed, stamped and overlaid with defaultItemMap. After the loop, every
 * head id must belong to the current tenant. The existing items of those heads are then deleted,
 * the heads are updated by id and the submitted items inserted, in that order. The response lists
 * the heads, each with the items sent in this call.
 */
package com.selbelor.modules.material.api.impl;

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
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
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
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

@Slf4j
@RpcService("purchaseBom_update")
public class PurchaseBomUpdateOpenServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;
     @Autowired
    private PurchaseBomItemService purchaseBomItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // One tenant and one timestamp are used for the whole call; the timestamp only reaches
        // items, because heads keep their stored createTime.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();


        List<PurchaseBomHead> headList = new ArrayList<>();
        List<PurchaseBomItem> allItem = new ArrayList<>();
        for (Object obj : array) {
            JSONObject object = Convert.convert(JSONObject.class, obj);
            if(object.size() == 0){
                continue;
            }
            // The head is parsed directly from JSON, so defaultHeadMap has no effect here, unlike
            // the create service.
            PurchaseBomHead head = JSON.parseObject(object.toString(), PurchaseBomHead.class);


            // The tenant and template identity are always taken from the call, overwriting
            // whatever the JSON contained for these fields.
            head.setElsAccount(account);
                head.setTemplateName(templateHead.getTemplateName());
                head.setTemplateNumber(templateHead.getTemplateNumber());
                head.setTemplateVersion(templateHead.getTemplateVersion());
                head.setTemplateAccount(templateHead.getElsAccount());


            // A head without an id aborts the whole call; nothing has been written at this point,
            // so earlier heads are dropped too.
            if (CharSequenceUtil.isEmpty(head.getId())) {
                throw new ELSBootException("headId is empty!");
            }
            headList.add(head);


            List<PurchaseBomItem> itemList = null;
            JSONArray itemListJsonArray =null;
            // As on create, "purchaseBomItemList" takes precedence over "itemList".
            if(object.containsKey("purchaseBomItemList")){
                itemListJsonArray = object.getJSONArray("purchaseBomItemList");
            }else if(object.containsKey("itemList")){
                itemListJsonArray = object.getJSONArray("itemList");
            }
            try {
                if(null != itemListJsonArray && !itemListJsonArray.isEmpty()){
                    itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseBomItem.class);
                }
                // A head sent with no items or an empty array adds none, yet its id still goes
                // into the delete below, so all of its stored items are removed.
                if(null == itemList){
                    continue;
                }

                for (PurchaseBomItem item : itemList) {
                    item.setHeadId(head.getId());

                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    item.setHeadId(head.getId());
                    item.setDeleted(CommonConstant.DEL_FLAG_0);

                    // The defaults are copied last, so a key in defaultItemMap that names an item
                    // property overrides both the JSON value and the stamps set above.
                    BeanUtil.copyProperties(defaultItemMap, item);
                        }


        allItem.addAll(itemList);
        } catch (Exception e) {
                // A bad item array aborts the whole call before anything is written.
                log.error("{}==>ItemList数据格式异常:{}", this.getBusinessType(), e.getMessage());
                throw new ELSBootException("itemList format error: " + e.getMessage());
        }

        }

        // existing items of the updated heads are replaced by the submitted ones
        if(CollectionUtil.isNotEmpty(headList)){
            // The ownership check runs before the delete, so an id that is missing or belongs to
            // another tenant stops the call before any row changes.
            List<String> headIds = headList.stream().map(PurchaseBomHead::getId).collect(Collectors.toList());
            checkHeadsOfAccount(headIds, account);
            purchaseBomItemService.deleteByHeadIds(headIds);
        }
        if(!headList.isEmpty()){
            // Heads are matched by id and written in chunks of 2000.
            purchaseBomHeadService.updateBatchById(headList, 2000);

        }

        if(!allItem.isEmpty()){
            purchaseBomItemService.saveBatch(allItem, 2000);
        }

        List<PurchaseBomHeadVO> collect = headList.stream().map(x -> Convert.convert(PurchaseBomHeadVO.class, x)).collect(Collectors.toList());
        // Heads that received no items get a null list in the response.
        Map<String, List<PurchaseBomItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseBomItem::getHeadId));
        for (PurchaseBomHeadVO vo : collect) {
            vo.setPurchaseBomItemList(itemMap.get(vo.getId()));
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
        return "bom";
    }

    /**
     * Loads the heads by id and keeps only those whose elsAccount equals the tenant. The first
     * requested id not in that set throws, whether the row is missing or owned elsewhere. Example:
     * ids [a, b], where b belongs to another tenant, fails with "head not found: b".
     */
    private void checkHeadsOfAccount(List<String> headIds, String account) {
        Set<String> ownIds = purchaseBomHeadService.listByIds(headIds).stream()
                .filter(x -> Objects.equals(account, x.getElsAccount()))
                .map(PurchaseBomHead::getId)
                .collect(Collectors.toSet());
        for (String headId : headIds) {
            if (!ownIds.contains(headId)) {
                throw new ELSBootException("head not found: " + headId);
            }
        }
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseBomHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // Only "purchaseBomItemList" is advertised, although "itemList" is also read.
        return Lists.newArrayList("purchaseBomItemList");
    }
}
