/*
 * Declares the service operations for bid-winning affirm informs on top of the MyBatis-Plus
 * IService base. It covers creation, editing, publishing, lookup by subpackage or id, editing of
 * single items and price info creation. Workflow results reach it through updateAuditStatus. The
 * default overload turns a workflow callback into the input and output DTO pair and hands it to
 * the abstract overload, so an implementation writes the audit handling only once.
 */
package com.selbelor.modules.tender.calibration.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmInform;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmItem;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmInformVo;
import com.selbelor.modules.tender.calibration.vo.BidWinningAffirmItemVo;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;

public interface BidWinningAffirmInformService extends IService<BidWinningAffirmInform> {

	void add(BidWinningAffirmInformVo bidWinningAffirmInformVo);

	void edit(BidWinningAffirmInformVo bidWinningAffirmInformVo);

	BidWinningAffirmInformVo queryBySubpackageId(String subpackageId);

	void publish(BidWinningAffirmInformVo bidWinningAffirmInformVo);

	BidWinningAffirmInform queryById(String id);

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
		// The callback's process instance id is stored as the process root id. Only the business
		// id, this root id and the audit status are set, so the flow type named in the two-DTO
		// form stays unset here.
		outputParamVO.setProcessRootId(flowCallBackDTO.getProcessInstanceId());
		outputParamVO.setAuditStatus(auditStatus);
		updateAuditStatus(inputParamVO, outputParamVO);
	}

	BidWinningAffirmItemVo queryByBidWinningAffirmItemId(String bidWinningAffirmItemId);

	BidWinningAffirmItem editBidWinningAffirmItem(BidWinningAffirmItem bidWinningAffirmItem);

    void createPriceInfo(String id);
}
