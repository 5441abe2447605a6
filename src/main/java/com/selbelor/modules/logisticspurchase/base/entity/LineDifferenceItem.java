/*
 * Holds one row of a line price-difference report as a MyBatis-Plus entity mapped to table
 * lp_line_difference_item, tied to its header record through headId. Each field maps to the column
 * named in its @TableField. Most fields also carry @Excel, and those become spreadsheet columns.
 * Lombok generates the accessors, and @Accessors(chain = true) makes each setter return this so
 * calls can be chained. Because of @EqualsAndHashCode(callSuper = false), equals and hashCode
 * compare only the fields declared here, so two rows whose own fields match are equal even when
 * the fields they inherit from BaseEntity differ.
 */
package com.selbelor.modules.logisticspurchase.base.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: line_difference_item对象
 */
@Data
@TableName("lp_line_difference_item")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "line_difference_item对象", description = "线路差异报表行信息")
public class LineDifferenceItem extends BaseEntity {
    /**
     * Fixes the Java serialization stream version of this class. If instances are serialized
     * through the parent type, changing this value makes copies written under the old value fail
     * to deserialize, so keep it unless the stored form is meant to break. Adding or removing
     * fields does not change it, because it is set by hand rather than computed from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 头表id
     */
    @ApiModelProperty(value = "头表id", position = 2)
    @TableField("head_id")
    private String headId;
    /**
     * 来源单号
     */
    @ApiModelProperty(value = "来源单号", position = 3)
    @Excel(name = "来源单号", width = 15)
    @TableField("source_number")
    private String sourceNumber;
    /**
     * 来源单行号
     */
    @ApiModelProperty(value = "来源单行号", position = 4)
    @Excel(name = "来源单行号", width = 15)
    @TableField("source_item_number")
    private String sourceItemNumber;
    /**
     * SourceId
     */
    @ApiModelProperty(value = "SourceId", position = 5)
    @Excel(name = "SourceId", width = 15)
    @TableField("source_id")
    private String sourceId;
    /**
     * sourceItemId
     */
    @ApiModelProperty(value = "sourceItemId", position = 6)
    @Excel(name = "sourceItemId", width = 15)
    @TableField("source_item_id")
    private String sourceItemId;
    /**
     * 来源类型, 1-询价；2-竞价；3-导入
     */
    @ApiModelProperty(value = "来源类型, 1-询价；2-竞价；3-导入", position = 7)
    @Excel(name = "来源类型, 1-询价；2-竞价；3-导入", width = 15)
    @Dict(dicCode = "lpSourceType")
    @TableField("source_type")
    private String sourceType;
    /**
     * 运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱
     */
    @ApiModelProperty(value = "运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱", position = 8)
    @Excel(name = "运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱", width = 15)
    @Dict(dicCode = "addressType")
    @TableField("transport_type")
    private String transportType;
    /**
     * 供应商账号
     */
    @ApiModelProperty(value = "供应商账号", position = 9)
    @Excel(name = "供应商账号", width = 15)
    @TableField("to_els_account")
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @ApiModelProperty(value = "供应商ERP编码", position = 10)
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField("supplier_code")
    private String supplierCode;
    /**
     * 供应商名称
     */
    @ApiModelProperty(value = "供应商名称", position = 11)
    @Excel(name = "供应商名称", width = 15)
    @TableField("supplier_name")
    private String supplierName;
    /**
     * 标的编码
     */
    @ApiModelProperty(value = "标的编码", position = 12)
    @Excel(name = "标的编码", width = 15)
    @TableField("subject_number")
    private String subjectNumber;
    /**
     * 标的名称
     */
    @ApiModelProperty(value = "标的名称", position = 13)
    @Excel(name = "标的名称", width = 15)
    @TableField("subject_name")
    private String subjectName;
    /**
     * 标的id
     */
    @ApiModelProperty(value = "标的id", position = 14)
    @Excel(name = "标的id", width = 15)
    @TableField("subject_file_head_id")
    private String subjectFileHeadId;
    /**
     * 标段编码
     */
    @ApiModelProperty(value = "标段编码", position = 15)
    @Excel(name = "标段编码", width = 15)
    @TableField("section_number")
    private String sectionNumber;
    /**
     * 标段名称
     */
    @ApiModelProperty(value = "标段名称", position = 16)
    @Excel(name = "标段名称", width = 15)
    @TableField("section_name")
    private String sectionName;
    /**
     * 标段id
     */
    @ApiModelProperty(value = "标段id", position = 17)
    @Excel(name = "标段id", width = 15)
    @TableField("subject_file_item_id")
    private String subjectFileItemId;
    /**
     * 是否中心点：0：否、1：是
     */
    @ApiModelProperty(value = "是否中心点：0：否、1：是", position = 18)
    @Excel(name = "是否中心点：0：否、1：是", width = 15)
    @Dict(dicCode = "yn")
    @TableField("is_center_point")
    private String centerPoint;
    /**
     * 始发地编码
     */
    @ApiModelProperty(value = "始发地编码", position = 19)
    @Excel(name = "始发地编码", width = 15)
    @TableField("start_number")
    private String startNumber;
    /**
     * 始发省份
     */
    @ApiModelProperty(value = "始发省份", position = 20)
    @Excel(name = "始发省份", width = 15)
    @TableField("start_province")
    private String startProvince;
    /**
     * 始发城市
     */
    @ApiModelProperty(value = "始发城市", position = 21)
    @Excel(name = "始发城市", width = 15)
    @TableField("start_city")
    private String startCity;
    /**
     * 始发县区
     */
    @ApiModelProperty(value = "始发县区", position = 22)
    @Excel(name = "始发县区", width = 15)
    @TableField("start_county")
    private String startCounty;
    /**
     * 目的地编码
     */
    @ApiModelProperty(value = "目的地编码", position = 23)
    @Excel(name = "目的地编码", width = 15)
    @TableField("arrive_number")
    private String arriveNumber;
    /**
     * 目的地省份
     */
    @ApiModelProperty(value = "目的地省份", position = 24)
    @Excel(name = "目的地省份", width = 15)
    @TableField("arrive_province")
    private String arriveProvince;
    /**
     * 到达城市
     */
    @ApiModelProperty(value = "到达城市", position = 25)
    @Excel(name = "到达城市", width = 15)
    @TableField("arrive_city")
    private String arriveCity;
    /**
     * 到达县区
     */
    @ApiModelProperty(value = "到达县区", position = 26)
    @Excel(name = "到达县区", width = 15)
    @TableField("arrive_county")
    private String arriveCounty;
    /**
     * 到达地区
     */
    @ApiModelProperty(value = "到达地区", position = 131)
    @TableField("arrive_city_station")
    private String arriveCityStation;
    /**
     * 0-10吨位区间含税单价
     */
    @ApiModelProperty(value = "0-10吨位区间含税单价", position = 27)
    @Excel(name = "0-10吨位区间含税单价", width = 15)
    @TableField("interval_ratio_price1")
    private BigDecimal intervalRatioPrice1;

