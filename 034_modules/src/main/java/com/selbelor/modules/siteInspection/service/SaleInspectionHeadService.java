package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.vo.SaleInspectionHeadVO;
import com.selbelor.modules.siteInspection.vo.SaleInspectionScoreReqVo;

import java.util.List;

/**
 * @Description: 考察报告--主表（报告主表）
 */
public interface SaleInspectionHeadService extends IService<SaleInspectionHead> {

    /**
     * 保存得分
     *
     * @param scoreReqVo 保存得分请求对象
     */
    void saveItemScore(SaleInspectionScoreReqVo scoreReqVo);

    /**
     * 提交得分
     *
     * @param scoreReqVo 提交得分请求对象
     */
    void submitItemScore(SaleInspectionScoreReqVo scoreReqVo);

    /**
     * 根据报告ID获取报告
     *
     * @param id 报告ID
     * @return 报告信息
     */
    SaleInspectionHeadVO getById(String id);

    /**
     * 设置整改
     *
     * @param heads 报告列表
     */
    void setRectification(List<SaleInspectionHead> heads);
}
