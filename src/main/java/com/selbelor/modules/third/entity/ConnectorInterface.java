/*
 * Maps one row of the els_connector_interface table to a MyBatis-Plus entity, with each field
 * bound to its column by an explicit @TableField name, so renaming a field leaves the column
 * unchanged. Lombok @Data generates the accessors, and with callSuper set to false, equals and
 * hashCode compare only the fields declared here and ignore everything inherited from BaseEntity.
 * Every value, including the enable flag, is held as a String. The descriptive fields carry
 * SrmLength caps of 100 characters (1000 for remark), while headId and the twenty spare columns
 * fbk1 to fbk20 carry none. The business type and enable fields are also tagged with the
 * dictionary codes srmBusinessType and yn. Only sysAutoSetAccount is left out of the table
 * mapping.
 */
package com.selbelor.modules.third.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: els_connector_interface对象
 */
@Data
@TableName("els_connector_interface")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "els_connector_interface对象", description = "平台连接器接口表")
public class ConnectorInterface extends BaseEntity {
    /**
     * Fixes the serial version so that adding or removing the mapped fields below does not change
     * the stream identifier. Changing this value stops instances written under the old value from
     * being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * headId
     */
    @Schema(description = "关联id")
    @TableField("head_id")
    private String headId;
    /**
     * systemCode
     */
    @Schema(description = "系统编号")
    @TableField("system_code")
    @SrmLength(max = 100, scopeTitle = "系统编号", scopeI18key = "i18n_field_HeAy_3abc17e5")
    private String systemCode;
    /**
     * systemVersion
     */
    @Schema(description = "系统版本")
    @TableField("system_version")
    @SrmLength(max = 100, scopeTitle = "系统版本", scopeI18key = "i18n_field_Herv_3aba9e28")
    private String systemVersion;
    /**
     * systemBusinessType
     */
    @Schema(description = "业务类型")
    @Dict("srmBusinessType")
    @TableField("system_business_type")
    @SrmLength(max = 100, scopeTitle = "业务类型", scopeI18key = "i18n_field_businessType")
    private String systemBusinessType;

    /**
     * systemTemplateId
     */
    @TableField("system_template_id")
    @SrmLength(max = 100, scopeTitle = "业务模板Id")
    private String systemTemplateId;
    /**
     * interfaceName
     */
    @Schema(description = "接口名称")
    @TableField("interface_name")
    @SrmLength(max = 100, scopeTitle = "接口名称", scopeI18key = "i18n_field_interfaceName")
    private String interfaceName;
    /**
     * srmInterfaceCode
     */
    @Schema(description = "SRM内部接口编码")
    @TableField("srm_interface_code")
    @SrmLength(max = 100, scopeTitle = "SRM内部接口编码", scopeI18key = "i18n_field_WWWCxyVAo_85a366da")
    private String srmInterfaceCode;
    /**
     * interfaceCode
     */
    @Schema(description = "接口平台接口编码")
    @TableField("interface_code")
    @SrmLength(max = 100, scopeTitle = "接口平台接口编码", scopeI18key = "i18n_field_yVUEyVAo_8f0bd4c4")
    private String interfaceCode;
    /**
     * implementBean
     */
    @Schema(description = "实现bean")
    @TableField("implement_bean")
    @SrmLength(max = 100, scopeTitle = "实现bean", scopeI18key = "i18n_field_KWWWWW_b50b6682")
    private String implementBean;

    /**
     * 接口类型
     */
    @Schema(description = "接口类型")
    @TableField("interface_type")
    @SrmLength(max = 100, scopeTitle = "接口类型", scopeI18key = "i18n_field_yVAc_2e960fce")
    private String interfaceType;

    /**
     * enable
     */
    @Schema(description = "是否启用")
    @TableField("is_enable")
    @Dict("yn")
    @SrmLength(max = 100, scopeTitle = "是否启用", scopeI18key = "i18n_field_KQAj_2fb9c0f0")
    private String enable;

    /**
     * remark
     */
    @Schema(description = "备注")
    @TableField("remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_remark")
    private String remark;

    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    private String fbk1;

    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField("fbk2")
    private String fbk2;

    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField("fbk3")
    private String fbk3;

    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField("fbk4")
    private String fbk4;

    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField("fbk5")
    private String fbk5;

    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField("fbk6")
    private String fbk6;

    /**
     * fbk7
     */
    @Schema(description = "fbk7")
    @TableField("fbk7")
    private String fbk7;

    /**
     * fbk8
     */
    @Schema(description = "fbk8")
    @TableField("fbk8")
    private String fbk8;

    /**
     * fbk9
     */
    @Schema(description = "fbk9")
    @TableField("fbk9")
    private String fbk9;

    /**
     * fbk10
     */
    @Schema(description = "fbk10")
    @TableField("fbk10")
    private String fbk10;

    /**
     * fbk11
     */
    @Schema(description = "fbk11")
    @TableField("fbk11")
    private String fbk11;

    /**
     * fbk12
     */
    @Schema(description = "fbk12")
    @TableField("fbk12")
    private String fbk12;

    /**
     * fbk13
     */
    @Schema(description = "fbk13")
    @TableField("fbk13")
    private String fbk13;

    /**
     * fbk14
     */
    @Schema(description = "fbk14")
    @TableField("fbk14")
    private String fbk14;

    /**
     * fbk15
     */
    @Schema(description = "fbk15")
    @TableField("fbk15")
    private String fbk15;

    /**
     * fbk16
     */
    @Schema(description = "fbk16")
    @TableField("fbk16")
    private String fbk16;

    /**
     * fbk17
     */
    @Schema(description = "fbk17")
    @TableField("fbk17")
    private String fbk17;

    /**
     * fbk18
     */
    @Schema(description = "fbk18")
    @TableField("fbk18")
    private String fbk18;

    /**
     * fbk19
     */
    @Schema(description = "fbk19")
    @TableField("fbk19")
    private String fbk19;

    /**
     * fbk20
     */
    @Schema(description = "fbk20")
    @TableField("fbk20")
    private String fbk20;

    /**
     * With exist set to false, MyBatis-Plus leaves this field out of the SQL it generates for
     * inserts, updates and selects, so the value lives only on the object in memory and is never
     * read from or saved to the table. Without the flag, the mapper would reference a column
     * derived from the field name that the table may not have. Lombok still includes the field in
     * equals, hashCode and toString.
     */
    @TableField(exist = false)
    private String sysAutoSetAccount;
}
