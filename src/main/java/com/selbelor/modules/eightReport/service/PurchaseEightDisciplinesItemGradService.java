package com.selbelor.modules.eightReport.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.eightReport.entity.PurchaseEightDisciplinesItemGrad;

import java.util.List;

/**
 * @Description: purchase_eight_disciplines_item_grad
 */
public interface PurchaseEightDisciplinesItemGradService extends IService<PurchaseEightDisciplinesItemGrad> {

    /**
     * 根据mainId查询业务配置明细表
     *
     * @param mainId mainId
     * @return List<PurchaseEightDisciplinesItemGrad>
     */
    List<PurchaseEightDisciplinesItemGrad> selectByMainId(String mainId);
}