    /**
     * 10(含)-20吨位区间含税单价
     */
    @ApiModelProperty(value = "10(含)-20吨位区间含税单价", position = 28)
    @Excel(name = "10(含)-20吨位区间含税单价", width = 15)
    @TableField("interval_ratio_price2")
    private BigDecimal intervalRatioPrice2;

    /**
     * 20(含)-30吨位区间含税单价
     */
    @ApiModelProperty(value = "20(含)-30吨位区间含税单价", position = 29)
    @Excel(name = "20(含)-30吨位区间含税单价", width = 15)
    @TableField("interval_ratio_price3")
    private BigDecimal intervalRatioPrice3;

    /**
     * >=30吨位区间含税单价
     */
    @ApiModelProperty(value = ">=30吨位区间含税单价", position = 30)
    @Excel(name = ">=30吨位区间含税单价", width = 15)
    @TableField("interval_ratio_price4")
    private BigDecimal intervalRatioPrice4;

    /**
     * 0-10吨位区间不含税单价
     */
    @ApiModelProperty(value = "0-10吨位区间不含税单价", position = 31)
    @Excel(name = "0-10吨位区间不含税单价", width = 15)
    @TableField("interval_ratio_net_price1")
    private BigDecimal intervalRatioNetPrice1;

    /**
     * 10(含)-20吨位区间不含税单价
     */
    @ApiModelProperty(value = "10(含)-20吨位区间不含税单价", position = 32)
    @Excel(name = "10(含)-20吨位区间不含税单价", width = 15)
    @TableField("interval_ratio_net_price2")
    private BigDecimal intervalRatioNetPrice2;

    /**
     * 20(含)-30吨位区间不含税单价
     */
    @ApiModelProperty(value = "20(含)-30吨位区间不含税单价", position = 33)
    @Excel(name = "20(含)-30吨位区间不含税单价", width = 15)
    @TableField("interval_ratio_net_price3")
    private BigDecimal intervalRatioNetPrice3;

