/*
 * Maps one row of the lp_originating_address_library table through MyBatis-Plus, with each field
 * bound to its column by @TableField, while the Swagger annotations order the fields in the API
 * model by their position values. The five location fields carry @KeyWord, and the address type
 * and status codes are stored as strings tied by @Dict to the "addressType" and "lpStatus"
 * dictionaries. Lombok generates getters, setters that return this so they can be chained, and
 * toString. Because of callSuper = false, equals and hashCode compare only the fields declared
 * here and ignore inherited ones, so two rows with identical values here but different inherited
 * fields count as equal.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 起始地地址库 实体类
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("lp_originating_address_library")
@ApiModel(value = "lp_originating_address_library对象", description = "起始地地址库")
public class OriginatingAddressLibrary extends BaseHeadEntity {

    /**
     * Java serialization checks this value when reading an object back, so changing it makes
     * instances serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**起始地编码*/
    @TableField("start_number")
    @ApiModelProperty(value = "起始地编码",position = 2)
    @KeyWord
	private String startNumber;
    /**起始省份*/
    @TableField("start_province")
    @ApiModelProperty(value = "起始省份",position = 3)
    @KeyWord
	private String startProvince;
    /**起始地级市*/
    @TableField("start_city")
    @ApiModelProperty(value = "起始地级市",position = 4)
    @KeyWord
	private String startCity;
    /**起始县区*/
    @TableField("start_county")
    @ApiModelProperty(value = "起始县区",position = 5)
    @KeyWord
	private String startCounty;
    /**详细地址*/
    @TableField("start_address")
    @ApiModelProperty(value = "详细地址",position = 6)
    @KeyWord
	private String startAddress;
    /**地址类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
    @TableField("start_address_type")
    @ApiModelProperty(value = "地址类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱",position = 7)
    @Dict(dicCode = "addressType")
	private String startAddressType;
    /**状态，０:新建、1:有效、2:冻结*/
    @TableField("status")
    @ApiModelProperty(value = "状态，０:新建、1:有效、2:冻结",position = 8)
    @Dict(dicCode = "lpStatus")
	private String status;
    /**创建人ID*/
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 9)
	private String createById;
    /**修改人ID*/
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 10)
	private String updateById;
    /**备用字段1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段1",position = 11)
	private String fbk1;
    /**备用字段2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段2",position = 12)
	private String fbk2;
    /**备用字段3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段3",position = 13)
	private String fbk3;
    /**备用字段4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段4",position = 14)
	private String fbk4;
    /**备用字段5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段5",position = 15)
	private String fbk5;
    /**备用字段6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段6",position = 16)
	private String fbk6;
    /**备用字段7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段7",position = 17)
	private String fbk7;
    /**备用字段8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段8",position = 18)
	private String fbk8;
    /**备用字段9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段9",position = 19)
	private String fbk9;
    /**备用字段10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段10",position = 20)
	private String fbk10;
}
