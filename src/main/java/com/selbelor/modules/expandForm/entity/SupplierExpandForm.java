/*
 * Maps one row of the supplier_expand_form table to a MyBatis-Plus entity that holds a supplier's
 * extended information. @TableField binds each field to its column, and @ApiModelProperty supplies
 * the Swagger description and display position for each field. headId links the row to the
 * supplier master record, and itemNumber holds its line number. The template fields record the
 * template code, version, name and account that the row belongs to. Fields marked with @Dict also
 * carry a dictionary code, such as "yn" on the flag fields fbk8, fbk9 and fbk10. The columns named
 * fbk1 to fbk20 keep their raw column names, and their Chinese comments give their meaning.
 */
package com.selbelor.modules.expandForm.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("supplier_expand_form")
@ApiModel(value = "supplier_expand_form对象", description = "供应商拓展信息")
public class SupplierExpandForm extends BaseEntity {
    /**
     * Fixes the identifier that Java serialization checks when an object is read back. Keeping it
     * at 1 means that adding or removing fields does not by itself make previously serialized
     * instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    /** 授权代理品牌 */
    @ApiModelProperty(value = "授权代理品牌",position = 2)
    @TableField("authorized_brand")
    private String authorizedBrand;

    /** 准入品类 */
    @ApiModelProperty(value = "准入品类",position = 3)
    @TableField("access_category")
    private String accessCategory;

    /** 供应商分类 */
    @ApiModelProperty(value = "供应商分类",position = 4)
    @TableField("supplier_classify")
    @Dict(dicCode = "Supplier_class2")
    private String supplierClassify;
    /** 模板编码 */
    @ApiModelProperty(value = "模板编码",position = 5)
    @TableField("template_number")
    private String templateNumber;

    /** 模板版本 */
    @ApiModelProperty(value = "模板版本",position = 6)
    @TableField("template_version")
    private Integer templateVersion;

    /** 模板名称 */
    @ApiModelProperty(value = "模板名称",position = 7)
    @TableField("template_name")
    private String templateName;

    /** 模板账号 */
    @ApiModelProperty(value = "模板账号",position = 8)
    @TableField("template_account")
    private String templateAccount;

    /** 是否协同 */
    @ApiModelProperty(value = "是否协同",position = 9)
    @TableField("need_coordination")
    @Dict(dicCode = "yn")
    private String needCoordination;

    /** 采购负责人 */
    @ApiModelProperty(value = "采购负责人",position = 10)
    @TableField("principal")
    private String principal;

    /** 供应商分类档案 */
    @ApiModelProperty(value = "供应商分类档案",position = 11)
    @TableField("supplier_file_type_name")
    private String supplierFileTypeName;

    /** 供应商分类档案id */
    @ApiModelProperty(value = "供应商分类档案id",position = 12)
    @TableField("supplier_file_type_id")
    @Dict(dicCode = "supplierClassification")
    private String supplierFileTypeId;

    /** 供应商颜色等级 */
    @ApiModelProperty(value = "供应商颜色等级",position = 13)
    @TableField("fbk20")
    @Dict(dicCode = "stateAdjust")
    private String fbk20;

    /** 供应商绩效等级 */
    @ApiModelProperty(value = "供应商绩效等级",position = 14)
    @TableField("fbk19")
    private String fbk19;

    /** 结算方式 */
    @ApiModelProperty(value = "结算方式",position = 15)
    @TableField("fbk18")
    private String fbk18;

    /** 信用期限 */
    @ApiModelProperty(value = "信用期限",position = 16)
    @TableField("fbk17")
    private String fbk17;

    /** 供应商资质及供货范围描述 */
    @ApiModelProperty(value = "供应商资质及供货范围描述",position = 17)
    @TableField("fbk16")
    private String fbk16;

    /** 法律实体 */
    @ApiModelProperty(value = "法律实体",position = 18)
    @TableField("fbk1")
    @Dict(dicCode = "legalentity")
    private String fbk1;

    /** 税号类别 */
    @ApiModelProperty(value = "税号类别",position = 19)
    @TableField("fbk2")
    @Dict(dicCode = "Taxnumbercategory")
    private String fbk2;

    /** 主营品牌 */
    @ApiModelProperty(value = "主营品牌",position = 19)
    @TableField("fbk4")
    @Dict(dicCode = "supplierLevel")
    private String fbk4;

    /** 供应商等级 */
    @ApiModelProperty(value = "供应商等级",position = 19)
    @TableField("fbk5")
    @Dict(dicCode = "supplierLevel")
    private String fbk5;

    /** 归档标记 */
    @ApiModelProperty(value = "归档标记",position = 19)
    @TableField("fbk8")
    @Dict(dicCode = "yn")
    private String fbk8;

    /** 集中冻结 */
    @ApiModelProperty(value = "集中冻结",position = 19)
    @TableField("fbk9")
    @Dict(dicCode = "yn")
    private String fbk9;

    /** 未发布 */
    @ApiModelProperty(value = "未发布",position = 19)
    @TableField("fbk10")
    @Dict(dicCode = "yn")
    private String fbk10;

    /** 供应商主数据对应id */
    @ApiModelProperty(value = "供应商主数据对应id",position = 20)
    @TableField("head_id")
    private String headId;

    /** 采购Els账号 */
    @ApiModelProperty(value = "采购Els账号",position = 21)
    @TableField("to_els_account")
    private String toElsAccount;

    /** 行号 */
    @ApiModelProperty(value = "行号",position = 22)
    @TableField("item_number")
    private String itemNumber;

    /** 语言 */
    @ApiModelProperty(value = "语言",position = 23)
    @TableField("language")
    @Dict(dicCode = "saplanguage")
    private String language;

    /** 搜索项（1/2)(创建人） */
    @ApiModelProperty(value = "搜索项（1/2)(创建人）",position = 24)
    @TableField("search_key")
    private String searchKey;
    /** 业务账号 */
    @ApiModelProperty(value = "业务账号",position = 3)
    @TableField("bus_account")
    private String busAccount;

    /** 企业类别 */
    @ApiModelProperty(value = "企业类别",position = 12)
    @TableField("enterprise_type")
    @Dict(dicCode = "enterpriseType")
    private String enterpriseType;

}
