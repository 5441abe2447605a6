/*
 * Handles open-API updates of materials for business type "material". Each JSON object in the
 * input array becomes a PurchaseMaterialHead of the current tenant, and that head's stored item
 * and unit rows are deleted. Replacement rows are built with fresh ids, the tenant account and one
 * shared creation time. An empty head id, a duplicate factory among one head's items, or a unit
 * list that fails to parse throws out of the call. After the loop, heads are updated by id and
 * rows are saved in batches. The result lists the heads as VOs under "headList", each with its own
 * items and units.
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.excel.ExcelExportClassColumnDTO;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.ClassTypeBuilder;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateConfigHeadDTO;
import com.selbelor.modules.base.api.dto.TemplateConfigItemDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.OpenApiRpcService;
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.entity.PurchaseMaterialItem;
import com.selbelor.modules.material.entity.PurchaseMaterialUnit;
import com.selbelor.modules.material.mapper.PurchaseMaterialUnitMapper;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.service.PurchaseMaterialItemService;
import com.selbelor.modules.material.service.PurchaseMaterialUnitService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseMaterialUpdateOpenServiceImpl implements OpenApiRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseMaterialUpdateOpenServiceImpl.class);
    @Autowired
    private PurchaseMaterialHeadService purchaseMaterialHeadService;
    @Autowired
    private PurchaseMaterialItemService purchaseMaterialItemService;
    @Autowired
    private PurchaseMaterialUnitService purchaseMaterialUnitService;
    @Autowired
    private PurchaseMaterialUnitMapper purchaseMaterialUnitMapper;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // Read once, so every row built in this call shares the same tenant and creation
        // timestamp.
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseMaterialHead> headList = new ArrayList<>();
        List<PurchaseMaterialItem> allItem = new ArrayList<>();
        List<PurchaseMaterialUnit> allUnitItem = new ArrayList<>();

        for (Object obj : array) {
            JSONObject object = (JSONObject) Convert.convert(JSONObject.class, obj);
            // Empty objects are skipped without producing a head or touching stored rows.
            if (object.size() == 0) {
                continue;
            }
            PurchaseMaterialHead head = JSON.parseObject(object.toString(), PurchaseMaterialHead.class);
            head.setElsAccount(account);
            // The head joins headList before its id is checked. A missing id throws, so no head of
            // this call gets updated.
            headList.add(head);
            if (CharSequenceUtil.isEmpty(head.getId())) {
                throw new ELSBootException("headId is empty!");
            }
            // Existing items are removed before the payload's item list is inspected. A head sent
            // with no item list, or an empty one, therefore ends up with no items.
            this.purchaseMaterialItemService.deleteByMainId(head.getId());
            SysUtil.objectToJSON(head);
            JSONArray itemListJsonArray = null;
            // When both keys are present, purchaseMaterialItemList wins; itemList is read only as
            // a fallback.
            if (object.containsKey("purchaseMaterialItemList")) {
                itemListJsonArray = object.getJSONArray("purchaseMaterialItemList");
            } else if (object.containsKey("itemList")) {
                itemListJsonArray = object.getJSONArray("itemList");
            }

            try {
                // a head without item rows skips the unit handling as well
                if (null == itemListJsonArray || itemListJsonArray.isEmpty()) {
                    continue;
                }

                List<PurchaseMaterialItem> itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseMaterialItem.class);
                if (null == itemList) {
                    continue;
                }

                for (PurchaseMaterialItem item : itemList) {
                    // Each item gets a fresh id, so ids sent in the payload are discarded.
                    item.setId(IdWorker.getIdStr());
                    item.setHeadId(head.getId());
                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                    // Defaults are copied last. A default entry named like a property set above,
                    // such as elsAccount, replaces that value.
                    BeanUtil.copyProperties(defaultItemMap, item, new String[0]);
                }

                checkMaterialItem(itemList);
                allItem.addAll(itemList);
            } catch (Exception e) {
                throw e;
            }

            // Units are deleted only after items were handled. Sending units for a head without
            // items therefore leaves its stored units unchanged.
            this.purchaseMaterialUnitMapper.deleteByMainId(head.getId());
            JSONArray unitListJsonArray = null;
            // Only purchaseMaterialMeterUnitList is read for units. A head with items but without
            // this key has its units cleared and none added.
            if (object.containsKey("purchaseMaterialMeterUnitList")) {
                unitListJsonArray = object.getJSONArray("purchaseMaterialMeterUnitList");
            }
            try {
                if (null != unitListJsonArray && !unitListJsonArray.isEmpty()) {
                    List<PurchaseMaterialUnit> unitList = JSON.parseArray(unitListJsonArray.toJSONString(), PurchaseMaterialUnit.class);
                    if (null == unitList) {
                        continue;
                    }

                    for (PurchaseMaterialUnit item : unitList) {
                        item.setId(IdWorker.getIdStr());
                        item.setHeadId(head.getId());
                        item.setElsAccount(account);
                        item.setCreateTime(currentTime);
                        item.setDeleted(CommonConstant.DEL_FLAG_0);
                    }

                    allUnitItem.addAll(unitList);
                }
            } catch (Exception e) {
                // The failure is logged with the business type and then rethrown, so it still ends
                // the call.
                log.error("{}==>unitList数据格式异常:{}", this.getBusinessType(), e.getMessage());
                throw e;
            }
        }

        // Heads are written only after every object was processed, in one updateBatchById call.
        if (!headList.isEmpty()) {
            this.purchaseMaterialHeadService.updateBatchById(headList);
        }

        if (!allItem.isEmpty()) {
            // Rows are inserted in chunks of 2000, so 4500 items make batches of 2000, 2000 and
            // 500.
            this.purchaseMaterialItemService.saveBatch(allItem, 2000);
        }

        if (!allUnitItem.isEmpty()) {
            this.purchaseMaterialUnitService.saveBatch(allUnitItem, 2000);
        }

        // Grouping by headId lets each VO find its own rows. A head with no items or units gets
        // null from map.get rather than an empty list.
        Map<String, List<PurchaseMaterialItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseMaterialItem::getHeadId));
        Map<String, List<PurchaseMaterialUnit>> unitMap = allUnitItem.stream().collect(Collectors.groupingBy(PurchaseMaterialUnit::getHeadId));
        // Hutool Convert builds each VO from the head's matching properties.
        List<PurchaseMaterialHeadVO> collect = headList.stream().map((x) -> {
            return (PurchaseMaterialHeadVO)Convert.convert(PurchaseMaterialHeadVO.class, x);
        }).collect(Collectors.toList());

        for (PurchaseMaterialHeadVO vo : collect) {
            vo.setPurchaseMaterialItemList(itemMap.get(vo.getId()));
            vo.setPurchaseMaterialMeterUnitList(unitMap.get(vo.getId()));
        }

        JSONObject resultObj = new JSONObject();
        resultObj.put("headList", collect);
        return resultObj;
    }

    /**
     * Rejects an item list in which two rows share a factory. Factories [F1, F2, F1] give 3
     * entries but 2 distinct values, so it throws. Two null factories also count as the same
     * value.
     */
    private void checkMaterialItem(List<PurchaseMaterialItem> purchaseMaterialItemList){
        List<String> stringList = purchaseMaterialItemList.stream()
                .map(PurchaseMaterialItem::getFactory)
                .collect(Collectors.toList());
        long count = stringList.stream().distinct().count();
        if(stringList.size() != count){
            throw new IllegalArgumentException(I18nUtil.translate("i18n_alert_SLcsMKdejRHW_ba2f6f5", "物料行中存在相同的工厂！"));
        }
    }

    @Override
    public void doParamCheck(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap, List<TemplateConfigHeadDTO> configHeadList, List<TemplateConfigItemDTO> configItemList) {
    }

    @Override
    public String getBusinessType() {
        // The same string tags the unit-parsing error log in doCreateInvoke.
        return "material";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(PurchaseMaterialHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // Only the item list key is reported, though doCreateInvoke also reads itemList and
        // purchaseMaterialMeterUnitList.
        return Lists.newArrayList(new String[]{"purchaseMaterialItemList"});
    }
}
