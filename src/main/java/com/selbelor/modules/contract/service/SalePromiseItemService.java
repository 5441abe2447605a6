package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.dto.SaleContractPromiseDTO;
import com.selbelor.modules.contract.entity.SalePromiseItem;

import java.util.List;
import java.util.Set;

/**
 * @Description: 售后承诺函项目
 */
public interface SalePromiseItemService extends IService<SalePromiseItem> {

    /**
     * 查询明细数据
     *
     * @param mainId
     * @return
     */
    public List<SalePromiseItem> selectByMainId(String mainId);

    /***
     * 根据查询参数查询服务承诺函
     * @param saleContractPromiseDTO
     * @return
     */
    List<SaleContractPromiseDTO> listSaleContractPromiseDTO(SaleContractPromiseDTO saleContractPromiseDTO);

    /**
     * Promise lines named by the given voucher numbers ("promiseNumber-itemNumber").
     */
    List<SaleContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers);

    /**
     * Promise lines matching the promise, contract and material numbers given (blank ones not used).
     */
    List<SaleContractPromiseDTO> listSaleContractPromiseItemDTO(SaleContractPromiseDTO saleContractPromiseDTO);
}
