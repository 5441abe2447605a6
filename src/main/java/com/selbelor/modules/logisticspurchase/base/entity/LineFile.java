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
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: line_file
 */
@Data
@TableName("lp_line_file")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="line_file对象", description="线路档案信息")
public class LineFile extends BaseHeadEntity {

    /**
     * Fixed at 1L so the serialization id doesn't depend on the default that the compiler would
     * compute from the class shape; adding or removing fields leaves this id unchanged, so change
     * it only when older serialized instances must be rejected.
     */
    private static final long serialVersionUID = 1L;

	/**模板编号*/
	@ApiModelProperty(value = "模板编号", position = 2)
	@TableField(value = "template_number")
	private String templateNumber;

	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 3)
	@TableField(value = "template_name")
	private String templateName;

	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 4)
	@TableField(value = "template_version")
	private String templateVersion;

	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 5)
	@TableField(value = "template_account")
	private String templateAccount;

	/**线路编码*/
	@ApiModelProperty(value = "线路编码", position = 6)
	@TableField(value = "line_number")
	@KeyWord
	private String lineNumber;

	/**线路类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
	@ApiModelProperty(value = "线路类型，1:水运、2:公路、3:铁路快运、4:铁路集装箱", position = 7)
	@TableField(value = "line_type")
	@Dict(dicCode = "addressType")
	private String lineType;

	/**是否中心点：0：否、1：是*/
	@ApiModelProperty(value = "是否中心点：0：否、1：是", position = 8)
	@TableField(value = "is_center_point")
	@Dict(dicCode = "yn")
	private String centerPoint;

	/**起始地编码*/
	@ApiModelProperty(value = "起始地编码", position = 9)
	@TableField(value = "start_number")
	@KeyWord
	private String startNumber;

	/**起始省份*/
	@ApiModelProperty(value = "起始省份", position = 10)
	@TableField(value = "start_province")
	@KeyWord
	private String startProvince;

	/**起始地级市*/
	@ApiModelProperty(value = "起始地级市", position = 11)
	@TableField(value = "start_city")
	@KeyWord
	private String startCity;

	/**起始县区*/
	@ApiModelProperty(value = "起始县区", position = 12)
	@TableField(value = "start_county")
	@KeyWord
	private String startCounty;

	/**目的地编码*/
	@ApiModelProperty(value = "目的地编码", position = 13)
	@TableField(value = "arrive_number")
	@KeyWord
	private String arriveNumber;

	/**到达省份*/
	@ApiModelProperty(value = "到达省份", position = 14)
	@TableField(value = "arrive_province")
	@KeyWord
	private String arriveProvince;

	/**到达地级市*/
	@ApiModelProperty(value = "到达地级市", position = 15)
	@TableField(value = "arrive_city")
	@KeyWord
	private String arriveCity;

	/**到达县区*/
	@ApiModelProperty(value = "到达县区", position = 16)
	@TableField(value = "arrive_county")
	@KeyWord
	private String arriveCounty;

	/**到达地区*/
	@TableField(value = "arrive_city_station")
	@ApiModelProperty(value = "到达地区", position = 131)
	@KeyWord
	private String arriveCityStation;

	/**公里数*/
	@ApiModelProperty(value = "公里数", position = 17)
	@TableField(value = "kilometre")
	private BigDecimal kilometre;

	/**状态，０:新建、1:有效、2:冻结*/
	@ApiModelProperty(value = "状态，０:新建、1:有效、2:冻结", position = 18)
	@TableField(value = "status")
	@Dict(dicCode = "lpStatus")
	private String status;

	/**备注*/
	@ApiModelProperty(value = "备注", position = 19)
	@TableField(value = "remark")
	private String remark;

	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 20)
	@TableField(value = "create_by_id")
	private String createById;

	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 21)
	@TableField(value = "update_by_id")
	private String updateById;

	/**备用字段1*/
	@ApiModelProperty(value = "备用字段1", position = 22)
	@TableField(value = "fbk1")
	private String fbk1;

	/**备用字段2*/
	@ApiModelProperty(value = "备用字段2", position = 23)
	@TableField(value = "fbk2")
	private String fbk2;

	/**备用字段3*/
	@ApiModelProperty(value = "备用字段3", position = 24)
	@TableField(value = "fbk3")
	private String fbk3;

	/**备用字段4*/
	@ApiModelProperty(value = "备用字段4", position = 25)
	@TableField(value = "fbk4")
	private String fbk4;

	/**备用字段5*/
	@ApiModelProperty(value = "备用字段5", position = 26)
	@TableField(value = "fbk5")
	private String fbk5;

	/**备用字段6*/
	@ApiModelProperty(value = "备用字段6", position = 27)
	@TableField(value = "fbk6")
	private String fbk6;

	/**备用字段7*/
	@ApiModelProperty(value = "备用字段7", position = 28)
	@TableField(value = "fbk7")
	private String fbk7;

	/**备用字段8*/
	@ApiModelProperty(value = "备用字段8", position = 29)
	@TableField(value = "fbk8")
	private String fbk8;

	/**备用字段9*/
	@ApiModelProperty(value = "备用字段9", position = 30)
	@TableField(value = "fbk9")
	private String fbk9;

	/**备用字段10*/
	@ApiModelProperty(value = "备用字段10", position = 31)
	@TableField(value = "fbk10")
	private String fbk10;

}
