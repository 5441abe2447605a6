/*
 * Maps one row of the lp_line_file table to a transport line record through MyBatis-Plus, binding
 * each instance field to its column by an explicit @TableField name. A record holds template
 * number, name, version and account, a line code and type, a center-point flag, and origin and
 * destination codes with province, city and county. It also holds a kilometre distance, a status,
 * a remark, creator and updater IDs, and ten spare text columns fbk1 to fbk10. The fields
 * lineType, centerPoint and status carry the @Dict keys addressType, yn and lpStatus. The line
 * code and location fields carry @KeyWord. Columns shared with other header entities come from
 * BaseHeadEntity.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
@TableName("lp_line_file")
@Tag(name="line_file对象", description="线路档案信息")
public class LineFile extends BaseHeadEntity {

	/**
	 * A fixed serialization version lets instances written before a compatible field change still
	 * be read back.
	 */
	private static final long serialVersionUID = 1L;

	/**模板编号*/
	@Schema(description = "模板编号")
    @TableField(value = "template_number")
	private String templateNumber;
	/**模板名称*/
	@Schema(description = "模板名称")
    @TableField(value = "template_name")
	private String templateName;
	/**模板版本*/
	@Schema(description = "模板版本")
    @TableField(value = "template_version")
	private String templateVersion;
	/**模板账号*/
	@Schema(description = "模板账号")
    @TableField(value = "template_account")
	private String templateAccount;
	/**线路编码*/
	@Schema(description = "线路编码")
    @TableField(value = "line_number")
	@KeyWord
	private String lineNumber;
	/**线路类型*/
	@Schema(description = "线路类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
    @TableField(value = "line_type")
    @Dict("addressType")
    private String lineType;
	/**是否中心点：0：否、1：是*/
	@Schema(description = "是否中心点：0：否、1：是")
    @TableField(value = "is_center_point")
    @Dict("yn")
    private String centerPoint;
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
	/**目的地编码*/
	@Schema(description = "目的地编码")
    @TableField(value = "arrive_number")
	@KeyWord
	private String arriveNumber;
	/**到达省份*/
	@Schema(description = "到达省份")
    @TableField(value = "arrive_province")
	@KeyWord
	private String arriveProvince;
	/**到达地级市*/
	@Schema(description = "到达地级市")
    @TableField(value = "arrive_city")
	@KeyWord
	private String arriveCity;
	/**到达县区*/
	@Schema(description = "到达县区")
    @TableField(value = "arrive_county")
	@KeyWord
	private String arriveCounty;
	/**到达地区*/
	@Schema(description = "到达地区")
    @TableField(value = "arrive_city_station")
	@KeyWord
	private String arriveCityStation;
	/**公里数*/
	@Schema(description = "公里数")
    @TableField(value = "kilometre")
	private BigDecimal kilometre;
	/**状态，０:新建、1:有效、2:冻结*/
	@Schema(description = "状态，０:新建、1:有效、2:冻结")
    @TableField(value = "status")
    @Dict("lpStatus")
    private String status;
	/**备注*/
	@Schema(description = "备注")
    @TableField(value = "remark")
	private String remark;
	/**创建人ID*/
	@Schema(description = "创建人ID")
	@TableField(value = "create_by_id")
    private String createById;
	/**修改人ID*/
	@Schema(description = "修改人ID")
	@TableField(value = "update_by_id")
    private String updateById;
	/**备用字段1*/
	@Schema(description = "备用字段1")
    @TableField(value = "fbk1")
	private String fbk1;
	/**备用字段2*/
	@Schema(description = "备用字段2")
    @TableField(value = "fbk2")
	private String fbk2;
	/**备用字段3*/
	@Schema(description = "备用字段3")
    @TableField(value = "fbk3")
	private String fbk3;
	/**备用字段4*/
	@Schema(description = "备用字段4")
    @TableField(value = "fbk4")
	private String fbk4;
	/**备用字段5*/
	@Schema(description = "备用字段5")
    @TableField(value = "fbk5")
	private String fbk5;
	/**备用字段6*/
	@Schema(description = "备用字段6")
    @TableField(value = "fbk6")
	private String fbk6;
	/**备用字段7*/
	@Schema(description = "备用字段7")
    @TableField(value = "fbk7")
	private String fbk7;
	/**备用字段8*/
	@Schema(description = "备用字段8")
    @TableField(value = "fbk8")
	private String fbk8;
	/**备用字段9*/
	@Schema(description = "备用字段9")
    @TableField(value = "fbk9")
	private String fbk9;
	/**备用字段10*/
	@Schema(description = "备用字段10")
    @TableField(value = "fbk10")
	private String fbk10;

}
