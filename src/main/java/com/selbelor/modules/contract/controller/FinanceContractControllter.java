/*
 * Exposes endpoints under /finance/contract, each passing its input straight to FinanceApiService
 * and returning its output. There are no permission annotations and no tenant handling here. The
 * JSON endpoints accept and return fastjson JSONObject values.
 */
package com.selbelor.modules.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.finance.FinanceApiService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/finance/contract")
public class FinanceContractControllter {
    @Resource
    private FinanceApiService financeApiService;

    /**
     * 财务获取合同数据
     * @param param
     * @return
     */
    @PostMapping(value = "/getFinanceContract",produces = {"application/json;charset=UTF-8"})
    public JSONObject getFinanceContract(@RequestBody JSONObject param){
        // The request body goes through unchanged, and the service's JSONObject becomes the UTF-8
        // JSON response.
        return financeApiService.getFinanceContract(param);
    }

    //财务获取发票
    @PostMapping (value = "/getInvoiceFromFinance")
    public JSONObject getInvoiceFromFinance(@RequestBody JSONObject param){
        return financeApiService.getInvoiceFromFinance(param);
    }

    /**
     * 获取上传文件路径
     * @param id
     * @return
     */
    @GetMapping(value = "/getUrlAddress",produces = {"application/json;charset=UTF-8"})
    public List<Object> getUrlAddress(@RequestParam String id){
        // The id is a required query parameter. Omitting it fails parameter binding before the
        // service is called.
        return financeApiService.getUrlAddress(id);
    }

    @PostMapping (value = "/createContractCollection")
    public String createContractCollection(){
        // The literal "success" is returned only if the service call finishes without throwing,
        // and an exception propagates as an error response.
        financeApiService.createContractCollection();
        return "success";
    }

    @PostMapping (value = "/changeNumberAndTime")
    public String changeNumberAndTime(){
        // Unlike createContractCollection, this endpoint returns whatever string the service
        // produces.
        return financeApiService.changeNumberAndTime();
    }

    @PostMapping (value = "/changeNumber")
    public List<String> changeNumber(){
        return financeApiService.changeNumber();
    }
}
