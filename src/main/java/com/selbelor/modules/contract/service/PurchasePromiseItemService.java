package com.selbelor.modules.contract.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.contract.dto.PurchaseContractPromiseDTO;
import com.selbelor.modules.contract.entity.PurchasePromiseItem;

import java.util.List;
import java.util.Set;

/**
 * @Description: 服务承诺明细
 */
public interface PurchasePromiseItemService extends IService<PurchasePromiseItem> {

    /**
     * 查询明细数据
     *
     * @param mainId
     * @return
     */
    public List<PurchasePromiseItem> selectByMainId(String mainId);

    /***
     * 通过查询参数获取承诺函的DTO
     * @param queryDto
     */
    List<PurchaseContractPromiseDTO> listPurchaseContractPromiseDTO(PurchaseContractPromiseDTO queryDto);

    /**
     * Promise lines named by the given voucher numbers ("promiseNumber-itemNumber").
     */
    List<PurchaseContractPromiseDTO> checkHasReconciliation(Set<String> voucherNumbers);
}
