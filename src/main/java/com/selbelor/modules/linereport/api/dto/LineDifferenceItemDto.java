/*
 * Carries one row of a line difference report between layers, with no logic of its own. Each row
 * links back to its source document and line, and names the supplier, the project and section, and
 * the start and arrival stations. It also holds weight-banded unit prices with and without tax,
 * distance, traffic share and the derived amount, variance ratios, to-door, to-station and per-ton
 * prices with their effective dates, and the quote's validity window. Many numeric-looking values
 * such as source type, tax rate, row kind and line number are kept as strings, so callers compare
 * text rather than numbers.
 */
package com.selbelor.modules.linereport.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field. Chained
 * accessors make each setter return this, so a row can be filled in one expression such as new
 * LineDifferenceItemDto().setHeadId(h).setSourceType("1"). The generated equals and hashCode
 * compare only the fields declared here and leave out any fields inherited from BaseDTO. Two rows
 * that differ only in inherited fields therefore count as equal in sets and maps.
 */
@Data
@Accessors(chain = true)
public class LineDifferenceItemDto extends BaseDTO {

	/**
	 * If instances are serialized, Java checks this value when reading them back. Changing it
	 * makes previously written rows fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
    /**表头ID*/
    private  String  headId;
    /**单据编号*/
    private  String  sourceNumber;
    /**行号*/
    private  String  sourceItemNumber;
    /**来源单据id*/
    private  String  sourceId;
    /**来源单据行id*/
    private  String  sourceItemId;
 
    /**单据类型（1 汽运类/ 2 验单类 /3空运类 / -1 其他费用类）*/
    private  String sourceType;
    /**运输方式（1空运/2汽运）*/
    private  String  transportType;
    
    /**供应商账号*/
    private  String  toElsAccount;
    /**供应商代码*/
    private  String  supplierCode;
    /**供应商名称*/
    private  String  supplierName;
    /**项目代码*/
    private  String  subjectNumber;
    /**项目名称*/
    private  String  subjectName;
    /**项目关联表头*/
    private  String  subjectFileHeadId;
    /**项目段编码*/
    private  String  sectionNumber;
    /**项目段名称*/
    private  String  sectionName;
    /**项目关联行*/
    private  String  subjectFileItemId;
    /**地市区县重心点*/
    private  String  centerPoint;
    /**起运站代码*/
    private  String  startNumber;
    /**起运站省市*/
    private  String  startProvince;
    /**起运站地市*/
    private  String  startCity;
    /**起运站区县*/
    private  String  startCounty;
    /**到达站代码*/
    private  String  arriveNumber;
    /**到达站省市*/
    private  String  arriveProvince;
    /**到达站地市*/
    private  String  arriveCity;
    /**到达站区县*/
    private  String  arriveCounty;
    /**到达站地市和运输方式*/
    private  String  arriveCityStation;
    /**105KG <5000KG含税单价*/
    private  BigDecimal  intervalRatioPrice1;
    /**5000KG<=10000KG含税单价*/
    private  BigDecimal  intervalRatioPrice2;
    /**10000KG<=15000KG含税单价*/
    private  BigDecimal  intervalRatioPrice3;
    /**15000KG含税单价*/
    private  BigDecimal  intervalRatioPrice4;
    /**105KG <5000KG不含税单价*/
    private  BigDecimal  intervalRatioNetPrice1;
    /**5000KG<=10000KG不含税单价*/
    private  BigDecimal  intervalRatioNetPrice2;
    /**10000KG<=15000KG不含税单价*/
    private  BigDecimal  intervalRatioNetPrice3;
    /**15000KG不含税单价*/
    private  BigDecimal  intervalRatioNetPrice4;
    /**公里数*/
    private  BigDecimal  kilometre;
    /**流量占比*/
    private  BigDecimal  trafficVolumeProportion;
    /**流量不含税结算金额(流量不含税结算金额=（5000KG以上不含税单价*每公里千克数）/1000*公里数/0.97*流量占比）*/
    private  BigDecimal  netAmount;
    /**当前点到点（流量）*/
    private  BigDecimal  trafficVolumeAmount;
    /**单公斤单公里差异率（单公斤单公里差异率=（标杆值-流量项/平均值）*/
    private  BigDecimal  priceVarianceRatio;
    /**中心点差异率（中心点差异率=（标杆值-流量项/平均值）*/
    private  BigDecimal  centerVarianceRatio;
    /**税率编码*/
    private  String  taxCode;
    /**税率*/
    private  String  taxRate;
    /**到门含税价*/
    private  BigDecimal  toDoorPrice;
    /**到门不含税价*/
    private  BigDecimal  toDoorNetPrice;
    /**到门生效日期*/
    private  String  toDoorDate;
    /**到站含税价*/
    private  BigDecimal  toStationPrice;
    /**到站不含税价*/
    private  BigDecimal  toStationNetPrice;
    /**到站生效日期*/
    private  String  toStationDate;
    /**到门含税吨价*/
    private  BigDecimal  toDoorTonsPrice;
    /**到门不含税吨价*/
    private  BigDecimal  toDoorTonsNetPrice;
    /**吨的生效日期*/
    private  String  toDoorTonsDate;
    /**报价生效开始时间*/
    private  Date  effectiveDate;
    /**报价生效结束时间*/
    private  Date  expiryDate;
    /**创建人Id*/
    private  String  createById;
    /**修改人ID*/
    private  String  updateById;
    /**正常项为0，标杆值为1，平均值为2*/
    private  String  isShow;
	/**询价单号*/
    private  String  enquiryNumber;
    /**报价行号*/
    private  String  enquiryItemNumber;
    /**平均流量金额*/
    private  BigDecimal  averageTrafficVolumeAmount;
    /**行数*/
    private  String  lineNumber;
    /**项目年度*/
    private String  subjectYear;
    
}
