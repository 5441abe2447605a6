/*
 * Creates a price list in the ERP from one purchase information record and stores the ERP's id and
 * number back on the record. before looks up supplier organisation info to obtain the supplier
 * code and fills a Model with header fields. It then builds one FPriceListEntry per ladder tier,
 * or a single 0-to-0 entry when there is no ladder JSON. initParams supplies the fields every
 * entry shares, and initTy turns a ladder string into from and to quantities. after saves the
 * first SuccessEntitys Number into interfaceMsg, the value the other services in this package send
 * as the record's number.
 */
package com.selbelor.modules.price.api.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.InterfaceCustomExtendRpcService;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusErpEnum;
import com.selbelor.modules.price.rpc.service.PriceInvokeSupplierOrgInfoRpcService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("pushPurchaseInformationRecordsToErpServiceImpl")
public class PushPurchaseInformationRecordsToErpServiceImpl implements InterfaceCustomExtendRpcService {
    /**
     * Used to trace the full request json built in before.
     */
    private static final Logger log = LoggerFactory.getLogger(PushPurchaseInformationRecordsToErpServiceImpl.class);
    @Autowired
    private PurchaseInformationRecordsService purchaseInformationRecordsService;
    /**
     * Supplies the supplier organisation lookup that before depends on.
     */
    @Autowired
    private PriceInvokeSupplierOrgInfoRpcService priceInvokeSupplierOrgInfoRpcService;

    @Override
    public boolean invokeCheck(JSONObject parameters, Object extendParams) {
        return InterfaceCustomExtendRpcService.super.invokeCheck(parameters, extendParams);
    }

