/*
 * Maps one row of the els_tenant_param_config table to a Java object through MyBatis-Plus, with
 * each field tied to its column by @TableField and described for Swagger by @ApiModelProperty.
 * Callers build or edit an instance with chained setters, each of which stores its value and
 * returns the same object, and read it back through getters. Equality, hashing and the text form
 * are all worked out from the same seventeen fields, read through the getters, so two instances
 * with matching field values compare equal and hash alike. getDeleted and setDeleted override
 * methods of BaseEntity, and companyId is held in memory only, with no column behind it.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * @Description: els_tenant_param_config对象
 */
@TableName("els_tenant_param_config")
@ApiModel(value = "els_tenant_param_config对象", description = "租户参数配置")
public class McnTenantParamConfig extends BaseEntity {
    /**
     * Version stamp that Java serialization compares when reading an instance back; changing it
     * makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 配置项编码
     */
    @ApiModelProperty(value = "配置项编码", position = 2)
    @TableField(value = "config_code")
    private String configCode;
    /**
     * 配置项名称
     */
    @ApiModelProperty(value = "配置项名称", position = 3)
    @TableField(value = "config_name")
    private String configName;
    /**
     * Key for the translated form of the configuration name, stored in config_name_i18n_key
     * alongside the plain configName.
     */
    @ApiModelProperty(value = "配置项名称I18N key", position = 4)
    @TableField("config_name_i18n_key")
    private String configNameI18nKey;
    /**
     * 配置项描述
     */
    @ApiModelProperty(value = "配置项描述", position = 5)
    @TableField(value = "config_desc")
    private String configDesc;
    /**
     * 配置项描述I18N key
     */
    @ApiModelProperty(value = "DescKey", position = 6)
    @TableField(value = "config_desc_i18n_key")
    private String configDescI18nKey;
    /**
     * 是否无限制 0：否，1：是
     */
    @ApiModelProperty(value = "是否无限制 0：否，1：是", position = 7)
    @TableField(value = "is_unlimited")
    private String unlimited;
    /**
     * 默认值
     */
    @ApiModelProperty(value = "默认值", position = 8)
    @TableField(value = "default_value")
    private String defaultValue;
    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 9)
    @TableField(value = "remark")
    private String remark;
    /**
     * 序号
     */
    @ApiModelProperty(value = "序号", position = 10)
    @TableField(value = "sequence_number")
    private Integer sequenceNumber;
    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 11)
    @TableField(value = "fbk1")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "apiCallLimitType")
    private String fbk1;
    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 12)
    @TableField(value = "fbk2")
    private String fbk2;
    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 13)
    @TableField(value = "fbk3")
    private String fbk3;
    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 14)
    @TableField(value = "fbk4")
    private String fbk4;
    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 15)
    @TableField(value = "fbk5")
    private String fbk5;

    /**
     * Column control_mode, tagged with the tenantControlMode dictionary code through the same Dict
     * annotation that tags fbk1 with apiCallLimitType; the value is kept as a plain String and
     * nothing in this class checks it against that dictionary.
     */
    @ApiModelProperty(value = "control_mode", position = 16)
    @TableField(value = "control_mode")
    @com.selbelor.common.aspect.annotation.Dict(dicCode = "tenantControlMode")
    private String controlMode;

    /** 公司 ID */
    @TableField(exist = false)
    private String companyId;

    /** 删除标识 */
    @TableField(value = "is_deleted")
    private Integer deleted;

    /**
     * Getters return the stored field as is, including null; equals, hashCode and toString all
     * read fields through these getters rather than directly, so a subclass that overrides a
     * getter changes what those methods see.
     */
    public String getConfigCode() {
        return configCode;
    }

    public String getConfigName() {
        return configName;
    }

    public String getConfigNameI18nKey() {
        return configNameI18nKey;
    }

    public String getConfigDesc() {
        return configDesc;
    }

    public String getConfigDescI18nKey() {
        return configDescI18nKey;
    }

    /**
     * Returns the is_unlimited text as stored; per the field comment it holds "0" or "1" as a
     * String, so a check has to compare strings, for example "1".equals(getUnlimited()), which
     * also stays false when the value is null.
     */
    public String getUnlimited() {
        return unlimited;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Boxed Integer that may be null; unboxing it straight into an int throws NullPointerException
     * in that case.
     */
    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * Of the five fbk fields only this one carries the Dict annotation, with code
     * apiCallLimitType.
     */
    public String getFbk1() {
        return fbk1;
    }

    public String getFbk2() {
        return fbk2;
    }

    public String getFbk3() {
        return fbk3;
    }

    public String getFbk4() {
        return fbk4;
    }

    public String getFbk5() {
        return fbk5;
    }

    public String getControlMode() {
        return controlMode;
    }

    /**
     * Because companyId is marked exist = false, MyBatis-Plus neither selects nor writes it, so on
     * an entity loaded from the table this returns null until a caller sets it.
     */
    public String getCompanyId() {
        return companyId;
    }

    /**
     * Overrides the BaseEntity accessor so the is_deleted column mapped in this class is the value
     * seen through the base type.
     */
    @Override
    public Integer getDeleted() {
        return deleted;
    }

    /**
     * Each setter assigns without any check and returns this, so calls chain, for example new
     * McnTenantParamConfig().setConfigCode(code).setDeleted(0).
     */
    public McnTenantParamConfig setConfigCode(final String configCode) {
        this.configCode = configCode;
        return this;
    }

    public McnTenantParamConfig setConfigName(final String configName) {
        this.configName = configName;
        return this;
    }

    public McnTenantParamConfig setConfigNameI18nKey(final String configNameI18nKey) {
        this.configNameI18nKey = configNameI18nKey;
        return this;
    }

    public McnTenantParamConfig setConfigDesc(final String configDesc) {
        this.configDesc = configDesc;
        return this;
    }

    public McnTenantParamConfig setConfigDescI18nKey(final String configDescI18nKey) {
        this.configDescI18nKey = configDescI18nKey;
        return this;
    }

    /**
     * Accepts any String, null included; nothing here limits the value to "0" or "1".
     */
    public McnTenantParamConfig setUnlimited(final String unlimited) {
        this.unlimited = unlimited;
        return this;
    }

    public McnTenantParamConfig setDefaultValue(final String defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public McnTenantParamConfig setRemark(final String remark) {
        this.remark = remark;
        return this;
    }

    public McnTenantParamConfig setSequenceNumber(final Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
        return this;
    }

    public McnTenantParamConfig setFbk1(final String fbk1) {
        this.fbk1 = fbk1;
        return this;
    }

    public McnTenantParamConfig setFbk2(final String fbk2) {
        this.fbk2 = fbk2;
        return this;
    }

    public McnTenantParamConfig setFbk3(final String fbk3) {
        this.fbk3 = fbk3;
        return this;
    }

    public McnTenantParamConfig setFbk4(final String fbk4) {
        this.fbk4 = fbk4;
        return this;
    }

    public McnTenantParamConfig setFbk5(final String fbk5) {
        this.fbk5 = fbk5;
        return this;
    }

    public McnTenantParamConfig setControlMode(final String controlMode) {
        this.controlMode = controlMode;
        return this;
    }

    /**
     * Sets an in-memory value only; it is never written to the table, yet it still takes part in
     * equals and hashCode.
     */
    public McnTenantParamConfig setCompanyId(final String companyId) {
        this.companyId = companyId;
        return this;
    }

    /**
     * Overrides the base setter with the return type narrowed to this class, so chaining after
     * setDeleted keeps access to the setters declared here.
     */
    @Override
    public McnTenantParamConfig setDeleted(final Integer deleted) {
        this.deleted = deleted;
        return this;
    }

    // @formatter:off
    @Override
    public String toString()
    {
        // Builds the text from every field's getter in declaration order, printing null fields as
        // the word null; fields of BaseEntity are not included.
        return "McnTenantParamConfig(configCode="
                + this.getConfigCode()
                + ", configName="
                + this.getConfigName()
                + ", configNameI18nKey="
                + this.getConfigNameI18nKey()
                + ", configDesc="
                + this.getConfigDesc()
                + ", configDescI18nKey="
                + this.getConfigDescI18nKey()
                + ", unlimited="
                + this.getUnlimited()
                + ", defaultValue="
                + this.getDefaultValue()
                + ", remark="
                + this.getRemark()
                + ", sequenceNumber="
                + this.getSequenceNumber()
                + ", fbk1="
                + this.getFbk1()
                + ", fbk2="
                + this.getFbk2()
                + ", fbk3="
                + this.getFbk3()
                + ", fbk4="
                + this.getFbk4()
                + ", fbk5="
                + this.getFbk5()
                + ", controlMode="
                + this.getControlMode()
                + ", companyId="
                + this.getCompanyId()
                + ", deleted="
                + this.getDeleted()
                + ")";
    }
    // @formatter:on

    @Override
    public boolean equals(final Object o)
    {
        // Same reference returns true at once, without reading any field.
        if (o == this)
        {
            return true;
        }
        // Also covers a null argument, since null is never an instance of any type, so
        // equals(null) returns false.
        if (!(o instanceof McnTenantParamConfig))
        {
            return false;
        }
        final McnTenantParamConfig other = (McnTenantParamConfig) o;
        // Asks the other object whether it accepts this one; a subclass that overrides canEqual to
        // require its own type then fails equality in both directions, which keeps equals
        // symmetric.
        if (!other.canEqual((Object) this))
        {
            return false;
        }
        final Object this$configCode = this.getConfigCode();
        final Object other$configCode = other.getConfigCode();
        // Each field check is null-safe: two nulls match, a null against a value fails, otherwise
        // String or Integer equals decides; the first mismatch returns false and later fields are
        // not read.
        if (this$configCode == null ? other$configCode != null : !this$configCode.equals(other$configCode))
        {
            return false;
        }
        final Object this$configName = this.getConfigName();
        final Object other$configName = other.getConfigName();
        if (this$configName == null ? other$configName != null : !this$configName.equals(other$configName))
        {
            return false;
        }
        final Object this$configNameI18nKey = this.getConfigNameI18nKey();
        final Object other$configNameI18nKey = other.getConfigNameI18nKey();
        if (this$configNameI18nKey == null ? other$configNameI18nKey != null : !this$configNameI18nKey.equals(other$configNameI18nKey))
        {
            return false;
        }
        final Object this$configDesc = this.getConfigDesc();
        final Object other$configDesc = other.getConfigDesc();
        if (this$configDesc == null ? other$configDesc != null : !this$configDesc.equals(other$configDesc))
        {
            return false;
        }
        final Object this$configDescI18nKey = this.getConfigDescI18nKey();
        final Object other$configDescI18nKey = other.getConfigDescI18nKey();
        if (this$configDescI18nKey == null ? other$configDescI18nKey != null : !this$configDescI18nKey.equals(other$configDescI18nKey))
        {
            return false;
        }
        final Object this$unlimited = this.getUnlimited();
        final Object other$unlimited = other.getUnlimited();
        if (this$unlimited == null ? other$unlimited != null : !this$unlimited.equals(other$unlimited))
        {
            return false;
        }
        final Object this$defaultValue = this.getDefaultValue();
        final Object other$defaultValue = other.getDefaultValue();
        if (this$defaultValue == null ? other$defaultValue != null : !this$defaultValue.equals(other$defaultValue))
        {
            return false;
        }
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark))
        {
            return false;
        }
        final Object this$sequenceNumber = this.getSequenceNumber();
        final Object other$sequenceNumber = other.getSequenceNumber();
        if (this$sequenceNumber == null ? other$sequenceNumber != null : !this$sequenceNumber.equals(other$sequenceNumber))
        {
            return false;
        }
        final Object this$fbk1 = this.getFbk1();
        final Object other$fbk1 = other.getFbk1();
        if (this$fbk1 == null ? other$fbk1 != null : !this$fbk1.equals(other$fbk1))
        {
            return false;
        }
        final Object this$fbk2 = this.getFbk2();
        final Object other$fbk2 = other.getFbk2();
        if (this$fbk2 == null ? other$fbk2 != null : !this$fbk2.equals(other$fbk2))
        {
            return false;
        }
        final Object this$fbk3 = this.getFbk3();
        final Object other$fbk3 = other.getFbk3();
        if (this$fbk3 == null ? other$fbk3 != null : !this$fbk3.equals(other$fbk3))
        {
            return false;
        }
        final Object this$fbk4 = this.getFbk4();
        final Object other$fbk4 = other.getFbk4();
        if (this$fbk4 == null ? other$fbk4 != null : !this$fbk4.equals(other$fbk4))
        {
            return false;
        }
        final Object this$fbk5 = this.getFbk5();
        final Object other$fbk5 = other.getFbk5();
        if (this$fbk5 == null ? other$fbk5 != null : !this$fbk5.equals(other$fbk5))
        {
            return false;
        }
        final Object this$controlMode = this.getControlMode();
        final Object other$controlMode = other.getControlMode();
        if (this$controlMode == null ? other$controlMode != null : !this$controlMode.equals(other$controlMode))
        {
            return false;
        }
        // companyId is compared even though it has no column, so two objects loaded from the same
        // row stop being equal once one of them has a company id set.
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId))
        {
            return false;
        }
        final Object this$deleted = this.getDeleted();
        final Object other$deleted = other.getDeleted();
        if (this$deleted == null ? other$deleted != null : !this$deleted.equals(other$deleted))
        {
            return false;
        }
        // Reached only when all seventeen fields matched; fields of BaseEntity are not compared,
        // since super.equals is never called.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass overrides this to narrow equality
     * to its own type.
     */
    protected boolean canEqual(final Object other)
    {
        return other instanceof McnTenantParamConfig;
    }

    @Override
    public int hashCode()
    {
        // Folds the fields in the same order as equals with multiplier 59, using 43 in place of a
        // null field's hash so that a null still shifts the result.
        final int PRIME = 59;
        int result = 1;
        final Object $configCode = this.getConfigCode();
        // Worked example with every field null: 1*59+43 = 102 after configCode, then 102*59+43 =
        // 6061 after configName; later steps grow past the int range and wrap around, which Java
        // int arithmetic allows without error.
        result = result * PRIME + ($configCode == null ? 43 : $configCode.hashCode());
        final Object $configName = this.getConfigName();
        result = result * PRIME + ($configName == null ? 43 : $configName.hashCode());
        final Object $configNameI18nKey = this.getConfigNameI18nKey();
        result = result * PRIME + ($configNameI18nKey == null ? 43 : $configNameI18nKey.hashCode());
        final Object $configDesc = this.getConfigDesc();
        result = result * PRIME + ($configDesc == null ? 43 : $configDesc.hashCode());
        final Object $configDescI18nKey = this.getConfigDescI18nKey();
        result = result * PRIME + ($configDescI18nKey == null ? 43 : $configDescI18nKey.hashCode());
        final Object $unlimited = this.getUnlimited();
        result = result * PRIME + ($unlimited == null ? 43 : $unlimited.hashCode());
        final Object $defaultValue = this.getDefaultValue();
        result = result * PRIME + ($defaultValue == null ? 43 : $defaultValue.hashCode());
        final Object $remark = this.getRemark();
        result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
        final Object $sequenceNumber = this.getSequenceNumber();
        result = result * PRIME + ($sequenceNumber == null ? 43 : $sequenceNumber.hashCode());
        final Object $fbk1 = this.getFbk1();
        result = result * PRIME + ($fbk1 == null ? 43 : $fbk1.hashCode());
        final Object $fbk2 = this.getFbk2();
        result = result * PRIME + ($fbk2 == null ? 43 : $fbk2.hashCode());
        final Object $fbk3 = this.getFbk3();
        result = result * PRIME + ($fbk3 == null ? 43 : $fbk3.hashCode());
        final Object $fbk4 = this.getFbk4();
        result = result * PRIME + ($fbk4 == null ? 43 : $fbk4.hashCode());
        final Object $fbk5 = this.getFbk5();
        result = result * PRIME + ($fbk5 == null ? 43 : $fbk5.hashCode());
        final Object $controlMode = this.getControlMode();
        result = result * PRIME + ($controlMode == null ? 43 : $controlMode.hashCode());
        // companyId feeds the hash just as it feeds equals, so no field of an instance may change
        // while it is held as a HashMap key or HashSet element, or lookups will no longer find it.
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $deleted = this.getDeleted();
        result = result * PRIME + ($deleted == null ? 43 : $deleted.hashCode());
        return result;
    }
}
