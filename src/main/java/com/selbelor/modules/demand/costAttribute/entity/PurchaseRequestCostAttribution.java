/*
 * Maps one row of the purchase_request_cost_attribution table onto a Java object through
 * MyBatis-Plus, with each field bound to its column by @TableField. The same fields are labelled
 * for spreadsheet export by @Excel and described for the Swagger API model by @ApiModelProperty,
 * whose position values order the properties from 2 to 20. Every String field carries an
 * @SrmLength maximum between 50 and 1000, while the three BigDecimal amounts and ratio carry no
 * length rule. headId is the only field without an @Excel label. Behaviour shared with other
 * entities comes from BaseEntity.
 */
package com.selbelor.modules.demand.costAttribute.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for the fields below.
 * callSuper = false means equals and hashCode compare only the fields declared in this class and
 * ignore everything inherited from BaseEntity, so two objects differing only in inherited values
 * count as equal. A maintainer who puts these objects in sets or map keys must keep that in mind.
 * chain = true makes each setter return this, so a row can be built in one expression, for example
 * new PurchaseRequestCostAttribution().setHeadId(h).setItemNumber("10").
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_request_cost_attribution")
@ApiModel(value="purchase_request_cost_attribution对象", description="采购申请费用归属")
public class PurchaseRequestCostAttribution extends BaseEntity {
    /**
     * Java serialization compares this value when an object is read back, and a mismatch throws
     * InvalidClassException. Keeping it fixed at 1 lets field changes pass that check without a
     * new number.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position = 2)
    @SrmLength(max = 50)
    private String relationId;
    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position = 3)
    @SrmLength(max = 50)
    private String headId;
    /**采购申请单号*/
    @Excel(name = "采购申请单号", width = 15)
    @TableField(value = "request_number")
    @ApiModelProperty(value = "采购申请单号",position = 4)
    @SrmLength(max = 100)
    private String requestNumber;
    /**行号*/
    @Excel(name = "行号", width = 15)
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号",position = 5)
    @SrmLength(max = 50)
    private String itemNumber;
    /**费用归属*/
    @Excel(name = "费用归属", width = 15)
    @TableField(value = "attribute")
    @ApiModelProperty(value = "费用归属",position = 6)
    @SrmLength(max = 50)
    private String attribute;
    /**承担比例*/
    @Excel(name = "承担比例", width = 15)
    @TableField(value = "share_proportion")
    @ApiModelProperty(value = "承担比例",position = 7)
    private BigDecimal shareProportion;
    /**预算可用余额*/
    @Excel(name = "预算可用余额", width = 15)
    @TableField(value = "budget_available_balance")
    @ApiModelProperty(value = "预算可用余额",position = 8)
    private BigDecimal budgetAvailableBalance;
    /**承担金额*/
    @Excel(name = "承担金额", width = 15)
    @TableField(value = "share_amount")
    @ApiModelProperty(value = "承担金额",position = 9)
    private BigDecimal shareAmount;
    /**来源类型*/
    @Excel(name = "来源类型", width = 15)
    @TableField(value = "source_type")
    @ApiModelProperty(value = "来源类型",position = 10)
    @SrmLength(max = 100)
    private String sourceType;
    /**来源单号*/
    @Excel(name = "来源单号", width = 15)
    @TableField(value = "source_number")
    @ApiModelProperty(value = "来源单号",position = 11)
    @SrmLength(max = 100)
    private String sourceNumber;
    /**来源单行号*/
    @Excel(name = "来源单行号", width = 15)
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单行号",position = 12)
    @SrmLength(max = 50)
    private String sourceItemNumber;
    /**来源单行id*/
    @Excel(name = "来源单行id", width = 15)
    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单行id",position = 13)
    @SrmLength(max = 50)
    private String sourceItemId;
    /**需方备注*/
    @Excel(name = "需方备注", width = 15)
    @TableField(value = "purchase_remark")
    @ApiModelProperty(value = "需方备注",position = 14)
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**供方备注*/
    @Excel(name = "供方备注", width = 15)
    @TableField(value = "supplier_remark")
    @ApiModelProperty(value = "供方备注",position = 15)
    @SrmLength(max = 1000)
    private String supplierRemark;
    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @ApiModelProperty(value = "扩展字段",position = 16)
    @SrmLength(max = 1000)
    private String extendField;
    /**物料唯一标识*/
    @Excel(name = "物料唯一标识", width = 15)
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识",position = 17)
    @SrmLength(max = 50)
    private String materialId;
    /**联查id*/
    @Excel(name = "联查id", width = 15)
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id",position = 18)
    @SrmLength(max = 50)
    private String documentId;
    /**流程行Id(全流程唯一)*/
    @Excel(name = "流程行Id(全流程唯一)", width = 15)
    @TableField(value = "document_item_id")
    @ApiModelProperty(value = "流程行Id(全流程唯一)",position = 19)
    @SrmLength(max = 50)
    private String documentItemId;
    /**父节点ID*/
    @Excel(name = "父节点ID", width = 15)
    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID",position = 20)
    @SrmLength(max = 50)
    private String documentParentId;
}
