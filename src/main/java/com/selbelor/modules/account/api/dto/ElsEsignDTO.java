/*
 * Holds an e-signature record for a business document: tenant and counterpart, attached files,
 * flow code, validity dates and status flags. It is a plain data carrier with no logic, and its
 * accessors come from Lombok.
 */
package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString. With chain set, each setter
 * returns this, so calls chain, as in new ElsEsignDTO().setBusAccount(a).setBusNumber(n).
 */
@Data
@Accessors(chain = true)
public class ElsEsignDTO extends BaseDTO {

	/**
	 * Fixed so serialized instances keep one version identity when fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**租户*/
	private String busAccount;

	/**
	 * 业务类型
	 */
	private String busType;

	/**通用单号*/
	private String busNumber;

    /**关联关系*/
	private String relationId;

	/**附件文件名称*/
	private String filesName;

	/**附件文件ID*/
	private String filesId;

	/**是否已上传*/
	private String uploaded;

	/**是否自动归档*/
	private String autoArchiving;

	/**是否已归档*/
	private String archiving;

	/**
	 * 是否自动发起
	 */
	private String autoInitiate;

	/**
	 * 是否已发起
	 */
	private String initiate;

	/**
	 * 是否已启动
	 */
	private String launch;

	/**
	 * 业务场景
	 */
	private String businessScene;

	/**
	 * 合同提醒
	 */
	private String contractRemind;

	/**
	 * 通知类型
	 */
	private String noticeType;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 发送状态
	 */
	private String sendStatus;

	/**
	 * 目标租户
	 */
	private String toElsAccount;

	/**
	 * 采购方名称
	 */
	private String purchaseName;

	/**
	 * 供应方名称
	 */
	private String supplierName;

	/**
	 * 签署人维护状态
	 */
	private String signerVindicateStatus;

	/**
	 * 流程编码
	 */
	private String flowId;

	/**
	 * 生效时间
	 */
	private Date effectiveTime;

	/**
	 * 截止时间
	 */
	private Date cutOffTime;

    /**
     * The status and flag values here are free-form strings, and nothing in this class restricts
     * them.
     */
    private String purchaseEsignStatus;

    private String saleEsignStatus;

    private String esignStatus;

    private String reason;

	/**
	 * 是否一次盖章
	 */
	private String firstSeal;

	/**
	 * 是否已线上盖章
	 */
	private String onlineSealed;

	/**
	 * 签署文件是否已上传
	 */
	private String signFileUploaded;

	/**
	 * 被供应商退回
	 */
	private String sendBack;
	/**
	 * Ten spare string fields with no checks or meaning assigned in this class.
	 */
	private String fbk1;
	private String fbk2;
	private String fbk3;
	private String fbk4;
	private String fbk5;
	private String fbk6;
	private String fbk7;
	private String fbk8;
	private String fbk9;
	private String fbk10;

	/**
	 * 修改人
	 * */
	private String modifyPerson;

	private String operateType;

	private String busVersion;

}
