/*
 * Maps one row of the sale_esign table to a MyBatis-Plus entity for the supplier side of an
 * electronic signing record: business identifiers, the uploaded file and the file id the signing
 * service returns, yes/no process flags, reminder settings, two deadlines, the signing flow id and
 * status, rejection data and ten spare columns. Lombok generates the accessors, and
 * @Accessors(chain = true) makes each setter return this so that setter calls can be chained.
 * @EqualsAndHashCode(callSuper = false) compares only the fields declared here, so two objects
 * that differ only in inherited BaseEntity fields count as equal. Each column name is set by
 * @TableField rather than taken from the field name, which is why the flag fields drop the is_
 * prefix of their columns. @SrmLength bounds string lengths and names each field in messages
 * through scopeTitle and scopeI18key. The two date fields travel as yyyy-MM-dd: Jackson renders
 * them in GMT+8 and Spring parses them from request parameters.
 */
package com.selbelor.modules.electronsign.esign.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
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
 * 供方签署头
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("sale_esign")
@ApiModel(value="sale_esign对象", description="供方签署头")
public class SaleEsign extends BaseEntity {
    /**
     * Fixed serial version for Java serialization. It only matters if the class hierarchy is
     * serializable; keeping it at 1 lets instances written before a compatible change, such as
     * adding another spare column, still deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField("bus_account")
    @ApiModelProperty(value = "业务账号", position = 2)
    @SrmLength(max = 50,scopeTitle = "业务账号",scopeI18key = "i18n_field_busAccount")
    private String busAccount;
    /**业务编号*/
    @TableField("esign_number")
    @ApiModelProperty(value = "业务编号", position = 3)
    @SrmLength(max = 100,scopeTitle = "业务编号",scopeI18key = "i18n_field_busNumber")
    private String esignNumber;
    /**业务关联id*/
    @TableField("relation_id")
    @ApiModelProperty(value = "业务关联id", position = 4)
    @SrmLength(max = 50,scopeTitle = "业务关联id",scopeI18key = "i18n_title_businessAssociationID")
    private String relationId;
    /**采方ELS号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采方ELS号", position = 5)
    @SrmLength(max = 50,scopeTitle = "采方ELS号",scopeI18key = "i18n_field_cIeyWnCWWWyW_66c005f4")
    private String toElsAccount;
    /**供应商名称*/
    @TableField("supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 6)
    @SrmLength(max = 100,scopeTitle = "供应商名称",scopeI18key = "i18n_field_toElsDesc")
    private String supplierName;
    /**采购方名称*/
    @TableField("purchase_name")
    @ApiModelProperty(value = "采购方名称", position = 7)
    @SrmLength(max = 100,scopeTitle = "采购方名称",scopeI18key = "i18n_title_purchaserAccountName")
    private String purchaseName;
    /**上传文件名称*/
    @TableField("files_name")
    @ApiModelProperty(value = "上传文件名称", position = 8)
    @SrmLength(max = 100,scopeTitle = "上传文件名称",scopeI18key = "i18n_field_filesName")
    private String filesName;
    /**文件id(e签宝返回值)*/
    @TableField("files_id")
    @ApiModelProperty(value = "文件id(e签宝返回值)", position = 9)
    @SrmLength(max = 50,scopeTitle = "文件id",scopeI18key = "i18n_title_fileID")
    private String filesId;
    /**文件是否已上传e签宝*/
    @TableField("is_uploaded")
    @ApiModelProperty(value = "文件是否已上传e签宝", position = 10)
    @SrmLength(max = 1,scopeTitle = "文件是否已上传e签宝",scopeI18key = "i18n_field_uploadToEsign")
    private String uploaded;
    /**是否自动归档*/
    @TableField("is_auto_archiving")
    @ApiModelProperty(value = "是否自动归档", position = 11)
    @SrmLength(max = 1,scopeTitle = "是否自动归档",scopeI18key = "i18n_field_autoArchiving")
    private String autoArchiving;
    /**是否归档*/
    @TableField("is_archiving")
    @ApiModelProperty(value = "是否归档", position = 12)
    @SrmLength(max = 1,scopeTitle = "是否归档",scopeI18key = "i18n_field_archiving")
    private String archiving;
    /**是否自动开启*/
    @TableField("is_auto_initiate")
    @ApiModelProperty(value = "是否自动开启", position = 13)
    @SrmLength(max = 1,scopeTitle = "是否自动开启",scopeI18key = "i18n_field_autoInitiate")
    private String autoInitiate;
    /**是否开启*/
    @TableField("is_initiate")
    @ApiModelProperty(value = "是否开启", position = 14)
    @SrmLength(max = 1,scopeTitle = "是否开启",scopeI18key = "i18n_field_initiate")
    private String initiate;
    /**是否已发起一步签署*/
    @TableField("is_launch")
    @ApiModelProperty(value = "是否已发起一步签署", position = 15)
    @SrmLength(max = 1,scopeTitle = "是否已发起一步签署",scopeI18key = "i18n_field_launch")
    private String launch;
    /**文件主题*/
    @TableField("business_scene")
    @ApiModelProperty(value = "文件主题", position = 16)
    @SrmLength(max = 100,scopeTitle = "文件主题",scopeI18key = "i18n_title_findbyTitle")
    private String businessScene;
    /**文件到期前多少时间提醒*/
    @TableField("contract_remind")
    @ApiModelProperty(value = "文件到期前多少时间提醒(小时)", position = 17)
    @SrmLength(max = 100,scopeTitle = "文件到期前多少时间提醒",scopeI18key = "i18n_field_contractRemind")
    private String contractRemind;
    /**提醒方式，1-短信，2-邮件*/
    @TableField("notice_type")
    @ApiModelProperty(value = "提醒方式(1-短信，2-邮件)", position = 18)
    @SrmLength(max = 100,scopeTitle = "提醒方式",scopeI18key = "i18n_field_noticeType")
    private String noticeType;
    @TableField("remark")
    @ApiModelProperty(value = "流程备注", position = 19)
    @SrmLength(max = 1000,scopeTitle = "流程备注",scopeI18key = "i18n_field_flowRemark")
    private String remark;
    /**文件有效截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("effective_time")
    @ApiModelProperty(value = "文件有效截止时间", position = 20)
    private Date effectiveTime;
    /**签署有效截止时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("cut_off_time")
    @ApiModelProperty(value = "签署有效截止时间", position = 21)
    private Date cutOffTime;
    @TableField("is_pass_back")
    @ApiModelProperty(value = "回传状态", position = 22)
    @SrmLength(max = 1,scopeTitle = "回传状态",scopeI18key = "i18n_field_MVzE_28b41f8d")
    private String passBack;
    /**
     * Signer maintenance status, a string of up to 100 characters kept apart from the
     * one-character maintenanceSignatory flag below. The two columns are independent fields here,
     * so nothing in this class keeps them consistent when only one of them is set.
     */
    @TableField("signer_vindicate_status")
    @ApiModelProperty(value = "签署人维护状态", position = 23)
    @SrmLength(max = 100,scopeTitle = "签署人维护状态",scopeI18key = "i18n_field_signerVindicateStatus")
    private String signerVindicateStatus;
    /**签署流程id*/
    @TableField("flow_id")
    @ApiModelProperty(value = "签署流程id", position = 24)
    @SrmLength(max = 50,scopeTitle = "签署流程id",scopeI18key = "i18n_field_PWQLWW_f27aa939")
    private String flowId;
    @TableField("is_maintenance_signatory")
    @ApiModelProperty(value = "是否已维护签署人", position = 25)
    @SrmLength(max = 1,scopeTitle = "是否已维护签署人",scopeI18key = "i18n_field_vindicateSigner")
    private String maintenanceSignatory;
    /**是否回传签署文档*/
    @TableField("is_return_signed_file")
    @ApiModelProperty(value = "是否回传签署文档", position = 26)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1,scopeTitle = "是否回传签署文档",scopeI18key = "i18n_field_KQMVPWQA_814409")
    private String returnSignedFile;
    /**签署状态（0-未完成，1-已完成）*/
    @TableField("esign_status")
    @ApiModelProperty(value = "签署状态（0-未完成，1-已完成）", position = 27)
    @SrmLength(max = 100,scopeTitle = "签署状态",scopeI18key = "i18n_field_esignStatus")
    private String esignStatus;
    /**是否驳回（0-否，1-是）*/
    @TableField("is_reject")
    @ApiModelProperty(value = "是否驳回（0-否，1-是）", position = 28)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1,scopeTitle = "是否驳回",scopeI18key = "i18n_field_KQrM_2fc224e2")
    private String reject;
    /**驳回原因*/
    @TableField("reject_reason")
    @ApiModelProperty(value = "驳回原因", position = 29)
    private Object rejectReason;
    /**当流程异常结束时，附加终止原因描述*/
    @TableField("reason")
    @ApiModelProperty(value = "当流程异常结束时，附加终止原因描述", position = 30)
    private Object reason;
    /**签署文档（e签宝签署完成）*/
    @TableField("esign_file")
    @ApiModelProperty(value = "签署文档（e签宝签署完成）", position = 31)
    @SrmLength(max = 1000,scopeTitle = "签署文档",scopeI18key = "i18n_field_PWQA_3a0e0a70")
    private String esignFile;
    /**备用字段*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;
    /**备用字段*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;
    /**备用字段*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;
    /**备用字段*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 35)
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;
    /**备用字段*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 36)
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;
    /**备用字段*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 37)
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;
    /**备用字段*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 38)
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;
    /**备用字段*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 39)
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;
    /**备用字段*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 40)
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;
    /**备用字段*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 41)
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;
    /**回传文件是否确认*/
    @TableField("is_return_file_confirm")
    @ApiModelProperty(value = "回传文件是否确认", position = 42)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1,scopeTitle = "回传文件是否确认",scopeI18key = "i18n_field_ConfirmSendBackFile")
    private String returnFileConfirm;
}
