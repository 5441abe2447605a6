/*
 * Creates, edits, deletes and publishes evaluation regulation records. `add` and `edit` always
 * store status "0", and `add` also fetches a regulation number from the base service's code
 * generator over RPC. `publish` stores status "1" only after `checkParam` accepts the required
 * fields. Every write method runs in a transaction rolled back on RuntimeException.
 */
package com.selbelor.modules.tender.evaluation.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationRegulation;
import com.selbelor.modules.tender.evaluation.mapper.TenderEvaluationRegulationMapper;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationRegulationService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 评标条例
 */
@Service
public class TenderEvaluationRegulationServiceImpl extends BaseServiceImpl<TenderEvaluationRegulationMapper, TenderEvaluationRegulation> implements TenderEvaluationRegulationService {

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void add(TenderEvaluationRegulation tenderEvaluationRegulation) {
        // New records always start in status "0", whatever the caller sent.
        tenderEvaluationRegulation.setStatus("0");
        buildParam(tenderEvaluationRegulation);
        baseMapper.insert(tenderEvaluationRegulation);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void edit(TenderEvaluationRegulation tenderEvaluationRegulation) {
        // Editing sets the status back to "0", so a published regulation returns to that status
        // until it is published again.
        tenderEvaluationRegulation.setStatus("0");
        int count = baseMapper.updateById(tenderEvaluationRegulation);
        // A count of 0 means no row was updated; Assert then throws IllegalArgumentException with
        // the translated message, which rolls back the transaction.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(TenderEvaluationRegulation tenderEvaluationRegulation) {
        // The stored row's dataVersion replaces the caller's copy before updating, so the update
        // uses the current stored version; a missing id makes `getById` return null and the next
        // line throw.
        TenderEvaluationRegulation dbEvaluationRegulation = getById(tenderEvaluationRegulation.getId());
        tenderEvaluationRegulation.setDataVersion(dbEvaluationRegulation.getDataVersion());
        tenderEvaluationRegulation.setStatus("1");
        // Validation runs after the status is set; a failure throws before anything is written.
        checkParam(tenderEvaluationRegulation);
        updateById(tenderEvaluationRegulation);
    }

    /**
     * 构建单据号
     *
     * @param tenderEvaluationRegulation
     */
    private void buildParam(TenderEvaluationRegulation tenderEvaluationRegulation) {
        // The number comes from the code rule keyed "tenderEvaluationRegulationNumber", with the
        // entity passed along to the generator.
        tenderEvaluationRegulation.setRegulationNumber(SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getNextCode("tenderEvaluationRegulationNumber", tenderEvaluationRegulation));
    }

    /**
     * 字段校验
     *
     * @param tenderEvaluationRegulation
     */
    private void checkParam(TenderEvaluationRegulation tenderEvaluationRegulation) {
        // 字段校验
        Assert.isTrue(StrUtil.isNotBlank(tenderEvaluationRegulation.getRegulationName()), I18nUtil.translate("i18n_field_VWNTvRLW_3410128b", "请输入条例名称！"));
        Assert.isTrue(StrUtil.isNotBlank(tenderEvaluationRegulation.getRegulationDesc()), I18nUtil.translate("i18n_field_VWNTvMWW_344de3cd", "请输入条例描述！"));
        Assert.isTrue(StrUtil.isNotBlank(tenderEvaluationRegulation.getRegulationType()), I18nUtil.translate("i18n_field_VWNTvAcW_34a3ad3e", "请输入条例类型！"));
        // Type "1" additionally requires a score range; other types need only name, description
        // and type.
        if ("1".equals(tenderEvaluationRegulation.getRegulationType())) {
            Assert.isTrue(StrUtil.isNotBlank(tenderEvaluationRegulation.getScoreRange()), I18nUtil.translate("i18n_field_VWNzRvLW_81ca551", "请输入分值范围！"));
        }
    }

    @Override
    public List<CountVO> queryTabsCount(String tenant, QueryWrapper<TenderEvaluationRegulation> queryWrapper) {
        // Delegates the per-tab counts to the mapper with the tenant and the caller's query
        // conditions.
        return baseMapper.queryTabsCount(tenant, queryWrapper);
    }

}
