/*
 * Holds one electronic-signature business record for passing between layers: the business document
 * it belongs to, its file, flags for uploading, archiving and initiating, the buyer and supplier
 * signing states, and print or report details. It contains only fields and no logic. Each field
 * annotated with @Dict names a dictionary code for its value, and the yes/no flags share the "yn"
 * code. The dates are plain Date values. Everything else is a String.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

import java.util.Date;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString at compile time. By
 * Lombok's default, equals and hashCode compare only the fields declared here and ignore those
 * inherited from BaseDTO. Two records that differ only in base fields therefore count as equal.
 */
@Data
public class EsignExtendDTO extends BaseDTO {

    /**
     * A fixed version id means serialized instances still match when fields are added or removed.
     * Without it, the id would be computed from the class shape and would change with each such
     * edit, so older serialized data would no longer deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务帐号
     */
    private String busAccount;

    /**
     * 业务类型
     */
    @Dict(dicCode = "electronicSignatureBusType")
    private String busType;

    /**
     * 业务编号
     */
    private String busNumber;
	
	/**
	 * 关联ID
	 */
    private String relationId;

	/**
	 * 文件名称
	 */
    private String filesName;

	/**
	 * 文件ID
	 */
    private String filesId;
    
	/**
	 * 是否上传
	 */
	@Dict(dicCode = "yn")
    private String uploaded;

	/**
	 * 该行自动归档
	 */
	@Dict(dicCode = "yn")
    private String autoArchiving;

	/**
	 * 是否归档
	 */
	@Dict(dicCode = "yn")
    private String archiving;
    
	/**
	 * 该行自动发起
	 */
	@Dict(dicCode = "yn")
    private String autoInitiate;
    
	/**
	 * 是否发起
	 */
	@Dict(dicCode = "yn")
    private String initiate;
    
	/**
	 * 是否启用
	 */
	@Dict(dicCode = "yn")
    private String launch;
    
	/**
	 * 业务场景
	 */
    private String businessScene;
    
	/**
	 * 超时用印提醒
	 */
    private String contractRemind;
    
	/**
	 * 通知类型
	 */
	@Dict(dicCode = "srmFlowNoticType")
    private String noticeType;
	
	/**
	 * 备注
	 */
    private String remark;
    
	/**
	 * 发送状态
	 */
	@Dict(dicCode = "srmSendStatus")
    private String sendStatus;
	
	/**
	 * 供应商帐号
	 */
    private String toElsAccount;
	
	/**
	 * 采购公司
	 */
    private String purchaseName;
	
	/**
	 * 供应商公司
	 */
    private String supplierName;
	
	/**
	 * 签约方状态
	 */
	@Dict(dicCode = "srmSignerVindicateStatus")
    private String signerVindicateStatus;
	
	/**
	 * 流程主键
	 */
    private String flowId;
	
	/**
	 * 生效时间
	 */
    private Date effectiveTime;
	
	/**
	 * 截至时间
	 */
    private Date cutOffTime;
	
	/**
	 * 买方电签状态
	 */
	@Dict(dicCode = "srmEsignSignerStatus")
    private String purchaseEsignStatus;
	
	/**
	 * 卖方状态
	 */
	@Dict(dicCode = "srmEsignSignerStatus")
    private String saleEsignStatus;
	
	/**
	 * 电子签章状态
	 */
	@Dict(dicCode = "srmEsignStatus")
    private String esignStatus;
	
	/**
	 * 作废原因
	 */
    private String reason;
	
	/**
	 * 第一签章人
	 */
	@Dict(dicCode = "srmSignatoryType")
    private String firstSeal;
	
	/**
	 * 是否线上提交
	 */
	@Dict(dicCode = "yn")
    private String onlineSealed;
	
	/**
	 * 是否上传签后文件
	 */
	@Dict(dicCode = "yn")
    private String signFileUploaded;
	
	/**
	 * 是否是退回重新上传
	 */
	@Dict(dicCode = "yn")
    private String sendBack;
	
	/**
	 * 修改人
	 */
    private String modifyPerson;
	
	/**
	 * 操作类型
	 */
    private String operateType;
	
	/**
	 * 业务版本
	 */
    private String busVersion;
	
	/**
	 * 采购负责人
	 */
    private String purchasePrincipal;
	
	/**
	 * 采购所属部门/组织
	 */
    private String purchaseOrg;
	
	/**
	 * 报表地址
	 */
    private String reportUrl;

	/**
	 * 令牌
	 */
    private String token;

	/**
	 * 打印业务类型
	 */
    private String printBusinessType;

	/**
	 * 公司代码
	 */
    private String companyCode;

	/**
	 * 公司名称
	 */
    private String companyName;
    
    /** 子签署人 */
    private String subSigner;
    
    /** 审批人 */
    private String approver;
    
    /** Cookie */
    private String cookie;
    
}
