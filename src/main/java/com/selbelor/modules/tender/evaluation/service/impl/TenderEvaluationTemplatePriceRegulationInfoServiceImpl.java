package com.selbelor.modules.tender.evaluation.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplatePriceRegulationInfo;
import com.selbelor.modules.tender.evaluation.mapper.TenderEvaluationTemplatePriceRegulationInfoMapper;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplatePriceRegulationInfoService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Rows of an evaluation template, read and removed by their template head.
 */
@Service
public class TenderEvaluationTemplatePriceRegulationInfoServiceImpl extends BaseServiceImpl<TenderEvaluationTemplatePriceRegulationInfoMapper, TenderEvaluationTemplatePriceRegulationInfo> implements TenderEvaluationTemplatePriceRegulationInfoService {

    /**
     * Both methods hand the template head id to the mapper's own statements and add no filter or
     * order here, so reading and deleting a head's rows use the same mapper.
     */
    @Override
    public List<TenderEvaluationTemplatePriceRegulationInfo> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }
}
