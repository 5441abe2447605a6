/*
 * Maps one row of the els_tenant_param_config table to a MyBatis-Plus entity: a tenant parameter's
 * code, name, translation keys, limit flag, default value, ordering and five spare fbk columns.
 * Lombok generates getters, chainable setters that return this, toString, equals and hashCode.
 * Because callSuper is left unset, equality compares only the fields declared here and ignores
 * those inherited from BaseEntity.
 */
package com.selbelor.modules.system.entity;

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

/**
 * @Description: els_tenant_param_config对象
 * 
 **/
@Data
@Accessors(chain = true)
@TableName("els_tenant_param_config")
@ApiModel(value = "els_tenant_param_config对象", description = "租户参数配置")
@ToString
@EqualsAndHashCode
public class TenantParamConfig extends BaseEntity {
    private static final long serialVersionUID = 1L;

	/**
	 * The position values order the fields in the generated API model, running from 2 to 15.
	 */
	@ApiModelProperty(value = "配置项编码", position = 2)
	@TableField(value = "config_code")
	private String configCode;
	@ApiModelProperty(value = "配置项名称", position = 3)
	@TableField(value = "config_name")
	private String configName;
	@ApiModelProperty(value = "配置项名称I18N key", position = 4)
	@TableField(value = "config_name_i18n_key")
	private String configNameI18nKey;
	@ApiModelProperty(value = "配置项描述", position = 5)
	@TableField(value = "config_desc")
	private String configDesc;
	@ApiModelProperty(value = "DescKey", position = 6)
	@TableField(value = "config_desc_i18n_key")
	private String configDescI18nKey;
	/**
	 * The flag is stored as a String, expected to be "0" or "1", in column is_unlimited, though
	 * the Java name drops the prefix.
	 */
	@ApiModelProperty(value = "是否无限制 0：否，1：是", position = 7)
	@TableField(value = "is_unlimited")
	private String unlimited;
	@ApiModelProperty(value = "默认值", position = 8)
	@TableField(value = "default_value")
	private String defaultValue;
	@ApiModelProperty(value = "备注", position = 9)
	@TableField(value = "remark")
	private String remark;
	@ApiModelProperty(value = "序号", position = 10)
	@TableField(value = "sequence_number")
	private Integer sequenceNumber;
	@TableField(value = "count_num")
	private Integer countNum;
	/**
	 * The Dict annotation ties fbk1 to the apiCallLimitType dictionary code.
	 */
	@ApiModelProperty(value = "fbk1", position = 11)
	@TableField(value = "fbk1")
	@Dict(dicCode = "apiCallLimitType")
	private String fbk1;
	@ApiModelProperty(value = "fbk2", position = 12)
	@TableField(value = "fbk2")
	private String fbk2;
	@ApiModelProperty(value = "fbk3", position = 13)
	@TableField(value = "fbk3")
	private String fbk3;
	@ApiModelProperty(value = "fbk4", position = 14)
	@TableField(value = "fbk4")
	private String fbk4;
	@ApiModelProperty(value = "fbk5", position = 15)
	@TableField(value = "fbk5")
	private String fbk5;

    /**
     * With exist set to false, MyBatis-Plus leaves companyId out of generated SQL, so it is never
     * loaded from or saved to the table.
     */
    @TableField(exist = false)
    private String companyId;
	
}
