/*
 * Updates existing purchase request heads and replaces their items from a JSON array.
 * doCreateInvoke parses each non-empty record into a head carrying the current tenant and template
 * fields, requires its id, and collects any nested items with that head id and the item defaults.
 * Before writing, it checks that every distinct head id exists under the current tenant. It then
 * deletes all items of those heads, updates the heads by id and inserts the collected items. The
 * result lists the updated heads as view objects with the newly inserted items attached.
 */
package com.selbelor.modules.demand.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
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
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @desc : 基于模板履行通用修改流程接口: 请购单修改
 */
@Slf4j
@RpcService("purchaseRequest_update")
public  class PurchaseRequestUpdateOpenServiceImpl implements OpenApiRpcService {

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray dataJsonArray, TemplateHeadDTO templateHeadDTO, Map<String, String> defaultValueHead, Map<String, String> defaultValueItem) {
        String account = TenantContext.getTenant();
        Date currentTime = new Date();

        // 主表
        List<PurchaseRequestHead> headList = new ArrayList<>();
        // 从表
        List<PurchaseRequestItem> allItem = new ArrayList<>();
        JSONArray headArray = new JSONArray();
        for(Object object :dataJsonArray){
            // Convert.convert lets elements arrive as maps or other convertible forms, not only as
            // JSONObject instances.
            JSONObject obj = (JSONObject) Convert.convert(JSONObject.class,object);
            //如果主表明细数据都为空，跳过
            if (obj.size() == 0) {
                continue;
            }
            // The head's id and other fields come from the payload; no update time is set here,
            // and defaultValueHead is not applied to heads.
            PurchaseRequestHead head = JSONObject.parseObject(obj.toString(), PurchaseRequestHead.class);
            head.setElsAccount(account);
            // 后面追加赋值
            head.setTemplateName(templateHeadDTO.getTemplateName());
            head.setTemplateNumber(templateHeadDTO.getTemplateNumber());
            head.setTemplateVersion(templateHeadDTO.getTemplateVersion() + "");
            head.setTemplateAccount(templateHeadDTO.getElsAccount());

            // 如果Id为空，抛出提示，无法更新
            if (CharSequenceUtil.isEmpty(head.getId())) {
                throw new ELSBootException("headId is empty!");
            }
            headList.add(head);
            JSONObject headJson = SysUtil.objectToJSON(head);
            headArray.add(headJson);

            List<PurchaseRequestItem> itemList = null;
            JSONArray itemListJsonArray = null;
            if (obj.containsKey("purchaseRequestItemList")) {
                itemListJsonArray = obj.getJSONArray("purchaseRequestItemList");
            } else if (obj.containsKey("itemList")) {
                itemListJsonArray = obj.getJSONArray("itemList");
            }
            // 如果明细未传，不新增子表数据
            try {
                // Skipping here still leaves the head in headList, so its existing items are
                // deleted later and none are inserted in their place.
                if (null == itemListJsonArray || itemListJsonArray.isEmpty()) {
                    continue;
                }
                itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseRequestItem.class);
                if (null == itemList) {
                    continue;
                }
                // Items get the head id, the tenant and one creation time, and then the item
                // defaults override any matching property, including those just set.
                for (PurchaseRequestItem item: itemList) {
                    item.setHeadId(head.getId());
                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    // 后面追加赋值
                    item.setHeadId(head.getId());
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                    // 赋值默认值
                    BeanUtil.copyProperties(defaultValueItem, item);
                }
                allItem.addAll(itemList);
            } catch (Exception e) {
                // 即使出现异常，也先更新主表。然后下一轮
                log.error("{}==>ItemList数据格式异常:{}", getBusinessType(), e.getMessage());
            }
        }
        // 先删除子表旧数据，然后设置新数据
        if (CollectionUtil.isNotEmpty(headList)) {
            // Ids are de-duplicated so that the size comparison below counts each head once.
            List<String> headIds = headList.stream().map(ParentEntity::getId).distinct().collect(Collectors.toList());
            QueryWrapper<PurchaseRequestHead> ownerWrapper = new QueryWrapper<>();
            ownerWrapper.lambda().eq(PurchaseRequestHead::getElsAccount, account).in(PurchaseRequestHead::getId, headIds);
            List<PurchaseRequestHead> existingHeads = purchaseRequestHeadService.list(ownerWrapper);
            // Worked example: ids [A, A, B] become [A, B]; if only A exists for this tenant, the
            // query returns one row, 1 != 2, and the call fails before deleting anything. An id
            // belonging to another tenant fails the same way.
            if (existingHeads == null || existingHeads.size() != headIds.size()) {
                throw new ELSBootException("headId not found!");
            }
            // Deletion runs only after the ownership check passes and before the heads and items
            // are written.
            purchaseRequestItemService.deleteByHeadIds(headIds);
        }
        // 保存主表与子表
        if (!headList.isEmpty()) {
            // Head updates and item inserts both run in batches of 2000.
            purchaseRequestHeadService.updateBatchById(headList, 2000);
        }
        if (!allItem.isEmpty()) {
            purchaseRequestItemService.saveBatch(allItem, 2000);
        }
        // 返参需要玩个加料处理
        List<PurchaseRequestHeadVO> collect = headList.stream().map(e -> Convert.convert(PurchaseRequestHeadVO.class, e)).collect(Collectors.toList());
        // Items are grouped by the headId set in the loop; heads whose items were skipped or
        // failed to parse get a null item list in the response.
        Map<String, List<PurchaseRequestItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId));
        for (PurchaseRequestHeadVO head: collect) {
            head.setPurchaseRequestItemList(itemMap.get(head.getId()));
        }
        JSONObject returnObj = new JSONObject();
        returnObj.put("headList", collect);
        // 返回更新的单据信息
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
