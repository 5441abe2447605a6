/*
 * Turns purchase information records into the request body for a price push to SAP through an
 * interface platform. before converts the custom parameter to a records VO and maps each record to
 * a SAP VO, formatting dates and quantities and scaling prices by the price unit. It also turns
 * each record's ladder prices into tiered-pricing rows. It then turns each SAP VO into a JSON row,
 * marks cancelled records for deletion, and wraps the header, input rows and tiered rows in fixed
 * named structures under "body". after only logs and returns the object it was given.
 */
package com.selbelor.modules.price.api.impl;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.common.utils.EntityToJsonObjectUtils;
import com.selbelor.modules.common.utils.SapDateFormatUtils;
import com.selbelor.modules.common.vo.SapCommonHeadVO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsSapMappingVO;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsSapVO;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsVO;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class PushPurchasePriceToSapOpenServiceImpl implements InterfaceCustomExtendRpcService {
    private static final Logger log = LoggerFactory.getLogger(PushPurchasePriceToSapOpenServiceImpl.class);
    @Override
    public JSONObject before(JSONObject jsonObject, Object paramCustom) {
        log.info("推送价格主数据入参; request : {}", JSONObject.toJSONString(paramCustom));
        // The header date and time both come from one Date, so they describe the same instant.
        SapCommonHeadVO sapCommonHeadVO = new SapCommonHeadVO();
        sapCommonHeadVO.setSource("SRM");
        sapCommonHeadVO.setDestination("SAP");
        Date nowDate = new Date();
        sapCommonHeadVO.setZdate(SapDateFormatUtils.getDateString(nowDate));
        sapCommonHeadVO.setZtime(SapDateFormatUtils.getTimeString(nowDate));
        JSONObject headParam = JSONObject.parseObject(JSONObject.toJSONString(sapCommonHeadVO));
        JSONArray inputArray = new JSONArray();
        JSONArray tieredpricingArray = new JSONArray();
        // Jackson converts the untyped parameter, for example a Map, into the VO;
        // getPurchaseInformationRecordsList must then return a non-null list for the loop.
        PurchaseInformationRecordsVO purchaseInformationRecords = new ObjectMapper().convertValue(paramCustom, PurchaseInformationRecordsVO.class);
        List<PurchaseInformationRecordsSapVO> purchaseInformationRecordsSapVOList = new ArrayList<>();
        for(PurchaseInformationRecords informationRecords : purchaseInformationRecords.getPurchaseInformationRecordsList()) {
            PurchaseInformationRecordsSapVO purchaseInformationRecordsSapVO = new PurchaseInformationRecordsSapVO();
            // Same-named properties are copied first; dates, quantities and prices are then
            // overwritten with SAP-formatted strings.
            BeanUtils.copyProperties(informationRecords, purchaseInformationRecordsSapVO);
            purchaseInformationRecordsSapVO.setCreateTime(SapDateFormatUtils.getDateString(informationRecords.getCreateTime()));
            // Norbm is taken from the minimum quantity with two decimals. compareTo treats "0.00"
            // as zero, so a blank or zero value becomes "1".
            purchaseInformationRecordsSapVO.setNorbm(SapDateFormatUtils.getStrByBigDecimal(informationRecords.getMinQuantity(), 2));
            //标准订单数量为空或为0时默认为1
            if (StrUtil.isBlank(purchaseInformationRecordsSapVO.getNorbm()) || BigDecimal.ZERO.compareTo(new BigDecimal(purchaseInformationRecordsSapVO.getNorbm())) == 0) {
                purchaseInformationRecordsSapVO.setNorbm("1");
            }
            // Minbm uses the same minimum quantity but gets no default, so it can stay zero or
            // blank.
            purchaseInformationRecordsSapVO.setMinbm(SapDateFormatUtils.getStrByBigDecimal(informationRecords.getMinQuantity(), 2));
            purchaseInformationRecordsSapVO.setBstma(SapDateFormatUtils.getStrByBigDecimal(informationRecords.getBstma(), 2));

            // A blank price unit defaults to 1000 and a null net price to zero. The net price
            // 0.0125 with a blank unit gives 0.0125 × 1000 = 12.5, formatted with two decimals.
            BigDecimal priceUnit = StrUtil.isBlank(informationRecords.getPriceUnit()) ? new BigDecimal("1000") : new BigDecimal(informationRecords.getPriceUnit());
            BigDecimal netPrice = ObjectUtil.defaultIfNull(informationRecords.getNetPrice(), BigDecimal.ZERO).multiply(priceUnit);
            purchaseInformationRecordsSapVO.setNetPrice(SapDateFormatUtils.getStrByBigDecimal(netPrice, 2));
            purchaseInformationRecordsSapVO.setEffectiveDate(SapDateFormatUtils.getDateString(informationRecords.getEffectiveDate()));
            purchaseInformationRecordsSapVO.setExpiryDate(SapDateFormatUtils.getDateString(informationRecords.getExpiryDate()));
            purchaseInformationRecordsSapVOList.add(purchaseInformationRecordsSapVO);
            // Each ladder entry needs ladderQuantity and netPrice. Its price is scaled by the same
            // unit as the record's, and the rows of every record go into one shared tiered array.
            if (!ObjectUtils.isEmpty(informationRecords.getLadderPriceJson())) {
                JSONArray ladderArray = JSONArray.parseArray(informationRecords.getLadderPriceJson());
                for (Object ladderObject : ladderArray) {
                    JSONObject ladder = (JSONObject) ladderObject;
                    JSONObject tieredpricingParam = new JSONObject();
                    BigDecimal ladderQuantity = ladder.getBigDecimal("ladderQuantity");
                    BigDecimal ladderNetPrice = ladder.getBigDecimal("netPrice").multiply(priceUnit);
                    tieredpricingParam.put("KSTBM", SapDateFormatUtils.getStrByBigDecimal(ladderQuantity, 2));
                    tieredpricingParam.put("KBETR", SapDateFormatUtils.getStrByBigDecimal(ladderNetPrice, 2));
                    tieredpricingArray.add(tieredpricingParam);
                }
            }
        }
        // Rows are built in a second pass through the mapping VO. A cancelled record sets LOEKE to
        // "X" when it has no factory, otherwise LOEKA to "X".
        for (PurchaseInformationRecordsSapVO purchaseInformationRecordsSapVO : purchaseInformationRecordsSapVOList) {
            JSONObject inputParam = EntityToJsonObjectUtils.entityToJSONObject(purchaseInformationRecordsSapVO, new PurchaseInformationRecordsSapMappingVO());
            if (PriceStatusEnum.CANCEL.getValue().equals(purchaseInformationRecordsSapVO.getRecordStatus())) {
                if (StrUtil.isBlank(purchaseInformationRecordsSapVO.getFactory())) {
                    inputParam.put("LOEKE", "X");
                } else {
                    inputParam.put("LOEKA", "X");
                }
            }
            inputArray.add(inputParam);
        }
        
        // 固定结构
        JSONObject iInfo = new JSONObject();
        // The I_INFO structure holds a single header row; the two tables carry the input rows and
        // the tiered rows.
        iInfo.put("structureName", "I_INFO");
        JSONArray structFields0 = new JSONArray();
        structFields0.add(headParam);
        iInfo.put("structFields0", structFields0);

        
        JSONObject itInput = new JSONObject();
        itInput.put("tableName", "IT_INPUT");
        itInput.put("tableFields1", inputArray);

        JSONObject itTieredpricing = new JSONObject();
        itTieredpricing.put("tableName", "IT_TIEREDPRICING");
        itTieredpricing.put("tableFields2", tieredpricingArray);

        JSONObject body = new JSONObject();
        body.put("I_INFO", iInfo);
        body.put("IT_INPUT", itInput);
        body.put("IT_TIEREDPRICING", itTieredpricing);
        // Any existing "body" in the passed object is replaced, and that same object is mutated
        // and returned.
        jsonObject.put("body", body);

        log.info("调用接口平台[价格主数据推送sap]接口开始, 入参-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }

    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject resultObj, Object o) {
        // The request object is logged and returned unchanged; resultObj is not read.
        log.info("调用接口平台[价格主数据推送sap]接口结束, 返回-->; body : {}", jsonObject.toJSONString());
        return jsonObject;
    }
}
