/*
 * Sends an electronic invoice request to an external invoicing provider through the iPaaS RPC
 * bridge, then records the issued invoice when the provider calls back. billing builds a
 * header/body request from the seller and buyer profiles and the detail lines, caches the pending
 * SaleInvoice in Redis under a newly generated order number, and submits it. createInvoice handles
 * the callback: it finds the cached invoice by the same order number, fills in amounts, code and
 * number, inserts the row and deletes the cache entry. The Redis key is the only state the two
 * methods share, so billing must run first.
 */
package com.selbelor.modules.reconciliation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.UUIDGenerator;
import com.selbelor.modules.base.api.service.IpaasConfigApiRpcService;
import com.selbelor.modules.base.api.service.SrmToIPaasRpcService;
import com.selbelor.modules.config.MuonuoProperties;
import com.selbelor.modules.finance.entity.FinanceEnterpriseOutinvoice;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.enumerate.InvoiceTypeEnum;
import com.selbelor.modules.reconciliation.enumerate.third.NuonuoCallBackStatusEnum;
import com.selbelor.modules.reconciliation.mapper.SaleInvoiceMapper;
import com.selbelor.modules.reconciliation.service.InvoiceService;
import com.selbelor.modules.reconciliation.vo.InvoiceDetailVO;
import com.selbelor.modules.reconciliation.vo.OrderVO;
import com.selbelor.modules.reconciliation.vo.response.DataVO;
import com.selbelor.modules.reconciliation.vo.response.InvoiceResultVO;
import com.selbelor.modules.reconciliation.vo.response.ResultVO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class NuonuoInvoiceService implements InvoiceService {
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private MuonuoProperties muonuoProperties;
    @Autowired
    private SaleInvoiceMapper saleInvoiceMapper;

    /**
     * A success Result only means the request was submitted; the invoice code and number reach the
     * database later through createInvoice.
     */
    @Override
    public Result<?> billing(List<InvoiceDetailVO> details, FinanceEnterpriseOutinvoice saleOutinvoice, FinanceEnterpriseOutinvoice purchaseOutinvoice, SaleInvoice saleInvoice) {
        Map<String, Object> data = new HashMap<>();
        Map<String, String> headerMap = new HashMap<>();
        // The header carries the seller's tax number, and the same value is set again as
        // salerTaxNum in the order.
        headerMap.put("taxnum", saleOutinvoice.getTaxpayerRegNumber());
        data.put("header", headerMap);
        Map<String, Object> bodyMap = new HashMap<>();
        OrderVO orderVO = new OrderVO();
        // bodyMap is added to data while still empty; the order is put into this same map object
        // at the end, so the serialized request still contains it.
        data.put("body", bodyMap);
        orderVO.setBuyerName(purchaseOutinvoice.getEnterpriseName());
        // Buyer tax number and telephone are only set when non-blank; the other buyer fields are
        // copied as they are.
        if (!StrUtil.isBlank(purchaseOutinvoice.getTaxpayerRegNumber())) {
            orderVO.setBuyerTaxNum(purchaseOutinvoice.getTaxpayerRegNumber());
        }
        if (!StrUtil.isBlank(purchaseOutinvoice.getRegisterTelephone())) {
            orderVO.setBuyerTel(purchaseOutinvoice.getRegisterTelephone());
        }
        orderVO.setBuyerPhone(purchaseOutinvoice.getPhone());
        orderVO.setBuyerAddress(purchaseOutinvoice.getRegisterAddress());
        orderVO.setBuyerAccount(purchaseOutinvoice.getDepositBank() + purchaseOutinvoice.getBankAccount());
        orderVO.setEmail(purchaseOutinvoice.getEmail());
        orderVO.setSalerTaxNum(saleOutinvoice.getTaxpayerRegNumber());
        orderVO.setSalerAddress(saleOutinvoice.getRegisterAddress());
        orderVO.setSalerTel(saleOutinvoice.getRegisterTelephone());
        orderVO.setClerk(saleOutinvoice.getDrawer());
        orderVO.setPayee(saleOutinvoice.getPayee());
        orderVO.setChecker(saleOutinvoice.getReviewer());
        // Blank seller bank name or account become empty strings before joining, e.g. bank "ABC"
        // with a blank account gives "ABC".
        String depositBank = !StrUtil.isBlank(saleOutinvoice.getDepositBank()) ? saleOutinvoice.getDepositBank() : "";
        String bankAccount = !StrUtil.isBlank(saleOutinvoice.getBankAccount()) ? saleOutinvoice.getBankAccount() : "";
        orderVO.setSalerAccount(depositBank + bankAccount);
        // 稍后会在回调中用到
        String orderNo = UUIDGenerator.generate();
        // The pending SaleInvoice is stored as JSON under the order number; the callback echoes
        // this number as c_orderno, which is how createInvoice finds it again.
        redisUtil.set(orderNo, JSON.toJSONString(saleInvoice));
        orderVO.setOrderNo(orderNo);
        Date date = new Date();
        // One Date instance is both formatted for the request and set on saleInvoice, so the two
        // carry the same timestamp.
        String invoiceDate = DateUtils.date2Str(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        saleInvoice.setInvoiceTime(date);
        orderVO.setInvoiceDate(invoiceDate);
        // These three request codes are the same for every request this method sends.
        orderVO.setPushMode("0");
        orderVO.setInvoiceType("1");
        orderVO.setInvoiceLine(InvoiceTypeEnum.FREE_TEXT_INVOICE_ELECTRIC_TICKET.getValue());
        log.info("callback url : {} ", muonuoProperties.getNuonuo());
        // The configured base has a fixed callback path appended, so a base already ending in "/"
        // would produce a double slash before "finance".
        orderVO.setCallBackUrl(muonuoProperties.getNuonuo() + "/finance/nuonuo/noToken/invoice/callback/");
        orderVO.setInvoiceDetail(details);
        bodyMap.put("order", orderVO);
        log.info("billing: request {}", JSON.toJSONString(data));
        // The request map is converted through JSON into a JSONObject, and the iPaaS interface
        // code is looked up by the key invoice_nuonuo_billing before the valueAddedApplication
        // call.
        JSONObject result = SrmRpcUtil.getExecuteServiceImpl(SrmToIPaasRpcService.class).callIPaasInterface(JSON.parseObject(JSON.toJSONString(data)), "valueAddedApplication", SrmRpcUtil.getExecuteServiceImpl(IpaasConfigApiRpcService.class).getIpaasInterfaceCode("invoice_nuonuo_billing"));
        log.info("billing: response {}", JSON.toJSONString(result));
        ResultVO resultVO = JSON.parseObject(JSON.toJSONString(result), ResultVO.class);
        // Only a response code equal to 500 returns early with the response message; every other
        // code goes on to inspect the data part.
        if (CommonConstant.SC_INTERNAL_SERVER_ERROR_500.intValue() == resultVO.getCode()) {
            return Result.error(resultVO.getMessage());
        }
        DataVO dataVO = resultVO.getData();
        // E0000 is the only data code treated as success; any other code returns the provider's
        // describe text as the error message.
        if ("E0000".equals(dataVO.getCode())) {
            return Result.ok(I18nUtil.translate("i18n_alert_vPDJLR_3f9cdf96", "开票提交成功！"));
        }
        return Result.error(dataVO.getDescribe());
    }

    /**
     * Only the billing-complete status is acted on; any other status, a blank order number or a
     * missing cache entry ends the method without saving anything.
     */
    @Override
    public void createInvoice(InvoiceResultVO resultVO) {
        String status = resultVO.getC_status();
        String orderno = resultVO.getC_orderno();
        if (NuonuoCallBackStatusEnum.BILLING_COMPLETE.getValue().equals(status)) {
            if (StrUtil.isBlank(orderno)) {
                return;
            }
            // c_orderno 与 redis 中的 key 一致
            Object obj = redisUtil.get(orderno);
            // Concatenating with "" turns a missing Redis value into the text "null", which parses
            // to null and stops at the check below.
            SaleInvoice saleInvoice = JSON.parseObject("" + obj, SaleInvoice.class);
            if (saleInvoice == null) {
                return;
            }
            // 发票总金额=不含税金额＋税金
            String bhsje = resultVO.getC_bhsje();
            String hjse = resultVO.getC_hjse();
            // Amounts are only replaced when both parts are present, e.g. bhsje 100.00 and hjse
            // 13.00 give includeTaxAmount 113.00; otherwise the cached amounts stay, and a
            // non-numeric value throws before the insert.
            if (!StrUtil.isBlank(hjse) && !StrUtil.isBlank(bhsje)) {
                saleInvoice.setNotIncludeTaxAmount(new BigDecimal(bhsje));
                saleInvoice.setTaxAmount(new BigDecimal(hjse));
                BigDecimal includeTaxAmount = new BigDecimal(bhsje).add(new BigDecimal(hjse));
                saleInvoice.setIncludeTaxAmount(includeTaxAmount);
            }
            //发票代码
            String fpdm = resultVO.getC_fpdm();
            saleInvoice.setInvoiceCode(fpdm);
            //发票号码
            String fphm = resultVO.getC_fphm();
            saleInvoice.setInvoiceNo(fphm);
            // The row is inserted before the key is deleted, so a failed insert leaves the entry
            // in place for a repeated callback, while a repeat after success finds no entry and
            // stops.
            saleInvoiceMapper.insert(saleInvoice);
            redisUtil.del(orderno);
        }
    }


}
