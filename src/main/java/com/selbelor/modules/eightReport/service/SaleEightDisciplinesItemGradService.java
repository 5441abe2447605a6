/*
 * Service contract for sale-side item grade rows, adding lookup by main id and batch insertion to
 * the generic service operations.
 */
package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.SaleEightDisciplinesItemGrad;

import java.util.List;

/**
 * 业务配置明细表
 */
public interface SaleEightDisciplinesItemGradService extends IService<SaleEightDisciplinesItemGrad> {
    /**
     * 根据mainId查询业务配置明细表
     *
     * @param mainId mainId
     * @return List<SaleEightDisciplinesItemGrad>
     */
    List<SaleEightDisciplinesItemGrad> selectByMainId(String mainId);

    /**
     * Result comes from the mapper's batch insert.
     */
    Integer insertBatch(List<SaleEightDisciplinesItemGrad> saleItemGradList);
}
