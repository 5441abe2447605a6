/*
 * Maps one row of the sale_esign table to a MyBatis-Plus entity, binding each field to its column
 * with @TableField and describing it for OpenAPI with @Schema. Most string fields declare an
 * SrmLength maximum with a display title and i18n key. The one-character fields hold flags, and
 * three of them are tagged with the yn dictionary. rejectReason and reason are typed Object and
 * carry no length bound. effectiveTime and cutOffTime pass through JSON and Spring request binding
 * as yyyy-MM-dd, in GMT+8 for JSON, so only the date part is exchanged.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sale_esign
 */
@Data
@TableName("sale_esign")
@Tag(name = "sale_esign对象", description = "供方签署头")
public class SaleEsign extends BaseEntity {
	private static final long serialVersionUID = 1L;

	/**
	 * 业务账号
	 */
	@TableField("bus_account")
	@Schema(description = "业务账号")
	@SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
	private String busAccount;

	/**
	 * 业务编号
	 */
	@TableField("esign_number")
	@Schema(description = "业务编号")
	@SrmLength(max = 100, scopeTitle = "业务编号", scopeI18key = "i18n_field_busNumber")
	private String esignNumber;

	/**
	 * 业务关联id
	 */
	@TableField("relation_id")
	@Schema(description = "业务关联id")
	@SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
	private String relationId;

	/**
	 * 采方ELS账号
	 */
	@TableField("to_els_account")
	@Schema(description = "采方ELS号")
	@SrmLength(max = 50, scopeTitle = "采方ELS号", scopeI18key = "i18n_field_cIeyWnCWWWyW_66c005f4")
	private String toElsAccount;

	/**
	 * 供应商名称
	 */
	@TableField("supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_toElsDesc")
	private String supplierName;

	/**
	 * 采购方名称
	 */
	@TableField("purchase_name")
	@Schema(description = "采购方名称")
	@SrmLength(max = 100, scopeTitle = "采购方名称", scopeI18key = "i18n_title_purchaserAccountName")
	private String purchaseName;

	/**
	 * 上传文件名称
	 */
	@TableField("files_name")
	@Schema(description = "上传文件名称")
	@SrmLength(max = 100, scopeTitle = "上传文件名称", scopeI18key = "i18n_field_filesName")
	private String filesName;

	/**
	 * 文件id(e签宝返回值)
	 */
	@TableField("files_id")
	@Schema(description = "文件id(e签宝返回值)")
	@SrmLength(max = 50, scopeTitle = "文件id", scopeI18key = "i18n_title_fileID")
	private String filesId;

	/**
	 * 文件是否已上传e签宝
	 */
	@TableField("is_uploaded")
	@Schema(description = "文件是否已上传e签宝")
	@SrmLength(max = 1, scopeTitle = "文件是否已上传e签宝", scopeI18key = "i18n_field_uploadToEsign")
	private String uploaded;

	/**
	 * 是否自动归档
	 */
	@TableField("is_auto_archiving")
	@Schema(description = "是否自动归档")
	@SrmLength(max = 1, scopeTitle = "是否自动归档", scopeI18key = "i18n_field_autoArchiving")
	private String autoArchiving;

	/**
	 * 是否归档
	 */
	@TableField("is_archiving")
	@Schema(description = "是否归档")
	@SrmLength(max = 1, scopeTitle = "是否归档", scopeI18key = "i18n_field_archiving")
	private String archiving;

	/**
	 * 是否自动开启
	 */
	@TableField("is_auto_initiate")
	@Schema(description = "是否自动开启")
	@SrmLength(max = 1, scopeTitle = "是否自动开启", scopeI18key = "i18n_field_autoInitiate")
	private String autoInitiate;

	/**
	 * 是否开启
	 */
	@TableField("is_initiate")
	@Schema(description = "是否开启")
	@SrmLength(max = 1, scopeTitle = "是否开启", scopeI18key = "i18n_field_initiate")
	private String initiate;

	/**
	 * 是否已发起一步签署
	 */
	@TableField("is_launch")
	@Schema(description = "是否已发起一步签署")
	@SrmLength(max = 1, scopeTitle = "是否已发起一步签署", scopeI18key = "i18n_field_launch")
	private String launch;

	/**
	 * 文件主题
	 */
	@TableField("business_scene")
	@Schema(description = "文件主题")
	@SrmLength(max = 100, scopeTitle = "文件主题", scopeI18key = "i18n_title_findbyTitle")
	private String businessScene;

	/**
	 * 文件到期前多少时间提醒
	 */
	@TableField("contract_remind")
	@Schema(description = "文件到期前多少时间提醒(小时)")
	@SrmLength(max = 100, scopeTitle = "文件到期前多少时间提醒", scopeI18key = "i18n_field_contractRemind")
	private String contractRemind;

