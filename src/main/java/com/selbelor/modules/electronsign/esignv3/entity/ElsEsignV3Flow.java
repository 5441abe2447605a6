/*
 * Holds one row of table els_esign_v3_flow, a signing flow for one business document, with each
 * field mapped to a snake_case column through @TableField and Lombok @Data generating accessors,
 * equals, hashCode and toString. A row ties the document (account, type, number, relation id,
 * version) to supplier and purchaser names, the uploaded file and its returned file id, and each
 * side's signing progress. Yes/no states are short strings tagged with the yn dictionary rather
 * than booleans. The two dates are read and written as yyyy-MM-dd, with JSON output in GMT+8, so
 * any time of day is dropped on output.
 */
package com.selbelor.modules.electronsign.esignv3.entity;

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

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 流程对象 els_esign_v3_flow
 */
@Data
@TableName("els_esign_v3_flow")
@Tag(name = "els_esign_v3_flow对象", description = "e签宝v3签署流程")
public class ElsEsignV3Flow extends BaseEntity {

    /**
     * Fixed version id for Java serialization, used if instances of this class are serialized;
     * changing it makes bytes written under the old value fail to deserialize with
     * InvalidClassException, while adding fields under the same value leaves them null on read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @Schema(description = "业务账号")
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 业务类型（合同等）
     */
    @Schema(description = "业务类型（合同等）")
    @TableField(value = "bus_type")
    @SrmLength(max = 50)
    @Dict("electronicSignatureBusType")
    private String busType;

    /**
     * 业务编号
     */
    @Schema(description = "业务编号")
    @TableField(value = "bus_number")
    @SrmLength(max = 50)
    @KeyWord
    private String busNumber;

