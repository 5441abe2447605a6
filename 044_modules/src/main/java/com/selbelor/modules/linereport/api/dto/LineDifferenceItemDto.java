/*
 * Carries one row of a line-analysis report as a plain data object, with source document
 * references, supplier and subject identifiers, start and destination location fields, four
 * interval markup rates in tax-inclusive and tax-exclusive form, standard prices and dates, and
 * flow-weighted amounts. The class holds no logic of its own: Lombok generates a getter and setter
 * for every field, plus toString, equals and hashCode. Because callSuper is false, equals and
 * hashCode compare only the fields declared here and ignore any state inherited from BaseDTO. Two
 * objects that differ only in inherited fields therefore count as equal.
 */
package com.selbelor.modules.linereport.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 专项线路分权表
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class LineDifferenceItemDto extends BaseDTO {
    /**
     * Fixed version id for Java serialization. Changing it makes instances serialized under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 线路分析主表
     */
    private String headId;

    /**
     * 来源单号
     */
    private String sourceNumber;

    /**
     * 来源行号
     */
    private String sourceItemNumber;

    /**
     * 来源ID
     */
    private String sourceId;

    /**
     * 来源行ID
     */
    private String sourceItemId;

    /**
     * 单据来源
     */
    private String sourceType;

    /**
     * 运输类型
     */
    private String transportType;

    /**
     * 付款公司
     */
    private String toElsAccount;

    /**
     * 供应商编码
     */
    private String supplierCode;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 专项编号
     */
    private String subjectNumber;

    /**
     * 专项名称
     */
    private String subjectName;

    /**
     * 专项头表id
     */
    private String subjectFileHeadId;

    /**
     * 专项文件行号
     */
    private String sectionNumber;

    /**
     * 费用项目名称
     */
    private String sectionName;

    /**
     * 专项文件行id
     */
    private String subjectFileItemId;

    /**
     * 中枢名称
     */
    private String centerPoint;

    /**
     * 始发港(起始地起始地省)的编码
     */
    private String startNumber;

    /**
     * 始发省
     */
    private String startProvince;

    /**
     * 始发市
     */
    private String startCity;

    /**
     * 始发区县
     */
    private String startCounty;

    /**
     * 目的港(目的地目的地省)的编码
     */
    private String arriveNumber;

    /**
     * 目的地省
     */
    private String arriveProvince;

    /**
     * 目的地市
     */
    private String arriveCity;

    /**
     * 目的地区县
     */
    private String arriveCounty;

    /**
     * 目的地中转城市
     */
    private String arriveCityStation;

    /**
     * 加价率
     */
    private BigDecimal intervalRatioPrice1;
    /**
     * Intervals 2 to 4 share the markup-rate comment above. They are separate fields rather than
     * an array, so each index has its own accessor, such as getIntervalRatioPrice3. The generated
     * equals uses BigDecimal.equals, which is scale-sensitive: 1.0 and 1.00 make two otherwise
     * identical rows unequal.
     */
    private BigDecimal intervalRatioPrice2;
    private BigDecimal intervalRatioPrice3;
    private BigDecimal intervalRatioPrice4;

    /**
     * 来源区间加价率(不含税)
     */
    private BigDecimal intervalRatioNetPrice1;
    /**
     * Tax-exclusive counterparts of intervalRatioPrice1 to 4, paired by the same index. Nothing in
     * this class keeps a pair consistent, so callers must set both values of a pair themselves.
     */
    private BigDecimal intervalRatioNetPrice2;
    private BigDecimal intervalRatioNetPrice3;
    private BigDecimal intervalRatioNetPrice4;

    /**
     * 公里数
     */
    private BigDecimal kilometre;

    /**
     * 本期流量占比
     */
    private BigDecimal trafficVolumeProportion;

    /**
     * 当前年份分段合计-不含税合计金额
     */
    private BigDecimal netAmount;

    /**
     * 当前年份分段合计-本期流量加权加付金额
     */
    private BigDecimal trafficVolumeAmount;

    /**
     * 价格波动率
     */
    private BigDecimal priceVarianceRatio;

    /**
     * 核心价格波动率
     */
    private BigDecimal centerVarianceRatio;

    /**
     * 来源标准价税码
     */
    private String taxCode;

    /**
     * 来源标准税率
     */
    private String taxRate;

    /**
     * 标准出发地-直达价格(含税)
     */
    private BigDecimal toDoorPrice;

    /**
     * 标准出发地-直达价格(不含税)
     */
    private BigDecimal toDoorNetPrice;

    /**
     * 标准出发地-直达价格日期
     */
    private String toDoorDate;

    /**
     * 标准出发地-出发地价格(含税)(中转)
     */
    private BigDecimal toStationPrice;

    /**
     * 标准出发地-出发地价格(不含税)(中转)
     */
    private BigDecimal toStationNetPrice;

    /**
     * 标准出发地-出发地价格日期(中转)
     */
    private String toStationDate;

    /**
     * 标准出发地-直达吨公里价格(含税)(中转)
     */
    private BigDecimal toDoorTonsPrice;

    /**
     * 标准出发地-直达吨公里价格(不含税)(中转)
     */
    private BigDecimal toDoorTonsNetPrice;

    /**
     * 标准出发地-直达吨公里日期(中转)
     */
    private String toDoorTonsDate;

    /**
     * 来源生效日期
     */
    private Date effectiveDate;

    /**
     * 来源失效日期
     */
    private Date expiryDate;

    /**
     * 创建人
     */
    private String createById;

    /**
     * 更新人
     */
    private String updateById;

    /**
     * 是否展示
     */
    private String isShow;

    /**
     * 询价单号
     */
    private String enquiryNumber;

    /**
     * 询价单行号
     */
    private String enquiryItemNumber;

    /**
     * 当前年度总计流量加权加付
     */
    private BigDecimal averageTrafficVolumeAmount;

    /**
     * 线路编号
     */
    private String lineNumber;

    /**
     * 专项年份
     */
    private String subjectYear;


}
