/*
 * Maps one row of the els_esign table through MyBatis-Plus: an electronic-signature record linked
 * to a business document by account, type, number, relation id and version, carrying the uploaded
 * file's id, flow id, deadlines and per-party and overall signing statuses. Most yes/no flags are
 * one-character strings tied to the yn dictionary, while autoLaunch is a Boolean. Lombok generates
 * accessors, and equality ignores BaseEntity's fields because callSuper is false. The two dates
 * are read and written as yyyy-MM-dd, with JSON using GMT+8. modifyPerson and operateType have
 * exist set to false, so they travel with request and response objects but are never stored.
 */
package com.selbelor.modules.electronsign.esign.entity;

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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_esign
 */
@Data
@TableName("els_esign")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_esign对象", description = "电子签章")
public class ElsEsign extends BaseEntity {

    /**
     * Fixes the serialization version at 1 so that instances serialized before fields are added or
     * removed can still be read; changing this value makes Java reject instances written under the
     * old value with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    /**业务类型（合同等）*/
    @TableField("bus_type")
    @Schema(description = "业务类型（合同等）")
    @Dict("electronicSignatureBusType")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_businessType")
    private String busType;
    /**业务编号*/
    @TableField("bus_number")
    @Schema(description = "业务编号")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "业务编号", scopeI18key = "i18n_field_busNumber")
    private String busNumber;
    /**业务关联id*/
    @TableField("relation_id")
    @Schema(description = "业务关联id")
    @SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
    private String relationId;
    /**上传文件名称*/
    @TableField("files_name")
    @Schema(description = "上传文件名称")
    @SrmLength(max = 100, scopeTitle = "上传文件名称", scopeI18key = "i18n_field_filesName")
    private String filesName;
    /**文件id(e签宝返回值)*/
    @TableField("files_id")
    @Schema(description = "文件id(e签宝返回值)")
    @SrmLength(max = 50, scopeTitle = "文件id", scopeI18key = "i18n_title_fileID")
    private String filesId;
    /**文件是否上传成功*/
    @TableField("is_uploaded")
    @Schema(description = "文件是否上传成功")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "文件是否上传成功", scopeI18key = "i18n_field_uploaded")
    private String uploaded;
    /**是否自动归档*/
    @TableField("is_auto_archiving")
    @Schema(description = "是否自动归档")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否自动归档", scopeI18key = "i18n_field_autoArchiving")
    private String autoArchiving;
    /**是否归档*/
    @TableField("is_archiving")
    @Schema(description = "是否归档")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否归档", scopeI18key = "i18n_field_archiving")
    private String archiving;
    /**是否自动开启*/
    @TableField("is_auto_initiate")
    @Schema(description = "是否自动开启")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否自动开启", scopeI18key = "i18n_field_autoInitiate")
    private String autoInitiate;
    /**是否开启*/
    @TableField("is_initiate")
    @Schema(description = "是否开启")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否开启", scopeI18key = "i18n_field_initiate")
    private String initiate;
    /**是否已发起一步签署*/
    @TableField("is_launch")
    @Schema(description = "是否已发起一步签署")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否已发起一步签署", scopeI18key = "i18n_field_launch")
    private String launch;
    /**文件主体*/
    @TableField("business_scene")
    @Schema(description = "文件主体")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "文件主体", scopeI18key = "i18n_field_businessScene")
    private String businessScene;
    /**文件到期前多少时间提醒(小时)*/
    @TableField("contract_remind")
    @Schema(description = "文件到期前多少时间提醒(小时)")
    @SrmLength(max = 100, scopeTitle = "文件到期前多少时间提醒(小时)", scopeI18key = "i18n_field_contractRemind")
    private String contractRemind;
    /**提醒方式*/
    @TableField("notice_type")
    @Schema(description = "提醒方式(1-短信，2-邮件)")
    @Dict("srmFlowNoticType")
    @SrmLength(max = 100, scopeTitle = "提醒方式", scopeI18key = "i18n_field_noticeType")
    private String noticeType;
    /**流程备注*/
    @TableField("remark")
    @Schema(description = "流程备注")
    @SrmLength(max = 1000, scopeTitle = "流程备注", scopeI18key = "i18n_field_flowRemark")
    private String remark;
    /**发送状态*/
    @TableField("send_status")
    @Schema(description = "发送状态")
    @Dict("srmSendStatus")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "i18n_field_sendStatus")
    private String sendStatus;
    /**供应商ELS账号*/
    @TableField("to_els_account")
    @Schema(description = "供应商ELS账号")
    @KeyWord
    @SrmLength(max = 50, scopeTitle = "供应商ELS账号", scopeI18key = "i18n_title_supplierELSAccount")
    private String toElsAccount;
    /**流程备注*/
    @TableField("purchase_name")
    @Schema(description = "流程备注")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "流程备注", scopeI18key = "i18n_field_flowRemark")
    private String purchaseName;
    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_toElsDesc")
    private String supplierName;
    /**签署人维护状态*/
    @TableField("signer_vindicate_status")
    @Schema(description = "签署人维护状态")
    @Dict("srmSignerVindicateStatus")
    @SrmLength(max = 100, scopeTitle = "签署人维护状态", scopeI18key = "i18n_field_signerVindicateStatus")
    private String signerVindicateStatus;
    /**流程id*/
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50, scopeTitle = "流程id", scopeI18key = "i18n_baseForm4f89_flowId")
    private String flowId;
    /**文件有效截止时间*/
    @TableField("effective_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "文件有效截止时间")
    private Date effectiveTime;
    /**签署有效截止时间*/
    @TableField("cut_off_time")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "签署有效截止时间")
    private Date cutOffTime;
    /**采方签署状态（0-未签署，1-已签署，2-失败，3-拒签）*/
    @TableField("purchase_esign_status")
    @Schema(description = "采方签署状态（0-未签署，1-已签署，2-失败，3-拒签）")
    @Dict("srmEsignSignerStatus")
    @SrmLength(max = 100, scopeTitle = "采方签署状态", scopeI18key = "i18n_field_purchaseEsignStatus")
    private String purchaseEsignStatus;
    /**供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）*/
    @TableField("sale_esign_status")
    @Schema(description = "供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）")
    @Dict("srmEsignSignerStatus")
    @SrmLength(max = 100, scopeTitle = "供方签署状态", scopeI18key = "i18n_field_saleEsignStatus")
    private String saleEsignStatus;
    /**签署状态（0-未完成；2-已完成；3-已撤销；5-已过期；7-已拒签）*/
    @TableField("esign_status")
    @Schema(description = "签署状态（0-未完成；2-已完成；3-已撤销；5-已过期；7-已拒签）")
    @Dict("srmEsignStatus")
    @SrmLength(max = 100, scopeTitle = "签署状态", scopeI18key = "i18n_field_esignStatus")
    private String esignStatus;
    /**失败原因*/
    @TableField("reason")
    @Schema(description = "失败原因")
    @SrmLength(max = 1000, scopeTitle = "失败原因", scopeI18key = "i18n_field_KmjW_2aa79c35")
    private String reason;
    /**哪一方先盖章*/
    @TableField("first_seal")
    @Schema(description = "哪一方先盖章")
    @Dict("srmSignatoryType")
    @SrmLength(max = 100, scopeTitle = "哪一方先盖章", scopeI18key = "i18n_field_pICWre_61090d0f")
    private String firstSeal;
    /**供方是否线上盖章*/
    @TableField("is_online_sealed")
    @Schema(description = "供方是否线上盖章")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "供方是否线上盖章", scopeI18key = "i18n_column_zyH3twLIV67xJOvs")
    private String onlineSealed;
    /**供方是否上传盖章文件*/
    @TableField("is_sign_file_uploaded")
    @Schema(description = "供方是否上传盖章文件")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "供方是否上传盖章文件", scopeI18key = "i18n_column_BqQfRcWCQGdlnH74")
    private String signFileUploaded;
    /**是否退回*/
    @TableField("is_send_back")
    @Schema(description = "是否退回")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否退回", scopeI18key = "i18n_field_back")
    private String sendBack;
    /**备用字段*/
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**备用字段*/
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**备用字段*/
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**备用字段*/
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**备用字段*/
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**备用字段*/
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**备用字段*/
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**备用字段*/
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**备用字段*/
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**备用字段*/
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**修改人*/
    @TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "修改人", scopeI18key = "i18n_field_updateName")
    private String modifyPerson;
    /**操作类型*/
    @TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "操作类型", scopeI18key = "i18n_field_operateType")
    private String operateType;
    /**业务单据版本号*/
    @TableField("bus_version")
    @Schema(description = "业务单据版本号")
    @SrmLength(max = 100, scopeTitle = "业务单据版本号", scopeI18key = "i18n_field_EStFrvy_4ac82dd3")
    private String busVersion;
    /**
     * Maps the print_template_id column, so unlike modifyPerson and operateType it is read and
     * written with the row. The same length validator as the other columns caps it at 50
     * characters, the same limit as relationId and flowId. It is the one persisted field here
     * without a Schema description, so it appears in the API docs with no text.
     */
    @TableField("print_template_id")
    @SrmLength(max = 50)
    private String printTemplateId;
    /**是否自动发起*/
    @TableField("auto_launch")
    @Schema(description = "是否自动发起")
    private Boolean autoLaunch;
}