    public JSONObject before (JSONObject json, Object extendParams) {
        PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
        JSONObject src = new JSONObject();
        //Model
        JSONObject Model = new JSONObject();
        //Model中的FPriceListEntry
        JSONArray FPriceListEntry = new JSONArray();
        // The lookup uses toElsAccount, elsAccount and purchaseOrg. A null result stops the push
        // with ELSBootException before any entry is built, since the supplier code comes from it.
        SupplierOrgInfoDTO orgInfo = priceInvokeSupplierOrgInfoRpcService.getByAccount(records.getToElsAccount(),records.getElsAccount(),records.getPurchaseOrg());
        if (null == orgInfo) {
            throw new ELSBootException("未找到供应商组织信息");
        }
        JSONObject FCreateOrgId = new JSONObject();
        // The purchase org is sent as the creating organisation's number.
        FCreateOrgId.put("FNumber",records.getPurchaseOrg());
        Model.put("FCreateOrgId",FCreateOrgId);
        Model.put("FName",records.getInfoRecordNumber());
        Model.put("FPriceObject",records.getPriceType());
         Model.put("FPriceType",records.getRecordType());
         JSONObject FCurrencyID = new JSONObject();
         FCurrencyID.put("FNumber",records.getCurrencyCode());
         Model.put("FCurrencyID",FCurrencyID);
         JSONObject FSupplierID = new JSONObject();
         FSupplierID.put("FNumber",orgInfo.getSupplierCode());
         Model.put("FSupplierID",FSupplierID);
         JSONObject FPricer = new JSONObject();
         Model.put("FPricer",FPricer);
         // These flags are sent as the strings "true" and "false", not as JSON booleans.
         Model.put("FIsIncludedTax","true");
         Model.put("FDefPriceListId","false");
         Model.put("FDescription",records.getRemark());
        Model.put("FIsPriceExcludeTax","true");

        // A non-blank ladderPriceJson is parsed as a JSON array. Each element becomes its own
        // entry, with a fresh set of shared fields from initParams.
        if(StringUtils.isNotBlank(records.getLadderPriceJson())){
            JSONArray jsonArray = JSONObject.parseArray(records.getLadderPriceJson());
            for(int i = 0;i<jsonArray.size();i++){
                JSONObject FPriceListEntryJSON = initParams(records);
                // Convert turns each array element into a JSONObject so that ladder, netPrice and
                // price can be read by key.
                JSONObject json1 = Convert.convert(JSONObject.class, jsonArray.get(i));
                String ladder = json1.getString("ladder");
                initTy(FPriceListEntryJSON,ladder);
                // netPrice goes to FPrice, while price fills FTaxPrice, FDownPrice and FUpPrice,
                // so all three carry the same value.
                FPriceListEntryJSON.put("FPrice",json1.getString("netPrice"));
                String price = json1.getString("price");
                FPriceListEntryJSON.put("FTaxPrice",price);
                FPriceListEntryJSON.put("FDownPrice", price);
                FPriceListEntryJSON.put("FUpPrice", price);
                FPriceListEntry.add(FPriceListEntryJSON);
            }
        }else{

            JSONObject FPriceListEntryJSON = initParams(records);
            //无阶梯价格时只传一个从0到0的阶梯
            FPriceListEntryJSON.put("FFROMQTY","0");
            FPriceListEntryJSON.put("FToQty","0");
            // stripTrailingZeros followed by toPlainString drops zeros without scientific
            // notation: 12.5000 gives "12.5" and 100.00 gives "100". A null netPrice or price
            // throws NullPointerException here.
            FPriceListEntryJSON.put("FPrice",records.getNetPrice().stripTrailingZeros().toPlainString());
            String price = records.getPrice().stripTrailingZeros().toPlainString();
            FPriceListEntryJSON.put("FTaxPrice", price);
            FPriceListEntryJSON.put("FDownPrice", price);
            FPriceListEntryJSON.put("FUpPrice", price);
            FPriceListEntry.add(FPriceListEntryJSON);
        }
        Model.put("FPriceListEntry",FPriceListEntry);
        JSONArray NeedUpDateFields = new JSONArray();
        src.put("NeedUpDateFields",NeedUpDateFields);
        JSONArray NeedReturnFields = new JSONArray();
        src.put("NeedReturnFields",NeedReturnFields);
        src.put("IsDeleteEntry","true");
        src.put("SubSystemId","");
        src.put("IsVerifyBaseDataField","false");
        src.put("IsEntryBatchFill","true");
        src.put("ValidateFlag","true");
        src.put("NumberSearch","true");
        src.put("IsAutoAdjustField","false");
        src.put("InterationFlags","");
        src.put("IgnoreInterationFlag","");
        src.put("IsControlPrecision","false");

        //Model
        src.put("Model",Model);
        json.put("body", src);
        // Logs the whole request, body included, at info level.
        log.info("===jsonObject===："+json);
        return json;
    }

    /**
     * 阶梯赋值
     * @param FPriceListEntryJSON
     * @param ladder
     */
    private void initTy(JSONObject FPriceListEntryJSON, String ladder) {
        //阶梯分段，如：0 10 20 x
        String[] split = ladder.split(" ");
        // Only the first and last tokens are used. For example, "0 10 20 x" gives from "0" and to
        // "", and "10 20" gives from "10" and to "19".
        List<String> asList = Arrays.asList(split);
        String fstartqty = asList.get(0);
        String fendqty = asList.get(asList.size()-1);
        // "x" marks an open upper end and is sent as an empty to-quantity. A non-integer last
        // token throws NumberFormatException, and a null ladder fails earlier at split.
        if("x".equals(fendqty)){
            fendqty="";
        }else{
            //截止数量取上限减1
            fendqty=StringUtils.isNotBlank(fendqty)?String.valueOf(Integer.valueOf(fendqty)-1):"";
        }
        FPriceListEntryJSON.put("FFROMQTY",fstartqty);
        FPriceListEntryJSON.put("FToQty",fendqty);
    }

