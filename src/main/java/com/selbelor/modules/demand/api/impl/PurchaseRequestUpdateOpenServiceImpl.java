/*
 * Updates existing purchase requests in bulk from an open-API call. Each non-empty JSON element
 * becomes a head stamped with the caller's tenant account and the template's name, number, version
 * and account, and its nested item list is parsed into items linked to that head. After the loop,
 * stored heads with the same ids are checked against the tenant. Their old items are deleted, the
 * heads are updated by id and the new items are inserted. The response returns each head as a view
 * object with its saved items, under "headList". Parameter checking does nothing.
 */
package com.selbelor.modules.demand.api.impl;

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
import com.selbelor.common.system.base.entity.BaseEntity;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestUpdateOpenServiceImpl implements OpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseRequestUpdateOpenServiceImpl.class);

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;
    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Override
    public JSONObject doCreateInvoke(JSONArray array, TemplateHeadDTO templateHead, Map<String, String> defaultHeadMap, Map<String, String> defaultItemMap) {
        String account = TenantContext.getTenant();
        Date currentTime = new Date();
        List<PurchaseRequestHead> headList = new ArrayList<>();
        List<PurchaseRequestItem> allItem = new ArrayList<>();
        JSONArray headArray = new JSONArray();
        for (Object obj : array) {
            JSONObject object = (JSONObject) Convert.convert(JSONObject.class, obj);
            // Empty elements are skipped before any parsing, so they contribute neither a head nor
            // items.
            if (object.size() == 0){
                continue;
            }
            PurchaseRequestHead head = JSON.parseObject(object.toString(), PurchaseRequestHead.class);
            head.setElsAccount(account);
            head.setTemplateName(templateHead.getTemplateName());
            head.setTemplateNumber(templateHead.getTemplateNumber());
            // The template version is turned into a string by concatenating it with an empty
            // string.
            head.setTemplateVersion(templateHead.getTemplateVersion()+"");
            head.setTemplateAccount(templateHead.getElsAccount());
            // Writes happen only after the loop, so one head without an id aborts the whole call
            // before anything is stored.
            if (CharSequenceUtil.isEmpty(head.getId())){
                throw new ELSBootException("headId is empty!");
            }
            headList.add(head);
            JSONObject headObj = SysUtil.objectToJSON(head);
            headArray.add(headObj);
            List<PurchaseRequestItem> itemList = null;
            JSONArray itemListJsonArray = null;
            // "purchaseRequestItemList" wins over "itemList". If neither key is present, the head
            // is still updated, and its stored items are still deleted further down.
            if (object.containsKey("purchaseRequestItemList")){
                itemListJsonArray = object.getJSONArray("purchaseRequestItemList");
            }else if (object.containsKey("itemList")){
                itemListJsonArray = object.getJSONArray("itemList");
            }

            try{
                if (null != itemListJsonArray && !itemListJsonArray.isEmpty()){
                    itemList = JSON.parseArray(itemListJsonArray.toJSONString(), PurchaseRequestItem.class);
                    // This skips only the rest of the current element; its head was already queued
                    // for update.
                    if (null == itemList){
                        continue;
                    }
                    for (PurchaseRequestItem item: itemList){
                        item.setHeadId(head.getId());
                        item.setElsAccount(account);
                        item.setCreateTime(currentTime);
                        item.setHeadId(head.getId());
                        item.setDeleted(CommonConstant.DEL_FLAG_0);
                        //******************ItemList的默认值赋值处理*******************//
                        BeanUtil.copyProperties(defaultItemMap, item);
                    }
                    allItem.addAll(itemList);
                }
            }catch (Exception e){
                // A malformed item list is only logged. The head stays in headList, so deletion by
                // head id still removes its existing items, with nothing added in their place.
                log.error("{}==>ItemList数据格式异常:{}", getBusinessType(), e.getMessage());
            }
        }
        if (CollectionUtil.isNotEmpty(headList)){
            List<String> headIds = headList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            // Only ids that already exist come back here. The account check below therefore looks
            // at stored heads only.
            List<PurchaseRequestHead> existHeads = purchaseRequestHeadService.listByIds(headIds);
            if (existHeads != null){
                for (PurchaseRequestHead existHead : existHeads){
                    // A stored head owned by another account aborts the call before the delete, so
                    // no data changes.
                    if (!CharSequenceUtil.equals(account, existHead.getElsAccount())){
                        throw new ELSBootException("headId is invalid!");
                    }
                }
            }
            // Old items are removed before the new ones are saved, which replaces each head's item
            // set as a whole.
            purchaseRequestItemService.deleteByHeadIds(headIds);
        }
        if (!headList.isEmpty()){
            // 2000 is the batch size passed to the batch update and insert.
            purchaseRequestHeadService.updateBatchById(headList, 2000);
        }
        if (!allItem.isEmpty()){
            purchaseRequestItemService.saveBatch(allItem, 2000);
        }

        List<PurchaseRequestHeadVO> collect = headList.stream().map(x -> Convert.convert(PurchaseRequestHeadVO.class, x)).collect(Collectors.toList());
        // Heads that have no items get null from itemMap.get, so their item list on the view
        // object is null rather than empty.
        Map<String, List<PurchaseRequestItem>> itemMap = allItem.stream().collect(Collectors.groupingBy(PurchaseRequestItem::getHeadId));
        for (PurchaseRequestHeadVO vo : collect){
            vo.setPurchaseRequestItemList(itemMap.get(vo.getId()));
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
        return "purchaseRequest";
    }

    @Override
    public List<ExcelExportClassColumnDTO> getBusinessClass() {
        // Column metadata for export is built from the head view class.
        return ClassTypeBuilder.buildClassTypeList(PurchaseRequestHeadVO.class, null, null);
    }

    @Override
    public List<String> supportItemList() {
        // Only "purchaseRequestItemList" is reported here, although doCreateInvoke also accepts
        // "itemList".
        return Lists.newArrayList("purchaseRequestItemList");
    }
}
