/*
 * Maps one row of the purchase_current_reconciliation_letter_item table to a MyBatis-Plus entity.
 * Each row holds a difference item, its BigDecimal amounts before and after adjustment, a reason,
 * an extension-field string and twenty spare text columns. Each field's @TableField gives its
 * exact column name, so a field can be renamed in Java while the column value must still match the
 * table. Lombok supplies getters and chainable setters that return this. equals and hashCode
 * compare only the fields declared here and ignore those inherited from BaseEntity. The
 * @ApiModelProperty positions 2 through 33 fix the order in which the fields appear in generated
 * Swagger documentation.
 */
package com.selbelor.modules.letter.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 采购往来差异对账调节对象
 */
@Data
@TableName("purchase_current_reconciliation_letter_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "purchase_current_reconciliation_letter_item对象", description = "采购往来差异调节")
public class PurchaseCurrentReconciliationLetterItem extends BaseEntity {

    /**
     * Java serialization compares this value when it reads an instance back, so changing it makes
     * copies serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**供应租户号*/
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应租户号",position = 2)
    private String toElsAccount;

    /**模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 3)
    private String templateNumber;
    /**模板版本*/
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本",position = 4)
    private String templateVersion;
    /**模板名称*/
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称",position = 5)
    private String templateName;
    /**模板账号*/
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号",position = 6)
    private String templateAccount;
    /**关联id*/
    @TableField(value = "relation_id")
    @ApiModelProperty(value = "关联id",position = 7)
    private String relationId;
    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position = 8)
    private String headId;
    /**差异项*/
    @TableField(value = "difference_term")
    @ApiModelProperty(value = "差异项",position = 9)
    private String differenceTerm;
    /**调整前*/
    @TableField(value = "before_term")
    @ApiModelProperty(value = "调整前",position = 10)
    private BigDecimal beforeTerm;
    /**调整后*/
    @TableField(value = "after_term")
    @ApiModelProperty(value = "调整后",position = 11)
    private BigDecimal afterTerm;
    /**差异原因*/
    @TableField(value = "reson")
    @ApiModelProperty(value = "差异原因",position = 12)
    private String reson;
    /**扩展字段*/
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段",position = 13)
    private String extendFields;
    /**预留字段1*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "预留字段1",position = 14)
    private String fbk1;
    /**预留字段2*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "预留字段2",position = 15)
    private String fbk2;
    /**预留字段3*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "预留字段3",position = 16)
    private String fbk3;
    /**预留字段4*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "预留字段4",position = 17)
    private String fbk4;
    /**预留字段5*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "预留字段5",position = 18)
    private String fbk5;
    /**预留字段6*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "预留字段6",position = 19)
    private String fbk6;
    /**预留字段7*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "预留字段7",position = 20)
    private String fbk7;
    /**预留字段8*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "预留字段8",position = 21)
    private String fbk8;
    /**预留字段9*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "预留字段9",position = 22)
    private String fbk9;
    /**预留字段10*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "预留字段10",position = 23)
    private String fbk10;
    /**预留字段11*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "预留字段11",position = 24)
    private String fbk11;
    /**预留字段12*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "预留字段12",position = 25)
    private String fbk12;
    /**预留字段13*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "预留字段13",position = 26)
    private String fbk13;
    /**预留字段14*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "预留字段14",position = 27)
    private String fbk14;
    /**预留字段15*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "预留字段15",position = 28)
    private String fbk15;
    /**预留字段16*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "预留字段16",position = 29)
    private String fbk16;
    /**预留字段17*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "预留字段17",position = 30)
    private String fbk17;
    /**预留字段18*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "预留字段18",position = 31)
    private String fbk18;
    /**预留字段19*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "预留字段19",position = 32)
    private String fbk19;
    /**预留字段20*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "预留字段20",position = 33)
    private String fbk20;


    @Override
    public String toString() {
        // Each value is read through its getter and concatenated in declaration order, and a null
        // field prints as the text null. The BigDecimal amounts print through BigDecimal.toString,
        // which keeps their scale, so a beforeTerm of 100.50 appears as beforeTerm=100.50 rather
        // than 100.5.
        return "PurchaseCurrentReconciliationLetterItem(" +
                "toElsAccount=" + this.getToElsAccount() +
                ", templateNumber=" + this.getTemplateNumber() +
                ", templateVersion=" + this.getTemplateVersion() +
                ", templateName=" + this.getTemplateName() +
                ", templateAccount=" + this.getTemplateAccount() +
                ", relationId=" + this.getRelationId() +
                ", headId=" + this.getHeadId() +
                ", differenceTerm=" + this.getDifferenceTerm() + ", beforeTerm=" + this.getBeforeTerm()
                + ", afterTerm=" + this.getAfterTerm() + ", reson=" + this.getReson() + ", extendFields=" + this.getExtendFields() + ", fbk1=" + this.getFbk1() + ", fbk2=" + this.getFbk2() + ", fbk3=" + this.getFbk3() + ", fbk4=" + this.getFbk4() + ", fbk5=" + this.getFbk5() + ", fbk6=" + this.getFbk6() + ", fbk7=" + this.getFbk7() + ", fbk8=" + this.getFbk8() + ", fbk9=" + this.getFbk9() + ", fbk10=" + this.getFbk10() + ", fbk11=" + this.getFbk11() + ", fbk12=" + this.getFbk12() + ", fbk13=" + this.getFbk13() + ", fbk14=" + this.getFbk14() + ", fbk15=" + this.getFbk15() + ", fbk16=" + this.getFbk16() + ", fbk17=" + this.getFbk17() + ", fbk18=" + this.getFbk18() + ", fbk19=" + this.getFbk19() + ", fbk20=" + this.getFbk20() + ")";
    }
}
