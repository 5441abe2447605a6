/*
 * Maps one e-signature contract record to the els_cl_sign_contract table through MyBatis-Plus,
 * tying a tenant's business document to the signing service's contract id and document id, file
 * paths, party names and the purchaser, supplier and overall signing states. Lombok generates
 * accessors, and @Accessors(chain = true) makes each setter return this, so calls such as
 * setBusNumber(n).setSubject(s) can be chained. equals and hashCode cover only the fields declared
 * here and ignore BaseEntity's fields. Yes/no flags are stored as one-character strings decoded
 * through the "yn" dictionary. The two dates are rendered as yyyy-MM-dd in GMT+8 JSON, so their
 * time of day is not shown. documentName, documentId, reason and rejectReason use
 * FieldStrategy.IGNORED, so an update that leaves them null writes null and clears the column.
 */
package com.selbelor.modules.electronsign.contractlock.entity;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_cl_sign_contract
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_cl_sign_contract对象", description = "契约锁合同")
@TableName("els_cl_sign_contract")

public class ElsClSignContract  extends BaseEntity {
   /**
    * Pins the Java serialization version at 1 so that serialized instances still match this class
    * when compatible fields are added. Changing the value makes instances serialized under the old
    * value fail to deserialize with InvalidClassException.
    */
   private static final long serialVersionUID = 1L;

