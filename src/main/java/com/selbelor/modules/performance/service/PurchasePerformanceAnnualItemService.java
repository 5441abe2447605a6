package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceAnnualItem;

import java.util.List;

/**
 * @Description: 年度评审子表
 */
public interface PurchasePerformanceAnnualItemService extends IService<PurchasePerformanceAnnualItem> {


    /**
     * 通过主表ID查询子表
     *
     * @param mainId 主表ID
     * @return List<PurchasePerformanceAnnualItem>
     */
    public List<PurchasePerformanceAnnualItem> selectByMainId(String mainId);


    /**
     * 通过主表ID删除子表
     *
     * @param mainId 主表ID
     */
    public void deleteByMainId(String mainId);

}
