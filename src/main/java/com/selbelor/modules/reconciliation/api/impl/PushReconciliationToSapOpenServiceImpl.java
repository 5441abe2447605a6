/*
 * Builds the request body that pushes a purchase reconciliation to SAP, as the before/after hook
 * of an interface-platform call. before converts the call parameter into a
 * PurchaseReconciliationVO. It maps the header into a one-row I_INPUT structure. It turns the
 * accept/return lines into IT_INPUT rows, after dropping 161/162 groups whose totals are equal. It
 * collects additional charges and deductions for the reconciliation id into IT_ITEM. The result
 * goes under "body" in the caller's jsonObject, and after logs that object and returns it
 * unchanged.
 */
package com.selbelor.modules.reconciliation.api.impl;

import org.springframework.context.annotation.Lazy;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.common.utils.EntityToJsonObjectUtils;
import com.selbelor.modules.common.utils.SapDateFormatUtils;
import com.selbelor.modules.common.vo.SapCommonHeadVO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.service.PurchaseRecAdditionalChargesService;
import com.selbelor.modules.reconciliation.service.PurchaseRecChargeService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.modules.reconciliation.vo.sapVO.SapReconciliationHeadMappingVO;
import com.selbelor.modules.reconciliation.vo.sapVO.SapReconciliationHeadVO;
import com.selbelor.modules.reconciliation.vo.sapVO.SapReconciliationItemMappingVO;
import com.selbelor.modules.reconciliation.vo.sapVO.SapReconciliationItemVO;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service
public class PushReconciliationToSapOpenServiceImpl  implements InterfaceCustomExtendRpcService {


    private static final Logger log = LoggerFactory.getLogger(PushReconciliationToSapOpenServiceImpl.class);

    @Resource
    private PurchaseRecAdditionalChargesService purchaseRecAdditionalChargesService;

