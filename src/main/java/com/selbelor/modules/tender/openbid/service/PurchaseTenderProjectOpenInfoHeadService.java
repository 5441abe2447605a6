/*
 * Service contract for the open-bid head of a subpackage: reading it with supplier progress,
 * changing its open-bid status, and listing the subpackage's price openings.
 */
package com.selbelor.modules.tender.openbid.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoHead;
import com.selbelor.modules.tender.openbid.vo.PurchaseTenderProjectOpenInfoHeadVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;

import java.util.List;

public interface PurchaseTenderProjectOpenInfoHeadService extends IService<PurchaseTenderProjectOpenInfoHead> {

    /**
     * Takes checkType first, then subpackageId.
     */
    PurchaseTenderProjectOpenInfoHeadVO queryBySubpackageId(String checkType,String subpackageId);


    /**
     * Unlike the other methods, subpackageId comes before checkType here, so callers must keep the
     * argument order straight.
     */
    PurchaseTenderProjectOpenInfoHead updateProjectStatus(String subpackageId,String checkType,String status);

    /**
     * 获取分包的唱标一览表
     * @param checkType
     * @param subpackageId
     * @return
     */
    List<SaleTenderPriceOpenings> getPurchasePriceOpeningsBySubpackageId(String checkType,String subpackageId);
}
