/*
 * Persistent record of one electronic-signature flow: MyBatis-Plus maps each field to a column of
 * els_esign_v3_flow through its TableField name, and the common columns come from BaseEntity.
 * Lombok generates the accessors and toString, plus an equals/hashCode that compares only the
 * fields declared here and ignores inherited ones. Accessors(chain = true) makes each setter
 * return this, so calls can be chained. Most state is held as short code strings: yes/no flags and
 * statuses are translated for display through the dictionary code in each Dict annotation, and
 * SrmLength caps each value's length. The two dates are bound from requests and written to JSON as
 * yyyy-MM-dd in GMT+8, so any time of day is dropped on output.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serial;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 电子签流程表
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("els_esign_v3_flow")
@Accessors(chain = true)
@ApiModel(value="els_esign_v3_flow对象", description="e签宝v3签署流程")
public class ElsEsignV3Flow extends BaseEntity {

    /**
     * Fixed at 1 and marked with Serial so the compiler checks the declaration. Java serialization
     * compares this value when it reads an instance back, so changing it makes previously
     * serialized ElsEsignV3Flow objects unreadable.
     */
    @Serial
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号",position = 2)
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**业务类型（合同等）*/
    @ApiModelProperty(value = "业务类型（合同等）",position = 3)
    @TableField(value = "bus_type")
    @SrmLength(max = 50)
    @Dict(dicCode = "electronicSignatureBusType")
    private String busType;

    /**业务编号*/
    @ApiModelProperty(value = "业务编号",position = 4)
    @TableField(value = "bus_number")
    @SrmLength(max = 50)
    @KeyWord
    private String busNumber;

    /**业务关联id*/
    @ApiModelProperty(value = "业务关联id",position = 5)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**供应商ELS号*/
    @ApiModelProperty(value = "供应商ELS号",position = 6)
    @TableField(value = "to_els_account")
    @SrmLength(max = 255)
    @KeyWord
    private String toElsAccount;

    /**供应商名称*/
    @ApiModelProperty(value = "供应商名称",position = 7)
    @TableField(value = "supplier_name")
    @SrmLength(max = 255)
    @KeyWord
    private String supplierName;

    /**采购方名称*/
    @ApiModelProperty(value = "采购方名称",position = 8)
    @TableField(value = "purchase_name")
    @SrmLength(max = 255)
    @KeyWord
    private String purchaseName;

    /**上传文件名称*/
    @ApiModelProperty(value = "上传文件名称",position = 9)
    @TableField(value = "files_name")
    @SrmLength(max = 50)
    private String filesName;

    /**文件Id(e签宝返回值)*/
    @ApiModelProperty(value = "文件id(e签宝返回值)",position = 10)
    @TableField(value = "files_id")
    @SrmLength(max = 50)
    private String filesId;

    /**文件是否上传成功*/
    @ApiModelProperty(value = "文件是否上传成功",position = 11)
    @TableField(value = "is_uploaded")
    @SrmLength(max = 20)
    @Dict(dicCode = "yn")
    private String uploaded;

    /**是否自动归档*/
    @ApiModelProperty(value = "是否自动归档",position = 12)
    @TableField(value = "is_auto_archiving")
    @SrmLength(max = 20)
    @Dict(dicCode = "yn")
    private String autoArchiving;

    /**是否归档*/
    @ApiModelProperty(value = "是否归档",position = 13)
    @TableField(value = "is_archiving")
    @SrmLength(max = 2)
    @Dict(dicCode = "yn")
    private String archiving;

    /**是否自动开启*/
    @ApiModelProperty(value = "是否自动开启",position = 14)
    @TableField(value = "is_auto_initiate")
    @SrmLength(max = 20)
    @Dict(dicCode = "yn")
    private String autoInitiate;

    /**是否开启*/
    @ApiModelProperty(value = "是否开启",position = 15)
    @TableField(value = "is_initiate")
    @SrmLength(max = 255)
    @Dict(dicCode = "yn")
    private String initiate;

    /**是否发起一步签署*/
    @ApiModelProperty(value = "是否已发起一步签署",position = 16)
    @TableField(value = "is_launch")
    @SrmLength(max = 2)
    @Dict(dicCode = "yn")
    private String launch;

    /**文件主体*/
    @ApiModelProperty(value = "文件主体",position = 17)
    @TableField(value = "business_scene")
    @SrmLength(max = 225)
    @KeyWord
    private String businessScene;

    /**文件到期前多少时间提醒(小时)*/
    @ApiModelProperty(value = "文件到期前多少时间提醒(小时)",position = 18)
    @TableField(value = "contract_remind")
    @SrmLength(max = 225)
    private String contractRemind;

    /**提醒方式(1-短信，2-邮件)*/
    @ApiModelProperty(value = "提醒方式(1-短信，2-邮件)",position = 19)
    @TableField(value = "notice_type")
    @SrmLength(max = 2)
    @Dict(dicCode = "srmFlowNoticType")
    private String noticeType;

    /**流程备注*/
    @ApiModelProperty(value = "流程备注",position = 20)
    @TableField(value = "remark")
    @SrmLength(max = 225)
    private String remark;

    /**文件有效截止时间*/
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "文件有效截止时间",position = 21)
    @TableField(value = "effective_time")
    private Date effectiveTime;

    /**签署有效截止时间*/
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @ApiModelProperty(value = "签署有效截止时间",position = 22)
    @TableField(value = "cut_off_time")
    private Date cutOffTime;

    /**发送状态*/
    @ApiModelProperty(value = "发送状态", position = 23)
    @TableField(value = "send_status")
    @SrmLength(max = 2)
    @Dict(dicCode = "yn")
    private String sendStatus;

    /**签署人维护状态*/
    @ApiModelProperty(value = "签署人维护状态", position = 24)
    @TableField(value = "signer_vindicate_status")
    @SrmLength(max = 2)
    @Dict(dicCode = "srmSignerVindicateStatus")
    private String signerVindicateStatus;

    /**审批流程编号*/
    @ApiModelProperty(value = "审批流程编号", position = 25)
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**（采方）签署状态*/
    @ApiModelProperty(value = "采方签署状态（0-未签署，1-已签署, 2-失败，3-拒签）", position = 26)
    @TableField(value = "purchase_esign_status")
    @SrmLength(max = 2)
    @Dict(dicCode = "srmEsignSignerStatus")
    private String purchaseEsignStatus;

    /**（供方）签署状态*/
    @ApiModelProperty(value = "供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）", position = 27)
    @TableField(value = "sale_esign_status")
    @SrmLength(max = 2)
    @Dict(dicCode = "srmEsignSignerStatus")
    private String saleEsignStatus;

    /**签署状态*/
    @ApiModelProperty(value = "签署状态（0-未完成，1-已完成）", position = 28)
    @TableField(value = "esign_status")
    @SrmLength(max = 2)
    @Dict(dicCode = "srmEsignStatus")
    private String esignStatus;


    /**是否退回*/
    @ApiModelProperty(value = "是否退回（0-否，1-是）", position = 29)
    @TableField(value = "is_send_back")
    @SrmLength(max = 2)
    @Dict(dicCode = "yn")
    private String sendBack;

    /**当流程异常结束时，附加终止原因描述*/
    @ApiModelProperty(value = "当流程异常结束时，附加终止原因描述", position = 30)
    @TableField(value = "reason")
    @SrmLength(max = 65535)
    private Object reason;

    /**哪一方先盖章(purchase-采方，sale-供方)*/
    @ApiModelProperty(value = "哪一方先盖章(purchase-采方，sale-供方)", position = 31)
    @TableField(value = "first_seal")
    @SrmLength(max = 20)
    @Dict(dicCode = "srmSignatoryType")
    private String firstSeal;

    /**供应商是否线上盖章(默认是)*/
    @ApiModelProperty(value = "供应商是否线上盖章(默认是)", position = 32)
    @TableField(value = "is_online_sealed")
    @SrmLength(max = 20)
    @Dict(dicCode = "yn")
    private String onlineSealed;

    /**供应商签署文件是否上传*/
    @ApiModelProperty(value = "供应商签署文件是否上传", position = 33)
    @TableField(value = "is_sign_file_uploaded")
    @SrmLength(max = 20)
    @Dict(dicCode = "yn")
    private String signFileUploaded;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 34)
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 35)
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 36)
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 37)
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 38)
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 39)
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 40)
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 41)
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 42)
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @ApiModelProperty(value = "备用字段",position = 43)
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Holds the version of the business document this flow belongs to, as plain text of at most 10
     * characters. Unlike the status fields it has no Dict code, so it is returned exactly as
     * stored, with no dictionary translation. Its Swagger position 44 follows the last spare
     * column, fbk10, at 43.
     */
    @ApiModelProperty(value = "业务单据版本号",position = 44)
    @TableField(value = "bus_version")
    @SrmLength(max = 10)
    private String busVersion;
    
    /**
     * Identifier of a print template, capped at 50 characters. It has no ApiModelProperty, so the
     * generated API model lists it without a description or an explicit position, while the column
     * name still comes from TableField.
     */
    @TableField(value="print_template_id")
    @SrmLength(max=50)
    private String printTemplateId;
    
    /**
     * Supplier-side send status, kept separate from sendStatus. That field is limited to 2
     * characters and translated with the yn dictionary, while this one allows up to 100 characters
     * and is looked up in its own saleSendStatus dictionary, so the two hold codes from different
     * code sets.
     */
    @TableField(value="sale_send_status")
    @SrmLength(max=100)
    @Dict(dicCode = "saleSendStatus")
    private String saleSendStatus;

    /**
     * Yes/no flag, translated through the yn dictionary, telling whether a signed document is to
     * be returned. Its SrmLength allows only 1 character, tighter than the 2 or 20 allowed on the
     * other yn flags in this entity, so a longer code fails validation. The scopeTitle and
     * scopeI18key attributes hand the field's title and its i18n key to the SrmLength validator.
     */
    @TableField(value="is_return_signed_file")
    @ApiModelProperty(value = "是否回传签署文档",position = 26)
    @Dict(dicCode = "yn")
    @SrmLength(max = 1, scopeTitle = "是否回传签署文档", scopeI18key = "i18n_field_KQMVPWQA_814409")
    private String returnSignedFile;

    /**
     * Confirmation status of the returned signed document, translated through the
     * srmEsignV3ConfirmStatus dictionary. The Java name differs from its column,
     * return_file_audit_status, so only the TableField value ties the two together. Renaming the
     * field leaves the mapping intact, but changing that value points it at another column. No
     * SrmLength is declared, so that validator sets no length limit on it.
     */
    @TableField(value="return_file_audit_status")
    @ApiModelProperty(value = "回传签署文档确认状态",position = 26)
    @Dict(dicCode = "srmEsignV3ConfirmStatus")
    private String returnFileConfirmStatus;

}
