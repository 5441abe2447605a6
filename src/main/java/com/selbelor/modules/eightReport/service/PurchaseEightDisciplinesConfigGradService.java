package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesConfigGrad;

import java.util.List;

/**
 * @Description: 八大纪律供应商绩效考核评分等级标准表
 */
public interface PurchaseEightDisciplinesConfigGradService extends IService<PurchaseEightDisciplinesConfigGrad> {


    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<PurchaseEightDisciplinesConfigGrad>
     */
    public List<PurchaseEightDisciplinesConfigGrad> selectByMainId(String mainId);
}
