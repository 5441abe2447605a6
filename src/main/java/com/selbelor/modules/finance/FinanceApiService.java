package com.selbelor.modules.finance;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 财务系统与销售合同的对接：财务推送合同与发票，取合同附件地址，补收款记录与编号。
 */
public interface FinanceApiService {

    /**
     * Both pushes take and answer untyped JSONObject, so their fields are not checked at compile
     * time.
     */
    JSONObject getFinanceContract(JSONObject contractDto);

    JSONObject getInvoiceFromFinance(JSONObject invoiceDto);

    List<Object> getUrlAddress(String id);

    void createContractCollection();

    String changeNumberAndTime();

    List<String> changeNumber();
}
