/*
 * Maps one row of the supplier_access_group table to a Java object through MyBatis-Plus, with
 * @TableField binding each field to its named column. Lombok generates the accessors, and
 * @Accessors(chain = true) makes each setter return the object, so calls like new
 * SupplierAccessGroup().setCateCode("G1").setCateName("Metals") chain. Groups form a tree, because
 * upCateCode points at the cateCode of another row in this same table. Equality and hash codes use
 * only the fields declared here, since callSuper = false leaves out BaseHeadEntity's fields.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 供应商准入分组
 */
@Data
@TableName("supplier_access_group")
@ApiModel(value = "supplier_access_group对象", description = "供应商准入分组")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class SupplierAccessGroup extends BaseHeadEntity {
    /**
     * Fixed so that serialized instances stay compatible as long as the class keeps the same
     * shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The group's own code, which child rows reference through their upCateCode.
     */
    @ApiModelProperty(value = "分组编码", position = 2)
    @TableField("cate_code")
    @SrmLength(max = 100)
    @KeyWord
    private String cateCode;

    @ApiModelProperty(value = "分组名称", position = 3)
   	@TableField("cate_name")
    @SrmLength(max = 100)
    @KeyWord
    private String cateName;

    @ApiModelProperty(value = "分组状态", position = 4)
   	@TableField("cate_status")
    @SrmLength(max = 100)
    @Dict(dicCode = "supplierAccessGroupStatus")
    private String cateStatus;

    @ApiModelProperty(value = "分组级别编码", position = 5)
   	@TableField("cate_level_code")
    @SrmLength(max = 100)
    private String cateLevelCode;

    @ApiModelProperty(value = "上级分组编码", position = 6)
   	@TableField("up_cate_code")
    @SrmLength(max = 100)
    @Dict(dicCode = "cate_code ='${upCateCode}' and is_deleted = '0'",dictTable = "supplier_access_group",dicText = "concat(cate_code,'_',cate_name)")
    private String upCateCode;

    /**
     * A separate column that nothing in this class derives from upCateCode.
     */
    @ApiModelProperty(value = "上级分组名称", position = 7)
   	@TableField("up_cate_name")
    @SrmLength(max = 100)
    private String upCateName;

    @ApiModelProperty(value = "来源标识", position = 8)
   	@TableField("source_type")
    @SrmLength(max = 100)
    @Dict(dicCode = "supplierAccessGroupType")
    private String sourceType;

    /**
     * Capped at 50 characters, shorter than the 100 allowed for most text columns here.
     */
    @ApiModelProperty(value = "来源id", position = 9)
   	@TableField("source_id")
    @SrmLength(max = 50)
    private String sourceId;

    @ApiModelProperty(value = "来源系统", position = 10)
   	@TableField("source_system")
    @SrmLength(max = 100)
	@Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;

    @ApiModelProperty(value = "回写状态", position = 11)
   	@TableField("return_state")
    @SrmLength(max = 100)
    @Dict(dicCode = "returnState")
    private String returnState;

    @ApiModelProperty(value = "接口返回信息", position = 12)
   	@TableField("interface_msg")
    @SrmLength(max = 100)
    private String interfaceMsg;

    @ApiModelProperty(value = "公司代码", position = 13)
   	@TableField("company")
    @SrmLength(max = 100)
    private String company;

    @ApiModelProperty(value = "备注", position = 14)
   	@TableField("remark")
    @SrmLength(max = 1000)
    private String remark;

    /**
     * remark and extendFields allow 1000 characters, ten times the cap on the other text columns.
     */
    @ApiModelProperty(value = "扩展字段", position = 15)
   	@TableField("extend_fields")
    @SrmLength(max = 1000)
    private String extendFields;

    /**
     * fbk1 through fbk10 are ten spare columns, each capped at 100 characters, and this class
     * gives them no meaning.
     */
    @ApiModelProperty(value = "备用字段1", position = 16)
   	@TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @ApiModelProperty(value = "备用字段2", position = 17)
   	@TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @ApiModelProperty(value = "备用字段3", position = 18)
   	@TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @ApiModelProperty(value = "备用字段4", position = 19)
   	@TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @ApiModelProperty(value = "备用字段5", position = 20)
   	@TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    @ApiModelProperty(value = "备用字段6", position = 21)
   	@TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @ApiModelProperty(value = "备用字段7", position = 22)
   	@TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @ApiModelProperty(value = "备用字段8", position = 23)
   	@TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @ApiModelProperty(value = "备用字段9", position = 24)
   	@TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @ApiModelProperty(value = "备用字段10", position = 25)
   	@TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @ApiModelProperty(value = "模板编码",position = 2)
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;

    /**
     * A boxed Integer rather than int, so it is null when the column is null or the field was
     * never set. Unlike its neighbours, it carries no length limit.
     */
    @ApiModelProperty(value = "模板版本",position = 2)
    @TableField("template_version")
    private Integer templateVersion;

    @ApiModelProperty(value = "模板账号", position = 3)
    @TableField("template_account")
    @SrmLength(max = 100)
    private String templateAccount;

    @ApiModelProperty(value = "顺序")
    @TableField("sort_order")
    @SrmLength(scopeTitle = "顺序", scopeI18key = "i18n_field_sortOrder", max = 18)
    private BigDecimal sortOrder;

}
