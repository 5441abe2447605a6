/*
 * Creates, edits and deletes performance review forms. Saving fills in a missing form number from
 * the coding-rule service and then forces the starting status fields before inserting. Editing
 * fails when no row matched the id, and deletes pass ids straight to the base mapper.
 */
package com.selbelor.modules.report.service.impl;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.report.entity.PerformanceReviewForm;
import com.selbelor.modules.report.mapper.PerformanceReviewFormMapper;
import com.selbelor.modules.report.service.PerformanceReviewFormService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 绩效评定表
 * @Title: PerformanceReviewFormServiceImpl
 */
@Service
public class PerformanceReviewFormServiceImpl extends BaseServiceImpl<PerformanceReviewFormMapper, PerformanceReviewForm> implements PerformanceReviewFormService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public void saveMain(PerformanceReviewForm performanceReviewForm) {
        // A caller-supplied number is kept; only a blank one is replaced.
        if(StringUtils.isBlank(performanceReviewForm.getPerformanceReviewFormNumber())){
            // 未填写单号时按编码规则生成
            String nextCode = invokeBaseRpcService.getNextCode("performanceReviewForm", performanceReviewForm);
            performanceReviewForm.setPerformanceReviewFormNumber(nextCode);
        }
        // These overwrite whatever the caller sent, so every new form starts as not deleted, with
        // performance status "0" and a new audit status.
        performanceReviewForm.setDeleted(CommonConstant.NO_0);
        performanceReviewForm.setPerformanceStatus("0");
        performanceReviewForm.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        baseMapper.insert(performanceReviewForm);
    }

    @Override
    public void edit(PerformanceReviewForm performanceReviewForm) {
        int count = baseMapper.updateById(performanceReviewForm);
        // Assert.isTrue throws IllegalArgumentException carrying the translated message when no
        // row was updated; the message is built even when the update succeeds.
        Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }
}
