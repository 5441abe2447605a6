package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Lombok generates getters, setters, toString, equals and hashCode from these fields.
 * callSuper=false means equals and hashCode ignore every field inherited from BaseDTO, so two DTOs
 * with the same own fields compare equal even if their base fields differ.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper=false)
public class ElsEsignDTO extends BaseDTO {

	/**
	 * Fixed at 1 so serialized instances stay readable after compatible field changes. Removing a
	 * field or changing a field's type can still break deserialization of older data without any
	 * version error.
	 */
	private static final long serialVersionUID = 1L;
	
	/**业务单据主表租户账号*/
	private String busAccount;
	
	/**业务类型*/
	private String busType;
	
	/**关联业务单据主表单号*/
	private String busNumber;
	
	/**关联主表id*/
	private String relationId;
	
	/**附件名称*/
	private String filesName;
	
	/**附件id*/
	private String filesId;
	
	/**是否已上传*/
	private String uploaded;
	
	/**是否自动归档**/
	private String autoArchiving;
	
	/**是否归档**/
	private String archiving;
	
	/**是否自动发起**/
	private String autoInitiate;
	
	/**是否发起签章**/
	private String initiate;
	
	/**是否已发起*/
	private String launch;
	
	/**业务场景*/
	private String businessScene;
	
	/**合同到期是否提醒*/
	private String contractRemind;
	
	/**通知方式*/
	private String noticeType;
	
	/**备注*/
	private String remark;
	
	/**发送状态*/
	private String sendStatus;
	
	/**接收方租户账号*/
	private String toElsAccount;
	
	/**采购方名称*/
	private String purchaseName;
	
	/**供应商名称*/
	private String supplierName;
	
	/**签署人维护状态*/
	private String signerVindicateStatus;
	
	/**流程ID*/
	private String flowId;
	
	/**生效时间*/
	private Date effectiveTime;
	
	/**截止时间*/
	private Date cutOffTime;
	
	/**采购方签章状态*/
	private String purchaseEsignStatus;
	
	/**销售方签章状态*/
	private String saleEsignStatus;
	
	/**签章状态*/
	private String esignStatus;
	
	/**原因*/
	private String reason;
	
	/**是否首次盖章*/
	private String firstSeal;
	
	/**是否线上盖章*/
	private String onlineSealed;
	
	/**签章文件是否已上传*/
	private String signFileUploaded;
	
	/**是否退回*/
	private String sendBack;
	
	/**备用字段1*/
	private String fbk1;
	
	/**备用字段2*/
	private String fbk2;
	
	/**备用字段3*/
	private String fbk3;
	
	/**备用字段4*/
	private String fbk4;
	
	/**备用字段5*/
	private String fbk5;
	
	/**备用字段6*/
	private String fbk6;
	
	/**备用字段7*/
	private String fbk7;
	
	/**备用字段8*/
	private String fbk8;
	
	/**备用字段9*/
	private String fbk9;
	
	/**备用字段10*/
	private String fbk10;
	
	/**修改人*/
	private String modifyPerson;
	
	/**操作方式*/
	private String operateType;
	
	/**业务单据版本*/
	private String busVersion;
}
