/*
 * Maps one row of the lp_line_difference_item table, a line of a route price difference report,
 * with Lombok generating its accessors, equals, hashCode and toString. Each row links to a header
 * row by headId and to its source, supplier, subject, section and route end points. It holds
 * tax-inclusive and net unit prices for four tonnage bands, door-to-door and door-to-station
 * prices, and the volume-weighted and center-point variance figures. Fields with @Excel become
 * spreadsheet columns, and @Dict fields hold dictionary codes. The two dates use the yyyy-MM-dd
 * pattern, with JSON output in GMT+8.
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

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: line_difference_item
 */
@Data
@TableName("lp_line_difference_item")
@Tag(name = "line_difference_item对象", description = "线路差异报表行信息")
public class LineDifferenceItem extends BaseEntity {
    /**
     * A fixed value keeps serialized instances compatible as fields are added or removed; without
     * it Java derives the ID from the class shape, so any field change would make older serialized
     * forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    private String headId;
    /**来源单号*/
    @Excel(name = "来源单号", width = 15)
    @TableField(value = "source_number")
    @Schema(description = "来源单号")
    private String sourceNumber;
    /**来源单行号*/
    @Excel(name = "来源单行号", width = 15)
    @TableField(value = "source_item_number")
    @Schema(description = "来源单行号")
    private String sourceItemNumber;
    /**sourceId*/
    @Excel(name = "SourceId", width = 15)
    @TableField(value = "source_id")
    @Schema(description = "SourceId")
    private String sourceId;
    /**sourceItemId*/
    @Excel(name = "sourceItemId", width = 15)
    @TableField(value = "source_item_id")
    @Schema(description = "sourceItemId")
    private String sourceItemId;
    /**来源类型, 1-询价；2-竞价；3-导入*/
    @Excel(name = "来源类型, 1-询价；2-竞价；3-导入", width = 15)
    @TableField(value = "source_type")
    @Schema(description = "来源类型, 1-询价；2-竞价；3-导入")
    @Dict("lpSourceType")
    private String sourceType;
    /**运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱*/
    @Excel(name = "运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱", width = 15)
    @TableField(value = "transport_type")
    @Schema(description = "运输方式，1:水运、2:公路、3:铁路快运、4:铁路集装箱")
    @Dict("addressType")
    private String transportType;
    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "供应商账号")
    private String toElsAccount;
    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    private String supplierCode;
    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    private String supplierName;
    /**标的编码*/
    @Excel(name = "标的编码", width = 15)
    @TableField(value = "subject_number")
    @Schema(description = "标的编码")
    private String subjectNumber;
    /**标的名称*/
    @Excel(name = "标的名称", width = 15)
    @TableField(value = "subject_name")
    @Schema(description = "标的名称")
    private String subjectName;
    /**标的id*/
    @Excel(name = "标的id", width = 15)
    @TableField(value = "subject_file_head_id")
    @Schema(description = "标的id")
    private String subjectFileHeadId;
    /**标段编码*/
    @Excel(name = "标段编码", width = 15)
    @TableField(value = "section_number")
    @Schema(description = "标段编码")
    private String sectionNumber;
    /**标段名称*/
    @Excel(name = "标段名称", width = 15)
    @TableField(value = "section_name")
    @Schema(description = "标段名称")
    private String sectionName;
    /**标段id*/
    @Excel(name = "标段id", width = 15)
    @TableField(value = "subject_file_item_id")
    @Schema(description = "标段id")
    private String subjectFileItemId;
    /**是否中心点：0：否、1：是*/
    @Excel(name = "是否中心点：0：否、1：是", width = 15)
    @TableField(value = "is_center_point")
    @Schema(description = "是否中心点：0：否、1：是")
    @Dict("yn")
    private String centerPoint;
    /**始发地编码*/
    @Excel(name = "始发地编码", width = 15)
    @TableField(value = "start_number")
    @Schema(description = "始发地编码")
    private String startNumber;
    /**始发省份*/
    @Excel(name = "始发省份", width = 15)
    @TableField(value = "start_province")
    @Schema(description = "始发省份")
    private String startProvince;
    /**始发城市*/
    @Excel(name = "始发城市", width = 15)
    @TableField(value = "start_city")
    @Schema(description = "始发城市")
    private String startCity;
    /**始发县区*/
    @Excel(name = "始发县区", width = 15)
    @TableField(value = "start_county")
    @Schema(description = "始发县区")
    private String startCounty;
    /**目的地编码*/
    @Excel(name = "目的地编码", width = 15)
    @TableField(value = "arrive_number")
    @Schema(description = "目的地编码")
    private String arriveNumber;
    /**目的地省份*/
    @Excel(name = "目的地省份", width = 15)
    @TableField(value = "arrive_province")
    @Schema(description = "目的地省份")
    private String arriveProvince;
    /**到达城市*/
    @Excel(name = "到达城市", width = 15)
    @TableField(value = "arrive_city")
    @Schema(description = "到达城市")
    private String arriveCity;
    /**到达县区*/
    @Excel(name = "到达县区", width = 15)
    @TableField(value = "arrive_county")
    @Schema(description = "到达县区")
    private String arriveCounty;
    /**到达地区*/
    @TableField(value = "arrive_city_station")
    @Schema(description = "到达地区")
    private String arriveCityStation;
    /**0-10吨位区间含税单价*/
    @Excel(name = "0-10吨位区间含税单价", width = 15)
    @TableField(value = "interval_ratio_price1")
    @Schema(description = "0-10吨位区间含税单价")
    private BigDecimal intervalRatioPrice1;
    /**10(含)-20吨位区间含税单价*/
    @Excel(name = "10(含)-20吨位区间含税单价", width = 15)
    @TableField(value = "interval_ratio_price2")
    @Schema(description = "10(含)-20吨位区间含税单价")
    private BigDecimal intervalRatioPrice2;
    /**20(含)-30吨位区间含税单价*/
    @Excel(name = "20(含)-30吨位区间含税单价", width = 15)
    @TableField(value = "interval_ratio_price3")
    @Schema(description = "20(含)-30吨位区间含税单价")
    private BigDecimal intervalRatioPrice3;
    /**>=30吨位区间含税单价*/
    @Excel(name = ">=30吨位区间含税单价", width = 15)
    @TableField(value = "interval_ratio_price4")
    @Schema(description = ">=30吨位区间含税单价")
    private BigDecimal intervalRatioPrice4;
    /**0-10吨位区间不含税单价*/
    @Excel(name = "0-10吨位区间不含税单价", width = 15)
    @TableField(value = "interval_ratio_net_price1")
    @Schema(description = "0-10吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice1;
    /**10(含)-20吨位区间不含税单价*/
    @Excel(name = "10(含)-20吨位区间不含税单价", width = 15)
    @TableField(value = "interval_ratio_net_price2")
    @Schema(description = "10(含)-20吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice2;
    /**20(含)-30吨位区间不含税单价*/
    @Excel(name = "20(含)-30吨位区间不含税单价", width = 15)
    @TableField(value = "interval_ratio_net_price3")
    @Schema(description = "20(含)-30吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice3;
    /**>=30吨位区间不含税单价*/
    @Excel(name = ">=30吨位区间不含税单价", width = 15)
    @TableField(value = "interval_ratio_net_price4")
    @Schema(description = ">=30吨位区间不含税单价")
    private BigDecimal intervalRatioNetPrice4;
    /**公里数*/
    @Excel(name = "公里数", width = 15)
    @TableField(value = "kilometre")
    @Schema(description = "公里数")
    private BigDecimal kilometre;
    /**线路运量占比*/
    @Excel(name = "线路运量占比", width = 15)
    @TableField(value = "traffic_volume_proportion")
    @Schema(description = "线路运量占比")
    private BigDecimal trafficVolumeProportion;
    /**综合单价（元/吨）*/
    @Excel(name = "综合单价（元/吨）", width = 15)
    @TableField(value = "net_amount")
    @Schema(description = "综合单价（元/吨）")
    private BigDecimal netAmount;
    /**运量占比加权单价（元/吨）*/
    @Excel(name = "运量占比加权单价（元/吨）", width = 15)
    @TableField(value = "traffic_volume_amount")
    @Schema(description = "运量占比加权单价（元/吨）")
    private BigDecimal trafficVolumeAmount;
    /**价格差异比例*/
    @Excel(name = "价格差异比例", width = 15)
    @TableField(value = "price_variance_ratio")
    @Schema(description = "价格差异比例")
    private BigDecimal priceVarianceRatio;
    /**与中心点差异比例*/
    @Excel(name = "与中心点差异比例", width = 15)
    @TableField(value = "center_variance_ratio")
    @Schema(description = "与中心点差异比例")
    private BigDecimal centerVarianceRatio;
    /**税码*/
    @Excel(name = "税码", width = 15)
    @TableField(value = "tax_code")
    @Schema(description = "税码")
    private String taxCode;
    /**税率*/
    @Excel(name = "税率", width = 15)
    @TableField(value = "tax_rate")
    @Schema(description = "税率")
    private String taxRate;
    /**门到门价格（元/只）*/
    @Excel(name = "门到门价格（元/只）", width = 15)
    @TableField(value = "to_door_price")
    @Schema(description = "门到门价格（元/只）")
    private BigDecimal toDoorPrice;
    /**门到门价格不含税（元/只）*/
    @Excel(name = "门到门价格不含税（元/只）", width = 15)
    @TableField(value = "to_door_net_price")
    @Schema(description = "门到门价格不含税（元/只）")
    private BigDecimal toDoorNetPrice;
    /**门-门物流时间（天）*/
    @Excel(name = "门-门物流时间（天）", width = 15)
    @TableField(value = "to_door_date")
    @Schema(description = "门-门物流时间（天）")
    private String toDoorDate;
    /**门到站价格（元/只）*/
    @Excel(name = "门到站价格（元/只）", width = 15)
    @TableField(value = "to_station_price")
    @Schema(description = "门到站价格（元/只）")
    private BigDecimal toStationPrice;
    /**门到站价格不含税（元/只）*/
    @Excel(name = "门到站价格不含税（元/只）", width = 15)
    @TableField(value = "to_station_net_price")
    @Schema(description = "门到站价格不含税（元/只）")
    private BigDecimal toStationNetPrice;
    /**门-站物流时间（天）*/
    @Excel(name = "门-站物流时间（天）", width = 15)
    @TableField(value = "to_station_date")
    @Schema(description = "门-站物流时间（天）")
    private String toStationDate;
    /**门到门价格（元/吨）*/
    @Excel(name = "门到门价格（元/吨）", width = 15)
    @TableField(value = "to_door_tons_price")
    @Schema(description = "门到门价格（元/吨）")
    private BigDecimal toDoorTonsPrice;
    /**门到门价格不含税（元/吨）*/
    @Excel(name = "门到门价格不含税（元/吨）", width = 15)
    @TableField(value = "to_door_tons_net_price")
    @Schema(description = "门到门价格不含税（元/吨）")
    private BigDecimal toDoorTonsNetPrice;
    /**门-门时效（天）*/
    @Excel(name = "门-门时效（天）", width = 15)
    @TableField(value = "to_door_tons_date")
    @Schema(description = "门-门时效（天）")
    private String toDoorTonsDate;
    /**价格生效日期*/
    @Excel(name = "价格生效日期", width = 15,format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "effective_date")
    @Schema(description = "价格生效日期")
    private Date effectiveDate;
    /**价格失效日期*/
    @Excel(name = "价格失效日期", width = 15,format = "yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "expiry_date")
    @Schema(description = "价格失效日期")
    private Date expiryDate;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    private String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;
    /**备用字段1*/
    @Excel(name = "备用字段1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "备用字段1")
    private String fbk1;
    /**备用字段2*/
    @Excel(name = "备用字段2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "备用字段2")
    private String fbk2;
    /**备用字段3*/
    @Excel(name = "备用字段3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "备用字段3")
    private String fbk3;
    /**备用字段4*/
    @Excel(name = "备用字段4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "备用字段4")
    private String fbk4;
    /**备用字段5*/
    @Excel(name = "备用字段5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "备用字段5")
    private String fbk5;
    /**备用字段6*/
    @Excel(name = "备用字段6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "备用字段6")
    private String fbk6;
    /**备用字段7*/
    @Excel(name = "备用字段7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "备用字段7")
    private String fbk7;
    /**备用字段8*/
    @Excel(name = "备用字段8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "备用字段8")
    private String fbk8;
    /**备用字段9*/
    @Excel(name = "备用字段9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "备用字段9")
    private String fbk9;
    /**备用字段10*/
    @Excel(name = "备用字段10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "备用字段10")
    private String fbk10;
    /**版本号*/
    @Excel(name = "版本号", width = 15)
    @TableField(value = "data_version")
    @Schema(description = "版本号")
    private Integer dataVersion;
    /**是否显示 0-否；1-是*/
    @Excel(name = "是否显示 0-否；1-是", width = 15)
    @TableField(value = "is_show")
    @Schema(description = "是否显示 0-否；1-是")
    @Dict("yn")
    private String isShow;
    /**询价单号*/
    @TableField(value = "enquiry_number")
    @Schema(description = "询价单号")
    @SrmLength(max = 100)
    private String enquiryNumber;
    /**询价单行号*/
    @TableField(value = "enquiry_item_number")
    @Schema(description = "询价单行号")
    @SrmLength(max = 100)
    private String enquiryItemNumber;
    /**线路运量占比加权平均单价*/
    @Excel(name = "线路运量占比加权平均单价", width = 15)
    @TableField(value = "average_traffic_volume_amount")
    @Schema(description = "线路运量占比加权平均单价")
    private BigDecimal averageTrafficVolumeAmount;
    /**线路编码*/
    @Schema(description = "线路编码")
    @TableField(value = "line_number")
    @KeyWord
    private String lineNumber;
    /**标的年份*/
    @TableField(value = "subject_year")
    @Schema(description = "标的年份")
    @Dict("subjectYear")
    private String subjectYear;
}
