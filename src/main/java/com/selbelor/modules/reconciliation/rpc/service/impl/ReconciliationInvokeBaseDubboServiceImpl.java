/*
 * Builds JSON requests for invoice OCR and invoice verification and sends each one through
 * SrmToIPaasRpcService.callIPaasInterface under the valueAddedApplication category, using an
 * interface code supplied by the caller. invoiceOCR wraps a file path in a body/base envelope, the
 * Netocr methods send flat JSON, and invoiceVerification forwards JSON the caller has already
 * built. The two String-returning methods turn the reply into a string, while the Netocr methods
 * return the JSONObject itself. The only shared state is the static invoice-type lists, which
 * nothing in this class modifies.
 */
package com.selbelor.modules.reconciliation.rpc.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrData;
import com.selbelor.modules.reconciliation.entity.InvoiceOcrDataOne;
import com.selbelor.modules.reconciliation.rpc.ReconciliationInvokeBaseService;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class ReconciliationInvokeBaseDubboServiceImpl implements ReconciliationInvokeBaseService {

    @Override
    public String invoiceOCR(Map<String, String> interfaceMap) {
        // The request is nested: data holds body, which carries the file path, and base, which
        // carries three crop flags. Of these flags, only crop_complete_image_resize is set to 1.
        JSONObject body = new JSONObject();
        JSONObject base = new JSONObject();
        JSONObject data = new JSONObject();

        //body入参
        body.put("filePath", interfaceMap.get("filePath"));
        //base入参
        base.put("crop_complete_image",0);
        base.put("crop_complete_image_resize",1);//是否返回Base64压缩图像，0为不返回 1为返回
        base.put("crop_value_image",0);
        //总入参
        data.put("body", body);
        data.put("base", base);
        // The interface code is read from the same map as the file path; if the key is missing,
        // null is sent as the code.
        JSONObject valueAddedApplication = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(data, "valueAddedApplication", interfaceMap.get("interfaceCode"));
        return valueAddedApplication.toString();
    }


    @Override
    public String invoiceVerification(Map<String, String> interfaceMap) {
        // The caller supplies the whole request as JSON text under the data key; it is parsed and
        // sent without any added fields.
        JSONObject valueAddedApplication = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(JSONObject.parseObject(interfaceMap.get("data")), "valueAddedApplication", interfaceMap.get("interfaceCode"));
        return valueAddedApplication.toString();
    }

    @Override
    public JSONObject invoiceNetocrOCR(Map<String, String> interfaceMap) {
        // Flat request: the file path is sent under the file key, together with fixed format,
        // typeId and outvalue values.
        JSONObject data=new JSONObject();
        data.put("file",interfaceMap.get("filePath"));
        data.put("format","json");
        data.put("typeId",20090);
        data.put("outvalue",0);
        return SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(data, "valueAddedApplication", interfaceMap.get("interfaceCode"));
    }

    /**
     * The invoice type may arrive either as a Chinese display name or as a code, so both forms are
     * listed and both lists are checked below.
     */
    private static String[] invoiceTypeTwoName={"电子发票(增值税专用发票)","电子发票(普通发票)"};
    private static String[] invoiceTypeTwoValue={"vat_electronic_special_invoice_new","electronic_common_invoice"};
    private static List<String> invoiceTypeTwoListName=Arrays.asList(invoiceTypeTwoName);
    private static List<String> invoiceTypeTwoListValue=Arrays.asList(invoiceTypeTwoValue);
    @Override
    public JSONObject invoiceNetocrVerification(InvoiceOcrData invoiceOcrData, InvoiceOcrDataOne dataOne,String interfaceCode) {
        JSONObject data=new JSONObject();
        data.put("invoiceNumber",invoiceOcrData.getInvoiceNumber());
        data.put("billingDate",dataOne.getVatInvoiceIssueDate());
        // If the type matches either form, totalAmount comes from
        // getVatInvoiceTotalCoverTaxDigits. Any other type, including null, falls back to
        // getVatInvoiceTotal, because List.contains simply reports null as absent.
        if(invoiceTypeTwoListName.contains(invoiceOcrData.getInvoiceType())||invoiceTypeTwoListValue.contains(invoiceOcrData.getInvoiceType())){
            data.put("totalAmount",dataOne.getVatInvoiceTotalCoverTaxDigits());
        }else{
            data.put("totalAmount",dataOne.getVatInvoiceTotal());
        }
        // orderNo, taken from fbk1, is sent only for the general electronic invoice type in either
        // form; calling equals on the constant first means a null type does not fail here.
        if("通用电子发票".equals(invoiceOcrData.getInvoiceType())||"general_electronic_invoice".equals(invoiceOcrData.getInvoiceType())){
            data.put("orderNo",dataOne.getFbk1());
        }
        // invoiceCode is left out when it is null, empty or whitespace only.
        if(StrUtil.isNotBlank(invoiceOcrData.getInvoiceCode())){
            data.put("invoiceCode",invoiceOcrData.getInvoiceCode());
        }
        // Only the last six characters of the check code are sent, and codes shorter than six
        // characters are dropped. For example, a 20-character code gives substring(14, 20), which
        // is its final six characters.
        if(StrUtil.isNotBlank(dataOne.getVatInvoiceCorrectCode())&&dataOne.getVatInvoiceCorrectCode().length()>=6){
            data.put("checkCode",dataOne.getVatInvoiceCorrectCode().substring(dataOne.getVatInvoiceCorrectCode().length()-6,dataOne.getVatInvoiceCorrectCode().length()));
        }
        // The seller id is added in every case, even when it is null.
        data.put("salesTaxNo",dataOne.getVatInvoiceSellerId());
        data.put("typeId",3007);
        // The reply object is returned as received, not turned into a string as invoiceOCR does.
        return SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(data, "valueAddedApplication", interfaceCode);
    }

}
