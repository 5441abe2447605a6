/*
 * Holds one row of the els_contract_acceptance_esign table, which records an electronic-signature
 * flow for an acceptance business document, and is mapped by MyBatis-Plus. Lombok generates
 * getters and setters; the setters return the instance, so calls can be chained. Lombok also
 * generates equals and hashCode, which leave out the fields inherited from BaseEntity. The fields
 * fall into groups: the business reference, the uploaded file, a set of y/n flags, the flow id and
 * its dates, per-party and overall signing status codes, ten spare columns, and two values that
 * have no column at all.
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
 * @Description: 验收签署流程管理
 */
@TableName("els_contract_acceptance_esign")
@ApiModel(value = "els_contract_acceptance_esign对象", description = "验收签署流程管理")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ElsContractAcceptanceEsign extends BaseEntity  {
  /**
   * Fixed at 1 so that serialized instances stay readable after fields are added, as long as the
   * existing fields keep their types.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Each String field carries an SrmLength maximum that matches its column, here 50. The
   * scopeTitle and scopeI18key attributes label the field, and the key is used as it stands.
   */
  @TableField(value = "bus_account")
  @ApiModelProperty(value = "业务账号", position = 2)
  @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
  private String busAccount;

  /**
   * Stored as a code string whose labels come from the electronicSignatureBusType dictionary. The
   * property description lists 1 for a labour-service acceptance note and 2 for a contract
   * performance note.
   */
  @TableField(value = "bus_type")
  @ApiModelProperty(value = "业务类型（1.劳务服务验收单；2.合同履约单）", position = 3)
  @Dict(dicCode = "electronicSignatureBusType")
  @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_busType")
  private String busType;

  /**
   * Marked as a KeyWord field, along with businessScene, toElsAccount, purchaseName and
   * supplierName.
   */
  @TableField(value = "bus_number")
  @ApiModelProperty(value = "业务编号", position = 4)
  @KeyWord
  @SrmLength(max = 100, scopeTitle = "业务编号", scopeI18key = "i18n_field_busNumber")
  private String busNumber;

  /**
   * Id of the business record that this flow belongs to. It is held as a String of up to 50
   * characters, not as a numeric key.
   */
  @TableField(value = "relation_id")
  @ApiModelProperty(value = "业务关联id", position = 5)
  @SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
  private String relationId;

  @TableField(value = "files_name")
  @ApiModelProperty(value = "上传文件名称", position = 6)
  @SrmLength(max = 100, scopeTitle = "上传文件名称", scopeI18key = "i18n_field_filesName")
  private String filesName;

  /**
   * Id that the signing service returns for the uploaded file. It is empty until an upload has
   * produced one, and the uploaded flag below tracks that outcome separately.
   */
  @TableField(value = "files_id")
  @ApiModelProperty(value = "文件id(e签宝返回值)", position = 7)
  @SrmLength(max = 50, scopeTitle = "文件id", scopeI18key = "i18n_field_filesId")
  private String filesId;

  /**
   * Like the other is_* columns, this flag is a one-character code from the yn dictionary rather
   * than a Boolean, so checks must compare against the code string.
   */
  @TableField(value = "is_uploaded")
  @ApiModelProperty(value = "文件是否上传成功", position = 8)
  @Dict(dicCode = "yn")
  @SrmLength(max = 1, scopeTitle = "文件是否上传成功", scopeI18key = "i18n_field_uploaded")
  private String uploaded;

  @TableField(value = "is_auto_archiving")
  @ApiModelProperty(value = "是否自动归档", position = 9)
  @Dict(dicCode = "yn")
  @SrmLength(max = 1, scopeTitle = "是否自动归档", scopeI18key = "i18n_field_autoArchiving")
  private String autoArchiving;

  @TableField(value = "is_archiving")
  @ApiModelProperty(value = "是否归档", position = 10)
  @Dict(dicCode = "yn")
  @SrmLength(max = 1, scopeTitle = "是否归档", scopeI18key = "i18n_field_archiving")
  private String archiving;

  /**
   * The auto flag and the actual state are kept as separate fields for initiating, and likewise
   * for archiving. The auto flag records whether the step should happen automatically, and the
   * plain flag records whether it has happened.
   */
  @TableField(value = "is_auto_initiate")
  @ApiModelProperty(value = "是否自动开启", position = 11)
  @Dict(dicCode = "yn")
  @SrmLength(max = 1, scopeTitle = "是否自动开启", scopeI18key = "i18n_field_autoInitiate")
  private String autoInitiate;

  @TableField(value = "is_initiate")
  @ApiModelProperty(value = "是否开启", position = 12)
  @Dict(dicCode = "yn")
  @SrmLength(max = 1, scopeTitle = "是否开启", scopeI18key = "i18n_field_initiate")
  private String initiate;

  /**
   * Set once the one-step signing call has been issued for this flow.
   */
  @TableField(value = "is_launch")
  @ApiModelProperty(value = "是否已发起一步签署", position = 13)
  @Dict(dicCode = "yn")
  @SrmLength(max = 1, scopeTitle = "是否已发起一步签署", scopeI18key = "i18n_field_launch")
  private String launch;

  @TableField(value = "business_scene")
  @ApiModelProperty(value = "文件主体", position = 14)
  @KeyWord
  @SrmLength(max = 100, scopeTitle = "文件主体", scopeI18key = "i18n_field_businessScene")
  private String businessScene;

  /**
   * A number of hours before expiry, stored as text up to 100 characters long. Any arithmetic on
   * it needs parsing, and that parsing must cope with empty or non-numeric values.
   */
  @TableField(value = "contract_remind")
  @ApiModelProperty(value = "文件到期前多少时间提醒(小时)", position = 15)
  @SrmLength(max = 100, scopeTitle = "文件到期前多少时间提醒(小时)", scopeI18key = "i18n_field_contractRemind")
  private String contractRemind;

  /**
   * The notice channel is a code from the srmFlowNoticType dictionary: 1 for SMS and 2 for email,
   * as the description says.
   */
  @TableField(value = "notice_type")
  @ApiModelProperty(value = "提醒方式(1-短信，2-邮件)", position = 16)
  @Dict(dicCode = "srmFlowNoticType")
  @SrmLength(max = 100, scopeTitle = "提醒方式", scopeI18key = "i18n_field_noticeType")
  private String noticeType;

  @TableField(value = "remark")
  @ApiModelProperty(value = "流程备注", position = 17)
  @SrmLength(max = 1000, scopeTitle = "流程备注", scopeI18key = "i18n_field_flowRemark")
  private String remark;

  @TableField(value = "send_status")
  @ApiModelProperty(value = "发送状态", position = 17)
  @Dict(dicCode = "srmSendStatus")
  @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "i18n_field_sendStatus")
  private String sendStatus;

  @TableField(value = "to_els_account")
  @ApiModelProperty(value = "供应商ELS账号", position = 17)
  @KeyWord
  @SrmLength(max = 50, scopeTitle = "供应商ELS账号", scopeI18key = "i18n_title_supplierELSAccount")
  private String toElsAccount;

  @TableField(value = "purchase_name")
  @ApiModelProperty(value = "采购商名称", position = 17)
  @KeyWord
  @SrmLength(max = 100, scopeTitle = "采购商名称", scopeI18key = "i18n_field_purchaseName")
  private String purchaseName;

  @TableField(value = "supplier_name")
  @ApiModelProperty(value = "供应商名称", position = 17)
  @KeyWord
  @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_toElsDesc")
  private String supplierName;

  @TableField(value = "signer_vindicate_status")
  @ApiModelProperty(value = "签署人维护状态", position = 17)
  @Dict(dicCode = "srmSignerVindicateStatus")
  @SrmLength(max = 100, scopeTitle = "签署人维护状态", scopeI18key = "i18n_field_signerVindicateStatus")
  private String signerVindicateStatus;

  /**
   * Id of the signing flow. The value has a column limit of 50 and ties later status updates back
   * to this row.
   */
  @TableField(value = "flow_id")
  @ApiModelProperty(value = "流程id", position = 17)
  @SrmLength(max = 50, scopeTitle = "流程id", scopeI18key = "i18n_PurchaseMassProdHeadList_resultFlowId")
  private String flowId;

  /**
   * Only the day survives JSON output. It is formatted in GMT+8, so an instant at 23:00 UTC
   * serializes as the following calendar day. Request binding accepts the same yyyy-MM-dd pattern
   * with no time part.
   */
  @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
  @DateTimeFormat(pattern = "yyyy-MM-dd")
  @TableField(value = "effective_time")
  @ApiModelProperty(value = "文件有效截止时间", position = 18)
  private Date effectiveTime;

  /**
   * Deadline for completing signing. It is serialized and bound the same way as effectiveTime, so
   * it too carries only a day.
   */
  @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
  @DateTimeFormat(pattern = "yyyy-MM-dd")
  @TableField(value = "cut_off_time")
  @ApiModelProperty(value = "签署有效截止时间", position = 19)
  private Date cutOffTime;

  /**
   * This is the purchaser's status, and saleEsignStatus below holds the supplier's. Both use the
   * srmEsignSignerStatus codes 0 unsigned, 1 signed, 2 failed and 3 refused. They are tracked
   * apart from the overall esignStatus.
   */
  @TableField(value = "purchase_esign_status")
  @ApiModelProperty(value = "采方签署状态（0-未签署，1-已签署，2-失败，3-拒签）", position = 26)
  @Dict(dicCode = "srmEsignSignerStatus")
  @SrmLength(max = 100, scopeTitle = "采方签署状态", scopeI18key = "i18n_field_purchaseEsignStatus")
  private String purchaseEsignStatus;

  @TableField(value = "sale_esign_status")
  @ApiModelProperty(value = "供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）", position = 27)
  @Dict(dicCode = "srmEsignSignerStatus")
  @SrmLength(max = 100, scopeTitle = "供方签署状态", scopeI18key = "i18n_field_saleEsignStatus")
  private String saleEsignStatus;

  /**
   * The overall flow status uses the sparse codes 0, 2, 3, 5 and 7. Comparisons therefore need
   * exact codes, not ranges.
   */
  @TableField(value = "esign_status")
  @ApiModelProperty(value = "签署状态（0-未完成；2-已完成；3-已撤销；5-已过期；7-已拒签）", position = 28)
  @Dict(dicCode = "srmEsignStatus")
  @SrmLength(max = 100, scopeTitle = "签署状态", scopeI18key = "i18n_field_esignStatus")
  private String esignStatus;

  /**
   * Failure text of up to 1000 characters, matching the limit on remark.
   */
  @TableField(value = "reason")
  @ApiModelProperty(value = "失败原因", position = 24)
  @SrmLength(max = 1000, scopeTitle = "失败原因", scopeI18key = "i18n_field_KmjW_2aa79c35")
  private String reason;

  /**
   * Records which side seals first, as a code from the srmSignatoryType dictionary.
   */
  @TableField(value = "first_seal")
  @ApiModelProperty(value = "哪一方先盖章", position = 24)
  @Dict(dicCode = "srmSignatoryType")
  @SrmLength(max = 100, scopeTitle = "哪一方先盖章", scopeI18key = "i18n_field_pICWre_61090d0f")
  private String firstSeal;

  /**
   * The supplier can either seal online or upload a sealed file, and this flag and the next one
   * record each path separately.
   */
  @TableField(value = "is_online_sealed")
  @ApiModelProperty(value = "供方是否线上盖章", position = 24)
  @Dict(dicCode = "yn")
  @SrmLength(max = 1, scopeTitle = "供方是否线上盖章", scopeI18key = "i18n_column_zyH3twLIV67xJOvs")
  private String onlineSealed;

  @TableField(value = "is_sign_file_uploaded")
  @ApiModelProperty(value = "供方是否上传盖章文件", position = 24)
  @Dict(dicCode = "yn")
  @SrmLength(max = 1, scopeTitle = "供方是否上传盖章文件", scopeI18key = "i18n_column_BqQfRcWCQGdlnH74")
  private String signFileUploaded;

  /**
   * A yn flag marking whether the flow was sent back.
   */
  @TableField(value = "is_send_back")
  @ApiModelProperty(value = "是否退回", position = 24)
  @Dict(dicCode = "yn")
  @SrmLength(max = 1, scopeTitle = "是否退回", scopeI18key = "i18n_field_back")
  private String sendBack;

  /**
   * The spare columns fbk1 to fbk10 have no meaning set here. Each allows 100 characters.
   */
  @TableField(value = "fbk1")
  @ApiModelProperty(value = "备用字段", position = 20)
  @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
  private String fbk1;

  @TableField(value = "fbk2")
  @ApiModelProperty(value = "备用字段", position = 21)
  @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
  private String fbk2;

  @TableField(value = "fbk3")
  @ApiModelProperty(value = "备用字段", position = 22)
  @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
  private String fbk3;

  @TableField(value = "fbk4")
  @ApiModelProperty(value = "备用字段", position = 23)
  @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
  private String fbk4;

  @TableField(value = "fbk5")
  @ApiModelProperty(value = "备用字段", position = 24)
  @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
  private String fbk5;

  @TableField(value = "fbk6")
  @ApiModelProperty(value = "备用字段", position = 25)
  @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
  private String fbk6;

  @TableField(value = "fbk7")
  @ApiModelProperty(value = "备用字段", position = 26)
  @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
  private String fbk7;

  @TableField(value = "fbk8")
  @ApiModelProperty(value = "备用字段", position = 27)
  @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
  private String fbk8;

  @TableField(value = "fbk9")
  @ApiModelProperty(value = "备用字段", position = 28)
  @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
  private String fbk9;

  @TableField(value = "fbk10")
  @ApiModelProperty(value = "备用字段", position = 29)
  @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
  private String fbk10;

  /**
   * Because exist is false, MyBatis-Plus neither reads nor writes this field. The value lives only
   * in memory and JSON, yet it still takes part in the Lombok equals and hashCode.
   */
  @TableField(exist = false)
  @SrmLength(max = 100, scopeTitle = "修改人", scopeI18key = "i18n_field_updateName")
  private String modifyPerson;

  /**
   * Like modifyPerson, this field has no column, so it is never persisted.
   */
  @TableField(exist = false)
  @SrmLength(max = 100, scopeTitle = "操作类型", scopeI18key = "i18n_field_operateType")
  private String operateType;

  /**
   * Version of the business document that this signing flow was created for, stored as text up to
   * 100 characters long.
   */
  @TableField(value = "bus_version")
  @ApiModelProperty(value = "业务单据版本号", position = 28)
  @SrmLength(max = 100, scopeTitle = "业务单据版本号", scopeI18key = "i18n_field_EStFrvy_4ac82dd3")
  private String busVersion;

}