    @Resource
    private PurchaseRecChargeService purchaseRecChargeService;
    /**
     * Spring injects a lazy-resolving proxy here, so the order RPC bean is looked up on first use
     * rather than when this service is created.
     */
    @Lazy
    @Resource
    private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;
    /**
     * Mutates the given jsonObject by setting its "body" key and returns that same instance; param
     * must be convertible into PurchaseReconciliationVO.
     */
    @Override
    public JSONObject before(JSONObject  jsonObject, Object param) {

        log.info("推送对账数据入参; request : {}", JSONObject.toJSONString(param));

        SapCommonHeadVO sapCommonHeadVO = new SapCommonHeadVO();
        sapCommonHeadVO.setSource("SRM");
        sapCommonHeadVO.setDestination("SAP");
        Date nowDate = new Date();
        sapCommonHeadVO.setZdate(SapDateFormatUtils.getDateString(nowDate));
        sapCommonHeadVO.setZtime(SapDateFormatUtils.getTimeString(nowDate));
        JSONObject commonHeadJsonObject = JSONObject.parseObject(JSONObject.toJSONString(sapCommonHeadVO));
        // 输入参数
        JSONArray inputArray=new JSONArray();
        // Jackson converts param into the VO using a fresh mapper with default settings, so a
        // property the VO does not declare makes the conversion throw.
        PurchaseReconciliationVO purchaseReconciliationVO= new ObjectMapper().convertValue(param,PurchaseReconciliationVO.class);
        SapReconciliationHeadVO sapReconciliationHeadVO=new SapReconciliationHeadVO();
        // Copies same-named, type-compatible properties; the dates and amounts that SAP needs as
        // strings are overwritten on the next lines.
        BeanUtils.copyProperties(purchaseReconciliationVO,sapReconciliationHeadVO);
        sapReconciliationHeadVO.setPaymentBenchmarkDate(SapDateFormatUtils.getDateString(purchaseReconciliationVO.getBldat()));
        sapReconciliationHeadVO.setTotalInvoiceAmount(SapDateFormatUtils.getStrByBigDecimal(purchaseReconciliationVO.getTotalInvoiceAmount(),2));
        // The closing amount is parsed back from the two-place string, not taken from the raw
        // total, so both head amounts carry the same formatted value.
        sapReconciliationHeadVO.setClosingAmount(new BigDecimal(sapReconciliationHeadVO.getTotalInvoiceAmount()));
        // Renames the head VO's properties to SAP field names as defined by the mapping VO.
        JSONObject headInputParam = EntityToJsonObjectUtils.entityToJSONObject(sapReconciliationHeadVO, new SapReconciliationHeadMappingVO());
        // Business type "1" sends ZZDLX "20"; any other value, including null or empty, sends
        // "10".
        if (!ObjectUtils.isEmpty(purchaseReconciliationVO.getBusinessType())&&"1".equals(purchaseReconciliationVO.getBusinessType())){
            headInputParam.put("ZZDLX","20");
        }else {
            headInputParam.put("ZZDLX","10");
        }
        // put replaces any BLDAT/BUDAT value the mapping produced with the SAP-formatted date
        // strings.
        headInputParam.put("BLDAT",SapDateFormatUtils.getDateString(purchaseReconciliationVO.getBldat()));
        headInputParam.put("BUDAT",SapDateFormatUtils.getDateString(purchaseReconciliationVO.getBudat()));
        // 获取明细信息
        List<SapReconciliationItemVO> sapReconciliationItemVOS = new ArrayList<>();

        List<PurchaseRecAcceptReturn> recAcceptReturnList = purchaseReconciliationVO.getRecAcceptReturnList();
        List<String> orderNumberList = recAcceptReturnList.stream().map(u -> u.getOrderNumber()).collect(Collectors.toList());
        // 采购订单信息
        Map<String,List<PurchaseOrderHeadDTO>> orderNubmerMap = new HashMap<>();
        // With no lines, no order lookup is made and the map stays empty; later lookups then
        // return null, which the isNotEmpty check tolerates.
        if (CollectionUtil.isNotEmpty(orderNumberList)) {
            List<PurchaseOrderHeadDTO> headDTOS = purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumberList);
            if (CollectionUtil.isNotEmpty(headDTOS)) {
                // Grouped by order number, so duplicate order numbers in the lines share one
                // entry.
                orderNubmerMap = headDTOS.stream().collect(Collectors.groupingBy(o -> o.getOrderNumber()));
            }
        }

        // 根据来源凭证年份+来源凭证号+来源凭证项目分组 161与162金额相同则删除
        // 筛选出移动类型为161或162的数据项
        List<PurchaseRecAcceptReturn> filterAcceptReturn = recAcceptReturnList.stream()
                .filter(a -> a.getMobileType().equals("161") || a.getMobileType().equals("162"))
                .collect(Collectors.toList());

        // 按照特定字段进行分组
        Map<String, List<PurchaseRecAcceptReturn>> filterMap = filterAcceptReturn.stream()
                .collect(Collectors.groupingBy(o -> o.getRefVoucherYear() + o.getRefVoucherNumber() + o.getRefVoucherItemNumber()));

        // 遍历分组后的Map
        for (Map.Entry<String, List<PurchaseRecAcceptReturn>> entry : filterMap.entrySet()) {
            // Both totals start from zero, so a group that holds only 161 lines summing to 0 also
            // matches. Example: 161 of 100 and 162 of 100 are equal and the group is dropped; 161
            // of 100 and 162 of -100 differ, so the group is kept.
            List<PurchaseRecAcceptReturn> valueList = entry.getValue();

            // 类型为161的金额
            BigDecimal total161Amount = valueList.stream()
                    .filter(Objects::nonNull)
                    .filter(a -> a.getMobileType().equals("161"))
                    .map(PurchaseRecAcceptReturn::getTotalAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);

            // 类型为162的金额
            BigDecimal total162Amount = valueList.stream()
                    .filter(Objects::nonNull)
                    .filter(a -> a.getMobileType().equals("162"))
                    .map(PurchaseRecAcceptReturn::getTotalAmount)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);

