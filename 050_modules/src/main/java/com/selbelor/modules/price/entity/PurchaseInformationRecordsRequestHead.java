/*
 * Maps one row of the purchase_information_records_request_head table as a MyBatis-Plus entity
 * built on BaseHeadEntity, with each persisted field bound to its column by @TableField. Lombok
 * @Data generates accessors, @Accessors(chain = true) makes each setter return this so calls can
 * be chained, and @EqualsAndHashCode(callSuper = false) builds equals and hashCode from this
 * class's own fields only. The fields cover template identity, the request number and supplier
 * identity, @Dict-tagged status values, workflow flags and remarks, twenty fbk columns and one
 * count that is not stored in the table.
 */
package com.selbelor.modules.price.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 价格申请头
 */
@TableName("purchase_information_records_request_head")
@ApiModel(value = "purchase_information_records_request_head对象", description = "价格申请头")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseInformationRecordsRequestHead extends BaseHeadEntity {
    /**
     * The version is fixed at 1L, so Java serialization checks instances against this number
     * rather than against one computed from the field layout; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    /** 关联ID */
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /** 模板编号 */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号", position = 3)
    @SrmLength(max = 50)
    private String templateNumber;
    /** 模板名称 */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 4)
    @SrmLength(max = 100)
    private String templateName;
    /** 模板版本 */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 5)
    private Integer templateVersion;
    /** 模板账号 */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    @SrmLength(max = 50)
    private String templateAccount;
    /** 价格申请编号 */
    @TableField(value = "request_number")
    @ApiModelProperty(value = "价格申请编号", position = 7)
    @KeyWord
    @SrmLength(max = 100)
    @BusinessNumber
    private String requestNumber;

    /** 供应商ELS账号 */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 7)
    @KeyWord
    @SrmLength(max = 50)
    private String toElsAccount;

    /** 供应商编码 */
    @TableField(value = "supplier_code")
    @ApiModelProperty(value = "供应商编码", position = 8)
    @SrmLength(max = 100)
    private String supplierCode;
    /** 供应商名称 */
    @TableField(value = "supplier_name")
    @ApiModelProperty(value = "供应商名称", position = 9)
    @SrmLength(max = 100)
    private String supplierName;

    /** 业务账号 */
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 10)
    @SrmLength(max = 50)
    private String busAccount;

    /** 状态 */
    @TableField(value = "status")
    @ApiModelProperty(value = "状态", position = 11)
    @Dict(dicCode = "priceRequestStatus")
    @SrmLength(max = 100)
    private String status;
    /** 生成价格方式 */
    @TableField(value = "create_price_type")
    @ApiModelProperty(value = "生成价格方式", position = 11)
    @Dict(dicCode = "createPriceType")
    @SrmLength(max = 100)
    private String createPriceType;
    /** 申请说明 */
    @TableField(value = "description")
    @ApiModelProperty(value = "申请说明", position = 12)
    @SrmLength(max = 1000)
    private String description;

    // ************************************专用于工作流**********************************************
    /** 审批流程编号 */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 13)
    @SrmLength(max = 50)
    private String flowId;

    /** 审批状态 */
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 14)
    @Dict(dicCode = "srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /** 是否需要审批 */
    @TableField(value = "is_need_audit")
    @ApiModelProperty(value = "是否需要审批", position = 15)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needAudit;

    /** 是否需要供方确认 */
    @TableField(value = "is_need_sale_confirm")
    @ApiModelProperty(value = "是否需要供方确认", position = 16)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String needSaleConfirm;

    /** 是否审批后自动发布 */
    @TableField(value = "is_auto_publish")
    @ApiModelProperty(value = "是否审批后自动发布", position = 17)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String autoPublish;

    /** 是否允许部分生成价格主数据  */
    @TableField(value = "part_generated_price")
    @ApiModelProperty(value = "是否允许部分生成价格主数据", position = 17)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String partGeneratedPrice;

    /** 发布状态 */
    @TableField(value = "publish_status")
    @ApiModelProperty(value = "发布状态", position = 17)
    @Dict(dicCode = "srmSendStatus")
    @SrmLength(max = 100)
    private String publishStatus;

    /** 工作流类型 */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 18)
    @SrmLength(max = 100)
    private String workFlowType;

    /** 审批备注 */
    @TableField(value = "audit_remark")
    @ApiModelProperty(value = "审批备注", position = 18)
    @SrmLength(max = 1000)
    private String auditRemark;

    /** 确认备注 */
    @TableField(value = "confirm_remark")
    @ApiModelProperty(value = "确认备注", position = 18)
    @SrmLength(max = 1000)
    private String confirmRemark;

    // ************************************专用于工作流**********************************************
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 20)
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 21)
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * The Swagger position is the fbk number plus 19, so fbk3 takes position 22.
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 22)
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * Column fbk4 keeps the pattern, with position 4 + 19 = 23.
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 23)
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 24)
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Column fbk6 at position 25; participateQuantity below also uses 25.
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 25)
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * Column fbk7, position 26.
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 26)
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * Column fbk8, position 27, 100-character limit.
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 27)
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * Column fbk9, position 28.
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 28)
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * Column fbk10 at position 29, following the number-plus-19 rule.
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 29)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Column fbk11, position 30.
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 30)
    @SrmLength(max = 100)
    private String fbk11;

    /**
     * Column fbk12, position 31, 100-character limit.
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 31)
    @SrmLength(max = 100)
    private String fbk12;

    /**
     * Column fbk13, position 32.
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 32)
    @SrmLength(max = 100)
    private String fbk13;

    /**
     * Column fbk14, position 33.
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 33)
    @SrmLength(max = 100)
    private String fbk14;

    /**
     * Column fbk15, position 34, 100-character limit.
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 34)
    @SrmLength(max = 100)
    private String fbk15;

    /**
     * Column fbk16, position 35.
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 35)
    @SrmLength(max = 100)
    private String fbk16;

    /**
     * Column fbk17, position 36.
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 36)
    @SrmLength(max = 100)
    private String fbk17;

    /**
     * Column fbk18, position 37.
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 37)
    @SrmLength(max = 100)
    private String fbk18;

    /**
     * Column fbk19, position 38, 100-character limit.
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 38)
    @SrmLength(max = 100)
    private String fbk19;

    /**
     * Column fbk20 closes the series at position 39; adding another fbk field would also need a
     * matching table column.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 39)
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * exist = false keeps this field out of the SQL that MyBatis-Plus generates, so it is never
     * read from or written to the table. It stays null unless some code sets it after loading.
     * Because equals and hashCode are built from this class's own fields, a set value still makes
     * two otherwise equal heads compare as different.
     */
    @TableField(exist = false)
    @ApiModelProperty(value = "参与数量", position = 25)
    private Integer participateQuantity;

}
