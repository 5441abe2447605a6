/*
 * Maps one row of the lp_destination_address_library table to an object through MyBatis-Plus, with
 * each field bound to its column by @TableField and described for Swagger by @ApiModelProperty.
 * Lombok generates the accessors, and with chained accessors every setter returns this. The
 * address type and status hold codes that @Dict links to the addressType and lpStatus
 * dictionaries. Two setters are written by hand so they override BaseEntity and return this
 * subclass.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * equals and hashCode compare only the fields declared here, because callSuper is false, so two
 * entities that differ only in BaseEntity fields count as equal.
 */
@Data
@TableName("lp_destination_address_library")
@ApiModel(value="lp_destination_address_library对象", description="目的地地址库")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class DestinationAddressLibrary extends BaseEntity{

	private static final long serialVersionUID = 1L;

	/**目的地编码*/
	@ApiModelProperty(value = "目的地编码", position = 2)
	@TableField(value = "arrive_number")
	@KeyWord
	private String arriveNumber;
	/**到达省份*/
	@ApiModelProperty(value = "到达省份", position = 3)
	@TableField(value = "arrive_province")
	@KeyWord
	private String arriveProvince;
	/**到达地级市*/
	@ApiModelProperty(value = "到达地级市", position = 4)
	@TableField(value = "arrive_city")
	@KeyWord
	private String arriveCity;
	/**到达县区*/
	@ApiModelProperty(value = "到达县区", position = 5)
	@TableField(value = "arrive_county")
	@KeyWord
	private String arriveCounty;

	/**到达地区*/
	@ApiModelProperty(value = "到达地区", position = 131)
	@TableField(value = "arrive_city_station")
	@KeyWord
	private String arriveCityStation;
	/**详细地址*/
	@ApiModelProperty(value = "详细地址", position = 6)
	@TableField(value = "arrive_address")
	@KeyWord
	private String arriveAddress;
	/**地址类型*/
	@ApiModelProperty(value = "地址类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱", position = 7)
	@TableField(value = "arrive_address_type")
	@Dict(dicCode = "addressType")
	private String arriveAddressType;
	/**状态*/
	@ApiModelProperty(value = "状态，０:新建、1:有效、2:冻结", position = 8)
	@TableField(value = "status")
	@Dict(dicCode = "lpStatus")
	private String status;
	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 9)
	@TableField(value = "create_by_id")
	private String createById;
	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 10)
	@TableField(value = "update_by_id")
	private String updateById;
	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 11)
	@TableField(value = "fbk1")
	private String fbk1;
	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 12)
	@TableField(value = "fbk2")
	private String fbk2;
	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3", position = 13)
	@TableField(value = "fbk3")
	private String fbk3;
	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4", position = 14)
	@TableField(value = "fbk4")
	private String fbk4;
	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5", position = 15)
	@TableField(value = "fbk5")
	private String fbk5;
	/**备用字段6*/
	@ApiModelProperty(value = "备用字段6", position = 16)
	@TableField(value = "fbk6")
	private String fbk6;
	/**备用字段7*/
	@ApiModelProperty(value = "备用字段7", position = 17)
	@TableField(value = "fbk7")
	private String fbk7;
	/**备用字段8*/
	@ApiModelProperty(value = "备用字段8", position = 18)
	@TableField(value = "fbk8")
	private String fbk8;
	/**备用字段9*/
	@ApiModelProperty(value = "备用字段9", position = 19)
	@TableField(value = "fbk9")
	private String fbk9;
	/**备用字段10*/
	@ApiModelProperty(value = "备用字段10", position = 20)
	@TableField(value = "fbk10")
	private String fbk10;
	/**版本号*/
	@ApiModelProperty(value = "版本号", position = 21)
	@TableField(value = "data_version")
	private Integer dataVersion;

	/**
	 * Lombok does not generate a setter that is already written by hand, so this one is used
	 * instead. Returning DestinationAddressLibrary as a covariant type keeps chains typed to this
	 * class. For example, setCreateById("u1").setArriveCity("c") compiles only because of this
	 * return type.
	 */
	@Override
	public DestinationAddressLibrary setCreateById(String createById) {
		this.createById = createById;
		return this;
	}

	/**
	 * Overrides the BaseEntity setter for the same reason as setCreateById, so chains that set
	 * updateById still reach this class's own setters.
	 */
	@Override
	public DestinationAddressLibrary setUpdateById(String updateById) {
		this.updateById = updateById;
		return this;
	}
}
