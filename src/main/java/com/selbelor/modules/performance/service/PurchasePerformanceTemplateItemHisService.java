package com.selbelor.modules.performance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateItemHis;

import java.util.List;

/**
 * @Description: 评分模板调整子表
 */
public interface PurchasePerformanceTemplateItemHisService extends IService<PurchasePerformanceTemplateItemHis> {

    /**
     * 通过主表ID查询子表
     *
     * @param id 主表ID
     * @return List<PurchasePerformanceTemplateItemHis>
     */
    public List<PurchasePerformanceTemplateItemHis> selectByMainId(String id);

}
