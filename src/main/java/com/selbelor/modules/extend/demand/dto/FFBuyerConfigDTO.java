/*
 * Carries one configuration record between layers: template identity and version, the supplier and
 * factory it applies to, the responsible ffBuyer, a remark, creator and updater IDs, ten generic
 * string slots fbk1 to fbk10 and an extension field. Lombok's @Data generates the getters,
 * setters, equals, hashCode and toString, and @Accessors(chain = true) makes each setter return
 * this, so calls such as new FFBuyerConfigDTO().setFactory(f).setFfBuyer(b) can be chained.
 * Because @EqualsAndHashCode sets callSuper = false, two instances compare equal when all fields
 * declared here match, even if the fields inherited from BaseDTO differ. The Swagger position
 * values order the properties in generated API documentation.
 */
package com.selbelor.modules.extend.demand.dto;

import com.selbelor.api.dto.BaseDTO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 采购组配置
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class FFBuyerConfigDTO extends BaseDTO {
    /**
     * Java serialization compares this fixed value when reading an instance back, so keeping it
     * unchanged lets previously serialized forms still load after the class is edited.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务账号
     */
    @ApiModelProperty(value = "业务账号", position = 2)
    private String busAccount;
    /**
     * 模板名称
     */
    @ApiModelProperty(value = "模板名称", position = 3)
    private String templateName;
    /**
     * 模板编码
     */
    @ApiModelProperty(value = "模板编码", position = 4)
    private String templateNumber;
    /**
     * 模板版本
     */
    @ApiModelProperty(value = "模板版本", position = 5)
    private Integer templateVersion;

    /**
     * 模板账号
     */
    @ApiModelProperty(value = "模板账号", position = 6)
    private String templateAccount;

    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号", position = 7)
    private String toElsAccount;

    /**
     * SAP供应商编码
     */
    @ApiModelProperty(value = "供应商SAP编码", position = 8)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 9)
    private String supplierName;

    /**
     * 工厂
     */
    @ApiModelProperty(value = "工厂", position = 9)
    private String factory;

    /**
     * 工厂名称
     */
    @ApiModelProperty(value = "工厂名称", position = 9)
    private String factoryName;

    /**
     * ff负责人
     */
    @ApiModelProperty(value = "ff负责人", position = 9)
    private String ffBuyer;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注", position = 10)
    private String remark;

    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人ID", position = 11)
    private String createById;

    /**
     * 修改人id
     */
    @ApiModelProperty(value = "修改人ID", position = 12)
    private String updateById;

    /**
     * fbk1
     */
    @ApiModelProperty(value = "fbk1", position = 13)
    private String fbk1;

    /**
     * fbk2
     */
    @ApiModelProperty(value = "fbk2", position = 14)
    private String fbk2;

    /**
     * fbk3
     */
    @ApiModelProperty(value = "fbk3", position = 15)
    private String fbk3;

    /**
     * fbk4
     */
    @ApiModelProperty(value = "fbk4", position = 16)
    private String fbk4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 17)
    private String fbk5;

    /**
     * fbk6
     */
    @ApiModelProperty(value = "fbk6", position = 18)
    private String fbk6;

    /**
     * fbk7
     */
    @ApiModelProperty(value = "fbk7", position = 19)
    private String fbk7;

    /**
     * fbk8
     */
    @ApiModelProperty(value = "fbk8", position = 20)
    private String fbk8;

    /**
     * fbk9
     */
    @ApiModelProperty(value = "fbk9", position = 21)
    private String fbk9;

    /**
     * fbk10
     */
    @ApiModelProperty(value = "fbk10", position = 22)
    private String fbk10;

    /**
     * 扩展字段
     */
    @ApiModelProperty(value = "扩展字段", position = 33)
    private String extendField;



}
