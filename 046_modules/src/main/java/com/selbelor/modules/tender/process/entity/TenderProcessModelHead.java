/*
 * Maps one row of the tender_process_model_head table to an object through MyBatis-Plus, binding
 * each field to the column named in its @TableField and describing it for OpenAPI through @Schema.
 * The coded settings (purchase type, process type, check type, tender type, sign-up, bidding,
 * opening mode, evaluation mode and status) are held as strings such as "0" or "1" rather than
 * numbers, each tagged with the @Dict code beside it. templateVersion is the one Integer column
 * and carries no @SrmLength limit. Lombok's @Data generates the accessors, and its equals and
 * hashCode compare only the fields declared here, not those inherited from BaseHeadEntity.
 */
package com.selbelor.modules.tender.process.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 招投标模板
 */
@Data
@TableName("tender_process_model_head")
@Tag(name = "tender_process_model_head对象", description = "招标流程")
public class TenderProcessModelHead extends BaseHeadEntity {
    /**
     * Fixed version tag for Java serialization; changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /**模板名称*/
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;
    /**模板编码*/
    @TableField(value = "template_number")
    @Schema(description = "模板编码")
    @SrmLength(max = 100)
    private String templateNumber;
    /**模板版本*/
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;
    /**模板账号*/
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;
    /**流程编码*/
    @TableField(value = "tender_process_number")
    @Schema(description = "流程编码")
    @SrmLength(max = 100)
    private String tenderProcessNumber;
    /**流程名称*/
    @TableField(value = "tender_process_name")
    @Schema(description = "流程名称")
    @KeyWord
    @SrmLength(max = 100)
    private String tenderProcessName;
    /**流程描述*/
    @TableField(value = "tender_process_describe")
    @Schema(description = "流程描述")
    @SrmLength(max = 1000)
    private String tenderProcessDescribe;
    /**采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源*/
    @TableField(value = "purchase_type")
    @Schema(description = "采购方式：0-招标，1-竞争性磋商，2-竞争性谈判，3-单一来源")
    @Dict("modelPurchaseType")
    @SrmLength(max = 2)
    private String purchaseType;
    /**招标程序：0-一步法，1-两步法*/
    @TableField(value = "process_type")
    @Schema(description = "招标程序：0-一步法、1-两步法")
    @Dict("tenderProcessType")
    @SrmLength(max = 2)
    private String processType;
    /**审查方式：0-预审，1-后审*/
    @TableField(value = "check_type")
    @Schema(description = "审查方式：0-预审、1-后审")
    @Dict("tenderCheckType")
    @SrmLength(max = 2)
    private String checkType;
    /**招标类型：0：邀请招标，1：公开招标*/
    @TableField(value = "tender_type")
    @Dict("srmBiddingType")
    @Schema(description = "招标类型：0：邀请招标、1：公开招标")
    @SrmLength(max = 2)
    private String tenderType;
    /**是否报名：0-否，1-是*/
    @TableField(value = "is_sign_up")
    @Schema(description = "是否报名：0-否、1-是")
    @Dict("yn")
    @SrmLength(max = 2)
    private String signUp;
    /**是否售标：0-否，1-是*/
    @TableField(value = "is_bidding")
    @Schema(description = "是否售标：0-否、1-是")
    @Dict("yn")
    @SrmLength(max = 2)
    private String bidding;
    /**开标方式：0-全部，1-线上，2-线下*/
    @TableField(value = "bid_open_type")
    @Schema(description = "开标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    @SrmLength(max = 2)
    private String bidOpenType;
    /**评标方式：0-全部，1-线上，2-线下*/
    @TableField(value = "evaluation_type")
    @Schema(description = "评标方式：0-全部、1-线上、2-线下")
    @Dict("operationType")
    @SrmLength(max = 2)
    private String evaluationType;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;
    /**模板状态：0-未生效，1-已生效*/
    @TableField(value = "status")
    @Schema(description = "模板状态：0-未生效,1-已生效")
    @Dict("tenderProcessModelHeadStatus")
    @SrmLength(max = 100)
    private String status;

    /***************以下是预留字段***************/
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * Like fbk1, bound to a column of the same name; Lombok exposes it as getFbk2 and setFbk2.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * Declared with the same 100 limit as every other fbk column.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * Lombok generates getFbk7 and setFbk7 for this column.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * Bound to column fbk8, with the same 100 limit as its neighbours.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * Ninth of the ten fbk columns, declared the same way as the rest.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * Last field of the class; fbk10 maps to the column of the same name.
     */
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
}
