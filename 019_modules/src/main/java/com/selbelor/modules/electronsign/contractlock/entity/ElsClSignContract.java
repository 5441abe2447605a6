/*
 * Maps one row of table els_cl_sign_contract to a Java object through MyBatis-Plus, with each
 * field bound to a column by @TableField and most of them described for the Swagger API model.
 * Lombok generates getters, setters, toString, equals and hashCode. Setters return the instance,
 * so calls can be chained, and equality compares only the fields declared here, leaving out
 * BaseEntity's fields. Every String field carries an @SrmLength limit, and the coded fields name a
 * dictionary through @Dict. The class holds no logic: values come in through setters or the mapper
 * and go out through getters or JSON.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: els_cl_sign_contract
 */
@TableName(value = "els_cl_sign_contract")
@ApiModel(value="els_cl_sign_contract对象", description="契约锁合同")
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class ElsClSignContract extends BaseEntity {

    /**
     * Fixed serialization version; if instances are serialized with Java serialization, changing
     * this value makes data written before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Business account, capped at 50 characters, which is half the limit of the tenant id that
     * follows it.
     */
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField(value = "bus_account")
    @SrmLength(max = 50, scopeTitle = "业务账号", scopeI18key = "i18n_field_busAccount")
    private String busAccount;

    /**租户ID*/
    @ApiModelProperty(value = "租户ID",hidden = true)
    @TableField(value = "els_account")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "租户ID", scopeI18key = "i18n_field_VDWW_38d6ff53")
    private String elsAccount;

    /**
     * Business type, stored as a code from the electronicSignatureBusType dictionary rather than
     * as free text.
     */
    @ApiModelProperty(value = "业务类型（合同等）", position = 3)
    @TableField(value = "bus_type")
    @Dict(dicCode = "electronicSignatureBusType")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_busType")
    private String busType;

    /**
     * Business number; it shares Swagger position 4 with subject, so the order of those two in the
     * API model is not fixed by position alone.
     */
    @ApiModelProperty(value = "业务编号", position = 4)
    @TableField(value = "bus_number")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "业务编号", scopeI18key = "i18n_field_busNumber")
    private String busNumber;

    @ApiModelProperty(value = "合同主题", position = 4)
    @TableField(value = "subject")
    @SrmLength(max = 100, scopeTitle = "合同主题", scopeI18key = "i18n_field_nedD_277861c1")
    private String subject;

    /**
     * Identifier linking the contract to its business document, up to 50 characters.
     */
    @ApiModelProperty(value = "业务关联id", position = 5)
    @TableField(value = "relation_id")
    @SrmLength(max = 50, scopeTitle = "业务关联id", scopeI18key = "i18n_title_businessAssociationID")
    private String relationId;

    /**
     * Company identifier on the contract-lock side, up to 50 characters, kept apart from the
     * platform's own account fields.
     */
    @ApiModelProperty(value = "契约锁公司id", position = 5)
    @TableField(value = "company_id")
    @SrmLength(max = 50, scopeTitle = "契约锁公司id", scopeI18key = "i18n_field_AZdRCWW_3f4fa853")
    private String companyId;

    @ApiModelProperty(value = "供应商ELS号", position = 6)
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50, scopeTitle = "供应商ELS号", scopeI18key = "i18n_title_supplierElsNumber")
    private String toElsAccount;

    @ApiModelProperty(value = "供应商名称", position = 7)
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100, scopeTitle = "供应商名称", scopeI18key = "i18n_field_toElsDesc")
    private String supplierName;

    @ApiModelProperty(value = "采购方名称", position = 8)
    @TableField(value = "purchase_name")
    @SrmLength(max = 100, scopeTitle = "采购方名称", scopeI18key = "i18n_title_purchaserAccountName")
    private String purchaseName;

    /**
     * Contact value of the contract creator; its type is held separately in createContactType.
     */
    @ApiModelProperty(value = "合同创建人联系方式", position = 8)
    @TableField(value = "create_contact")
    @SrmLength(max = 100, scopeTitle = "合同创建人联系方式", scopeI18key = "合同创建人联系方式")
    private String createContact;

    /**
     * Tells how createContact should be read, as a code from the contractLockContactType
     * dictionary.
     */
    @ApiModelProperty(value = "合同创建人联系方式类型", position = 8)
    @TableField(value = "create_contact_type")
    @Dict(dicCode = "contractLockContactType")
    @SrmLength(max = 100, scopeTitle = "合同创建人联系方式类型", scopeI18key = "i18n_field_necILKHCKAc_8f62eaa4")
    private String createContactType;

    /**
     * Which party seals first, as a code from the srmSignatoryType dictionary.
     */
    @ApiModelProperty(value = "哪一方先盖章", position = 8)
    @TableField(value = "first_seal")
    @Dict(dicCode = "srmSignatoryType")
    @SrmLength(max = 100, scopeTitle = "哪一方先盖章", scopeI18key = "i18n_field_pICWre_61090d0f")
    private String firstSeal;

    /**
     * Send flag from the yn dictionary; unlike the other yn flags in this class, it allows 100
     * characters instead of 1.
     */
    @ApiModelProperty(value = "发送状态", position = 8)
    @TableField(value = "send_status")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "发送状态", scopeI18key = "i18n_field_sendStatus")
    private String sendStatus;

    /**
     * Online-sealing flag on column is_online_sealed; the field drops the "is" prefix, and because
     * it has no initializer a new instance holds null until it is set.
     */
    @ApiModelProperty(value = "是否线上盖章(默认是)", position = 8)
    @TableField(value = "is_online_sealed")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否线上盖章", scopeI18key = "i18n_title_whetherToStampOnline")
    private String onlineSealed;

    /**
     * Contract id returned by the contract-lock interface, up to 50 characters.
     */
    @ApiModelProperty(value = "契约锁接口方合同id", position = 9)
    @TableField(value = "contract_id")
    @SrmLength(max = 50, scopeTitle = "契约锁接口方合同id", scopeI18key = "i18n_field_AZdyVCneWW_255b368e")
    private String contractId;

    /**
     * Serialized to JSON as a date only, in GMT+8, so the time of day is lost; for example, an
     * instant at 23:30 UTC renders as the following calendar day.
     */
    @ApiModelProperty(value = "过期时间", position = 9)
    @TableField(value = "expire_time")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date expireTime;

    /**
     * Same date-only GMT+8 JSON format as expireTime; neither Date field has a length check.
     */
    @ApiModelProperty(value = "终止时间", position = 9)
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @TableField(value = "end_time")
    private Date endTime;

    /**
     * Contract status as a code from the contractLockContractStatus dictionary.
     */
    @ApiModelProperty(value = "合同状态", position = 10)
    @TableField(value = "contract_status")
    @Dict(dicCode = "contractLockContractStatus")
    @SrmLength(max = 100, scopeTitle = "合同状态", scopeI18key = "i18n_field_contractStatus")
    private String contractStatus;

    /**
     * Local path of the source document, up to 1000 characters; it shares its title and i18n key
     * with remoteFilePath.
     */
    @ApiModelProperty(value = "原文档单据地址", position = 10)
    @TableField(value = "local_file_path")
    @SrmLength(max = 1000, scopeTitle = "原文档单据地址", scopeI18key = "i18n_field_jQAtFnR_a66aeca4")
    private String localFilePath;

    /**
     * Remote counterpart of localFilePath, with the same 1000-character limit.
     */
    @ApiModelProperty(value = "原文档单据地址", position = 10)
    @TableField(value = "remote_file_path")
    @SrmLength(max = 1000, scopeTitle = "原文档单据地址", scopeI18key = "i18n_field_jQAtFnR_a66aeca4")
    private String remoteFilePath;

    /**
     * FieldStrategy.IGNORED puts this column in update-by-entity SQL even when the value is null,
     * so saving an entity whose documentName is null clears the stored name.
     */
    @ApiModelProperty(value = "上传文件名称", position = 11)
    @SrmLength(max = 100, scopeTitle = "上传文件名称", scopeI18key = "i18n_field_filesName")
    @TableField(value = "document_name", updateStrategy = FieldStrategy.IGNORED)
    private String documentName;

    /**
     * Also IGNORED on update, so a null documentId wipes the stored id; set it before any entity
     * update that must keep it.
     */
    @ApiModelProperty(value = "文档id(接口方返回值)", position = 12)
    @SrmLength(max = 50, scopeTitle = "文档id", scopeI18key = "i18n_field_QAWW_2faec1d7")
    @TableField(value = "document_id", updateStrategy = FieldStrategy.IGNORED)
    private String documentId;

    /**
     * Upload-success flag; this flag and the ones below are single-character yn codes.
     */
    @ApiModelProperty(value = "文件是否上传成功", position = 13)
    @TableField(value = "is_uploaded")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "文件是否上传成功", scopeI18key = "i18n_field_uploaded")
    private String uploaded;

    @ApiModelProperty(value = "文件是否归档", position = 13)
    @TableField(value = "is_archiving")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "文件是否归档", scopeI18key = "i18n_field_QIKQLA_c843e837")
    private String archiving;

    /**
     * Auto-archive flag; its Swagger position 9 puts it among the date and contract-id fields
     * rather than next to archiving.
     */
    @TableField(value = "is_auto_archiving")
    @ApiModelProperty(value = "是否自动归档", position = 9)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否自动归档", scopeI18key = "i18n_field_autoArchiving")
    private String autoArchiving;

    @ApiModelProperty(value = "是否已发起一步签署", position = 14)
    @TableField(value = "is_launch")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否已发起一步签署", scopeI18key = "i18n_field_launch")
    private String launch;

    /**
     * Process remark, up to 1000 characters.
     */
    @ApiModelProperty(value = "流程备注", position = 15)
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "流程备注", scopeI18key = "i18n_field_flowRemark")
    private String remark;

    /**
     * Status of signer setup, as a code from the srmSignerVindicateStatus dictionary.
     */
    @ApiModelProperty(value = "签署人维护状态", position = 16)
    @TableField(value = "signer_vindicate_status")
    @Dict(dicCode = "srmSignerVindicateStatus")
    @SrmLength(max = 100, scopeTitle = "签署人维护状态", scopeI18key = "i18n_field_signerVindicateStatus")
    private String signerVindicateStatus;

    /**
     * Buyer-side signing status; the model text lists 0 unsigned, 1 signed, 2 failed and 3
     * refused.
     */
    @ApiModelProperty(value = "采方签署状态（0-未签署，1-已签署, 2-失败，3-拒签）", position = 18)
    @TableField(value = "purchase_sign_status")
    @Dict(dicCode = "srmEsignSignerStatus")
    @SrmLength(max = 100, scopeTitle = "采方签署状态", scopeI18key = "i18n_field_purchaseEsignStatus")
    private String purchaseSignStatus;

    /**
     * Supplier-side signing status, using the same four codes and dictionary as
     * purchaseSignStatus.
     */
    @ApiModelProperty(value = "供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）", position = 19)
    @TableField(value = "sale_sign_status")
    @Dict(dicCode = "srmEsignSignerStatus")
    @SrmLength(max = 100, scopeTitle = "供方签署状态", scopeI18key = "i18n_field_saleEsignStatus")
    private String saleSignStatus;

    /**
     * Overall signing status, where 0 means not finished and 1 means finished, as a separate
     * column from the two per-party statuses.
     */
    @ApiModelProperty(value = "签署状态（0-未完成，1-已完成）", position = 20)
    @TableField(value = "sign_status")
    @Dict(dicCode = "srmEsignStatus")
    @SrmLength(max = 100, scopeTitle = "签署状态", scopeI18key = "i18n_field_esignStatus")
    private String signStatus;

    /**
     * Send-back flag, 0 for no and 1 for yes.
     */
    @ApiModelProperty(value = "是否退回（0-否，1-是）", position = 21)
    @TableField(value = "is_send_back")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否退回", scopeI18key = "i18n_field_back")
    private String sendBack;
    /**
     * Termination reason; IGNORED on update, so a null value erases any reason stored earlier.
     */
    @ApiModelProperty(value = "当流程异常结束时，附加终止原因描述", position = 22)
    @TableField(value = "reason", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 1000, scopeTitle = "当流程异常结束时，附加终止原因描述", scopeI18key = "i18n_field_AQLIHyWKWBusRjWMW_faa66a4d")
    private String reason;

    /**
     * fbk1 through fbk10 are spare columns of up to 100 characters each.
     */
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField(value = "fbk1")
    @SrmLength(max = 100, scopeTitle = "fbk1", scopeI18key = "i18n_field_WWWW_2fdae2")
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField(value = "fbk2")
    @SrmLength(max = 100, scopeTitle = "fbk2", scopeI18key = "i18n_field_WWWW_2fdae3")
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField(value = "fbk3")
    @SrmLength(max = 100, scopeTitle = "fbk3", scopeI18key = "i18n_field_WWWW_2fdae4")
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField(value = "fbk4")
    @SrmLength(max = 100, scopeTitle = "fbk4", scopeI18key = "i18n_field_WWWW_2fdae5")
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField(value = "fbk5")
    @SrmLength(max = 100, scopeTitle = "fbk5", scopeI18key = "i18n_field_WWWW_2fdae6")
    private String fbk5;

    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField(value = "fbk6")
    @SrmLength(max = 100, scopeTitle = "fbk6", scopeI18key = "i18n_field_WWWW_2fdae7")
    private String fbk6;

    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField(value = "fbk7")
    @SrmLength(max = 100, scopeTitle = "fbk7", scopeI18key = "i18n_field_WWWW_2fdae8")
    private String fbk7;

    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField(value = "fbk8")
    @SrmLength(max = 100, scopeTitle = "fbk8", scopeI18key = "i18n_field_WWWW_2fdae9")
    private String fbk8;

    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField(value = "fbk9")
    @SrmLength(max = 100, scopeTitle = "fbk9", scopeI18key = "i18n_field_WWWW_2fdaea")
    private String fbk9;

    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField(value = "fbk10")
    @SrmLength(max = 100, scopeTitle = "fbk10", scopeI18key = "i18n_field_WWWWW_5cb818e")
    private String fbk10;

    /**
     * Version of the business document this contract was built from, held as text.
     */
    @ApiModelProperty(value = "业务单据版本号", position = 33)
    @TableField(value = "bus_version")
    @SrmLength(max = 100, scopeTitle = "业务单据版本号", scopeI18key = "i18n_field_EStFrvy_4ac82dd3")
    private String busVersion;

    @TableField(value = "auto_send")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "自动发送", scopeI18key = "i18n_dict_JOhd_3c4f3cce")
    private String autoSend;
    /**
     * Yes/no flag from the yn dictionary, limited to one character.
     */
    @TableField(value = "is_need_check")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否需要回传文件" , scopeI18key = "i18n_field_KQTPMVQI_95fc5669")
    private String needCheck;


    /**
     * Yes/no flag for returning the signed file, limited to one character.
     */
    @TableField(value = "is_return_signed_file")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否需要回传文件" , scopeI18key = "i18n_field_KQTPMVQI_95fc5669")
    private String returnSignedFile;

    /**
     * Rejection flag; the reason is kept in rejectReason.
     */
    @TableField(value = "is_reject")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否拒绝" , scopeI18key = "i18n_title_isRefer")
    private String reject;

    /**
     * Rejection reason, up to 1000 characters; IGNORED on update, so a null value clears it in the
     * database.
     */
    @TableField(value = "reject_reason", updateStrategy = FieldStrategy.IGNORED)
    @SrmLength(max = 1000, scopeTitle = "拒绝理由" , scopeI18key = "i18n_field_FKvj_2ed69176")
    private String rejectReason;

    /**
     * Single-character yn flag for confirming the returned file.
     */
    @TableField(value = "is_return_file_confirm")
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否确认" , scopeI18key = "i18n_title_isSure")
    private String returnFileConfirm;


    /**
     * File type as a code from the contractLockFileType dictionary.
     */
    @TableField(value = "file_type")
    @Dict(dicCode = "contractLockFileType")
    @SrmLength(max = 100, scopeTitle = "文件类型" , scopeI18key = "i18n_title_isSure")
    private String fileType;


    /**
     * Yes/no flag on column is_set_creater, from the yn dictionary.
     */
    @TableField(value = "is_set_creater")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100, scopeTitle = "是否需要选择发起人" , scopeI18key = "i18n_field_KQTPMVQI_95fc5669")
    private String setCreater;

    /**
     * Initiator identifier, up to 50 characters, stored as plain text with no dictionary.
     */
    @TableField(value = "creator_id")
    @SrmLength(max = 50, scopeTitle = "发起人" , scopeI18key = "i18n_field_KQTPMVQI_95fc5669")
    private String creatorId;

    // 打印模板id
    @TableField(value = "print_template_id")
    @SrmLength(max = 50)
    private String printTemplateId;
}
