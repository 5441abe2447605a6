/*
 * Declares the remote-call contract for material supply records tied to material numbers,
 * factories and suppliers: list lookups filtered by factory, supplier or date range, and inserts
 * from either a single source DTO or a list of enquiry DTOs.
 */
package com.selbelor.modules.extend.api.material.service;

import com.selbelor.modules.extend.api.dto.EnquiryCreateMaterialSourceDto;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;

import java.util.Date;
import java.util.List;

/**
 * 物料供货信息
 *
 */
public interface PurchaseMaterialSourceRpcService {

    void removeBlackListSupplierMaterialSource(List<String> subList);

    /**
     * 询价拆单查找物料信息
     * @param materialNumberList
     * @param startDate
     * @param endDate
     * @return
     */
    List<PurchaseMaterialSourceDTO> selectList(List<String> materialNumberList, String factory, Date startDate, Date endDate);

    List<PurchaseMaterialSourceDTO> selectListByFactory(List<String> materialNumberList, String factoryCode, String supplierCode);

    /**
     * 创建物料维护信息
     * @param dto
     */
    void insertPurchaseMaterialSource(PurchaseMaterialSourceDTO dto);

    /**
     * Nine arguments, seven of them strings and two Dates, so swapped arguments of the same type
     * still compile; vldDateBegin and vldStartDate are both Date.
     */
    List<PurchaseMaterialSourceDTO> selectListByParams(String materialNumber, String supplierCode, String factoryCode, String saleOrg, String saleGroup, String isSupply, String applicationType, Date vldDateBegin, Date vldStartDate);

    /**
     * 新增物料维护信息
     * @param materialNumbers
     * @param factorys
     * @return
     */
    List<PurchaseMaterialSourceDTO> selectMaterialSourceList(List<String> materialNumbers, List<String> factorys);

    /**
     * Takes EnquiryCreateMaterialSourceDto items, a different type from the
     * PurchaseMaterialSourceDTO used by insertPurchaseMaterialSource.
     */
    void createMaterialSource(List<EnquiryCreateMaterialSourceDto> materialSourceListForSave);
}