	/**
	 * 提醒方式（1-短信，2-邮件）
	 */
	@TableField("notice_type")
	@Schema(description = "提醒方式(1-短信，2-邮件)")
	@SrmLength(max = 100, scopeTitle = "提醒方式", scopeI18key = "i18n_field_noticeType")
	private String noticeType;

	/**
	 * 流程备注
	 */
	@TableField("remark")
	@Schema(description = "流程备注")
	@SrmLength(max = 1000, scopeTitle = "流程备注", scopeI18key = "i18n_field_flowRemark")
	private String remark;

	/**
	 * 文件有效截止时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("effective_time")
	@Schema(description = "文件有效截止时间")
	private java.util.Date effectiveTime;

	/**
	 * 签署有效截止时间
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField("cut_off_time")
	@Schema(description = "签署有效截止时间")
	private java.util.Date cutOffTime;

    /**
     * 回传状态
     */
    @TableField("is_pass_back")
    @Schema(description = "回传状态")
    @SrmLength(max = 1, scopeTitle = "回传状态", scopeI18key = "i18n_field_MVzE_28b41f8d")
    private String passBack;
    /**
     * 签署人维护状态
     */
    @TableField("signer_vindicate_status")
    @Schema(description = "签署人维护状态")
    @SrmLength(max = 100, scopeTitle = "签署人维护状态", scopeI18key = "i18n_field_signerVindicateStatus")
    private String signerVindicateStatus;
    /**
     * 签署流程id
     */
    @TableField("flow_id")
    @Schema(description = "签署流程id")
    @SrmLength(max = 50, scopeTitle = "签署流程id", scopeI18key = "i18n_field_PWQLWW_f27aa939")
    private String flowId;

	/**
	 * 是否已维护签署人
	 */
	@TableField("is_maintenance_signatory")
	@Schema(description = "是否已维护签署人")
	@SrmLength(max = 1, scopeTitle = "是否已维护签署人", scopeI18key = "i18n_field_vindicateSigner")
	private String maintenanceSignatory;

	/**
	 * 是否回传签署文档
	 */
	@TableField("is_return_signed_file")
	@Schema(description = "是否回传签署文档")
	@Dict("yn")
	@SrmLength(max = 1, scopeTitle = "是否回传签署文档", scopeI18key = "i18n_field_KQMVPWQA_814409")
	private String returnSignedFile;

	/**
	 * 签署状态（0-未完成，1-已完成）
	 */
	@TableField("esign_status")
	@Schema(description = "签署状态（0-未完成，1-已完成）")
	@SrmLength(max = 100, scopeTitle = "签署状态", scopeI18key = "i18n_field_esignStatus")
	private String esignStatus;

	/**
	 * 是否驳回（0-否，1-是）
	 */
	@TableField("is_reject")
	@Schema(description = "是否驳回（0-否，1-是）")
	@Dict("yn")
	@SrmLength(max = 1, scopeTitle = "是否驳回", scopeI18key = "i18n_field_KQrM_2fc224e2")
	private String reject;

	/**
	 * 驳回原因
	 */
	@TableField("reject_reason")
	@Schema(description = "驳回原因")
    private Object rejectReason;

	/**
	 * 当流程异常结束时，附加终止原因描述
	 */
	@TableField("reason")
	@Schema(description = "当流程异常结束时，附加终止原因描述")
    private Object reason;

	/**
	 * 签署文档（e签宝签署完成）
	 */
	@TableField("esign_file")
	@Schema(description = "签署文档（e签宝签署完成）")
	@SrmLength(max = 1000, scopeTitle = "签署文档", scopeI18key = "i18n_field_PWQA_3a0e0a70")
	private String esignFile;

	/**
	 * 备用字段
	 */
	@TableField("fbk1")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
	private String fbk1;

	/**
	 * 备用字段
	 */
	@TableField("fbk2")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
	private String fbk2;

	/**
	 * 备用字段
	 */
	@TableField("fbk3")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
	private String fbk3;

	/**
	 * 备用字段
	 */
	@TableField("fbk4")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
	private String fbk4;

	/**
	 * 备用字段
	 */
	@TableField("fbk5")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
	private String fbk5;

	/**
	 * 备用字段
	 */
	@TableField("fbk6")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
	private String fbk6;

	/**
	 * 备用字段
	 */
	@TableField("fbk7")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
	private String fbk7;

	/**
	 * 备用字段
	 */
	@TableField("fbk8")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
	private String fbk8;

	/**
	 * 备用字段
	 */
	@TableField("fbk9")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
	private String fbk9;

	/**
	 * 备用字段
	 */
	@TableField("fbk10")
	@Schema(description = "备用字段")
	@SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
	private String fbk10;

	/**
	 * 回传文件是否确认
	 */
	@TableField("is_return_file_confirm")
	@Schema(description = "回传文件是否确认")
	@Dict("yn")
	@SrmLength(max = 1, scopeTitle = "回传文件是否确认", scopeI18key = "i18n_field_ConfirmSendBackFile")
	private String returnFileConfirm;
 }
