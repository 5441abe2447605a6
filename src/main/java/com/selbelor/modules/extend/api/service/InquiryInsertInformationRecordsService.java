package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseSupplierQuotationListDTO;

import java.util.List;

/*
 * @description: 定时任务获取在线比价对接的供应商推过来的报价数据，
 * */
public interface InquiryInsertInformationRecordsService {
    /*
     * @description: 查询是否有对接数据
     * */
    Integer selectSupplierQuotationList();

    /*
     * @description: 查询对接数据
     * @param businessKey 获取数据方法的接口
     * */
    List<PurchaseSupplierQuotationListDTO> selectSupplierQuotationListByPage(String businessKey);

    /**
     * 更新信息记录表
     */
    void updateInsertInformationRecords(List<PurchaseSupplierQuotationListDTO> purchaseSupplierQuotationListDTOList);
}
