package com.selbelor.modules.extend.api.mainData.service;

import com.selbelor.modules.extend.api.mainData.dto.InvoiceInfoDTO;

import java.util.List;

/**
 * 发票信息获取Service
 */
public interface InvoiceInfoRpcService {

    /**
     * 根据供应商code获取发票信息
     * @param companyCodes 供应商code集合
     * @return
     */
    List<InvoiceInfoDTO> getByCompanyCodes(List<String> companyCodes);

    /**
     * 根据供应商名称获取发票信息
     * @param companyNames 供应商名称集合
     * @return
     */
    List<InvoiceInfoDTO> getByAccountNames(List<String> companyNames);

    /**
     * Unlike the two methods above, this has no doc naming which kind of code it matches.
     */
    List<InvoiceInfoDTO> getByCodes(List<String> codes);

}
