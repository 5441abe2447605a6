/*
 * Holds one acceptance-signing flow record as a MyBatis-Plus entity mapped to table
 * els_contract_acceptance_esign, with Lombok @Data generating accessors, equals, hashCode and
 * toString for its fields. Each persisted field names its column in @TableField, while
 * modifyPerson and operateType carry exist = false, so they travel with the object but are never
 * read from or written to the table. Yes/no flags are one-character strings under the yn
 * dictionary, and statuses and types are dictionary-coded strings rather than enums. Both dates
 * use yyyy-MM-dd in GMT+8 for JSON and request binding, so any time of day is dropped.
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

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 验收签署流程管理
 */
@Data
@TableName("els_contract_acceptance_esign")
@Tag(name = "els_contract_acceptance_esign对象", description = "验收签署流程管理")
public class ElsContractAcceptanceEsign extends BaseEntity {
    /**
     * Java serialization compares this value with the one recorded in a serialized stream and
     * throws InvalidClassException on a mismatch, so changing it stops instances that were
     * serialized with the current value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField("bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50, scopeI18key = "i18n_field_busAccount",scopeTitle = "业务账号")
    private String busAccount;
    /**业务类型（1.劳务服务验收单；2.合同履约单）*/
    @TableField("bus_type")
    @Schema(description = "业务类型（1.劳务服务验收单；2.合同履约单）")
    @Dict("electronicSignatureBusType")
    @SrmLength(max = 100, scopeI18key = "i18n_field_busType", scopeTitle = "业务类型")
    private String busType;
    /**业务编号*/
    @TableField("bus_number")
    @Schema(description = "业务编号")
    @KeyWord
    @SrmLength(max = 100, scopeI18key = "i18n_field_busNumber",scopeTitle = "业务编号")
    private String busNumber;
    /**业务关联id*/
    @TableField("relation_id")
    @Schema(description = "业务关联id")
    @SrmLength(max = 50,scopeI18key = "i18n_title_businessAssociationID",scopeTitle = "业务关联id")
    private String relationId;
    /**上传文件名称*/
    @TableField("files_name")
    @Schema(description = "上传文件名称")
    @SrmLength(max = 100, scopeI18key = "i18n_field_filesName",scopeTitle = "上传文件名称")
    private String filesName;
    /**文件id(e签宝返回值)*/
    @TableField("files_id")
    @Schema(description = "文件id(e签宝返回值)")
    @SrmLength(max = 50, scopeI18key = "i18n_field_filesId",scopeTitle = "文件id")
    private String filesId;
    /**文件是否上传成功*/
    @TableField("is_uploaded")
    @Schema(description = "文件是否上传成功")
    @Dict("yn")
    @SrmLength(max = 1, scopeI18key = "i18n_field_uploaded",scopeTitle = "文件是否上传成功")
    private String uploaded;
    /**是否自动归档*/
    @TableField("is_auto_archiving")
    @Schema(description = "是否自动归档")
    @Dict("yn")
    @SrmLength(max = 1, scopeI18key = "i18n_field_autoArchiving",scopeTitle = "是否自动归档")
    private String autoArchiving;
    /**是否归档*/
    @TableField("is_archiving")
    @Schema(description = "是否归档")
    @Dict("yn")
    @SrmLength(max = 1, scopeI18key = "i18n_field_archiving",scopeTitle = "是否归档")
    private String archiving;
    /**是否自动开启*/
    @TableField("is_auto_initiate")
    @Schema(description = "是否自动开启")
    @Dict("yn")
    @SrmLength(max = 1, scopeI18key = "i18n_field_autoInitiate",scopeTitle = "是否自动开启")
    private String autoInitiate;
    /**是否开启*/
    @TableField("is_initiate")
    @Schema(description = "是否开启")
    @Dict("yn")
    @SrmLength(max = 1, scopeI18key = "i18n_field_initiate",scopeTitle = "是否开启")
    private String initiate;
    /**是否已发起一步签署*/
    @TableField("is_launch")
    @Schema(description = "是否已发起一步签署")
    @Dict("yn")
    @SrmLength(max = 1, scopeI18key = "i18n_field_launch",scopeTitle = "是否已发起一步签署")
    private String launch;
    /**文件主体*/
    @TableField("business_scene")
    @Schema(description = "文件主体")
    @KeyWord
    @SrmLength(max = 100, scopeI18key = "i18n_field_businessScene",scopeTitle = "文件主体")
    private String businessScene;
    /**文件到期前多少时间提醒(小时)*/
    @TableField("contract_remind")
    @Schema(description = "文件到期前多少时间提醒(小时)")
    @SrmLength(max = 100, scopeI18key = "i18n_field_contractRemind",scopeTitle = "文件到期前多少时间提醒(小时)")
    private String contractRemind;
    /**提醒方式(1-短信，2-邮件)*/
    @TableField("notice_type")
    @Schema(description = "提醒方式(1-短信，2-邮件)")
    @Dict("srmFlowNoticType")
    @SrmLength(max = 100, scopeI18key = "i18n_field_noticeType",scopeTitle = "提醒方式")
    private String noticeType;
    /**流程备注*/
    @TableField("remark")
    @Schema(description = "流程备注")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_flowRemark",scopeTitle = "流程备注")
    private String remark;
    /**发送状态*/
    @TableField("send_status")
    @Schema(description = "发送状态")
    @Dict("srmSendStatus")
    @SrmLength(max = 100, scopeI18key = "i18n_field_sendStatus",scopeTitle = "发送状态")
    private String sendStatus;
    /**供应商ELS账号*/
    @TableField("to_els_account")
    @Schema(description = "供应商ELS账号")
    @KeyWord
    @SrmLength(max = 50, scopeI18key = "i18n_title_supplierELSAccount",scopeTitle = "供应商ELS账号")
    private String toElsAccount;
    /**采购商名称*/
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @KeyWord
    @SrmLength(max = 100, scopeI18key = "i18n_field_purchaseName",scopeTitle = "采购商名称")
    private String purchaseName;
    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @KeyWord
    @SrmLength(max = 100, scopeI18key = "i18n_field_toElsDesc",scopeTitle = "供应商名称")
    private String supplierName;
    /**签署人维护状态*/
    @TableField("signer_vindicate_status")
    @Schema(description = "签署人维护状态")
    @Dict("srmSignerVindicateStatus")
    @SrmLength(max = 100, scopeI18key = "i18n_field_signerVindicateStatus",scopeTitle = "签署人维护状态")
    private String signerVindicateStatus;
    /**流程id*/
    @TableField("flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50, scopeI18key = "i18n_PurchaseMassProdHeadList_resultFlowId",scopeTitle = "流程id")
    private String flowId;
    /**文件有效截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_time")
    @Schema(description = "文件有效截止时间")
    private java.util.Date effectiveTime;
    /**签署有效截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("cut_off_time")
    @Schema(description = "签署有效截止时间")
    private java.util.Date cutOffTime;
    /**采方签署状态（0-未签署，1-已签署，2-失败，3-拒签）*/
    @TableField("purchase_esign_status")
    @Schema(description = "采方签署状态（0-未签署，1-已签署，2-失败，3-拒签）")
    @Dict("srmEsignSignerStatus")
    @SrmLength(max = 100, scopeI18key = "i18n_field_purchaseEsignStatus",scopeTitle = "采方签署状态")
    private String purchaseEsignStatus;
    /**供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）*/
    @TableField("sale_esign_status")
    @Schema(description = "供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）")
    @Dict("srmEsignSignerStatus")
    @SrmLength(max = 100, scopeI18key = "i18n_field_saleEsignStatus",scopeTitle = "供方签署状态")
    private String saleEsignStatus;
    /**签署状态（0-未完成；2-已完成；3-已撤销；5-已过期；7-已拒签）*/
    @TableField("esign_status")
    @Schema(description = "签署状态（0-未完成；2-已完成；3-已撤销；5-已过期；7-已拒签）")
    @Dict("srmEsignStatus")
    @SrmLength(max = 100, scopeI18key = "i18n_field_esignStatus",scopeTitle = "签署状态")
    private String esignStatus;
    /**失败原因*/
    @TableField("reason")
    @Schema(description = "失败原因")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_KmjW_2aa79c35",scopeTitle = "失败原因")
    private String reason;
    /**哪一方先盖章*/
    @TableField("first_seal")
    @Schema(description = "哪一方先盖章")
    @Dict("srmSignatoryType")
    @SrmLength(max = 100, scopeI18key = "i18n_field_pICWre_61090d0f",scopeTitle = "哪一方先盖章")
    private String firstSeal;
    /**供方是否线上盖章*/
    @TableField("is_online_sealed")
    @Schema(description = "供方是否线上盖章")
    @Dict("yn")
    @SrmLength(max = 1, scopeI18key = "i18n_column_zyH3twLIV67xJOvs",scopeTitle = "供方是否线上盖章")
    private String onlineSealed;
    /**供方是否上传盖章文件*/
    @TableField("is_sign_file_uploaded")
    @Schema(description = "供方是否上传盖章文件")
    @Dict("yn")
    @SrmLength(max = 1, scopeI18key = "i18n_column_BqQfRcWCQGdlnH74",scopeTitle = "供方是否上传盖章文件")
    private String signFileUploaded;
    /**是否退回*/
    @TableField("is_send_back")
    @Schema(description = "是否退回")
    @Dict("yn")
    @SrmLength(max = 1, scopeI18key = "i18n_field_back",scopeTitle = "是否退回")
    private String sendBack;
    /**备用字段*/
    @TableField("fbk1")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae2",scopeTitle = "fbk1")
    private String fbk1;
    /**备用字段*/
    @TableField("fbk2")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae3",scopeTitle = "fbk2")
    private String fbk2;
    /**备用字段*/
    @TableField("fbk3")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae4",scopeTitle = "fbk3")
    private String fbk3;
    /**备用字段*/
    @TableField("fbk4")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae5",scopeTitle = "fbk4")
    private String fbk4;
    /**备用字段*/
    @TableField("fbk5")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae6",scopeTitle = "fbk5")
    private String fbk5;
    /**备用字段*/
    @TableField("fbk6")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae7",scopeTitle = "fbk6")
    private String fbk6;
    /**备用字段*/
    @TableField("fbk7")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae8",scopeTitle = "fbk7")
    private String fbk7;
    /**备用字段*/
    @TableField("fbk8")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdae9",scopeTitle = "fbk8")
    private String fbk8;
    /**备用字段*/
    @TableField("fbk9")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWW_2fdaea",scopeTitle = "fbk9")
    private String fbk9;
    /**备用字段*/
    @TableField("fbk10")
    @Schema(description = "备用字段")
    @SrmLength(max = 100, scopeI18key = "i18n_field_WWWWW_5cb818e",scopeTitle = "fbk10")
    private String fbk10;
    /** 修改人, 该字段不做数据库映射 */
    @TableField(exist = false)
    @SrmLength(max = 100, scopeI18key = "i18n_field_updateName", scopeTitle = "修改人")
    private  String modifyPerson;
    /** 操作类型, 该字段不做数据库映射 */
    @TableField(exist = false)
    @SrmLength(max = 100, scopeI18key = "i18n_field_operateType", scopeTitle = "操作类型")
    private  String operateType;
    /**
     * Unlike modifyPerson and operateType just above, this field has no exist = false and is
     * persisted in column bus_version. The version is held as text capped at 100 characters, so
     * numeric ordering needs parsing: as Strings, "10" compares before "9" because '1' sorts below
     * '9'.
     */
    @TableField("bus_version")
    @Schema(description = "业务单据版本号")
    @SrmLength(max = 100, scopeI18key = "i18n_field_EStFrvy_4ac82dd3",scopeTitle = "业务单据版本号")
    private String busVersion;

}
