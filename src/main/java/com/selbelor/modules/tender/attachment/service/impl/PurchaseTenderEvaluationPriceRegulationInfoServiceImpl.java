package com.selbelor.modules.tender.attachment.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.mapper.PurchaseTenderEvaluationPriceRegulationInfoMapper;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderEvaluationPriceRegulationInfoService;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * The regulations of the evaluation groups of the tender documents: read by their group
 * (group_id), removed with their attachment head (head_id).
 */
@Service
public class PurchaseTenderEvaluationPriceRegulationInfoServiceImpl extends BaseServiceImpl<PurchaseTenderEvaluationPriceRegulationInfoMapper, PurchaseTenderEvaluationPriceRegulationInfo> implements PurchaseTenderEvaluationPriceRegulationInfoService {

    @Override
    public void add(PurchaseTenderEvaluationPriceRegulationInfo entity) {
        baseMapper.insert(entity);
    }

    @Override
    public void edit(PurchaseTenderEvaluationPriceRegulationInfo entity) {
        // Zero rows updated means the row no longer matches what was read; the assert turns this
        // into an IllegalArgumentException with the refresh message.
        int count = baseMapper.updateById(entity);
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void deleteByMainId(String id) {
        // Removes every regulation of the attachment head with the given id.
        baseMapper.deleteByMainId(id);
    }

    @Override
    public List<PurchaseTenderEvaluationPriceRegulationInfo> selectByMainId(String evaluationId) {
        return baseMapper.selectByMainId(evaluationId);
    }

    /**
     * The regulations of the given groups; none for no groups.
     */
    @Override
    public List<PurchaseTenderEvaluationPriceRegulationInfo> selectBatchIds(List<String> evaluationIds) {
        // An empty or null list returns a new empty list without calling the mapper.
        if (CollectionUtil.isEmpty(evaluationIds)) {
            return new ArrayList<>();
        }
        return baseMapper.selectByMainIds(evaluationIds);
    }
}
