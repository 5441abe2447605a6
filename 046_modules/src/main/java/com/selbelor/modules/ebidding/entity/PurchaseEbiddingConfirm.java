/*
 * Maps one row of the purchase_ebidding_confirm table through MyBatis-Plus, holding one
 * confirmation item tied to a head record by headId and to another record by relationId, with its
 * status, supplier identity, required flag, write type, answer content, the two remarks and the
 * extension columns fbk1 to fbk10. Lombok @Data generates the accessors, and because
 * @EqualsAndHashCode sets callSuper to false, equality and hash codes use only the fields declared
 * here, not those inherited from BaseHeadEntity. @Dict links status, must and writeType to named
 * dictionaries for code translation, and @SrmLength caps string lengths. The Java field must is
 * bound to column is_must only through its @TableField value, and content carries no @SrmLength
 * limit.
 */
package com.selbelor.modules.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_ebidding_confirm
 */
@Data
@TableName("purchase_ebidding_confirm")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_ebidding_confirm对象", description = "采购竞价确认项")
public class PurchaseEbiddingConfirm extends BaseHeadEntity {

    /**
     * Fixed at 1L so that Java serialization compatibility is decided by this constant rather than
     * a computed class hash; changing it makes previously serialized instances fail to deserialize
     * into this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头表id
     */
    @Schema(description = "头表id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 确认项状态：0:新建、1：待回复、2：确认、3：拒绝
     */
    @Schema(description = "确认项状态：0:新建、1：待回复、2：确认、3：拒绝")
    @TableField(value = "status")
    @Dict("srmEbiddingConfirmStatus")
    @SrmLength(max = 100)
    private String status;
    /**
     * 供应商账号
     */
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;
    /**
     * 确认要点描述
     */
    @Schema(description = "确认要点描述")
    @TableField(value = "confirm_desc")
    @SrmLength(max = 100, scopeTitle = "确认要点描述", scopeI18key = "i18n_field_RLPCMW_713efd4f")
    private String confirmDesc;
    /**
     * 是否必填：0:否、1：是
     */
    @Schema(description = "是否必填：0:否、1：是")
    @TableField(value = "is_must")
    @Dict("yn")
    @SrmLength(max = 100)
    private String must;
    /**
     * 填写类型：0:单选、1：多选、2：手输
     */
    @Schema(description = "填写类型：0:单选、1：多选、2：手输")
    @TableField(value = "write_type")
    @Dict("ebidding_confirm_write_type")
    @SrmLength(max = 100)
    private String writeType;
    /**
     * 内容
     */
    @Schema(description = "内容")
    @TableField(value = "content")
    private String content;
    /**
     * 需方备注
     */
    @Schema(description = "需方备注")
    @TableField(value = "purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @Schema(description = "供方备注")
    @TableField(value = "supplier_remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String supplierRemark;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
