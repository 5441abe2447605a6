/*
 * Manages a subpackage termination record and its attachments. add and edit write the head, then
 * replace its attachments through the base RPC service. saveOrUpdatePublish picks add or edit by
 * whether an id is present and checks the two reason fields. It then sends the head to workflow
 * approval when audit is "1", or else calls publish at once. publish marks the head issued, marks
 * the linked subpackage ended and terminated, tells bid evaluation to terminate it, and archives
 * its attachments.
 */
package com.selbelor.modules.tender.abnormal.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeWorkFlowRpcService;
import com.selbelor.modules.tender.abnormal.entity.PurchaseTenderSubpackageTerminateHead;
import com.selbelor.modules.tender.abnormal.enumerate.SubpackageTerminateHeadStatusEnum;
import com.selbelor.modules.tender.abnormal.mapper.PurchaseTenderSubpackageTerminateHeadMapper;
import com.selbelor.modules.tender.abnormal.service.PurchaseTenderSubpackageTerminateHeadService;
import com.selbelor.modules.tender.abnormal.vo.PurchaseTenderSubpackageTerminateHeadVo;
import com.selbelor.modules.tender.archive.enumerate.TenderProjectArchiveAttachmentEnum;
import com.selbelor.modules.tender.archive.utils.ArchiveUtil;
import com.selbelor.modules.tender.calibration.enumerate.BidWinningAffirmNoticeEnum;
import com.selbelor.modules.tender.common.utils.TenderAuditSubjectUtils;
import com.selbelor.modules.tender.evaluation.service.PurchaseTenderProjectBidEvaHeadService;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.enumerate.TenderSubpackageDiscardTypeEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 分包终止信息主表
 */
