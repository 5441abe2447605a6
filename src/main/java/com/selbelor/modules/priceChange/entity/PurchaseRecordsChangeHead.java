/*
 * Maps one row of the purchase_records_change_head table to a header record for a price change,
 * with each field bound to its column by @TableField. Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return the object so that calls can be chained.
 * Equals and hashCode compare only the fields declared here and ignore those inherited from
 * BaseEntity. applyTime is written to and read from JSON as yyyy-MM-dd HH:mm:ss in GMT+8, and
 * Spring binds request parameters with the same pattern. Status-like fields carry @Dict codes, and
 * templateName, changeNumber and changeType are tagged @KeyWord.
 */
package com.selbelor.modules.priceChange.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 价格变更头
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_records_change_head")
@ApiModel(value = "purchase_records_change_head对象", description = "价格变更头")
@Accessors(chain = true)
public class PurchaseRecordsChangeHead extends BaseEntity {

    /**
     * Fixes the serialization version at 1L. Java serialization then checks this value instead of
     * computing an identifier from the class shape, so adding or removing fields does not by
     * itself change it.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @ApiModelProperty(value = "业务账号", position = 2)
    @TableField("bus_account")
    private String busAccount;

    /**模板名称*/
    @ApiModelProperty(value = "模板名称", position = 3)
    @TableField("template_name")
    @KeyWord
    private String templateName;

    /**模板编码*/
    @ApiModelProperty(value = "模板编码", position = 4)
    @TableField("template_number")
    private String templateNumber;

    /**模板版本*/
    @ApiModelProperty(value = "模板版本", position = 5)
    @TableField("template_version")
    private Integer templateVersion;

    /**模板账号*/
    @ApiModelProperty(value = "模板账号", position = 6)
    @TableField("template_account")
    private String templateAccount;

    /**变更单号*/
    @ApiModelProperty(value = "变更单号", position = 7)
    @TableField("change_number")
    @KeyWord
    private String changeNumber;

    /**变更类型*/
    @ApiModelProperty(value = "变更类型", position = 8)
    @TableField("change_type")
    @KeyWord
    private String changeType;

    /**变更说明*/
    @ApiModelProperty(value = "变更说明", position = 9)
    @TableField("change_desc")
    private String changeDesc;

    /**申请时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "申请时间", position = 10)
    @TableField("apply_time")
    private Date applyTime;

    /**变更单状态*/
    @Dict(dicCode = "change_status")
    @ApiModelProperty(value = "变更单状态", position = 11)
    @TableField("enquiry_status")
    private String enquiryStatus;

    /**审批状态：0：未审批，1：审批中，2：审批通过，3：审批拒绝**/
    @Dict(dicCode = "srmAuditStatus")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 12)
    @TableField("audit_status")
    private String auditStatus;

    /**流程id*/
    @ApiModelProperty(value = "流程id", position = 13)
    @TableField("flow_id")
    private String flowId;

    /**
     * Holds a second approval state, kept apart from auditStatus and flowId. It uses the same
     * srmAuditStatus dictionary, and its Swagger text lists the codes 0 for not submitted, 1 for
     * in approval, 2 for approved and 3 for rejected. Its position of 39 sorts it near the end of
     * the generated API documentation even though it is declared before the fbk fields. Swagger
     * orders properties by the position value, not by where they are declared, so moving the field
     * in the source does not move it in the documentation.
     */
    @Dict(dicCode = "srmAuditStatus")
    @TableField("result_audit_status")
    @ApiModelProperty(value = "结果审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 39)
    private String resultAuditStatus;

    /**
     * Stores the process id for the result approval in result_flow_id. It pairs with
     * resultAuditStatus the same way flowId pairs with auditStatus, so code that starts or tracks
     * the result approval should read and write these two fields together and leave flowId and
     * auditStatus untouched.
     */
    @TableField("result_flow_id")
    @ApiModelProperty(value = "结果审流程id", position = 40)
    private String resultFlowId;

    /**fbk1*/
    @ApiModelProperty(value = "fbk1", position = 14)
    @TableField("fbk1")
    private String fbk1;

    /**fbk2*/
    @ApiModelProperty(value = "fbk2", position = 15)
    @TableField("fbk2")
    private String fbk2;

    /**fbk3*/
    @ApiModelProperty(value = "fbk3", position = 16)
    @TableField("fbk3")
    private String fbk3;

    /**fbk4*/
    @ApiModelProperty(value = "fbk4", position = 17)
    @TableField("fbk4")
    private String fbk4;

    /**fbk5*/
    @ApiModelProperty(value = "fbk5", position = 18)
    @TableField("fbk5")
    private String fbk5;

    /**fbk6*/
    @ApiModelProperty(value = "fbk6", position = 19)
    @TableField("fbk6")
    private String fbk6;

    /**fbk7*/
    @ApiModelProperty(value = "fbk7", position = 20)
    @TableField("fbk7")
    private String fbk7;

    /**fbk8*/
    @ApiModelProperty(value = "fbk8", position = 21)
    @TableField("fbk8")
    private String fbk8;

    /**fbk9*/
    @ApiModelProperty(value = "fbk9", position = 22)
    @TableField("fbk9")
    private String fbk9;

    /**fbk10*/
    @ApiModelProperty(value = "fbk10", position = 23)
    @TableField("fbk10")
    private String fbk10;

    /**fbk11*/
    @ApiModelProperty(value = "fbk11", position = 24)
    @TableField("fbk11")
    private String fbk11;

    /**fbk12*/
    @ApiModelProperty(value = "fbk12", position = 25)
    @TableField("fbk12")
    private String fbk12;

    /**fbk13*/
    @ApiModelProperty(value = "fbk13", position = 26)
    @TableField("fbk13")
    private String fbk13;

    /**fbk14*/
    @ApiModelProperty(value = "fbk14", position = 27)
    @TableField("fbk14")
    private String fbk14;

    /**fbk15*/
    @ApiModelProperty(value = "fbk15", position = 28)
    @TableField("fbk15")
    private String fbk15;

    /**fbk16*/
    @ApiModelProperty(value = "fbk16", position = 29)
    @TableField("fbk16")
    private String fbk16;

    /**fbk17*/
    @ApiModelProperty(value = "fbk17", position = 30)
    @TableField("fbk17")
    private String fbk17;

    /**fbk18*/
    @ApiModelProperty(value = "fbk18", position = 31)
    @TableField("fbk18")
    private String fbk18;

    /**fbk19*/
    @ApiModelProperty(value = "fbk19", position = 32)
    @TableField("fbk19")
    private String fbk19;

    /**fbk20*/
    @Dict(dicCode = "price_interface_status")
    @ApiModelProperty(value = "fbk20", position = 33)
    @TableField("fbk20")
    private String fbk20;

    /**扩展字段*/
    @ApiModelProperty(value = "扩展字段", position = 34)
    @TableField("extend_field")
    private String extendField;

    /**是否虚拟物料组*/
    @ApiModelProperty(value = "是否虚拟物料组", position = 34)
    @TableField("is_vir_group")
    private String virGroup;

    /**报价类型*/
    @Dict(dicCode = "srmQuoteType")
    @TableField("quote_type")
    @ApiModelProperty(value = "报价项：0:含税价、1：不含税价", position = 21)
    private String quoteType;

}
