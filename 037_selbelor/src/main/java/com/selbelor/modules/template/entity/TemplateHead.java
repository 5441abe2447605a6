package com.selbelor.modules.template.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: 业务模板配置头
 */
@TableName("els_template_head")
@ApiModel(value = "els_template_head对象", description = "业务模板配置头")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class TemplateHead extends BaseEntity {

    /**
     * Serialization version id, kept in place so that any instance serialized through the
     * BaseEntity hierarchy can still be read back after the field list changes; changing the value
     * makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L ;

    /**业务类型*/
    @TableField(value ="business_type")
    @ApiModelProperty(value = "业务类型",position = 2)
    @Dict(dicCode = "srmBusinessType")
    @SrmLength(max = 100,scopeTitle = "业务类型",scopeI18key = "i18n_field_businessType")
    private String businessType;
    /**模板编号*/
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编号",position = 3)
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "模板编号",scopeI18key = "i18n_title_templateNumber")
    @BusinessNumber
    private String templateNumber;
    /**模板名称*/
    @TableField(value ="template_name")
    @ApiModelProperty(value = "模板名称",position = 4)
    @KeyWord
    @SrmLength(max = 100,scopeTitle = "模板名称",scopeI18key = "i18n_field_templateName")
    private String templateName;
    /**版本*/
    @TableField(value ="template_version")
    @ApiModelProperty(value = "版本",position = 5)
    @SrmLength(max = 11,scopeTitle ="版本",scopeI18key = "i18n_field_version")
    private Integer templateVersion;
    /**模板状态*/
    @TableField(value ="template_status")
    @ApiModelProperty(value = "模板状态",position = 4)
    @Dict(dicCode = "srmBusTemplateStatus")
    @SrmLength(max = 100,scopeTitle = "模板状态",scopeI18key = "i18n_field_templateStatus")
    private String templateStatus;
    /**是否默认标识*/
    @TableField(value ="is_default_type")
    @ApiModelProperty(value = "是否默认",position = 4)
    @Dict(dicCode = "is_default_type")
    @SrmLength(max = 100,scopeTitle = "是否默认",scopeI18key = "i18n_title_whetherDefault")
    private String defaultType;
    /**顺序*/
    @TableField(value ="sort_order")
    @ApiModelProperty(value = "序号",position = 5)
    @SrmLength(max = 11)
    private Integer sortOrder;
    /**编辑布局*/
    @TableField(value ="edit_layout")
    @ApiModelProperty(value = "编辑布局",position = 4)
    @Dict(dicCode = "srmLayout")
    @SrmLength(max = 100,scopeTitle = "编辑布局",scopeI18key = "i18n_field_AtxF_3bebcf18")
    private String editLayout;
    /**查看布局*/
    @TableField(value ="examine_layout")
    @ApiModelProperty(value = "查看布局",position = 4)
    @Dict(dicCode = "srmLayout")
    @SrmLength(max = 100,scopeTitle = "查看布局",scopeI18key = "i18n_field_mAxF_3104f0e3")
    private String examineLayout;
    /**审批布局*/
    @TableField(value ="audit_layout")
    @ApiModelProperty(value = "审批布局",position = 4)
    @Dict(dicCode = "srmLayout")
    @SrmLength(max = 100,scopeTitle = "审批布局",scopeI18key = "i18n_field_UzxF_2b245b95")
    private String auditLayout;
    /**公司代码*/
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "company")
    @ApiModelProperty(value = "公司代码",position = 47)
    @SrmLength(max = 100,scopeTitle = "公司代码",scopeI18key = "i18n_field_company")
    private String company;
    /**采购组织*/
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "purchase_org")
    @ApiModelProperty(value = "采购组织",position = 45)
    @SrmLength(max = 100,scopeTitle = "采购组织",scopeI18key = "i18n_field_purchaseOrg")
    private String purchaseOrg;
    /**采购组*/
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'",
            dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    @TableField(value = "purchase_group")
    @ApiModelProperty(value = "采购组",position = 43)
    @SrmLength(max = 100,scopeTitle = "采购组",scopeI18key = "i18n_field_purchaseGroupCode")
    private String purchaseGroup;
    /**扩展*/
    @TableField("extend")
    @ApiModelProperty(value = "扩展",position = 23)
    private String extend;

    @TableField(value ="fbk1")
    @ApiModelProperty(value = "fbk1",position = 6)
    @SrmLength(max = 100,scopeTitle = "fbk1",scopeI18key = "")
    private String fbk1;
    @TableField(value ="fbk2")
    @ApiModelProperty(value = "fbk2",position = 7)
    @SrmLength(max = 100,scopeTitle = "fbk2",scopeI18key = "")
    private String fbk2;
    @TableField(value ="fbk3")
    @ApiModelProperty(value = "fbk3",position = 8)
    @SrmLength(max = 100,scopeTitle = "fbk3",scopeI18key = "")
    private String fbk3;
    @TableField(value ="fbk4")
    @ApiModelProperty(value = "fbk4",position = 9)
    @SrmLength(max = 100,scopeTitle = "fbk4",scopeI18key = "")
    private String fbk4;
    @TableField(value ="fbk5")
    @ApiModelProperty(value = "fbk5",position = 10)
    @SrmLength(max = 100,scopeTitle = "fbk5",scopeI18key = "")
    private String fbk5;
    /**
     * As with every spare column, the value is stored as free text, so any numeric or date meaning
     * must be parsed by the caller, and nothing here checks its content beyond the 100-character
     * length.
     */
    @TableField(value ="fbk6")
    @ApiModelProperty(value = "fbk6",position = 11)
    @SrmLength(max = 100,scopeTitle = "fbk6",scopeI18key = "")
    private String fbk6;
    @TableField(value ="fbk7")
    @ApiModelProperty(value = "fbk7",position = 12)
    @SrmLength(max = 100,scopeTitle = "fbk7",scopeI18key = "")
    private String fbk7;
    @TableField(value ="fbk8")
    @ApiModelProperty(value = "fbk8",position = 13)
    @SrmLength(max = 100,scopeTitle = "fbk8",scopeI18key = "")
    private String fbk8;
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 14)
    @SrmLength(max = 100,scopeTitle = "fbk9",scopeI18key = "")
    private String fbk9;
    /**
     * Thanks to the chained setters, head.setFbk9("a").setFbk10("b") sets both columns in a single
     * expression and returns the same head object.
     */
    @TableField(value ="fbk10")
    @ApiModelProperty(value = "fbk10",position = 15)
    @SrmLength(max = 100,scopeTitle = "fbk10",scopeI18key = "")
    private String fbk10;
    @TableField(value ="fbk11")
    @ApiModelProperty(value = "fbk11",position = 16)
    @SrmLength(max = 100,scopeTitle = "fbk11",scopeI18key = "")
    private String fbk11;
    @TableField(value ="fbk12")
    @ApiModelProperty(value = "fbk12",position = 17)
    @SrmLength(max = 100,scopeTitle = "fbk12",scopeI18key = "")
    private String fbk12;
    @TableField(value ="fbk13")
    @ApiModelProperty(value = "fbk13",position = 18)
    @SrmLength(max = 100,scopeTitle = "fbk13",scopeI18key = "")
    private String fbk13;
    @TableField(value ="fbk14")
    @ApiModelProperty(value = "fbk14",position = 19)
    @SrmLength(max = 100,scopeTitle = "fbk14",scopeI18key = "")
    private String fbk14;
    @TableField(value ="fbk15")
    @ApiModelProperty(value = "fbk15",position = 20)
    @SrmLength(max = 100,scopeTitle = "fbk15",scopeI18key = "")
    private String fbk15;
    @TableField(value ="fbk16")
    @ApiModelProperty(value = "fbk16",position = 21)
    @SrmLength(max = 100,scopeTitle = "fbk16",scopeI18key = "")
    private String fbk16;
    @TableField(value ="fbk17")
    @ApiModelProperty(value = "fbk17",position = 22)
    @SrmLength(max = 100,scopeTitle = "fbk17",scopeI18key = "")
    private String fbk17;
    @TableField(value ="fbk18")
    @ApiModelProperty(value = "fbk18",position = 23)
    @SrmLength(max = 100,scopeTitle = "fbk18",scopeI18key = "")
    private String fbk18;
    @TableField(value ="fbk19")
    @ApiModelProperty(value = "fbk19",position = 24)
    @SrmLength(max = 100,scopeTitle = "fbk19",scopeI18key = "")
    private String fbk19;
    @TableField(value ="fbk20")
    @ApiModelProperty(value = "fbk20",position = 25)
    @SrmLength(max = 100,scopeTitle = "fbk20",scopeI18key = "")
    private String fbk20;
    @TableField(value ="extend_field")
    @ApiModelProperty(value = "扩展字段",position = 26)
    @SrmLength(max = 100,scopeTitle = "扩展字段",scopeI18key = "i18n_field_extendField")
    private String extendField;
}
