/*
 * Describes one row of the purchase_attachment_record table, which records an attachment being
 * sent to a supplier account and whether and when the supplier checked it. MyBatis-Plus maps each
 * field to the column named in its @TableField. Lombok generates the accessors, equals, hashCode
 * and toString. Because equality ignores superclass fields, two records whose own fields all match
 * compare equal even when their inherited BaseEntity values differ. Jackson writes both timestamps
 * as "yyyy-MM-dd HH:mm:ss" in GMT+8, and Spring binding parses request parameters with the same
 * pattern. The comments in the file give receiveStatus as "0" for not received and "1" for
 * received, stored as text rather than as a number.
 */
package com.selbelor.modules.attachment.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 附件发送记录
 */
@Tag(name = "purchase_attachment_record对象", description = "附件发送记录")
@Data
@TableName("purchase_attachment_record")
@EqualsAndHashCode(callSuper = false)
public class PurchaseAttachmentRecord extends BaseEntity {

    /**
     * A fixed version number tells Java serialization that instances written earlier still match
     * this class. This applies only if BaseEntity is Serializable. Changing the value makes
     * previously serialized copies fail with InvalidClassException when they are read back, so
     * keep it unchanged when adding fields. An added field is then simply left null on old copies.
     */
    private static final long serialVersionUID = 1L;

    /**关联id*/
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**附件id*/
    @Schema(description = "附件id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**供应商账号*/
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**供应商编码*/
    @Schema(description = "供应商编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**发送时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "发送时间")
    @TableField(value = "send_time")
    private Date sendTime;
    /**查收状态：0:否，1：是*/
    @Schema(description = "查收状态：0:否、1：是")
    @TableField(value = "receive_status")
    @Dict("yn")
    @SrmLength(max = 100)
    private String receiveStatus;
    /**查收时间*/
    @JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @Schema(description = "查收时间")
    @TableField(value = "receive_time")
    private Date receiveTime;
    /**采购备注*/
    @Schema(description = "采购备注")
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000)
    private String purchaseRemark;
    /**供应商备注*/
    @Schema(description = "供应商备注")
    @TableField(value = "sale_remark")
    @SrmLength(max = 1000)
    private String saleRemark;
    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;
    /**fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 100)
    private String extendField;
}
