/*
 * Maps one row of the purchase_mentoring_item table, a purchaser-side Q&A line linked to its
 * header record through headId, onto a MyBatis-Plus entity whose accessors, equals, hashCode and
 * toString come from Lombok's @Data. Each field names its column explicitly through @TableField,
 * and @Schema supplies the OpenAPI descriptions. Every instance field except fileAddress carries
 * an @SrmLength maximum of 50, 100 or 1000 characters; mentoringAnswer and remark also pass a
 * title and i18n key to that check. Only answerStatus carries @Dict, with the key srmSendStatus.
 * The ten fbk columns are spare text slots of up to 100 characters with no meaning assigned here.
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

/**
 * @Description: purchase_mentoring_item
 */
@Data
@TableName("purchase_mentoring_item")
@Tag(name = "purchase_mentoring_item对象", description = "采购方答疑信息行")
public class PurchaseMentoringItem extends BaseEntity{
    /**
     * Pins the serialization version to 1L, so changing the field layout without changing this
     * value can let old serialized instances load against a mismatched shape, while changing it
     * makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**答题次数*/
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
     * Stored in column relation_id with the same 50-character cap as headId; its Schema
     * description is only the field name, so the generated API docs give it no other label.
     */
    @TableField("relation_id")
    @Schema(description = "relationId")
    @SrmLength(max = 50)
    private String relationId;

    /**采购商名称*/
    @TableField("purchase_name")
    @Schema(description = "采购商名称")
    @SrmLength(max = 100)
    private String purchaseName;

    /**供应商ELS号*/
    @TableField("to_els_account")
    @Schema(description = "供应商ELS号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商名称*/
    @TableField("supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**答疑单号*/
    @TableField("mentoring_number")
    @Schema(description = "答疑单号")
    @SrmLength(max = 100)
    private String mentoringNumber;

    /**疑问答案*/
    @TableField("mentoring_answer")
    @Schema(description = "疑问答案")
    @SrmLength(max = 100, scopeTitle = "疑问答案", scopeI18key = "i18n_title_questionAnswer")
    private String mentoringAnswer;

    /**附件*/
    @TableField("file_address")
    @Schema(description = "附件")
    private String fileAddress;

    /**查看状态*/
    @TableField("view_status")
    @Schema(description = "查看状态")
    @SrmLength(max = 100)
    private String viewStatus;

    /**发布状态*/
    @TableField("answer_status")
    @Schema(description = "发布状态")
    @Dict("srmSendStatus")
    @SrmLength(max = 100)
    private String answerStatus;

    /**备注*/
    @TableField("remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_saleBarcodeInfoHeadList_remark")
    private String remark;

    /**备用字段1*/
    @TableField("fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段2*/
    @TableField("fbk2")
    @Schema(description = "备用字段2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段3*/
    @TableField("fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段4*/
    @TableField("fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段5*/
    @TableField("fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段6*/
    @TableField("fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段7*/
    @TableField("fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段8*/
    @TableField("fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段9*/
    @TableField("fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段10*/
    @TableField("fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;
}
