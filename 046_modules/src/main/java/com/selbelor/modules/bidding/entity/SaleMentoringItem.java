/*
 * Maps one row of the table sale_mentoring_item to a MyBatis-Plus entity that holds a seller-side
 * Q&A record line. Each field is bound to its column by name through @TableField. Lombok @Data
 * generates the getters and setters. Because of @EqualsAndHashCode(callSuper = false), equals and
 * hashCode compare only the fields declared here, so two instances that differ only in values
 * inherited from BaseEntity still compare equal. Every string field except fileAddress carries an
 * @SrmLength maximum: 50 for headId, relationId and toElsAccount, 1000 for remark, and 100 for the
 * others. viewStatus is tied by @Dict to the dictionary code srmHandleFlag, and the ten fbk fields
 * are spare columns whose descriptions give no meaning.
 */
package com.selbelor.modules.bidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: sale_mentoring_item对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("sale_mentoring_item")
@Tag(name = "sale_mentoring_item对象", description = "销售方答疑信息行")
public class SaleMentoringItem extends BaseEntity {
    /**
     * The value is fixed at 1. When instances go through Java serialization, changing this number
     * makes data written under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 答题次数
     */
    @TableField("item_number")
    @Schema(description = "答题次数")
    @SrmLength(max = 100)
    private String itemNumber;

    /**头id*/
    @TableField("head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * relationId is stored in the relation_id column with the same 50-character limit as headId.
     * Its Swagger description only repeats the field name, so generated API docs give no further
     * meaning for it.
     */
    @TableField("relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 采购商名称
     */
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100)
    private String purchaseName;

    /**
     * 采购商elS号
     */
    @TableField("to_els_account")
    @Schema(description = "采购商ELS号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 答疑单号
     */
    @TableField("mentoring_number")
    @Schema(description = "答疑单号")
    @SrmLength(max = 100)
    private String mentoringNumber;

    /**
     * 疑问答案
     */
    @TableField("mentoring_answer")
    @Schema(description = "疑问答案")
    @SrmLength(max = 100)
    private String mentoringAnswer;

    /**
     * 附件
     */
    @TableField("file_address")
    @Schema(description = "附件")
    private String fileAddress;

    /**
     * 查看状态
     */
    @TableField("view_status")
    @Schema(description = "查看状态")
    @Dict(value = "srmHandleFlag")
    @SrmLength(max = 100)
    private String viewStatus;

    /**
     * 备注
     */
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * 备用字段1
     */
    @TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * 备用字段2
     */
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * 备用字段3
     */
    @TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * 备用字段4
     */
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 备用字段5
     */
    @TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * 备用字段6
     */
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * 备用字段7
     */
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * 备用字段8
     */
    @TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * 备用字段9
     */
    @TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * 备用字段10
     */
    @TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;
}
