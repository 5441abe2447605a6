/*
 * Maps one row of the sale_information_records_request_head table, a price request head, to a
 * MyBatis-Plus entity that adds its own columns to those inherited from BaseHeadEntity; each field
 * names its column through @TableField, so renaming a Java field does not change the column it
 * reads. String columns carry @SrmLength maximums, from 50 to 1000 characters, and those marked
 * @Dict hold codes from the named dictionary; the four yes/no options such as needAudit are stored
 * as strings under the "yn" dictionary, not as booleans. Lombok @Data generates the accessors, and
 * callSuper = false keeps inherited fields out of equals and hashCode, so two heads whose own
 * fields all match compare equal. The spare columns fbk1 through fbk20 are all optional strings
 * capped at 100.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: sale_information_records_request_head对象：价格申请头
 */
@Data
@TableName("sale_information_records_request_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "sale_information_records_request_head对象", description = "价格申请头")
@ReadConfig(ReadConfigType.HEAD)
public class SaleInformationRecordsRequestHead extends BaseHeadEntity {


    /**
     * Fixed at 1 so that Java serialization, if it is applied to this entity, keeps treating the
     * class as the same version after fields are added or removed; changing the value makes
     * streams written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 50)
    private String templateAccount;

    /**
     * 价格申请编号
     */
    @TableField(value = "request_number")
    @Schema(description = "价格申请编号")
    @KeyWord
    @SrmLength(max = 50)
    @BusinessNumber
    private String requestNumber;

    /**
     * 供应商ELS账号
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商ELS账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商编码
     */
    @TableField(value = "supplier_code")
    @Schema(description = "供应商编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 50)
    private String busAccount;

    /**
     * 状态
     */
    @TableField(value = "status")
    @Schema(description = "状态")
    @Dict("priceRequestStatus")
    @SrmLength(max = 100)
    private String status;

    /**
     * 生成价格类型
     */
    @TableField(value = "create_price_type")
    @Schema(description = "生成价格类型")
    @Dict("createPriceType")
    @SrmLength(max = 100)
    private String createPriceType;

    /**
     * 申请说明
     */
    @TableField(value = "description")
    @Schema(description = "申请说明")
    @SrmLength(max = 1000)
    private String description;

    /**
     * 流程ID
     */
    @TableField(value = "flow_id")
    @Schema(description = "审批流程编号")
    @SrmLength(max = 50)
    private String flowId;

    /**
     * 审批状态
     */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态")
    @Dict("srmAuditStatus")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 是否需要审批
     */
    @TableField(value = "is_need_audit")
    @Schema(description = "是否需要审批")
    @Dict("yn")
    @SrmLength(max = 100)
    private String needAudit;

    /**
     * 是否需要供方确认
     */
    @TableField(value = "is_need_sale_confirm")
    @Schema(description = "是否需要供方确认")
    @Dict("yn")
    @SrmLength(max = 100)
    private String needSaleConfirm;

    /**
     * 是否审批后自动发布
     */
    @TableField(value = "is_auto_publish")
    @Schema(description = "是否审批后自动发布")
    @Dict("yn")
    @SrmLength(max = 100)
    private String autoPublish;

    /**
     * 是否允许部分生成价格主数据
     */
    @TableField(value = "part_generated_price")
    @Schema(description = "是否允许部分生成价格主数据")
    @Dict("yn")
    @SrmLength(max = 100)
    private String partGeneratedPrice;

    /**
     * 发布状态
     */
    @TableField(value = "publish_status")
    @Schema(description = "发布状态")
    @Dict("srmSendStatus")
    @SrmLength(max = 100)
    private String publishStatus;

    /**
     * 工作流类型
     */
    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型")
    @SrmLength(max = 100)
    private String workFlowType;

    /**
     * 确认备注
     */
    @TableField(value = "confirm_remark")
    @Schema(description = "确认备注")
    @SrmLength(max = 1000)
    private String confirmRemark;


    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;


    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;


    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;


    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;


    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;


    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;


    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;


    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;


    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;


    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;


    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;


    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;


    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;


    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;


    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;


    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;


    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;


    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;


    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;


    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
}
