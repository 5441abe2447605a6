/*
 * Maps one confirmation item of a logistics e-bidding to a row of the purchase_ebidding_confirm_lp
 * table: each field is bound to a column by @TableField, and the inherited BaseHeadEntity fields
 * come with it. Lombok @Data generates the accessors, and @Accessors(chain = true) makes every
 * setter return the entity, so calls such as new
 * PurchaseEbiddingConfirmLp().setHeadId(id).setStatus("0") can be chained. Each field with a coded
 * value carries a @Dict dictionary code: status, must (0/1) and writeType (0/1/2). Most string
 * fields carry an @SrmLength maximum, 50 for the id and account columns and 100 or 1000 for the
 * rest; content has none, so its text is not capped at that level. The Java field must maps to the
 * column is_must, so queries and wrappers that use column names must say is_must. The ten
 * fbk1–fbk10 columns are generic slots, each capped at 100 characters, and each has its own
 * Swagger position (14 to 23).
 */
package com.selbelor.modules.logisticspurchase.ebidding.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 采购竞价确认项
 */
@Data
@TableName("purchase_ebidding_confirm_lp")
@Accessors(chain = true)
@ApiModel(value = "purchase_ebidding_confirm对象", description = "采购竞价确认项")
public class PurchaseEbiddingConfirmLp extends BaseHeadEntity {
    /**
     * Pins the serialization version at 1, so adding, removing or retyping a field below does not
     * by itself fail Java's version check on previously serialized instances. Any such change must
     * therefore stay compatible with old data by hand, or this value must be raised along with it.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头表id
     */
    @ApiModelProperty(value = "头表id", position = 2)
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 关联id
     */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**
     * 确认项状态，0:新建；1：待回复；2：确认；3：拒绝
     */
    @ApiModelProperty(value = "确认项状态：0:新建、1：待回复、2：确认、3：拒绝", position = 4)
    @TableField("status")
    @Dict(dicCode = "srmEbiddingConfirmStatus")
    @SrmLength(max = 100)
    private String status;
    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号", position = 5)
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;
    /**
     * 供应商erp编码
     */
    @ApiModelProperty(value = "供应商ERP编码", position = 6)
    @TableField(value = "supplier_code")
    @SrmLength(max = 100)
    private String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 7)
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 确认要点简述
     */
    @ApiModelProperty(value = "确认要点描述", position = 8)
    @TableField(value = "confirm_desc")
    @SrmLength(max = 100, scopeTitle = "确认要点描述", scopeI18key = "i18n_field_RLPCMW_713efd4f")
    private String confirmDesc;

    /**
     * 是否必填：0:否；1：是
     */
    @ApiModelProperty(value = "是否必填：0:否、1：是", position = 9)
    @TableField("is_must")
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String must;

    /**
     * 填写类型
     */
    @ApiModelProperty(value = "填写类型：0:单选、1：多选、2：手输", position = 10)
    @TableField("write_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "ebidding_confirm_write_type")
    private String writeType;

    /**
     * 内容
     */
    @ApiModelProperty(value = "内容", position = 11)
    @TableField("content")
    private String content;

    /**
     * 需方备注
     */
    @ApiModelProperty(value = "需方备注", position = 12)
    @TableField("purchase_remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String purchaseRemark;
    /**
     * 供方备注
     */
    @ApiModelProperty(value = "供方备注", position = 13)
    @TableField("supplier_remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String supplierRemark;

    /**fbk1 */
    @ApiModelProperty(value = "fbk1", position = 14)
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2 */
    @ApiModelProperty(value = "fbk2", position = 15)
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3 */
    @ApiModelProperty(value = "fbk3", position = 16)
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4 */
    @ApiModelProperty(value = "fbk4", position = 17)
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5 */
    @ApiModelProperty(value = "fbk5", position = 18)
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6 */
    @ApiModelProperty(value = "fbk6", position = 19)
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7 */
    @ApiModelProperty(value = "fbk7", position = 20)
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8 */
    @ApiModelProperty(value = "fbk8", position = 21)
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9 */
    @ApiModelProperty(value = "fbk9", position = 22)
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10 */
    @ApiModelProperty(value = "fbk10", position = 23)
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

}