    /** 业务账号 */
    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;
	/** 租户ID */
    @Schema(description = "租户ID",hidden = true)
    @TableField(value = "els_account")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "租户ID",scopeI18key = "i18n_field_VDWW_38d6ff53")
    private String elsAccount;
	/** 业务类型（合同等） */
    @Schema(description = "业务类型（合同等）")
    @TableField(value = "bus_type")
    @Dict("electronicSignatureBusType")
    @SrmLength(max = 100,scopeTitle = "业务类型",scopeI18key = "i18n_field_busType")
    private String busType;
	/** 业务编号 */
    @Schema(description = "业务编号")
    @TableField(value = "bus_number")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "业务编号",scopeI18key = "i18n_field_busNumber")
    private String busNumber;

    /** 合同主题 */
    @Schema(description = "合同主题")
    @TableField(value = "subject")
    @SrmLength(max = 100,scopeTitle = "合同主题",scopeI18key = "i18n_field_nedD_277861c1")
    private String subject;
    /** 业务关联id */
    @Schema(description = "业务关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
    private String relationId;

    /** 契约锁公司id */
    @Schema(description = "契约锁公司id")
    @TableField(value = "company_id")
    @SrmLength(max = 50,scopeTitle = "契约锁公司id",scopeI18key = "i18n_field_AZdRCWW_3f4fa853")
    private String companyId;
	/** 供应商ELS号 */
    @Schema(description = "供应商ELS号")
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_title_supplierElsNumber")
    private String toElsAccount;
    /** 供应商名称 */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "供应商名称",scopeI18key = "i18n_field_toElsDesc")
    private String supplierName;
    /** 采购方名称 */
    @Schema(description = "采购方名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100,scopeTitle = "采购方名称",scopeI18key = "i18n_title_purchaserAccountName")
    private String purchaseName;
	/** 合同创建人联系方式 */
    @Schema(description = "合同创建人联系方式")
    @TableField(value = "create_contact")
    @SrmLength(max = 100,scopeTitle = "合同创建人联系方式",scopeI18key = "合同创建人联系方式")
    private String createContact;
	/** 合同创建人联系方式类型 */
    @Schema(description = "合同创建人联系方式类型")
    @TableField(value = "create_contact_type")
    @Dict("contractLockContactType")
    @SrmLength(max = 100,scopeTitle = "合同创建人联系方式类型",scopeI18key = "i18n_field_necILKHCKAc_8f62eaa4")
    private String createContactType;
	/** 哪一方先盖章 */
    @Schema(description = "哪一方先盖章")
    @TableField(value = "first_seal")
    @Dict("srmSignatoryType")
    @SrmLength(max = 100,scopeTitle = "哪一方先盖章",scopeI18key = "i18n_field_pICWre_61090d0f")
    private String firstSeal;
	/** 发送状态 */
    @Schema(description = "发送状态")
    @TableField(value = "send_status")
    @Dict("yn")
    @SrmLength(max = 100,scopeTitle = "发送状态",scopeI18key = "i18n_field_sendStatus")
    private String sendStatus;

	/** 是否线上盖章(默认是) */
    @Schema(description = "是否线上盖章(默认是)")
    @TableField(value = "is_online_sealed")
    @Dict("yn")
    @SrmLength(max = 1,scopeTitle = "是否线上盖章",scopeI18key = "i18n_title_whetherToStampOnline")
    private String onlineSealed;
	/** 契约锁接口方合同id */
    @Schema(description = "契约锁接口方合同id")
    @TableField(value = "contract_id")
    @SrmLength(max = 50,scopeTitle = "契约锁接口方合同id",scopeI18key = "i18n_field_AZdyVCneWW_255b368e")
    private String contractId;
	/** 过期时间 */
    @Schema(description = "过期时间")
    @TableField(value = "expire_time")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private java.util.Date expireTime;

    /**
	 * 终止时间
     */
    @Schema(description = "终止时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(value = "end_time")
    private Date endTime;

	/** 合同状态 */
    @Schema(description = "合同状态")
    @TableField(value = "contract_status")
    @Dict("contractLockContractStatus")
    @SrmLength(max = 100,scopeTitle = "合同状态",scopeI18key = "i18n_field_contractStatus")
    private String contractStatus;
	/** 原文档单据地址 */
    @Schema(description = "原文档单据地址")
    @TableField(value = "local_file_path")
    @SrmLength(max = 1000,scopeTitle = "原文档单据地址",scopeI18key = "i18n_field_jQAtFnR_a66aeca4")
    private String localFilePath;
    /** 远程文件路径 */
    @Schema(description = "原文档单据地址")
    @TableField(value = "remote_file_path")
    @SrmLength(max = 1000,scopeTitle = "原文档单据地址",scopeI18key = "i18n_field_jQAtFnR_a66aeca4")
    private String remoteFilePath;
    /** 上传文件名称 */
    @Schema(description = "上传文件名称")
    @SrmLength(max = 100,scopeTitle = "上传文件名称",scopeI18key = "i18n_field_filesName")
    @TableField(value = "document_name", updateStrategy = FieldStrategy.IGNORED)
    private String documentName;
    /** 文档id(接口方返回值) */
    @Schema(description = "文档id(接口方返回值)")
    @SrmLength(max = 50,scopeTitle = "文档id",scopeI18key = "i18n_field_QAWW_2faec1d7")
    @TableField(value = "document_id", updateStrategy = FieldStrategy.IGNORED)
    private String documentId;
	/** 文件是否上传成功 */
    @Schema(description = "文件是否上传成功")
    @TableField(value = "is_uploaded")
    @Dict("yn")
    @SrmLength(max = 1,scopeTitle = "文件是否上传成功",scopeI18key = "i18n_field_uploaded")
    private String uploaded;
	/** 文件是否归档 */
    @Schema(description = "文件是否归档")
    @TableField(value = "is_archiving")
    @Dict("yn")
    @SrmLength(max = 1,scopeTitle = "文件是否归档",scopeI18key = "i18n_field_QIKQLA_c843e837")
    private String archiving;
    /** 是否自动归档 */
    @TableField(value = "is_auto_archiving")
    @Schema(description = "是否自动归档")
    @Dict("yn")
    @SrmLength(max = 1,scopeTitle = "是否自动归档",scopeI18key = "i18n_field_autoArchiving")
    private String autoArchiving;
	/** 是否已发起一步签署 */
    @Schema(description = "是否已发起一步签署")
    @TableField(value = "is_launch")
    @Dict("yn")
    @SrmLength(max = 1,scopeTitle = "是否已发起一步签署",scopeI18key = "i18n_field_launch")
    private String launch;
	/** 流程备注 */
    @Schema(description = "流程备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000,scopeTitle = "流程备注",scopeI18key = "i18n_field_flowRemark")
    private String remark;
	/** 签署人维护状态 */
    @Schema(description = "签署人维护状态")
    @TableField(value = "signer_vindicate_status")
    @Dict("srmSignerVindicateStatus")
    @SrmLength(max = 100,scopeTitle = "签署人维护状态",scopeI18key = "i18n_field_signerVindicateStatus")
    private String signerVindicateStatus;
	/** 采方签署状态（0-未签署，1-已签署, 2-失败，3-拒签） */
    @Schema(description = "采方签署状态（0-未签署，1-已签署, 2-失败，3-拒签）")
    @TableField(value = "purchase_sign_status")
    @Dict("srmEsignSignerStatus")
    @SrmLength(max = 100,scopeTitle = "采方签署状态",scopeI18key = "i18n_field_purchaseEsignStatus")
    private String purchaseSignStatus;
	/** 供方签署状态（0-未签署，1-已签署，2-失败，3-拒签） */
    @Schema(description = "供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）")
    @TableField(value = "sale_sign_status")
    @Dict("srmEsignSignerStatus")
    @SrmLength(max = 100,scopeTitle = "供方签署状态",scopeI18key = "i18n_field_saleEsignStatus")
    private String saleSignStatus;
	/** 签署状态（0-未完成，1-已完成） */
    @Schema(description = "签署状态（0-未完成，1-已完成）")
    @TableField(value = "sign_status")
    @Dict("srmEsignStatus")
    @SrmLength(max = 100,scopeTitle = "签署状态",scopeI18key = "i18n_field_esignStatus")
    private String signStatus;
    /** 是否退回（0-否，1-是） */
    @Schema(description = "是否退回（0-否，1-是）")
    @TableField(value = "is_send_back")
    @Dict("yn")
    @SrmLength(max = 1,scopeTitle = "是否退回",scopeI18key = "i18n_field_back")
    private String sendBack;
    /** 当流程异常结束时，附加终止原因描述 */
    @Schema(description = "当流程异常结束时，附加终止原因描述")
    @TableField(value = "reason", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 1000,scopeTitle = "当流程异常结束时，附加终止原因描述",scopeI18key = "i18n_field_AQLIHyWKWBusRjWMW_faa66a4d")
    private String reason;

	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
	/** 备用字段 */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
	/** 业务单据版本号 */
    @Schema(description = "业务单据版本号")
    @TableField(value = "bus_version")
    @SrmLength(max = 100,scopeTitle = "业务单据版本号",scopeI18key = "i18n_field_EStFrvy_4ac82dd3")
    private String busVersion;
    /**
     * 自动发送
     */
    @TableField(value = "auto_send")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "自动发送", scopeI18key = "i18n_dict_JOhd_3c4f3cce")
    private String autoSend;
    /**
     * 是否需要回传文件
     */
    @TableField(value = "is_need_check")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否需要回传文件", scopeI18key = "i18n_field_KQTPMVQI_95fc5669")
    private String needCheck;

    /**
     * 是否需要回传文件
     */
    @TableField(value = "is_return_signed_file")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否需要回传文件", scopeI18key = "i18n_field_KQTPMVQI_95fc5669")
    private String returnSignedFile;

    /**
     * 是否拒绝
     */
    @TableField(value = "is_reject")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否拒绝", scopeI18key = "i18n_title_isRefer")
    private String reject;

    /**
     * 拒绝理由
     */
    @TableField(value = "reject_reason", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 1000, scopeTitle = "拒绝理由", scopeI18key = "i18n_field_FKvj_2ed69176")
    private String rejectReason;

    /**
     * 是否确认
     */
    @TableField(value = "is_return_file_confirm")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否确认", scopeI18key = "i18n_title_isSure")
    private String returnFileConfirm;

    @TableField(value = "file_type")
    @Dict("contractLockFileType")
    @SrmLength(max = 100, scopeTitle = "文件类型", scopeI18key = "i18n_title_isSure")
    private String fileType;
    /**
     * 是否需要选择发起人
     */
    @TableField(value = "is_set_creater")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否需要选择发起人", scopeI18key = "i18n_field_KQTPMVQI_95fc5669")
    private String setCreater;

    /**
     * 发起人
     */
    @TableField(value = "creator_id")
    @SrmLength(max = 50, scopeTitle = "发起人", scopeI18key = "i18n_field_KQTPMVQI_95fc5669")
    private String creatorId;

    @TableField(value = "print_template_id")
    @SrmLength(max = 50)
	private String printTemplateId;
}
