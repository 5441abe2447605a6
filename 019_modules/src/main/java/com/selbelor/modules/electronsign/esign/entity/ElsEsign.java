/*
 * Maps one row of the els_esign table through MyBatis-Plus to an electronic-signature record. The
 * record is linked to a business document by account, type, number, relation id and version, and
 * also holds its signing flow, file, each party's signing status and ten spare text columns. Each
 * persisted field names its column explicitly in @TableField, so is_-prefixed columns such as
 * is_uploaded map to fields like uploaded, and renaming a field leaves its column unchanged.
 * Lombok generates the accessors, and with chain = true each setter returns this, so new
 * ElsEsign().setBusType(t).setBusNumber(n) builds a record in one expression. Equality and
 * hashCode ignore BaseEntity's fields, and both dates travel as yyyy-MM-dd, rendered to JSON in
 * GMT+8.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: els_esign
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("els_esign")
@ApiModel(value = "els_esign对象", description = "电子签章")
public class ElsEsign extends BaseEntity {
    /**
     * When instances are serialized, this pins Java serialization's version identifier at 1, so
     * adding or removing fields does not change it. Changing the value makes streams written under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号" ,position = 2)
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private java.lang.String busAccount;
    /**
     * 业务类型（合同等）
     */
    @TableField("bus_type")
    @ApiModelProperty(value = "业务类型（合同等）" ,position = 3)
    @Dict(dicCode = "electronicSignatureBusType")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_businessType")
    private java.lang.String busType;
    /**
     * 业务编号
     */
    @TableField("bus_number")
    @ApiModelProperty(value = "业务编号" ,position = 4)
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "业务编号", scopeI18key = "i18n_field_busNumber")
    private java.lang.String busNumber;
    /**
     * 业务关联id
     */
    @TableField("relation_id")
    @ApiModelProperty(value = "业务关联id" ,position = 5)
    @SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
    private java.lang.String relationId;
    /**
     * 上传文件名称
     */
    @TableField("files_name")
    @ApiModelProperty(value = "上传文件名称" ,position = 6)
    @SrmLength(max = 100, scopeTitle = "上传文件名称", scopeI18key = "i18n_field_filesName")
    private java.lang.String filesName;
    /**
     * 文件id(e签宝返回值)
     */
    @TableField("files_id")
    @ApiModelProperty(value = "文件id(e签宝返回值)" ,position = 7)
    @SrmLength(max = 50, scopeTitle = "文件id", scopeI18key = "i18n_title_fileID")
    private java.lang.String filesId;
    /**
     * 文件是否上传成功
     */
    @TableField("is_uploaded")
    @ApiModelProperty(value = "文件是否上传成功" ,position = 8)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "文件是否上传成功", scopeI18key = "i18n_field_uploaded")
    private java.lang.String uploaded;
    /**
     * 是否自动归档
     */
    @TableField("is_auto_archiving")
    @ApiModelProperty(value = "是否自动归档" ,position = 9)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否自动归档", scopeI18key = "i18n_field_autoArchiving")
    private java.lang.String autoArchiving;
    /**
     * 是否归档
     */
    @TableField("is_archiving")
    @ApiModelProperty(value = "是否归档" ,position = 10)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否归档", scopeI18key = "i18n_field_archiving")
    private java.lang.String archiving;
    /**
     * 是否自动开启
     */
    @TableField("is_auto_initiate")
    @ApiModelProperty(value = "是否自动开启" ,position = 11)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否自动开启", scopeI18key = "i18n_field_autoInitiate")
    private java.lang.String autoInitiate;
    /**
     * 是否开启
     */
    @TableField("is_initiate")
    @ApiModelProperty(value = "是否开启" ,position = 12)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否开启", scopeI18key = "i18n_field_initiate")
    private java.lang.String initiate;
    /**
     * 是否已发起一步签署
     */
    @TableField("is_launch")
    @ApiModelProperty(value = "是否已发起一步签署" ,position = 13)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否已发起一步签署", scopeI18key = "i18n_field_launch")
    private java.lang.String launch;
    /**
     * 文件主体
     */
    @TableField("business_scene")
    @ApiModelProperty(value = "文件主体" ,position = 14)
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "文件主体", scopeI18key = "i18n_field_businessScene")
    private java.lang.String businessScene;
    /**
     * 文件到期前多少时间提醒(小时)
     */
    @TableField("contract_remind")
    @ApiModelProperty(value = "文件到期前多少时间提醒(小时)" ,position = 15)
    @SrmLength(max = 100, scopeTitle = "文件到期前多少时间提醒(小时)", scopeI18key = "i18n_field_contractRemind")
    private java.lang.String contractRemind;
    /**
     * 提醒方式(1-短信，2-邮件)
     */
    @TableField("notice_type")
    @ApiModelProperty(value = "提醒方式(1-短信，2-邮件)" ,position = 16)
    @Dict(dicCode = "srmFlowNoticType")
    @SrmLength(max = 100, scopeTitle = "提醒方式", scopeI18key = "i18n_field_noticeType")
    private java.lang.String noticeType;
    /**
     * 流程备注
     */
    @TableField("remark")
    @ApiModelProperty(value = "流程备注" ,position = 17)
    @SrmLength(max = 1000, scopeTitle = "流程备注", scopeI18key = "i18n_field_flowRemark")
    private java.lang.String remark;
    /**
     * 发送状态
     */
    @TableField("send_status")
    @ApiModelProperty(value = "发送状态" ,position = 17)
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "i18n_field_sendStatus")
    private java.lang.String sendStatus;
    /**
     * 供应商ELS账号
     */
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号" ,position = 17)
    @KeyWord
    @SrmLength(max = 50, scopeTitle = "供应商ELS账号", scopeI18key = "i18n_title_supplierELSAccount")
    private java.lang.String toElsAccount;
    /**
     * 采购商名称
     */
    @TableField("purchase_name")
    @ApiModelProperty(value = "流程备注" ,position = 17)
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "流程备注", scopeI18key = "i18n_field_flowRemark")
    private java.lang.String purchaseName;
    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称" ,position = 17)
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_toElsDesc")
    private java.lang.String supplierName;

    /**
     * 签署人维护状态
     */
    @TableField("signer_vindicate_status")
    @ApiModelProperty(value = "签署人维护状态" ,position = 17)
    @Dict(dicCode = "srmSignerVindicateStatus")
    @SrmLength(max = 100, scopeTitle = "签署人维护状态", scopeI18key = "i18n_field_signerVindicateStatus")
    private java.lang.String signerVindicateStatus;

    /**
     * 流程id
     */
    @TableField("flow_id")
    @ApiModelProperty(value = "流程id" ,position = 17)
    @SrmLength(max = 50, scopeTitle = "流程id", scopeI18key = "i18n_baseForm4f89_flowId")
    private java.lang.String flowId;

    /**
     * 文件有效截止时间
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_time")
    @ApiModelProperty(value = "文件有效截止时间" ,position = 18)
    private Date effectiveTime;
    /**
     * 签署有效截止时间
     */
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("cut_off_time")
    @ApiModelProperty(value = "签署有效截止时间" ,position = 19)
    private Date cutOffTime;

    /**
     * 采方签署状态（0-未签署，1-已签署，2-失败，3-拒签）
     */
    @TableField("purchase_esign_status")
    @ApiModelProperty(value = "采方签署状态（0-未签署，1-已签署，2-失败，3-拒签）" ,position = 26)
    @Dict(dicCode = "srmEsignSignerStatus")
    @SrmLength(max = 100, scopeTitle = "采方签署状态", scopeI18key = "i18n_field_purchaseEsignStatus")
    private java.lang.String purchaseEsignStatus;
    /**
     * 供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）
     */
    @TableField("sale_esign_status")
    @ApiModelProperty(value = "供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）" ,position = 27)
    @Dict(dicCode = "srmEsignSignerStatus")
    @SrmLength(max = 100, scopeTitle = "供方签署状态", scopeI18key = "i18n_field_saleEsignStatus")
    private java.lang.String saleEsignStatus;
    /**
     * 签署状态（0-未完成；2-已完成；3-已撤销；5-已过期；7-已拒签）
     */
    @TableField("esign_status")
    @ApiModelProperty(value = "签署状态（0-未完成；2-已完成；3-已撤销；5-已过期；7-已拒签）" ,position = 28)
    @Dict(dicCode = "srmEsignStatus")
    @SrmLength(max = 100, scopeTitle = "签署状态", scopeI18key = "i18n_field_esignStatus")
    private java.lang.String esignStatus;

    /**
     * 失败原因
     */
    @TableField("reason")
    @ApiModelProperty(value = "失败原因" ,position = 24)
    @SrmLength(max = 1000, scopeTitle = "失败原因", scopeI18key = "i18n_field_KmjW_2aa79c35")
    private java.lang.String reason;


    /**
     * 哪一方先盖章
     */
    @TableField("first_seal")
    @ApiModelProperty(value = "哪一方先盖章" ,position = 24)
    @Dict(dicCode = "srmSignatoryType")
    @SrmLength(max = 100, scopeTitle = "哪一方先盖章", scopeI18key = "i18n_field_pICWre_61090d0f")
    private java.lang.String firstSeal;

    /**
     * 供方是否线上盖章
     */
    @TableField("is_online_sealed")
    @ApiModelProperty(value = "供方是否线上盖章" ,position = 24)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "供方是否线上盖章", scopeI18key = "i18n_column_zyH3twLIV67xJOvs")
    private java.lang.String onlineSealed;

    /**
     * 供方是否上传盖章文件
     */
    @TableField("is_sign_file_uploaded")
    @ApiModelProperty(value = "供方是否上传盖章文件" ,position = 24)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "供方是否上传盖章文件", scopeI18key = "i18n_column_BqQfRcWCQGdlnH74")
    private java.lang.String signFileUploaded;

    /**
     * 是否退回
     */
    @TableField("is_send_back")
    @ApiModelProperty(value = "是否退回" ,position = 24)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否退回", scopeI18key = "i18n_field_back")
    private java.lang.String sendBack;

    /**fbk1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private java.lang.String fbk1;
    /**fbk2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private java.lang.String fbk2;
    /**fbk3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 22)
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private java.lang.String fbk3;
    /**fbk4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 23)
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private java.lang.String fbk4;
    /**fbk5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 24)
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private java.lang.String fbk5;
    /**fbk6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private java.lang.String fbk6;
    /**fbk7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private java.lang.String fbk7;
    /**fbk8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private java.lang.String fbk8;
    /**fbk9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private java.lang.String fbk9;
    /**fbk10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private java.lang.String fbk10;


    @TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "修改人", scopeI18key = "i18n_field_updateName")
    private java.lang.String modifyPerson;

    @TableField(exist = false)
    @SrmLength(max = 100, scopeTitle = "操作类型", scopeI18key = "i18n_field_operateType")
    private java.lang.String operateType;
    /**
     * 业务单据版本号
     */
    @TableField(value = "bus_version")
    @ApiModelProperty(value = "业务单据版本号", position = 28)
    @SrmLength(max = 100, scopeTitle = "业务单据版本号", scopeI18key = "i18n_field_EStFrvy_4ac82dd3")
    private java.lang.String busVersion;
    /**
     * 电子签章文件模板
     */
    @TableField(value = "print_template_id")
    @SrmLength(max = 50)
    private String printTemplateId;
}
