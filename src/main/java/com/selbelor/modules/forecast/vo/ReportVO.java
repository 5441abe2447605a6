package com.selbelor.modules.forecast.vo;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * @Description: ReportVO报表对象
 */
@Getter
@Setter
@Tag(name = "ReportVO报表对象", description = "需求预测报表查询实体")
public class ReportVO implements Serializable {

    /** 工厂 */
    @Schema(description = "工厂")
    private String factory;

    /** 物料编号 */
    @Schema(description = "物料编号")
    private String materialNumber;

    /** 供应商账号 */
    @Schema(description = "供应商账号")
    private String toElsAccount;

    /** 开始时间 */
    @Schema(description = "开始时间")
    private Date beginTime;

    /** 结束时间 */
    @Schema(description = "结束时间")
    private Date endTime;

    /** 开始年份 */
    @Schema(description = "开始年份")
    private Integer beginYear;

    /** 开始周数 */
    @Schema(description = "开始周数")
    private Integer beginWeek;

    /** 结束年份 */
    @Schema(description = "结束年份")
    private Integer endYear;

    /** 结束周数 */
    @Schema(description = "结束周数")
    private Integer endWeek;

}
