/*
 * A MyBatis-Plus entity for one row of the purchase_inspection_score_group table, with each field
 * bound to its column by @TableField. Bean Validation checks three required text fields,
 * @SrmLength declares a maximum length on every field, and @Dict links three fields to named
 * dictionary codes. Lombok generates the accessors, equality and hashing.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * With chain = true, each generated setter returns this, so calls can be chained. callSuper =
 * false means equals and hashCode compare only the fields declared here, so two rows that differ
 * only in inherited BaseEntity fields compare as equal.
 */
@Data
@Accessors(chain = true)
@TableName("purchase_inspection_score_group")
@ApiModel(value = "purchase_inspection_socre_group对象", description = "采购方考察单考察小组")
@EqualsAndHashCode(callSuper = false)
public class PurchaseInspectionScoreGroup extends BaseEntity {

    /**
     * The four string columns from here to toSaleId have no required check and share a declared
     * maximum of 50.
     */
    @TableField(value = "bus_account")
    @SrmLength(max = 50)
    private String busAccount;

    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;

    @TableField(value = "to_sale_id")
    @SrmLength(max = 50)
    private String toSaleId;

    @TableField(value = "group_role")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::GROUP_ROLE_NOT_NULL")
    @Dict(dicCode = "site_inspection_group_role")
    @SrmLength(max = 100)
    private String groupRole;

    /**
     * This is the second of the three required fields, and it uses its own enum message key.
     */
    @TableField(value = "els_sub_account")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ELS_SUB_ACCOUNT_NOT_NULL")
    @SrmLength(max = 50)
    private String elsSubAccount;

    @TableField(value = "user_name")
    @SrmLength(max = 100)
    private String userName;

    /**
     * This is the third required field, and it is tied to the inspection_item_classify dictionary
     * code.
     */
    @TableField(value = "inspection_classify")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::INSPECTION_CLASSIFY_NOT_NULL")
    @Dict(dicCode = "inspection_item_classify")
    @SrmLength(max = 100)
    private String inspectionClassify;

    /**
     * This field also carries a dictionary code but, unlike the three fields above, it may be
     * blank.
     */
    @TableField(value = "score_type")
    @Dict(dicCode = "site_inspection_score_type")
    @SrmLength(max = 100)
    private String scoreType;

    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * fbk1 through fbk20 all follow one pattern: each maps to the column of the same name,
     * declares a maximum of 100, and has no other constraint.
     */
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * This field has the same declared maximum of 1000 as remark, the largest limit in the class.
     */
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;


}
