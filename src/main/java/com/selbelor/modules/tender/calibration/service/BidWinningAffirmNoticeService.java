/*
 * Declares the service operations for bid-winning affirm notices on the MyBatis-Plus IService
 * base: add, edit, single and batch delete, publish, publishing as a system notice, generation
 * from a view object and several lookups by subpackage or id. Audit results arrive through
 * updateAuditStatus. Its default overload packs a workflow callback into the input and output DTOs
 * and calls the abstract overload, so both paths share one implementation.
 */
package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNotice;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmNoticeVo;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;

import java.util.List;

public interface BidWinningAffirmNoticeService extends IService<BidWinningAffirmNotice> {

	void add(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo);

	void edit(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo);

	void delete(String id);

	void deleteBatch(List<String> idList);

	BidWinningAffirmNoticeVo queryBySubpackageId(String subpackageId);

	void publish(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo);

	void publishSysNotice(BidWinningAffirmNotice bidWinningAffirmNotice);

	BidWinningAffirmNotice queryById(String id);

	/**
	 * The audit callback: the business id of the input, the audit status, flow and flow type of
	 * the output.
	 */
	void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO);

	/**
	 * The workflow callback form: the business id and flow of the callback, with the given audit
	 * status.
	 */
	default void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallBackDTO) {
		AuditInputParamDTO inputParamVO = new AuditInputParamDTO();
		inputParamVO.setBusinessId(flowCallBackDTO.getBusinessId());
		AuditOutputParamDTO outputParamVO = new AuditOutputParamDTO();
		// Only the business id, process root id and audit status are filled. Every other field of
		// the two DTOs, including the flow type, is left at its default when the abstract overload
		// runs.
		outputParamVO.setProcessRootId(flowCallBackDTO.getProcessInstanceId());
		outputParamVO.setAuditStatus(auditStatus);
		updateAuditStatus(inputParamVO, outputParamVO);
	}

	BidWinningAffirmNoticeVo selectBySubpackageId(String subpackageId);

	BidWinningAffirmNoticeVo queryInfoById(String id);

    BidWinningAffirmNotice generate(BidWinningAffirmNoticeVo bidWinningAffirmNoticeVo);
}
