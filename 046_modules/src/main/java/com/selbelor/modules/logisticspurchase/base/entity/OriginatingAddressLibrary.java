/*
 * Maps one row of lp_originating_address_library, a library of starting-point addresses for
 * logistics purchasing, onto a MyBatis-Plus entity whose fields are each bound to a column by an
 * explicit @TableField name. The entity adds location, address-type and status columns to those
 * inherited from BaseHeadEntity.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields at compile
 * time, so a new field is exposed without hand-written accessors.
 */
@Data
@TableName("lp_originating_address_library")
@Tag(name="lp_originating_address_library对象", description="起始地地址库")
public class OriginatingAddressLibrary extends BaseHeadEntity {

    /**
     * Fixing the version keeps the serialization identity stable when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;


	/**起始地编码*/
	@Schema(description = "起始地编码")
	@TableField(value = "start_number")
	@KeyWord
	private String startNumber;

	/**起始省份*/
	@Schema(description = "起始省份")
	@TableField(value = "start_province")
	@KeyWord
	private String startProvince;

	/**起始地级市*/
	@Schema(description = "起始地级市")
	@TableField(value = "start_city")
	@KeyWord
	private String startCity;

	/**起始县区*/
	@Schema(description = "起始县区")
	@TableField(value = "start_county")
	@KeyWord
	private String startCounty;

	/**详细地址*/
	@Schema(description = "详细地址")
	@TableField(value = "start_address")
	@KeyWord
	private String startAddress;

	/**地址类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
	@Schema(description = "地址类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
	@TableField(value = "start_address_type")
	@Dict("addressType")
	private String startAddressType;

	/**状态，０:新建、1:有效、2:冻结*/
	@Schema(description = "状态，０:新建、1:有效、2:冻结")
	@TableField(value = "status")
	@Dict("lpStatus")
	private String status;

	/**创建人ID*/
	@Schema(description = "创建人ID")
	@TableField(value = "create_by_id")
	private String createById;

	/**修改人ID*/
	@Schema(description = "修改人ID")
	@TableField(value = "update_by_id")
	private String updateById;

	@Schema(description = "备用字段1")
	@TableField(value = "fbk1")
	private String fbk1;

	@Schema(description = "备用字段2")
	@TableField(value = "fbk2")
	private String fbk2;

	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
    private String fbk3;

    @Schema(description = "备用字段4")
	@TableField(value = "fbk4")
    private String fbk4;

    @Schema(description = "备用字段5")
	@TableField(value = "fbk5")
    private String fbk5;

    @Schema(description = "备用字段6")
	@TableField(value = "fbk6")
    private String fbk6;

    @Schema(description = "备用字段7")
	@TableField(value = "fbk7")
    private String fbk7;

    @Schema(description = "备用字段8")
	@TableField(value = "fbk8")
    private String fbk8;

    @Schema(description = "备用字段9")
	@TableField(value = "fbk9")
    private String fbk9;

    @Schema(description = "备用字段10")
	@TableField(value = "fbk10")
	private String fbk10;

}
