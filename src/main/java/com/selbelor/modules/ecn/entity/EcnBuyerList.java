/*
 * Maps each row of table ecn_buyer_list to one buyer entry, which headId ties to a head record;
 * every string column is bound by an explicit @TableField name, so renaming a Java field does not
 * change its column. Lombok @Data generates getters, setters, toString, equals and hashCode, and
 * since callSuper is left at its default of false, equals and hashCode compare only the fields
 * declared here, not those inherited from BaseEntity. Each field carries an @SrmLength max: 50 for
 * headId and subAccount, 100 for name, department, email and fbk1 to fbk10, and 1000 for
 * extendField. The @Schema descriptions document the fields for OpenAPI.
 */
package com.selbelor.modules.ecn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: ecn_buyer_list
 */
@Data
@TableName("ecn_buyer_list")
@Tag(name = "ecn_buyer_list对象", description = "工程变更通知采购员列表")
public class EcnBuyerList extends BaseEntity {
    /**
     * Java serialization checks this fixed value when reading instances back, so changing it makes
     * previously serialized objects of this class fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 子账号
     */
    @TableField(value = "sub_account")
    @Schema(description = "子账号")
    @SrmLength(max = 50)
    private String subAccount;

    /**
     * 名称
     */
    @TableField(value = "name")
    @Schema(description = "名称")
    @SrmLength(max = 100)
    private String name;

    /**
     * 部门
     */
    @TableField(value = "department")
    @Schema(description = "部门")
    @SrmLength(max = 100)
    private String department;

    /**
     * 邮箱
     */
    @TableField(value = "email")
    @Schema(description = "邮箱")
    @SrmLength(max = 100)
    private String email;

    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 1000)
    private String extendField;

}
