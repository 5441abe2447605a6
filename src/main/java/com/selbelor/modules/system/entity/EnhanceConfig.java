/*
 * Holds one extension-point binding as a row of els_enhance_config: a business type, an
 * enhancement point and the implementing bean, each with a display name, plus a remark and five
 * spare text columns, fbk1 to fbk5. Lombok @Data supplies the getters and an equals and hashCode
 * without BaseEntity fields. The explicit setters return this for chaining. companyId travels on
 * the object but never goes to or from the table.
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
import lombok.Getter;
import lombok.experimental.Accessors;

/**
 * @Description: els_enhance_config
 */

@Data
@TableName("els_enhance_config")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "els_enhance_config对象", description = "增强配置")
public class EnhanceConfig extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /**
     * 业务类型
     */
    @Getter
    @ApiModelProperty(value = "业务类型", position = 2)
    @TableField("business_type")
    @Dict(dicCode = "srmBusinessType")
    private String businessType;

    /**
     * 增强扩展点
     */
    @Getter
    @ApiModelProperty(value = "增强扩展点", position = 3)
    @TableField("enhance_point")
    private String enhancePoint;

    /**
     * 增强扩展点 name
     */
    @Getter
    @ApiModelProperty(value = "增强扩展点名称", position = 4)
    @TableField("enhance_point_name")
    private String enhancePointName;

    /**
     * 增强实现bean
     */
    @Getter
    @ApiModelProperty(value = "增强实现bean", position = 5)
    @TableField("enhance_bean")
    private String enhanceBean;
    /**
     * 增强实现bean 名称
     */
    @Getter
    @ApiModelProperty(value = "增强实现bean名称", position = 5)
    @TableField("enhance_bean_name")
    private String enhanceBeanName;
    /**
     * 备注
     */
    @Getter
    @ApiModelProperty(value = "备注", position = 6)
    @TableField("remark")
    private String remark;

    /**
     * 备用字段1
     */
    @Getter
    @ApiModelProperty(value = "fbk1", position = 7)
    @TableField("fbk1")
    private String fbk1;

    /**
     * 备用字段2
     */
    @Getter
    @ApiModelProperty(value = "fbk2", position = 8)
    @TableField("fbk2")
    private String fbk2;

    /**
     * 备用字段3
     */
    @Getter
    @ApiModelProperty(value = "fbk3", position = 9)
    @TableField("fbk3")
    private String fbk3;

    /**
     * 备用字段4
     */
    @Getter
    @ApiModelProperty(value = "fbk4", position = 10)
    @TableField("fbk4")
    private String fbk4;

    /**
     * 备用字段5
     */
    @Getter
    @ApiModelProperty(value = "fbk5", position = 11)
    @TableField("fbk5")
    private String fbk5;
    
    /**
     * 所属公司
     */
    @Getter
	@TableField(exist = false)
    private String companyId;

	public EnhanceConfig setBusinessType(String businessType) {
		this.businessType = businessType;
		return this;
	}

	/**
	 * Because an explicit setter exists, Lombok generates none of its own, so this version decides
	 * the return type and allows chains such as new
	 * EnhanceConfig().setBusinessType(t).setEnhancePoint(p).
	 */
	public EnhanceConfig setEnhancePoint(String enhancePoint) {
		this.enhancePoint = enhancePoint;
		return this;
	}

	public EnhanceConfig setEnhancePointName(String enhancePointName) {
		this.enhancePointName = enhancePointName;
		return this;
	}

	/**
	 * Stores the implementing bean's name as plain text, taken exactly as given; nothing in this
	 * class checks it against anything.
	 */
	public EnhanceConfig setEnhanceBean(String enhanceBean) {
		this.enhanceBean = enhanceBean;
		return this;
	}

	/**
	 * Display name kept separately from enhanceBean, so renaming it leaves the stored bean
	 * reference unchanged.
	 */
	public EnhanceConfig setEnhanceBeanName(String enhanceBeanName) {
		this.enhanceBeanName = enhanceBeanName;
		return this;
	}

	public EnhanceConfig setRemark(String remark) {
		this.remark = remark;
		return this;
	}

	/**
	 * fbk1 to fbk5 have no meaning fixed by this class. Each setter stores the value as given,
	 * null included, in its matching column.
	 */
	public EnhanceConfig setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	public EnhanceConfig setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	public EnhanceConfig setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	public EnhanceConfig setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	public EnhanceConfig setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

	/**
	 * exist = false makes MyBatis-Plus leave companyId out of inserts, updates and selects. The
	 * value lives only on the in-memory object and is null again after the row is reloaded.
	 */
	public EnhanceConfig setCompanyId(String companyId) {
		this.companyId = companyId;
		return this;
	}
}
