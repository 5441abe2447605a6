package com.selbelor.modules.tender.attachment.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.attachment.entity.CustomColumnModel;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderBidLetterFormatGroupVO;
import com.selbelor.modules.tender.attachment.vo.PurchaseTenderProjectAttachmentHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;

import java.util.List;

/**
 * @Description: 标段附件主表
 */
public interface PurchaseTenderProjectAttachmentHeadService extends IService<PurchaseTenderProjectAttachmentHead> {

	/**
	 * 标段创建附件主表以及子表信息
	 * @param purchaseTenderProjectAttachmentHeadVO
	 */
	public void insertMain(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectAttachmentHeadVO);
	
	/**
	 * 编辑
	 * @param purchaseTenderProjectAttachmentHeadVO
	 */
	public void updateMain(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectAttachmentHeadVO);
	
	/**
	 * 查询附件主表以及子表信息
	 * @param id
	 * @return
	 */
	public PurchaseTenderProjectAttachmentHeadVO queryAll(String id);
	
	/**
	 * 删除所有信息
	 * @param purchaseTenderProjectAttachmentHeadVO
	 */
	public void deleteAll(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectAttachmentHeadVO);
	
	/**
	 * 发布
	 * @param purchaseTenderProjectAttachmentHeadVO
	 */
	public void publish(PurchaseTenderProjectAttachmentHeadVO purchaseTenderProjectAttachmentHeadVO);

    /**
     * 标段获取附件主表
     * @param subpackageId
     * @return
     */
    public PurchaseTenderProjectAttachmentHead getAttachmentHeadBySubpackageId(String subpackageId);

    /**
     * 查询报价item
     * @param id
     * @return
     */
    public List<CustomColumnModel> queryPriceColumn(String id);
    
    /**
     * 查询投标函明细
     * @param subpackageId
     * @return
     */
    public List<PurchaseTenderBidLetter> queryTenderBidLetterList(String subpackageId);
    
    /**
     * 审核流回调接口
     * @param auditInputParamDTO
     * @param auditOutputParamDto
     */
    public void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO);

    /**
     * The audit callback form: the business id and flow of the input, the audit status of the output.
     */
    default void updateAuditStatus(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDto) {
        FlowCallBackDTO flowCallBackDTO = new FlowCallBackDTO();
        flowCallBackDTO.setBusinessId(auditInputParamDTO.getBusinessId());
        flowCallBackDTO.setProcessInstanceId(auditOutputParamDto.getProcessRootId());
        updateAuditStatus(auditOutputParamDto.getAuditStatus(), flowCallBackDTO);
    }
    
    /**
     * 查询主表
     * @param attachmentHeadId
     * @return
     */
    public PurchaseTenderProjectAttachmentHead queryById(String attachmentHeadId);
    
    /**
     * 查询投标函格式组件
     * @param itemId
     * @return
     */
    public PurchaseTenderBidLetterFormatGroupVO queryBidLetterFormatGroup(String itemId);
    
    /**
     * 澄清再次编辑
     * @param projectAttachmentHeadVO
     */
    public void clarificationUpdateMain(PurchaseTenderProjectAttachmentHeadVO projectAttachmentHeadVO);
}
