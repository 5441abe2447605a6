/*
 * Builds the request for the interface platform call that pushes a material source list to an
 * external system, using the before and after hooks. before maps the custom parameter onto a
 * PurchaseMaterialSourceVO, collects deletion rows for material and factory pairs being dropped,
 * and adds the submitted item rows. It normalises each row, renames its fields through
 * entityToJSONObject, then nests a fixed header and the item table in the incoming request under
 * body. after only logs the platform's response.
 */
package com.selbelor.modules.material.api.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.common.utils.SapDateFormatUtils;
import com.selbelor.modules.common.vo.SapCommonHeadVO;
import com.selbelor.modules.material.api.enumerate.MaterialSourceStatusEnum;
import com.selbelor.modules.material.entity.PurchaseMaterialSourceItem;
import com.selbelor.modules.material.service.PurchaseMaterialSourceItemService;
import com.selbelor.modules.material.vo.PurchaseMaterialSourceSapItemMappingVO;
import com.selbelor.modules.material.vo.PurchaseMaterialSourceSapItemVO;
import com.selbelor.modules.material.vo.PurchaseMaterialSourceVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 调用接口平台[货源清单推送sap]接口
 */
@Service
public class PushMaterialSourceToSapOpenServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(PushMaterialSourceToSapOpenServiceImpl.class);

    @Autowired
    private PurchaseMaterialSourceItemService purchaseMaterialSourceItemService;


    @Override
    public JSONObject before(JSONObject jsonObject, Object paramCustom) {
        log.info("推送货源清单入参; request : {}", JSONObject.toJSONString(paramCustom));

        // Date and time both come from one Date, so the header describes a single instant.
        SapCommonHeadVO sapCommonHeadVO = new SapCommonHeadVO();
        sapCommonHeadVO.setSource("SRM");
        sapCommonHeadVO.setDestination("SAP");
        Date nowDate = new Date();
        sapCommonHeadVO.setIdate(SapDateFormatUtils.getDateString(nowDate));
        sapCommonHeadVO.setItime(SapDateFormatUtils.getTimeString(nowDate));

        // I_INFO头信息
        JSONObject headParam = JSONObject.parseObject(JSONObject.toJSONString(sapCommonHeadVO));

        // IT_INPUT明细信息
        JSONArray itemArray = new JSONArray();
        ObjectMapper objectMapper = new ObjectMapper();
        // Jackson binds paramCustom by property name and throws IllegalArgumentException when a
        // value cannot be converted.
        PurchaseMaterialSourceVO purchaseMaterialSourceVO = objectMapper.convertValue(paramCustom, PurchaseMaterialSourceVO.class);

        // Rows to send, in order: deletion rows from the cancel branch, the single-row cancel,
        // then submitted items.
        List<PurchaseMaterialSourceSapItemVO> purchaseMaterialSourceSapItemVOS = new ArrayList<>();

        // 如果状态是作废的话，需要查询出当前货源清单作废之前的物料和工厂，用作给给SAP清除货源数据（作废对应物料和工厂的所有货源清单）
        boolean isCancel = MaterialSourceStatusEnum.CANCEL.getValue().equals(purchaseMaterialSourceVO.getStatus());
        if (isCancel) {
            // Stored rows of this list are keyed as material_factory and deduplicated, so repeated
            // pairs yield one deletion row.
            List<String> cancelItemMaterialAndFactoryList = purchaseMaterialSourceItemService.selectByMainId(purchaseMaterialSourceVO.getId()).stream().map(i -> i.getMaterialNumber() + "_" + i.getFactory()).distinct().collect(Collectors.toList());
            List<String> toSapItemMaterialAndFactoryList = new ArrayList<>();
            if (CollUtil.isNotEmpty(purchaseMaterialSourceVO.getPurchaseMaterialSourceItemList())) {
                toSapItemMaterialAndFactoryList = purchaseMaterialSourceVO.getPurchaseMaterialSourceItemList().stream().map(i -> i.getMaterialNumber() + "_" + i.getFactory()).distinct().collect(Collectors.toList());
            }

            // Example: stored pairs A_X and B_X with submitted pair A_X give one status 3 row for
            // material B, factory X.
            for (String cancelItemMaterialAndFactory : cancelItemMaterialAndFactoryList) {
                if (toSapItemMaterialAndFactoryList.contains(cancelItemMaterialAndFactory)) {
                    continue;
                }
                PurchaseMaterialSourceSapItemVO purchaseMaterialSourceSapItemVO = new PurchaseMaterialSourceSapItemVO();
                purchaseMaterialSourceSapItemVO.setStatus("3");
                purchaseMaterialSourceSapItemVO.setMaterialNumber(cancelItemMaterialAndFactory.split("_")[0]);
                purchaseMaterialSourceSapItemVO.setFactory(cancelItemMaterialAndFactory.split("_")[1]);
                purchaseMaterialSourceSapItemVOS.add(purchaseMaterialSourceSapItemVO);
            }
        }
        // Checked even when the cancel branch ran: itemCancel 1 with no submitted items loads the
        // stored row named by itemCancelId and sends only its material and factory as a status 3
        // row.
        if ("1".equals(purchaseMaterialSourceVO.getItemCancel()) && CollUtil.isEmpty(purchaseMaterialSourceVO.getPurchaseMaterialSourceItemList())) {
            // 如果状态是新增修改，并且当前的物料行取消细项字段是选中了，但物料行又是空的情况，代表需要对单行的货源数据进行作废
            PurchaseMaterialSourceItem cancelItem = purchaseMaterialSourceItemService.getById(purchaseMaterialSourceVO.getItemCancelId());
            PurchaseMaterialSourceSapItemVO purchaseMaterialSourceSapItemVO = new PurchaseMaterialSourceSapItemVO();
            purchaseMaterialSourceSapItemVO.setStatus("3");
            purchaseMaterialSourceSapItemVO.setMaterialNumber(cancelItem.getMaterialNumber());
            purchaseMaterialSourceSapItemVO.setFactory(cancelItem.getFactory());
            purchaseMaterialSourceSapItemVOS.add(purchaseMaterialSourceSapItemVO);
        }

        for (PurchaseMaterialSourceItem purchaseMaterialSourceItem : purchaseMaterialSourceVO.getPurchaseMaterialSourceItemList()) {
            PurchaseMaterialSourceSapItemVO purchaseMaterialSourceSapItemVO = new PurchaseMaterialSourceSapItemVO();
            // Copies properties with matching names and compatible types; the two dates are then
            // set explicitly as formatted text.
            BeanUtils.copyProperties(purchaseMaterialSourceItem, purchaseMaterialSourceSapItemVO);
            purchaseMaterialSourceSapItemVO.setEffectiveDate(SapDateFormatUtils.getDateString(purchaseMaterialSourceItem.getEffectiveDate()));
            purchaseMaterialSourceSapItemVO.setExpiryDate(SapDateFormatUtils.getDateString(purchaseMaterialSourceItem.getExpiryDate()));
            purchaseMaterialSourceSapItemVOS.add(purchaseMaterialSourceSapItemVO);
        }

        // The steps below apply to every row, deletion rows included.
        for (PurchaseMaterialSourceSapItemVO purchaseMaterialSourceSapItemVO : purchaseMaterialSourceSapItemVOS) {
            // MRP只能为是否，未选中时不传值
            if (!"1".equals(purchaseMaterialSourceSapItemVO.getMrp())) {
                // Null values are dropped by entityToJSONObject, so an unchecked MRP sends no key.
                purchaseMaterialSourceSapItemVO.setMrp(null);
            }

            // 采购组织默认8010
            purchaseMaterialSourceSapItemVO.setPurchaseOrg(ObjectUtil.defaultIfEmpty(purchaseMaterialSourceSapItemVO.getPurchaseOrg(), "8010"));
            // 行号这里不传值
            purchaseMaterialSourceSapItemVO.setItemNumber("");

            // Empty fields are left out here, so the blank item number set above sends no key.
            JSONObject itemParam = entityToJSONObject(purchaseMaterialSourceSapItemVO, new PurchaseMaterialSourceSapItemMappingVO());

            // Status 2 gives NOTKZ X and status 3 gives ZFLAG D; both keys, like FLIFN, are
            // written on every row, as empty strings otherwise.
            if ("2".equals(purchaseMaterialSourceSapItemVO.getStatus())) {
                itemParam.put("NOTKZ", "X");
            } else {
                itemParam.put("NOTKZ", "");
            }
            if ("3".equals(purchaseMaterialSourceSapItemVO.getStatus())) {
                itemParam.put("ZFLAG", "D");
            } else {
                itemParam.put("ZFLAG", "");
            }

            if ("1".equals(purchaseMaterialSourceSapItemVO.getPreferredSupplier())) {
                itemParam.put("FLIFN", "X");
            } else {
                itemParam.put("FLIFN", "");
            }

            itemArray.add(itemParam);
        }

        // The header becomes a one-element structFields0 array under I_INFO; the items go under
        // IT_INPUT as tableFields1.
        JSONObject iInfo = new JSONObject();
        iInfo.put("structureName", "I_INFO");
        JSONArray structFields0 = new JSONArray();
        structFields0.add(headParam);
        iInfo.put("structFields0", structFields0);

        JSONObject itInput = new JSONObject();
        itInput.put("tableName", "IT_INPUT");
        itInput.put("tableFields1", itemArray);

        JSONObject body = new JSONObject();
        body.put("I_INFO", iInfo);
        body.put("IT_INPUT", itInput);

        // The incoming request object is modified and returned, keeping any keys it already holds.
        jsonObject.put("body", body);

        log.info("调用接口平台[货源清单推送sap]接口开始, 入参-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject resultObj, Object o) {
        // A null response throws here; the returned value is the request object, not the response.
        log.info("调用接口平台[货源清单接口推送sap]接口结束, 返回-->; body : {}", resultObj.toJSONString());
        return jsonObject;
    }

    /**
     * 实体类转json
     * target : 目标类
     * source : 源类
     */
    public JSONObject entityToJSONObject(Object target, Object source) {
        // Values are read from the fields declared directly on the first argument's class, with
        // inherited ones excluded. Each is keyed by the JsonProperty value on the same-named field
        // of the second argument's class. Empty values (null, empty string, empty collection,
        // array or map) are skipped, and the rest are sent as toString() text. A field with no
        // counterpart or no annotation throws inside the try, is printed and omitted.
        JSONObject body = new JSONObject();
        for (Field field : target.getClass().getDeclaredFields()) {
            try {
                //解决field私有权限，修改field的accessible标识
                boolean flag = field.isAccessible();
                field.setAccessible(true);
                Object obj = field.get(target);
                if (!org.apache.commons.lang3.ObjectUtils.isEmpty(obj)) {

                    Field contField = source.getClass().getDeclaredField(field.getName());

                    JsonProperty voField = contField.getAnnotation(JsonProperty.class);

                    String value = voField.value();

                    body.put(value, obj.toString());
                }
                field.setAccessible(flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return body;
    }
}
