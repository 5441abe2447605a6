package com.selbelor.modules.tender.evaluation.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaSettingHead;
import com.selbelor.modules.tender.evaluation.vo.EvaGroupVO;
import com.selbelor.modules.tender.evaluation.vo.PurchaseTenderProjectEvaInfoVO;

import java.util.List;

/**
 * @Description: 评标设置
 */
public interface PurchaseTenderProjectEvaSettingHeadService extends IService<PurchaseTenderProjectEvaSettingHead> {

    /**
     * 根据子包ID删除评标设置
     * @param id
     */
    void deleteBySubpackageId(String id);

    /**
     * 根据子包ID查询评标设置
     * @param id
     * @return
     */
    PurchaseTenderProjectEvaInfoVO queryBySubpackageId(String id);

    /**
     * 评标设置
     * @param projectEvaInfoVO
     */
    void apply(PurchaseTenderProjectEvaInfoVO projectEvaInfoVO);

    /**
     * 根据子包ID查询评标组信息
     * @param subpackageId
     * @return
     */
    List<EvaGroupVO> queryEvaGroupBySubpackageId(String subpackageId, String supplierId);

}