    /**
     * Builds the fields common to every tier: material, unit, tax rate, a coefficient of "1",
     * dates and source references. Quantities and prices are left for the caller to add.
     */
    private JSONObject initParams(PurchaseInformationRecords records) {
        JSONObject FPriceListEntryJSON = new JSONObject();
        JSONObject FMaterialId = new JSONObject();
        FMaterialId.put("FNumber",records.getMaterialNumber());
        FPriceListEntryJSON.put("FMaterialId",FMaterialId);
        JSONObject FMaterialGroupId = new JSONObject();
        FMaterialGroupId.put("FNUMBER","");
        FPriceListEntryJSON.put("FMaterialGroupId",FMaterialGroupId);
        JSONObject FAuxPropId = new JSONObject();
        FPriceListEntryJSON.put("FAuxPropId",FAuxPropId);
        JSONObject FMaterialTypeId = new JSONObject();
        FMaterialTypeId.put("FNumber","");
        FPriceListEntryJSON.put("FMaterialTypeId",FMaterialTypeId);
        JSONObject FUnitID = new JSONObject();
        FUnitID.put("FNumber",records.getPurchaseUnit());
        FPriceListEntryJSON.put("FUnitID",FUnitID);
        FPriceListEntryJSON.put("FTaxRate",records.getTaxRate());
        FPriceListEntryJSON.put("FPriceCoefficient","1");
        // When no effective date is set, the record's creation time is used instead; both are
        // formatted as yyyy-MM-dd.
        FPriceListEntryJSON.put("FEntryEffectiveDate",records.getEffectiveDate()==null?DateUtil.format(records.getCreateTime(),"yyyy-MM-dd"):DateUtil.format(records.getEffectiveDate(),"yyyy-MM-dd"));
        // A missing expiry date is replaced by the fixed date string in the code.
        FPriceListEntryJSON.put("FEntryExpiryDate",records.getExpiryDate()==null?"2999-12-31":DateUtil.format(records.getExpiryDate(),"yyyy-MM-dd"));
        FPriceListEntryJSON.put("FNote","");
        FPriceListEntryJSON.put("FPRICEFROM",records.getSourceType());
        // The source number is sent under both FFROMBILLNO and FSrcBillNo.
        FPriceListEntryJSON.put("FFROMBILLNO",records.getSourceNumber());
        FPriceListEntryJSON.put("FSrcBillNo",records.getSourceNumber());
        return FPriceListEntryJSON;
    }

    public JSONObject after(JSONObject json, JSONObject body, Object extendParams) {
        if (200 == json.getIntValue("code")){
            JSONObject src = json.getJSONObject("result").getJSONObject("Result").getJSONObject("ResponseStatus");
            String isSuccess = src.getString("IsSuccess");
            if ("true".equals(isSuccess)) {
                // Only the first SuccessEntitys item is read, for both Id and Number. An absent or
                // empty array fails before the record is changed.
                String id = src.getJSONArray("SuccessEntitys").getJSONObject(0).getString("Id");
                String Number = src.getJSONArray("SuccessEntitys").getJSONObject(0).getString("Number");
                PurchaseInformationRecords records = (PurchaseInformationRecords)extendParams;
                // Number becomes interfaceMsg, which the audit, submit, disable, enable and
                // unaudit services put in their Numbers array.
                records.setInterfaceMsg(Number);
                records.setReturnState("1"); //推送成功
                records.setFbk1(id); //ERP返回的单据ID
                records.setFbk2(PriceStatusErpEnum.NEW.getValue()); //erp返回状态为：新建
                purchaseInformationRecordsService.updateById(records);
            } else {
                // Unlike the other services here, this one reports only the Message text of the
                // first error.
                String message = src.getJSONArray("Errors").getJSONObject(0).getString("Message");
                throw new ELSBootException("SRM推送价格主数据至金蝶系统失败，失败原因为：["+message+ "]");
            }
        } else {
            throw new ELSBootException("调用接口平台异常，报错详情为："+json.getString("message"));
        }
        return json;
    }
}