            // 如果金额相同，则从recAcceptReturnList中删除这组数据
            if (total161Amount.compareTo(total162Amount) == 0) {
                // Removes the group from the list that drives both the tax total and the item
                // rows, so dropped lines count in neither.
                recAcceptReturnList.removeAll(valueList);
            }
        }

        // 单行数据转成对象推送
        BigDecimal totalTaxAmount = BigDecimal.ZERO;
        for (PurchaseRecAcceptReturn purchaseRecAcceptReturn : recAcceptReturnList) {
            // A line with zero quantity or zero price is skipped entirely: it adds no tax and
            // produces no IT_INPUT row.
            if (BigDecimal.ZERO.compareTo(purchaseRecAcceptReturn.getVoucherQuantity()) == 0 || BigDecimal.ZERO.compareTo(purchaseRecAcceptReturn.getPrice()) == 0) {
                continue;
            }
            BigDecimal taxAmount = purchaseRecAcceptReturn.getTaxAmount();
            // Only kept lines add to this total, which is sent as the head's WMWST at two decimal
            // places.
            totalTaxAmount = totalTaxAmount.add(taxAmount);
            boolean flag = false;
            List<PurchaseOrderHeadDTO> dtos = orderNubmerMap.get(purchaseRecAcceptReturn.getOrderNumber());
            if (CollectionUtil.isNotEmpty(dtos)) {
                String orderType = dtos.get(0).getOrderType();
                if ("ZNB".equals(orderType) || "ZSUB".equals(orderType)) {
                }else if ("ZSTO".equals(orderType)) {
                }
            }

            SapReconciliationItemVO sapReconciliationItemVO = new SapReconciliationItemVO();
            // Writes the fallback into the source entity before the copy, so the copied VO
            // receives the description as its material number.
            if (StringUtils.isBlank(purchaseRecAcceptReturn.getMaterialNumber())) {
                purchaseRecAcceptReturn.setMaterialNumber(purchaseRecAcceptReturn.getMaterialDesc());
            }
            BeanUtils.copyProperties(purchaseRecAcceptReturn, sapReconciliationItemVO);
            // Quantity is overwritten after the copy as a string with five decimal places.
            sapReconciliationItemVO.setVoucherQuantity(SapDateFormatUtils.getStrByBigDecimal(purchaseRecAcceptReturn.getVoucherQuantity(), 5));

            if (flag) {
                String totalNonTaxAmount = SapDateFormatUtils.getStrByBigDecimal(purchaseRecAcceptReturn.getTotalNonTaxAmount().abs().multiply(new BigDecimal(purchaseRecAcceptReturn.getPriceUnit().intValue())), 2);
                sapReconciliationItemVO.setTotalNonTaxAmount(totalNonTaxAmount);
            }else {
                // The non-tax amount is sent unsigned with two decimals; the line's sign travels
                // in the debit/credit direction mapped below.
                String totalNonTaxAmount = SapDateFormatUtils.getStrByBigDecimal(purchaseRecAcceptReturn.getTotalNonTaxAmount().abs(), 2);
                sapReconciliationItemVO.setTotalNonTaxAmount(totalNonTaxAmount);
            }
            sapReconciliationItemVOS.add(sapReconciliationItemVO);
        }

        headInputParam.put("WMWST",SapDateFormatUtils.getStrByBigDecimal(totalTaxAmount,2));


        // "+" becomes "S" and "-" becomes "H"; any other direction value is sent unchanged.
        for (SapReconciliationItemVO sapReconciliationItemVO : sapReconciliationItemVOS) {
            if ("+".equals(sapReconciliationItemVO.getDirectionBorrowing())) {
                sapReconciliationItemVO.setDirectionBorrowing("S");
            }else if ("-".equals(sapReconciliationItemVO.getDirectionBorrowing())) {
                sapReconciliationItemVO.setDirectionBorrowing("H");
            }
            // Each item VO becomes one row of the IT_INPUT table, renamed through the item mapping
            // VO.
            JSONObject inputParam = EntityToJsonObjectUtils.entityToJSONObject(sapReconciliationItemVO, new SapReconciliationItemMappingVO());
            inputArray.add(inputParam);
        }
        // I_INPUT wraps the single head object in a one-element structFields0 array.
        JSONObject iInput = new JSONObject();
        iInput.put("structureName", "I_INPUT");
        JSONArray structFields0=new JSONArray();
        structFields0.add(headInputParam);
        iInput.put("structFields0", structFields0);

        // IT_INPUT carries all item rows under tableFields1; the array is empty if every line was
        // skipped or removed.
        JSONObject itInput = new JSONObject();
        itInput.put("tableName", "IT_INPUT");
        itInput.put("tableFields1", inputArray);

        // IT_ITEM merges two sources into one tableFields2 array: additional charges first, then
        // deductions. Each row carries the reconciliation number as XBLNR.
        JSONObject itItem = new JSONObject();
        JSONArray tableFields2Array = new JSONArray();

        // The reconciliation id from the converted VO is the key for both child lookups below.
        String id = purchaseReconciliationVO.getId();
        // 附加费用
        List<PurchaseRecAdditionalCharges> purchaseRecAdditionalChargesList = purchaseRecAdditionalChargesService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseRecAdditionalChargesList)){
            for (PurchaseRecAdditionalCharges additionalCharge : purchaseRecAdditionalChargesList) {
                JSONObject tableFields2Object = new JSONObject();
                tableFields2Object.put("XBLNR", sapReconciliationHeadVO.getReconciliationNumber());
                tableFields2Object.put("ZREAS", additionalCharge.getCostType());
                // ZAMOU is passed as the entity's amount, without the two-place string formatting
                // used for the head and item amounts.
                tableFields2Object.put("ZAMOU", additionalCharge.getTotalAmount());
                tableFields2Array.add(tableFields2Object);
            }
        }
        // 扣款行项目
        List<PurchaseRecCharge> purchaseRecChargeList = purchaseRecChargeService.selectByMainId(id);
        if (CollectionUtil.isNotEmpty(purchaseRecChargeList)){
            for (PurchaseRecCharge recCharge : purchaseRecChargeList) {
                JSONObject tableFields2Object = new JSONObject();
                tableFields2Object.put("XBLNR", sapReconciliationHeadVO.getReconciliationNumber());
                // For deductions, ZREAS carries the deduction reason, where additional charges use
                // the cost type.
                tableFields2Object.put("ZREAS", recCharge.getDeductionsReason());
                tableFields2Object.put("ZAMOU", recCharge.getTotalAmount());
                tableFields2Array.add(tableFields2Object);
            }
        }
        itItem.put("tableName", "IT_ITEM");
        itItem.put("tableFields2", tableFields2Array);

        // 请求参数
        JSONObject body = new JSONObject();
        body.put("I_INPUT", iInput);
        body.put("IT_INPUT", itInput);
        body.put("IT_ITEM", itItem);

        // Replaces any "body" already present in the caller's object.
        jsonObject.put("body", body);

        // 请求参数
        log.info("调用接口平台[对账信息推送sap]接口开始, 入参-->; body : {}", jsonObject.toJSONString());

        return jsonObject;
    }



    /**
     * Neither resultObj nor result is read; the request object is logged and returned as given.
     */
    @Override
    public JSONObject after(JSONObject jsonObject, JSONObject resultObj, Object result) {

        log.info("调用接口平台[对账信息推送sap]接口结束, 返回-->; body : {}", jsonObject.toJSONString());

        return jsonObject;
    }
}