    /**
     * >=30吨位区间不含税单价
     */
    @ApiModelProperty(value = ">=30吨位区间不含税单价", position = 34)
    @Excel(name = ">=30吨位区间不含税单价", width = 15)
    @TableField("interval_ratio_net_price4")
    private BigDecimal intervalRatioNetPrice4;
    /**
     * 公里数
     */
    @ApiModelProperty(value = "公里数", position = 35)
    @Excel(name = "公里数", width = 15)
    @TableField("kilometre")
    private BigDecimal kilometre;
    /**
     * 线路运量占比
     */
    @ApiModelProperty(value = "线路运量占比", position = 36)
    @Excel(name = "线路运量占比", width = 15)
    @TableField("traffic_volume_proportion")
    private BigDecimal trafficVolumeProportion;
    /**
     * 综合单价（元/吨）
     */
    @ApiModelProperty(value = "综合单价（元/吨）", position = 37)
    @Excel(name = "综合单价（元/吨）", width = 15)
    @TableField("net_amount")
    private BigDecimal netAmount;
    /**
     * 运量占比加权单价（元/吨）
     */
    @ApiModelProperty(value = "运量占比加权单价（元/吨）", position = 38)
    @Excel(name = "运量占比加权单价（元/吨）", width = 15)
    @TableField("traffic_volume_amount")
    private BigDecimal trafficVolumeAmount;
    /**
     * 价格差异比例
     */
    @ApiModelProperty(value = "价格差异比例", position = 39)
    @Excel(name = "价格差异比例", width = 15)
    @TableField("price_variance_ratio")
    private BigDecimal priceVarianceRatio;
    /**
     * 与中心点差异比例
     */
    @ApiModelProperty(value = "与中心点差异比例", position = 40)
    @Excel(name = "与中心点差异比例", width = 15)
    @TableField("center_variance_ratio")
    private BigDecimal centerVarianceRatio;
    /**
     * 税码
     */
    @ApiModelProperty(value = "税码", position = 41)
    @Excel(name = "税码", width = 15)
    @TableField("tax_code")
    private String taxCode;
    /**
     * 税率
     */
    @ApiModelProperty(value = "税率", position = 42)
    @Excel(name = "税率", width = 15)
    @TableField("tax_rate")
    private String taxRate;
    /**
     * 门到门价格（元/只）
     */
    @ApiModelProperty(value = "门到门价格（元/只）", position = 43)
    @Excel(name = "门到门价格（元/只）", width = 15)
    @TableField("to_door_price")
    private BigDecimal toDoorPrice;
    /**
     * 门到门价格不含税（元/只）
     */
    @ApiModelProperty(value = "门到门价格不含税（元/只）", position = 44)
    @Excel(name = "门到门价格不含税（元/只）", width = 15)
    @TableField("to_door_net_price")
    private BigDecimal toDoorNetPrice;
    /**
     * 门-门物流时间（天）
     */
    @ApiModelProperty(value = "门-门物流时间（天）", position = 45)
    @Excel(name = "门-门物流时间（天）", width = 15)
    @TableField("to_door_date")
    private String toDoorDate;
    /**
     * 门到站价格（元/只）
     */
    @ApiModelProperty(value = "门到站价格（元/只）", position = 46)
    @Excel(name = "门到站价格（元/只）", width = 15)
    @TableField("to_station_price")
    private BigDecimal toStationPrice;
    /**
     * 门到站价格不含税（元/只）
     */
    @ApiModelProperty(value = "门到站价格不含税（元/只）", position = 47)
    @Excel(name = "门到站价格不含税（元/只）", width = 15)
    @TableField("to_station_net_price")
    private BigDecimal toStationNetPrice;
    /**
     * 门-站物流时间（天）
     */
    @ApiModelProperty(value = "门-站物流时间（天）", position = 48)
    @Excel(name = "门-站物流时间（天）", width = 15)
    @TableField("to_station_date")
    private String toStationDate;
    /**
     * 门到门价格（元/吨）
     */
    @ApiModelProperty(value = "门到门价格（元/吨）", position = 49)
    @Excel(name = "门到门价格（元/吨）", width = 15)
    @TableField("to_door_tons_price")
    private BigDecimal toDoorTonsPrice;
    /**
     * 门到门价格不含税（元/吨）
     */
    @ApiModelProperty(value = "门到门价格不含税（元/吨）", position = 50)
    @Excel(name = "门到门价格不含税（元/吨）", width = 15)
    @TableField("to_door_tons_net_price")
    private BigDecimal toDoorTonsNetPrice;
    /**
     * 门-门时效（天）
     */
    @ApiModelProperty(value = "门-门时效（天）", position = 51)
    @Excel(name = "门-门时效（天）", width = 15)
    @TableField("to_door_tons_date")
    private String toDoorTonsDate;
    /**
     * 价格生效日期
     */
    @ApiModelProperty(value = "价格生效日期", position = 52)
    @Excel(name = "价格生效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("effective_date")
    private Date effectiveDate;
    /**
     * 价格失效日期
     */
    @ApiModelProperty(value = "价格失效日期", position = 53)
    @Excel(name = "价格失效日期", width = 15, format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField("expiry_date")
    private Date expiryDate;
    /**
     * 创建人ID
     */
    @ApiModelProperty(value = "创建人ID", position = 54)
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    private String createById;
    /**
     * 修改人ID
     */
    @ApiModelProperty(value = "修改人ID", position = 55)
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    private String updateById;
    /**
     * 备用字段1
     */
    @ApiModelProperty(value = "备用字段1", position = 56)
    @Excel(name = "备用字段1", width = 15)
    @TableField("fbk1")
    private String fbk1;
    /**
     * 备用字段2
     */
    @ApiModelProperty(value = "备用字段2", position = 57)
    @Excel(name = "备用字段2", width = 15)
    @TableField("fbk2")
    private String fbk2;
    /**
     * 备用字段3
     */
    @ApiModelProperty(value = "备用字段3", position = 58)
    @Excel(name = "备用字段3", width = 15)
    @TableField("fbk3")
    private String fbk3;
    /**
     * 备用字段4
     */
    @ApiModelProperty(value = "备用字段4", position = 59)
    @Excel(name = "备用字段4", width = 15)
    @TableField("fbk4")
    private String fbk4;
    /**
     * 备用字段5
     */
    @ApiModelProperty(value = "备用字段5", position = 60)
    @Excel(name = "备用字段5", width = 15)
    @TableField("fbk5")
    private String fbk5;
    /**
     * 备用字段6
     */
    @ApiModelProperty(value = "备用字段6", position = 61)
    @Excel(name = "备用字段6", width = 15)
    @TableField("fbk6")
    private String fbk6;
    /**
     * 备用字段7
     */
    @ApiModelProperty(value = "备用字段7", position = 62)
    @Excel(name = "备用字段7", width = 15)
    @TableField("fbk7")
    private String fbk7;
    /**
     * 备用字段8
     */
    @ApiModelProperty(value = "备用字段8", position = 63)
    @Excel(name = "备用字段8", width = 15)
    @TableField("fbk8")
    private String fbk8;
    /**
     * 备用字段9
     */
    @ApiModelProperty(value = "备用字段9", position = 64)
    @Excel(name = "备用字段9", width = 15)
    @TableField("fbk9")
    private String fbk9;
    /**
     * 备用字段10
     */
    @ApiModelProperty(value = "备用字段10", position = 65)
    @Excel(name = "备用字段10", width = 15)
    @TableField("fbk10")
    private String fbk10;
    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号", position = 66)
    @Excel(name = "版本号", width = 15)
    @TableField("data_version")
    private Integer dataVersion;

    /**
     * 是否显示0-否；1-是
     */
    @ApiModelProperty(value = "是否显示 0-否；1-是",position = 51)
    @Excel(name = "是否显示 0-否；1-是", width = 15)
    @Dict(dicCode = "yn")
    @TableField("is_show")
    private String isShow;

    /**
     * 询价单号
     */
    @ApiModelProperty(value = "询价单号",position = 52)
    @TableField("enquiry_number")
    @SrmLength(max = 100)
    private String enquiryNumber;

    /**
     * 询价单行号
     */
    @ApiModelProperty(value = "询价单行号",position = 53)
    @TableField("enquiry_item_number")
    @SrmLength(max = 100)
    private String enquiryItemNumber;

    /**
     * 线路运量占比加权平均单价
     */
    @ApiModelProperty(value = "线路运量占比加权平均单价",position = 54)
    @Excel(name = "线路运量占比加权平均单价", width = 15)
    @TableField("average_traffic_volume_amount")
    private BigDecimal averageTrafficVolumeAmount;

    @ApiModelProperty(value = "线路编码",position = 6)
    @TableField("line_number")
    @KeyWord
    private String lineNumber;

    /**
     * 标的年份
     */
    @ApiModelProperty(value = "标的年份",position = 11)
    @Dict(dicCode = "subjectYear")
    @TableField("subject_year")
    private String subjectYear;

}
