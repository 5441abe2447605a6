/*
 * Receives invoice results pushed by the Nuonuo invoicing service and hands each parsed result to
 * SaleInvoiceService to create a sales invoice.
 */
package com.selbelor.modules.reconciliation.controller;

import com.alibaba.fastjson.JSON;
import com.selbelor.modules.reconciliation.service.SaleInvoiceService;
import com.selbelor.modules.reconciliation.vo.response.InvoiceResultVO;

import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @desc   : 发票服务
 */
@RestController
@RequestMapping("/finance/nuonuo")
@Slf4j
public class InvoiceController {

    @Autowired
    private SaleInvoiceService saleInvoiceService;

    /**
     * 诺诺发票回调接口
     */
    @PostMapping("/noToken/invoice/callback/")
    public void invoiceCallback(@RequestParam Map map){
        // Every callback is logged in full before parsing, so requests without content are still
        // recorded.
        log.info("response from nuonuo: {}", JSON.toJSONString(map));

        // The form field content carries the invoice result as JSON; without it the request is
        // only logged and nothing is created.
        if (map.get("content") != null) {
            // Concatenating with an empty string turns the parameter value into a String for
            // fastjson to parse.
            InvoiceResultVO invoiceResultVO = JSON.parseObject("" + map.get("content"), InvoiceResultVO.class);
            saleInvoiceService.createSaleInvoice(invoiceResultVO);
        }
    }
}
