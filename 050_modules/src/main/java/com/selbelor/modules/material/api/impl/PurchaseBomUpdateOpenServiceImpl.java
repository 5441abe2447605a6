/*
 * Updates existing purchase BOM heads from a JSON array and replaces their detail rows.
 * doCreateInvoke parses each non-empty element into a head that must carry an id, stamps it with
 * the tenant and template fields, and collects its items from "purchaseBomItemList" or, failing
 * that, "itemList". Nothing is written until every element has parsed. It then deletes the stored
 * items of all collected heads, updates the heads by id, and inserts the new items, so items are
 * replaced rather than merged. The result nests each head's new items under a VO in "headList".
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
@Slf4j
public class PurchaseBomUpdateOpenServiceImpl implements OpenApiRpcService {
    /**
     * Writes the head rows; only updateBatchById is called on it, never an insert.
     */
    @Autowired
    private PurchaseBomHeadService purchaseBomHeadService;
    /**
     * Deletes the old detail rows by head id and inserts the replacements.
     */
    @Autowired
    private PurchaseBomItemService purchaseBomItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        // Tenant of the current call; it overwrites elsAccount on every head and item, whatever
        // the JSON sent.
        String account = TenantContext.getTenant();
        // One timestamp shared by every item of the call, so all inserted rows carry the same
        // createTime.
        Date currentTime = new Date();

        List<PurchaseBomHead> headList = new ArrayList<>();
        List<PurchaseBomItem> allItem = new ArrayList<>();
        for (Object obj : array) {
            JSONObject object = Convert.convert(JSONObject.class, obj);
            // Empty objects are skipped rather than rejected and produce no head.
            if (object.size() == 0) {
                continue;
            }
            PurchaseBomHead head = JSON.parseObject(object.toString(), PurchaseBomHead.class);
            head.setElsAccount(account);
            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            head.setTemplateVersion(templateHead.getTemplateVersion());
            head.setTemplateAccount(templateHead.getElsAccount());
            // The id selects both the row to update and the items to delete, so an element without
            // one fails the whole call while nothing has been written yet.
            if (CharSequenceUtil.isEmpty(head.getId())) {
                throw new ELSBootException("headId is empty!");
            }
            headList.add(head);

            List<PurchaseBomItem> itemList = null;
            //采购bom明细
            JSONArray itemListJsonArray = null;
            // "purchaseBomItemList" wins when both keys are present. A head sent with neither key,
            // or with an empty list, is still in headList, so its stored items are deleted below
            // and none are inserted for it.
            if(object.containsKey("purchaseBomItemList")){
                itemListJsonArray = object.getJSONArray("purchaseBomItemList");
            }else if(object.containsKey("itemList")){
                itemListJsonArray = object.getJSONArray("itemList");
            }
            // Items that fail to parse are logged and abort the whole call before anything is
            // written.
            try {
                // Nothing follows the try block in the loop, so this continue only moves on to the
                // next element; the head stays collected.
                if (null == itemListJsonArray || itemListJsonArray.isEmpty()) {
                    continue;
                }
                itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseBomItem.class);
                if (null == itemList) {
                    continue;
                }

                for (PurchaseBomItem item : itemList) {
                    item.setHeadId(head.getId());
                    item.setElsAccount(account);
                    item.setCreateTime(currentTime);
                    item.setHeadId(head.getId());
                    item.setDeleted(CommonConstant.DEL_FLAG_0);
                    // The defaults are copied after the fixed fields, so a key in defaultItemMap
                    // that matches a property replaces the value set above.
                    BeanUtil.copyProperties(defaultItemMap, item);
                }
                allItem.addAll(itemList);
            } catch (Exception e) {
                log.error("{}==>ItemList数据格式异常:{}",getBusinessType(),e.getMessage());
                throw new ELSBootException(getBusinessType() + "==>ItemList数据格式异常:" + e.getMessage());
            }
        }

        //先删除
        if(CollectionUtil.isNotEmpty(headList)){
            List<String> headIds = headList.stream().map(PurchaseBomHead::getId).collect(Collectors.toList());
            // Deleting before the insert keeps a repeated call from doubling the rows, because
            // each call replaces the whole item set of each head.
            purchaseBomItemService.deleteByHeadIds(headIds);
        }
        if (!headList.isEmpty()) {
            // Rows are written in batches of 2000; 4500 heads would go out as 2000, 2000 and 500.
            purchaseBomHeadService.updateBatchById(headList, 2000);
        }
        if (!allItem.isEmpty()) {
            purchaseBomItemService.saveBatch(allItem, 2000);
        }
        List<PurchaseBomHeadVO> collect = headList.stream().map(x -> (PurchaseBomHeadVO)Convert.convert(PurchaseBomHeadVO.class,x)).collect(Collectors.toList());
        // 按headId分类物料
        Map<String, List<PurchaseBomItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseBomItem::getHeadId));
        for (PurchaseBomHeadVO vo : collect) {
            // itemMap.get returns null for a head with no new items, so its VO gets a null list,
            // not an empty one.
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
        // The value prefixes the log line and the exception message raised when an item list fails
        // to parse.
        return "bom";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        return ClassTypeBuilder.buildClassTypeList(
                PurchaseBomHeadVO.class,
                null,
                null);
    }
    @Override
    public List<String> supportItemList() {
        // Only "purchaseBomItemList" is reported, although doCreateInvoke also reads "itemList"
        // when that key is absent.
        return Lists.newArrayList("purchaseBomItemList");
    }
}
