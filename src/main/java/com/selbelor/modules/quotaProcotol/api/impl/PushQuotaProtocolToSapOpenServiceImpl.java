/*
 * Builds the request body that pushes a quota protocol's items to SAP, as a hook in an interface
 * call. before turns the incoming head, with its item list, into one SAP header structure and one
 * item table. Each item is copied, given the head's material, factory, validity dates and minimum
 * split quantity, and renamed field by field through the JsonProperty names on a mapping VO. after
 * only logs the response and returns the object it was given unchanged.
 */
package com.selbelor.modules.quotaProcotol.api.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.common.utils.SapDateFormatUtils;
import com.selbelor.modules.common.vo.SapCommonHeadVO;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.enumerate.QuotaProtocolItemStatus;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolSapMappingVO;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolSapVO;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class PushQuotaProtocolToSapOpenServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(PushQuotaProtocolToSapOpenServiceImpl.class);

    /**
     * Adds a body with the I_INFO header structure and the IT_INPUT item table to jsonObject and
     * returns that same object.
     */
    @Override
    public JSONObject before(JSONObject jsonObject, Object paramCustom) {
        log.info("推送配额协议入参; request : {}", JSONObject.toJSONString(paramCustom));
        //头部信息
        SapCommonHeadVO sapCommonHeadVO = new SapCommonHeadVO();
        sapCommonHeadVO.setSource("SRM");
        sapCommonHeadVO.setDestination("SAP");
        Date nowDate = new Date();
        // Date and time are taken from one Date instance, so both describe the same moment.
        sapCommonHeadVO.setIdate(SapDateFormatUtils.getDateString(nowDate));
        sapCommonHeadVO.setItime(SapDateFormatUtils.getTimeString(nowDate));
        // 对象转换为JSONObject
        JSONObject headParam = JSONObject.parseObject(JSONObject.toJSONString(sapCommonHeadVO));
        JSONArray itemArray = new JSONArray();
        ObjectMapper oMapper = new ObjectMapper();
        // Jackson converts the untyped parameter into the head VO that carries the item list.
        PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = oMapper.convertValue(paramCustom, PurchaseQuotaProtocolHeadVO.class);
        List<PurchaseQuotaProtocolSapVO> purchaseQuotaProtocolSapVOS = new ArrayList<>();
        // 生成行信息
        for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList()) {
            PurchaseQuotaProtocolSapVO purchaseQuotaProtocolSapVO = new PurchaseQuotaProtocolSapVO();
            // Properties with matching names are copied from the item first; the head values set
            // next override any item value with the same name.
            BeanUtils.copyProperties(purchaseQuotaProtocolItem, purchaseQuotaProtocolSapVO);
            purchaseQuotaProtocolSapVO.setMaterialNumber(purchaseQuotaProtocolHeadVO.getMaterialNumber());
            purchaseQuotaProtocolSapVO.setFactory(purchaseQuotaProtocolHeadVO.getFactory());
            // Validity dates come from the head, so every item in one push carries the same dates.
            purchaseQuotaProtocolSapVO.setEffectiveDate(SapDateFormatUtils.getDateString(purchaseQuotaProtocolHeadVO.getEffectiveDate()));
            purchaseQuotaProtocolSapVO.setExpiryDate(SapDateFormatUtils.getDateString(purchaseQuotaProtocolHeadVO.getExpiryDate()));
            purchaseQuotaProtocolSapVO.setMinSplitQuantity(purchaseQuotaProtocolHeadVO.getMinSplitQuantity());
            purchaseQuotaProtocolSapVOS.add(purchaseQuotaProtocolSapVO);
        }
        for (PurchaseQuotaProtocolSapVO purchaseQuotaProtocolSapVO : purchaseQuotaProtocolSapVOS) {
            // Field names are replaced by the mapping VO's JsonProperty names and empty values are
            // left out.
            JSONObject itemParam = entityToJSONObject(purchaseQuotaProtocolSapVO, new PurchaseQuotaProtocolSapMappingVO());
            // A cancelled item is sent with the delete marker; every other status is sent with the
            // add marker.
            if(QuotaProtocolItemStatus.CANCEL.getValue().equals(purchaseQuotaProtocolSapVO.getItemStatus())){
                itemParam.put("ZTYPE", "删除");
            }else{
                itemParam.put("ZTYPE", "新增");
            }
            // KZEIN is set to X only when isOnceOnly is the string "1"; otherwise the key is not
            // sent.
            if("1".equals(purchaseQuotaProtocolSapVO.getIsOnceOnly())){
                itemParam.put("KZEIN", "X");
            }
            itemArray.add(itemParam);
        }

        JSONObject iInfo = new JSONObject();
        iInfo.put("structureName", "I_INFO");

        // The header structure's field list holds exactly one entry, the header built above.
        JSONArray structFields0 = new JSONArray();
        // 先把头部信息添加到数组中
        structFields0.add(headParam);

        iInfo.put("structFields0", structFields0);

        // All items go into a single IT_INPUT table, in the head's item order.
        JSONObject itInput = new JSONObject();
        itInput.put("tableName", "IT_INPUT");
        itInput.put("tableFields1", itemArray);
        //构建完整的body
        JSONObject body = new JSONObject();
        body.put("I_INFO", iInfo);
        body.put("IT_INPUT", itInput);

        // 将body放入jsonObject中
        jsonObject.put("body", body);
        log.info("调用接口平台[配额协议接口推送sap]接口开始, 入参-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }

    /**
     * Logs and returns the request object unchanged; resultObj is not read.
     */
    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject resultObj, Object paramCustom) {
        log.info("调用接口平台[配额协议接口推送sap]接口结束, 返回-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }

    /**
     * 实体转化为JSON，从注解中取值，vo用于取实体中字段，cont用于取注解
     */
    public JSONObject entityToJSONObject(Object vo, Object cont) {
        JSONObject body = new JSONObject();
        //获取对象字段
        Field[] fields = vo.getClass().getDeclaredFields();
        // Only fields declared on the value object's own class are read, not inherited ones.
        for (Field field : fields) {
            Field contField = null;
            JsonProperty voField = null;
            try {
                //取field的访问权限
                boolean flag = field.isAccessible();
                //取消java的安全检查
                field.setAccessible(true);
                //去field里的值
                Object obj = field.get(vo);
                // Null and empty values are skipped, so they appear neither as keys nor as blank
                // entries.
                if (!ObjectUtils.isEmpty(obj)) {
                    //取cont
                    contField = cont.getClass().getDeclaredField(field.getName());
                    // The mapping VO must declare a field of the same name carrying JsonProperty;
                    // otherwise the exception is caught, printed and that field is left out.
                    voField = contField.getAnnotation(JsonProperty.class);
                    String value = voField.value();
                    //将obj与注解中取的值放到body里
                    body.put(value, obj.toString());
                }
                // Restores the field's earlier accessibility after its value has been written.
                field.setAccessible(flag);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return body;
    }
}
