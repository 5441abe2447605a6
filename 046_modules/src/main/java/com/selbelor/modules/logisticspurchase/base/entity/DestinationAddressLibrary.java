/*
 * Describes one destination address record, mapped by MyBatis-Plus onto the
 * lp_destination_address_library table and extending the shared BaseEntity. Each field is bound to
 * a column explicitly through TableField, so renaming a Java field does not change its column, and
 * Lombok's Data generates the accessors, equals, hashCode and toString. The code and the province,
 * city, county, station and detail address fields carry the project's KeyWord annotation. The
 * address type and status are stored as strings and tagged with the dictionary codes addressType
 * and lpStatus, so their numeric codes (for example status 0 new, 1 valid, 2 frozen) go through
 * those dictionaries. The ten fbk columns are plain strings with no annotation beyond their column
 * binding. The dataVersion column is a plain Integer with only a column binding here.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: lp_destination_address_library
 */
@Data
@TableName("lp_destination_address_library")
@Tag(name="lp_destination_address_library对象", description="目的地地址库")
public class DestinationAddressLibrary extends BaseEntity {
    
	/**
	 * A fixed serialVersionUID means Java serialization uses this value instead of computing one
	 * from the class's fields, so adding or removing columns does not change it.
	 */
	private static final long serialVersionUID = 1L;

	/**目的地编码*/
    @Schema(description = "目的地编码")
    @TableField(value ="arrive_number")
    @KeyWord
	private String arriveNumber;
	/**到达省份*/
	@Schema(description = "到达省份")
    @TableField(value ="arrive_province")
    @KeyWord
	private String arriveProvince;
	/**到达地级市*/
	@Schema(description = "到达地级市")
    @TableField(value ="arrive_city")
    @KeyWord
	private String arriveCity;
	/**到达县区*/
	@Schema(description = "到达县区")
    @TableField(value ="arrive_county")
    @KeyWord
	private String arriveCounty;

	/**到达地区*/
	@TableField(value ="arrive_city_station")
	@Schema(description = "到达地区")
	@KeyWord
	private String arriveCityStation;

	/**详细地址*/
	@Schema(description = "详细地址")
    @TableField(value ="arrive_address")
    @KeyWord
	private String arriveAddress;
	/**地址类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
	@Schema(description = "地址类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
    @TableField(value ="arrive_address_type")
    @Dict("addressType")
	private String arriveAddressType;
	/**状态，０:新建、1:有效、2:冻结*/
	@Schema(description = "状态，０:新建、1:有效、2:冻结")
    @TableField(value ="status")
    @Dict("lpStatus")
	private String status;
	/**创建人ID*/
	@Schema(description = "创建人ID")
    @TableField(value ="create_by_id")
	private String createById;
	/**修改人ID*/
	@Schema(description = "修改人ID")
    @TableField(value ="update_by_id")
	private String updateById;
	/**备用字段1*/
	@Schema(description = "备用字段1")
    @TableField(value ="fbk1")
	private String fbk1;
	/**备用字段2*/
	@Schema(description = "备用字段2")
    @TableField(value ="fbk2")
	private String fbk2;
	/**备用字段3*/
	@Schema(description = "备用字段3")
    @TableField(value ="fbk3")
	private String fbk3;
	/**备用字段4*/
	@Schema(description = "备用字段4")
    @TableField(value ="fbk4")
	private String fbk4;
	/**备用字段5*/
	@Schema(description = "备用字段5")
    @TableField(value ="fbk5")
	private String fbk5;
	/**备用字段6*/
	@Schema(description = "备用字段6")
    @TableField(value ="fbk6")
	private String fbk6;
	/**备用字段7*/
	@Schema(description = "备用字段7")
    @TableField(value ="fbk7")
	private String fbk7;
	/**备用字段8*/
	@Schema(description = "备用字段8")
    @TableField(value ="fbk8")
	private String fbk8;
	/**备用字段9*/
	@Schema(description = "备用字段9")
    @TableField(value ="fbk9")
	private String fbk9;
	/**备用字段10*/
	@Schema(description = "备用字段10")
    @TableField(value ="fbk10")
	private String fbk10;
	/**版本号*/
	@Schema(description = "版本号")
    @TableField(value ="data_version")
	private Integer dataVersion;

}
