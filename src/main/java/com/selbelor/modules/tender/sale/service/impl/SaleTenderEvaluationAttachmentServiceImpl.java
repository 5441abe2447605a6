/*
 * Reads and deletes evaluation-record attachment rows by delegating to mapper statements: selects
 * by main id or by a list of group ids, and deletes by main id together with the tender check type
 * held in TenderFlagInjectionContext.
 */
package com.selbelor.modules.tender.sale.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.sale.entity.SaleTenderEvaluationAttachment;
import com.selbelor.modules.tender.sale.mapper.SaleTenderEvaluationAttachmentMapper;
import com.selbelor.modules.tender.sale.service.SaleTenderEvaluationAttachmentService;

import javax.annotation.Resource;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 招投标项目评标记录—附件信息表
 *
 */
@Service
public class SaleTenderEvaluationAttachmentServiceImpl extends BaseServiceImpl<SaleTenderEvaluationAttachmentMapper, SaleTenderEvaluationAttachment> implements SaleTenderEvaluationAttachmentService {
	@Resource
	private SaleTenderEvaluationAttachmentMapper  mapper;
	
	@Override
	public List<SaleTenderEvaluationAttachment> selectByMainId(String mainId) {
		return baseMapper.selectByMainId(mainId);
	}

    @Override
    public void deleteByMainId(String mainId) {
        // The current tender check type from the context is passed with the main id, so the
        // mapper's delete statement receives both.
        baseMapper.deleteByMainId(mainId, TenderFlagInjectionContext.getTenderCheckType());
    }

	  /**
	   * Uses the separately injected mapper field; it is the same mapper type as baseMapper.
	   */
	  @Override
	public List<SaleTenderEvaluationAttachment>  selectListByGroupIds(List<String> evaluationInfoIds) {
		return mapper.selectListByGroupIds(evaluationInfoIds);
	}
}
