/*
 * Maps one row of the supplier_customer table to a MyBatis-Plus entity, with each field tied to
 * its column by name through TableField and described for OpenAPI through Schema. Lombok's Data
 * generates the getters, setters and toString, while EqualsAndHashCode with callSuper set to false
 * compares only the fields declared here. Two instances that differ only in fields inherited from
 * BaseEntity therefore count as equal and hash alike. SrmLength declares length limits of 50 for
 * headId and 100 for most other strings. The clientsYear, pageBean and extendField fields carry no
 * such limit, so they are the ones left open for longer content. The ten numbered fbk columns all
 * share the same 100 limit and are stored as plain strings.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: 客户
 */
@Data
@TableName("supplier_customer")
@Tag(name = "supplier_customer对象", description = "客户")
@EqualsAndHashCode(callSuper = false)
public class SupplierCustomer extends BaseEntity {

    /**
     * Held fixed at 1L so that Java serialization sees the same class version even after fields
     * are added or removed. Changing the value makes instances serialized under the old value fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 对应企业信息表id
     */
    @TableField(value = "head_id")
    @Schema(description = "对应企业信息表id")
    @SrmLength(max = 50)
    private String headId;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 年份数量
     */
    @TableField(value = "clients_year")
    @Schema(description = "年份数量")
    private String clientsYear;

    /**
     * 销售信息
     */
    @TableField(value = "page_bean")
    @Schema(description = "销售信息")
    private String pageBean;

    /**
     * 年份
     */
    @TableField(value = "customer_year")
    @Schema(description = "年份")
    @SrmLength(max = 100)
    private String customerYear;

    /**
     * 扩展字段
     */
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * 版本
     */
    @TableField(value = "template_version")
    @Schema(description = "版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;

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

}
