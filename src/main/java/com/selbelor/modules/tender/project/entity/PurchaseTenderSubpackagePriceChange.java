/*
 * Maps one row of the purchase_tender_subpackage_price_change table through MyBatis-Plus. Each
 * @TableField names the column its field reads and writes. The row records a budget change for a
 * tender subpackage: the project and subpackage ids, the project and subpackage names and the
 * subpackage code, two BigDecimal amounts, a change reason, data and approval status,
 * approval-flow fields, ten spare text fields fbk1 to fbk10, and creator and updater ids. @Excel,
 * @ApiModelProperty and @SrmLength add, field by field, an export column name and width, a Swagger
 * label and position, and a maximum length for validation. Lombok's @Data generates the accessors,
 * toString, equals and hashCode; the generated equals and hashCode compare only the fields
 * declared here, not those inherited from BaseEntity. With @Accessors(chain = true), each setter
 * returns this, so calls can be chained, as in new
 * PurchaseTenderSubpackagePriceChange().setProjectId(id).setStatus(s).
 */
package com.selbelor.modules.tender.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: PurchaseTenderSubpackagePriceChange
 */
@Data
@TableName("purchase_tender_subpackage_price_change")
@ApiModel(value="purchase_tender_subpackage_price_change对象", description="分包预算金额变更")
@Accessors(chain = true)
public class PurchaseTenderSubpackagePriceChange extends BaseEntity {
/**
 * Fixing the version at 1L lets Java serialization read back instances written before fields were
 * added or removed. Changing the value makes previously serialized instances fail to deserialize.
 */
private static final long serialVersionUID = 1L;
	
    /**
     * 招标项目名称
     */
    @TableField(value = "tender_project_name")
    @ApiModelProperty(value = "招标项目名称", position = 9)
    @SrmLength(max = 100)
    private java.lang.String tenderProjectName;

    /**
     * 分包编码
     */
    @Excel(name = "分包编码", width = 15)
    @TableField(value = "subpackage_number")
    @ApiModelProperty(value = "分包编码", position = 3)
    @SrmLength(max = 100)
    private java.lang.String subpackageNumber;

    /**
     * 分包名称
     */
    @Excel(name = "分包名称", width = 15)
    @TableField(value = "subpackage_name")
    @ApiModelProperty(value = "分包名称", position = 4)
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String subpackageName;

    /**
     * 招标项目 id
     */
    @Excel(name = "招标项目Id", width = 15)
    @TableField(value = "project_id")
    @ApiModelProperty(value = "招标项目Id", position = 2)
    @SrmLength(max = 50)
    private java.lang.String projectId;

    /**
     * 分包id
     */
    @TableField(value = "subpackage_id")
    @ApiModelProperty(value = "分包ID", position = 3)
    @SrmLength(max = 50)
    private java.lang.String subpackageId;

    /**
     * 变更金额
     */
    @Excel(name = "变更金额", width = 15)
    @TableField(value = "subpackage_change_budget")
    @ApiModelProperty(value = "变更金额", position = 4)
    @SrmLength(max = 12)
    private java.math.BigDecimal subpackageChangeBudget;

    /**
     * 预变更金额
     */
    @Excel(name = "预变更金额", width = 15)
    @TableField(value = "pre_subpackage_change_budget")
    @ApiModelProperty(value = "预变更金额", position = 4)
    @SrmLength(max = 12)
    private java.math.BigDecimal preSubpackageChangeBudget;

    /**
     * 变更原因
     */
    @Excel(name = "变更原因", width = 15)
    @TableField(value = "change_desc")
    @ApiModelProperty(value = "变更原因", position = 5)
    private java.lang.Object changeDesc;

    /**
     * 数据状态
     */
    @Excel(name = "数据状态", width = 15)
    @TableField(value = "status")
    @ApiModelProperty(value = "数据状态", position = 6)
    @SrmLength(max = 50)
    private java.lang.String status;

    /**
     * 审批状态
     */
    @Excel(name = "审批状态", width = 15)
    @TableField(value = "audit_status")
    @ApiModelProperty(value = "审批状态", position = 7)
    @SrmLength(max = 50)
    private java.lang.String auditStatus;

    /**
     * 是否审批
     */
    @Excel(name = "是否审批", width = 15)
    @TableField(value = "is_audit")
    @ApiModelProperty(value = "是否审批", position = 8)
    @SrmLength(max = 50)
    private java.lang.String audit;

    /**
     * 审批流程 ID
     */
    @Excel(name = "审批流程ID", width = 15)
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程ID", position = 9)
    @SrmLength(max = 50)
    private java.lang.String flowId;

    /**
     * 工作流类型
     */
    @Excel(name = "工作流类型", width = 15)
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 10)
    @SrmLength(max = 50)
    private java.lang.String workFlowType;

    /**
     * 备用字段fbk1
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private java.lang.String fbk1;

    /**
     * 备用字段fbk2
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private java.lang.String fbk2;

    /**
     * 备用字段fbk3
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private java.lang.String fbk3;

    /**
     * 备用字段fbk4
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private java.lang.String fbk4;

    /**
     * 备用字段fbk5
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private java.lang.String fbk5;

    /**
     * 备用字段fbk6
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private java.lang.String fbk6;

    /**
     * 备用字段fbk7
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private java.lang.String fbk7;

    /**
     * 备用字段fbk8
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private java.lang.String fbk8;

    /**
     * 备用字段fbk9
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private java.lang.String fbk9;

    /**
     * 备用字段fbk10
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
    private java.lang.String fbk10;

    /**
     * 创建人id
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 21)
    @SrmLength(max = 100)
    private java.lang.String createById;

    /**
     * 修改人id
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 22)
    @SrmLength(max = 100)
    private java.lang.String updateById;

}
