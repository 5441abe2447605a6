/*
 * Holds one tax code record: its name, its rate, five spare text fields, where the record came
 * from, and whether it has been pushed back to the source system. Lombok generates the accessors,
 * and @ApiModelProperty positions order the fields in the Swagger model.
 */
package com.selbelor.modules.extend.api.dto.system;

import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, equality and hash use only the fields declared here and ignore those
 * inherited from BaseEntity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ElsTaxDTO extends BaseEntity{

    @ApiModelProperty(value = "税码", position = 2)
    private String taxCode;

    @ApiModelProperty(value = "名字", position = 3)
    private String taxName;

    /**
     * The rate is a whole percentage, for example 13 for thirteen percent, so a fractional rate
     * such as 6.5 cannot be held.
     */
    @ApiModelProperty(value = "税率(单位是%)", position = 4)
    private Integer taxRate;

    @ApiModelProperty(value = "备注", position = 5)
    private String remark;

    /**
     * The fields fbk1 to fbk5 have no fixed meaning in this class.
     */
    @ApiModelProperty(value = "备用字段", position = 6)
    private String fbk1;

    @ApiModelProperty(value = "备用字段", position = 7)
    private String fbk2;

    @ApiModelProperty(value = "备用字段", position = 8)
    private String fbk3;

    @ApiModelProperty(value = "备用字段", position = 9)
    private String fbk4;

    @ApiModelProperty(value = "备用字段", position = 10)
    private String fbk5;

    @ApiModelProperty(value = "来源id", position = 11)
    private String sourceId;

    @ApiModelProperty(value = "来源类型", position = 12)
    @Dict(dicCode = "dataSource")
    private String sourceType;

    @ApiModelProperty(value = "来源系统", position = 13)
    @Dict(dicCode = "srmSourceSystemType")
    private String sourceSystem;

    /**
     * The state is stored as the text codes "0" to "3", not as a number.
     */
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 14)
    @Dict(dicCode = "returnState")
    private String returnState;

    @ApiModelProperty(value = "接口返回信息", position = 15)
    private String interfaceMsg;

}