    /**
     * 业务关联id
     */
    @Schema(description = "业务关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 供应商ELS号
     */
    @Schema(description = "供应商ELS号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 255)
    @KeyWord
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 255)
    @KeyWord
    private String supplierName ;

    /**
     * 采购方名称
     */
    @Schema(description = "采购方名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 255)
    @KeyWord
    private String purchaseName ;

    /**
     * 上传文件名称
     */
    @Schema(description = "上传文件名称")
    @TableField(value = "files_name")
    @SrmLength(max = 50)
    private String filesName;

    /**
     * 文件id(e签宝返回值)
     */
    @Schema(description = "文件id(e签宝返回值)")
    @TableField(value = "files_id")
    @SrmLength(max = 50)
    private String filesId;

    /**
     * 文件是否上传成功
     */
    @Schema(description = "文件是否上传成功")
    @TableField(value = "is_uploaded")
    @SrmLength(max = 20)
    @Dict("yn")
    private String uploaded ;

    /**
     * 是否自动归档
     */
    @Schema(description = "是否自动归档")
    @TableField(value = "is_auto_archiving")
    @SrmLength(max = 20)
    @Dict("yn")
    private String autoArchiving;

    /**
     * 是否归档
     */
    @Schema(description = "是否归档")
    @TableField(value = "is_archiving")
    @SrmLength(max = 2)
    @Dict("yn")
    private String archiving;

    /**
     * 是否自动开启
     */
    @Schema(description = "是否自动开启")
    @TableField(value = "is_auto_initiate")
    @SrmLength(max = 20)
    @Dict("yn")
    private String autoInitiate ;

    /**
     * 是否开启
     */
    @Schema(description = "是否开启")
    @TableField(value = "is_initiate")
    @SrmLength(max = 255)
    @Dict("yn")
    private String initiate;

    /**
     * 是否已发起一步签署
     */
    @Schema(description = "是否已发起一步签署")
    @TableField(value = "is_launch")
    @SrmLength(max = 2)
    @Dict("yn")
    private String launch ;

    /**
     * 文件主体
     */
    @Schema(description = "文件主体")
    @TableField(value = "business_scene")
    @SrmLength(max = 225)
    @KeyWord
    private String businessScene ;

    /**
     * 文件到期前多少时间提醒(小时)
     */
    @Schema(description = "文件到期前多少时间提醒(小时)")
    @TableField(value = "contract_remind")
    @SrmLength(max = 225)
    private String contractRemind ;

    /**
     * 提醒方式(1-短信，2-邮件)
     */
    @Schema(description = "提醒方式(1-短信，2-邮件)")
    @TableField(value = "notice_type")
    @SrmLength(max = 2)
    @Dict("srmFlowNoticType")
    private String noticeType ;

    /**
     * 流程备注
     */
    @Schema(description = "流程备注")
    @TableField(value = "remark")
    @SrmLength(max = 225)
    private String remark ;

    /**
     * 文件有效截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "文件有效截止时间")
    @TableField(value = "effective_time")
    private Date effectiveTime;

    /**
     * 签署有效截止时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @Schema(description = "签署有效截止时间")
    @TableField(value = "cut_off_time")
    private Date cutOffTime;

    /**
     * 发送状态
     */
    @Schema(description = "发送状态")
    @TableField(value = "send_status")
    @SrmLength(max = 2)
    @Dict("yn")
    private String sendStatus;

    /**
     * 签署人维护状态
     */
    @Schema(description = "签署人维护状态")
    @TableField(value = "signer_vindicate_status")
    @SrmLength(max = 2)
    @Dict("srmSignerVindicateStatus")
    private String signerVindicateStatus;

    /**
     * 审批流程编号
     */
    @Schema(description = "审批流程编号")
    @TableField(value = "flow_id")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 采方签署状态（0-未签署，1-已签署, 2-失败，3-拒签）
     */
    @Schema(description = "采方签署状态（0-未签署，1-已签署, 2-失败，3-拒签）")
    @TableField(value = "purchase_esign_status" )
    @SrmLength(max = 2)
    @Dict("srmEsignSignerStatus")
    private String purchaseEsignStatus;

    /**
     * 供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）
     */
    @Schema(description = "供方签署状态（0-未签署，1-已签署，2-失败，3-拒签）")
    @TableField(value = "sale_esign_status" )
    @SrmLength(max = 2)
    @Dict("srmEsignSignerStatus")
    private String saleEsignStatus;

    /**
     * 签署状态（0-未完成，1-已完成）
     */
    @Schema(description = "签署状态（0-未完成，1-已完成）")
    @TableField(value = "esign_status" )
    @SrmLength(max = 2)
    @Dict("srmEsignStatus")
    private String esignStatus;

    /**
     * 是否退回（0-否，1-是）
     */
    @Schema(description = "是否退回（0-否，1-是）")
    @TableField(value = "is_send_back" )
    @SrmLength(max = 2)
    @Dict("yn")
    private String sendBack;

    /**
     * 当流程异常结束时，附加终止原因描述
     */
    @Schema(description = "当流程异常结束时，附加终止原因描述")
    @TableField(value = "reason" )
    @SrmLength(max = 65535)
    private Object reason;

    /**
     * 哪一方先盖章(purchase-采方，sale-供方)
     */
    @TableField(value = "first_seal" )
    @Schema(description = "哪一方先盖章(purchase-采方，sale-供方)")
    @SrmLength(max = 20)
    @Dict("srmSignatoryType")
    private String firstSeal;

    /**
     * 供应商是否线上盖章(默认是)
     */
    @TableField(value = "is_online_sealed" )
    @Schema(description = "供应商是否线上盖章(默认是)")
    @SrmLength(max = 20)
    @Dict("yn")
    private String onlineSealed;

    /**
     * 供应商签署文件是否上传
     */
    @TableField(value = "is_sign_file_uploaded" )
    @Schema(description = "供应商签署文件是否上传")
    @SrmLength(max = 20)
    @Dict("yn")
    private String signFileUploaded;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 业务单据版本号
     */
    @Schema(description = "业务单据版本号")
    @TableField(value = "bus_version")
    @SrmLength(max = 10)
    private String busVersion;

    /**
     * 打印模板ID
     */
    @TableField(value = "print_template_id")
    @SrmLength(max = 50)
    private String printTemplateId;

    /**
     * 供应商发送状态
     */
    @TableField(value = "sale_send_status")
    @SrmLength(max = 100)
    @Dict("saleSendStatus")
    private String saleSendStatus;

    /**
     * 是否回传签署文档
     */
    @Schema(description = "是否回传签署文档")
    @TableField(value = "is_return_signed_file")
    @Dict("yn")
    @SrmLength(max = 1, scopeTitle = "是否回传签署文档", scopeI18key = "i18n_field_KQMVPWQA_814409")
    private String returnSignedFile;

    /**
     * 回传签署文档确认状态
     */
    @Schema(description = "回传签署文档确认状态")
    @TableField(value = "return_file_audit_status")
    @Dict("srmEsignV3ConfirmStatus")
    private String returnFileConfirmStatus;
}