@Service
public class PurchaseTenderSubpackageTerminateHeadServiceImpl extends BaseServiceImpl<PurchaseTenderSubpackageTerminateHeadMapper, PurchaseTenderSubpackageTerminateHead> implements PurchaseTenderSubpackageTerminateHeadService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private InquiryInvokeWorkFlowRpcService inquiryInvokeWorkFlowRpcService;
    @Resource
    private PurchaseTenderProjectSubpackageInfoService subpackageInfoService;
	@Resource
	private PurchaseTenderProjectHeadService projectHeadService;
	
	@Lazy
	@Resource
	private PurchaseTenderProjectBidEvaHeadService bidEvaHeadService;

    @SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void add(PurchaseTenderSubpackageTerminateHead terminateHead, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        // Fills the termination number, initial status, delete flag and audit status before the
        // insert, so they are stored with the new row.
        this.buildParam(terminateHead);
		// The insert sets the head's id, which insertData then reads to key the attachments.
		this.baseMapper.insert(terminateHead);
        // 保存附件
        insertData(terminateHead, purchaseAttachmentDTOList);
	}

    @SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void edit(PurchaseTenderSubpackageTerminateHead headVo, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        // 是否关联审批逻辑
        if ("1".equals(headVo.getAudit())) {
            // Follows the same rule as buildParam: "1" means approval is pending, and any other
            // value, null included, means no approval is needed. Status and number are not
            // recomputed on edit.
            headVo.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            headVo.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
        // The update runs on a copy. The audit status was set on the incoming object before
        // copying, so both objects carry it.
        PurchaseTenderSubpackageTerminateHead terminateHead = SysUtil.copyProperties(headVo, PurchaseTenderSubpackageTerminateHead.class);
        // A result of 0 means no row matched the id. The assertion then throws
        // IllegalArgumentException before any attachment is touched.
        int count = this.baseMapper.updateById(terminateHead);
        // 验证是否已失效
        Assert.isTrue(count != 0,
                I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        // 保存附件
        insertData(terminateHead, purchaseAttachmentDTOList);
	}

	@Override
	public void delete(String id) {
		// Removes only the head row; no attachment call is made for it.
		this.baseMapper.deleteById(id);
	}

	@Override
	public void deleteBatch(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

    @Override
    public PurchaseTenderSubpackageTerminateHeadVo selectBySubpackageId(String subpackageId) {
        PurchaseTenderSubpackageTerminateHead head = this.baseMapper.selectBySubpackageId(subpackageId);
        // When the subpackage has no termination yet, callers receive null rather than an empty
        // view object.
        if (null == head) {
            return null;
        }
        PurchaseTenderSubpackageTerminateHeadVo headVo = SysUtil.copyProperties(head, PurchaseTenderSubpackageTerminateHeadVo.class);
        // Attachments are stored apart from the head and are fetched by the head's id to fill the
        // view.
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = invokeBaseRpcService.selectPurchaseAttachmentByMainId(head.getId());
        headVo.setPurchaseAttachmentDTOList(purchaseAttachmentDTOList);
        return headVo;
    }

	@SrmTransaction(rollbackFor = RuntimeException.class)
	@Override
	public void saveOrUpdatePublish(PurchaseTenderSubpackageTerminateHead terminateHead, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        // A null, empty or whitespace id means a first save, so the head goes through add and gets
        // a number and an id. Otherwise it is edited.
        if (StringUtils.isBlank(terminateHead.getId())) {
            this.add(terminateHead, purchaseAttachmentDTOList);
        } else {
            this.edit(terminateHead, purchaseAttachmentDTOList);
        }
        // Both reason fields must contain non-whitespace text. A failure throws
        // IllegalArgumentException, which is a RuntimeException.
        this.checkParam(terminateHead);
        // Only the exact string "1" routes the head to approval. Writing "1".equals also copes
        // with a null flag without error.
        if ("1".equals(terminateHead.getAudit())) {
        	// The project number and subpackage name from this lookup become the approval subject
        	// line.
        	PurchaseTenderProjectInfoVO purchaseTenderProjectInfoVO = projectHeadService.queryProjectInfoBySubpackageId(terminateHead.getSubpackageId());
        	String subject = TenderAuditSubjectUtils.getTenderAuditSubject("tenderTermination", "招标终止",
        			purchaseTenderProjectInfoVO.getTenderProjectNumber(), null, purchaseTenderProjectInfoVO.getSubpackageName());
            AuditInputParamDTO dto = new AuditInputParamDTO();
            dto.setBusinessId(terminateHead.getId());
            dto.setBusinessType("tenderTermination");
            dto.setAuditSubject(subject);
            // The whole head is serialized to JSON as the workflow parameters, so it carries the
            // id set by the save above.
            dto.setParams(JSONObject.toJSONString(terminateHead));
            inquiryInvokeWorkFlowRpcService.submit(dto);
        } else {
            this.publish(terminateHead);
        }
	}

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void publish(PurchaseTenderSubpackageTerminateHead terminateHead) {
        // 修改分包终止信息
        terminateHead.setStatus(BidWinningAffirmNoticeEnum.ISSUE.getValue());
        // The head's status is set from the bid-winning notice enum's issued value and written by
        // id before the subpackage is changed.
        this.baseMapper.updateById(terminateHead);
        // 终止分包
        PurchaseTenderProjectSubpackageInfo projectSubpackageInfo = subpackageInfoService.selectById(terminateHead.getSubpackageId());
        // The subpackage is closed through three fields (bidding ended, invalid flag "1", invalid
        // type terminated), which are written back in one update.
        projectSubpackageInfo.setStatus(TenderProjectSubpackageStatusEnum.BIDDING_HAS_ENDED.getValue());
        projectSubpackageInfo.setInvalid("1");
        projectSubpackageInfo.setInvalidType(TenderSubpackageDiscardTypeEnum.TERMINATED.getValue());
        subpackageInfoService.updateById(projectSubpackageInfo);
        // Evaluation records for the same subpackage are terminated only after the subpackage row
        // is updated.
        bidEvaHeadService.terminationBySubpackageInfo(terminateHead.getSubpackageId());
        // 保存归档资料
        List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = invokeBaseRpcService.selectPurchaseAttachmentByMainId(terminateHead.getId());
        // Attachments are read again by head id and archived under the terminate-tender category,
        // together with the head, subpackage and project ids.
        ArchiveUtil.saveArchiveByPurchaseAttachmentDTO(purchaseAttachmentDTOS, terminateHead.getId(),
                terminateHead.getSubpackageId(), terminateHead.getProjectId(), TenderProjectArchiveAttachmentEnum.TERMINATE_TENDER.getValue());
    }

    /**
     * 提交数据校验
     *
     * @param terminateHead 校验终止原因等
     */
    private void checkParam(PurchaseTenderSubpackageTerminateHead terminateHead) {
        // Assert.hasText rejects null, empty and whitespace-only strings. The detail is checked
        // first, so a head missing both fields reports the detail message.
        Assert.hasText(terminateHead.getTerminationReasonDetail(),
                I18nUtil.translate("i18n_field_sRjWtHxOLVW_7f3fccf1", "终止原因记录不能为空"));
        Assert.hasText(terminateHead.getTerminationReason(),
                I18nUtil.translate("i18n_field_sRjWxOLVW_acfcecb6", "终止原因不能为空"));
    }

    /**
     * 保存附件信息
     *
     * @param terminateHead             主对象
     * @param purchaseAttachmentDTOList 附件
     */
    private void insertData(PurchaseTenderSubpackageTerminateHead terminateHead, List<PurchaseAttachmentDTO> purchaseAttachmentDTOList) {
        // 删除
        invokeBaseRpcService.deletePurchaseAttachmentByMainId(terminateHead.getId());
        // 新增
        if (CollectionUtil.isEmpty(purchaseAttachmentDTOList)) {
            // The delete runs before this return, so a null or empty list clears every attachment
            // of the head. For example, editing with no files removes the ones saved earlier.
            return;
        }
        // Each DTO is tied to the head id before the batch insert. forEach finishes on all
        // elements before the insert call runs.
        purchaseAttachmentDTOList.parallelStream().forEach(
                item -> item.setHeadId(terminateHead.getId())
        );
        invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachmentDTOList);
    }

    /**
     * 构建数据
     *
     * @param subpackageTerminateHead 输入对象
     */
    private void buildParam(PurchaseTenderSubpackageTerminateHead subpackageTerminateHead) {
        // The number comes from the base service's code generator for the tenderTerminateNumber
        // rule, which also receives the head itself.
        subpackageTerminateHead.setTerminationNumber(invokeBaseRpcService.getNextCode(
                "tenderTerminateNumber", subpackageTerminateHead));
        // A new head always starts at status "0" with the not-deleted flag.
        subpackageTerminateHead.setStatus(SubpackageTerminateHeadStatusEnum.NEW.getValue());
        subpackageTerminateHead.setDeleted(CommonConstant.DEL_FLAG_0);
        // 是否关联审批逻辑
        if ("1".equals(subpackageTerminateHead.getAudit())) {
            subpackageTerminateHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        } else {
            subpackageTerminateHead.setAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
        }
    }

}
