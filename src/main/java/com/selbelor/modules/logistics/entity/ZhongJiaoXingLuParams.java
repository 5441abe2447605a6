/*
 * Carries query parameters for a vehicle-tracking open API: plate number and colour, a Date range
 * from begin to end, origin and destination coordinates and administrative division codes, and a
 * parking time kept as a String. No field here has an SrmLength limit.
 */
package com.selbelor.modules.logistics.entity;

import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

/**
 * @Description: 中交兴路开放API实体
 */
@Data
@Tag(name = "ZhongJiaoXingLuParams", description = "中交兴路开放API实体")
public class ZhongJiaoXingLuParams extends BaseEntity {
	/**
	 * Fixed version id, so Java serialization stays compatible.
	 */
	private static final long serialVersionUID = 1L;

    /** 车牌号  */
    private String licensePlateNumber;
    /** 车牌颜色  */
    private String licensePlateNumberColor;
    /** 开始时间  */
    private Date beginTime;
    /** 结束时间  */
    private Date endTime;
    /** 出发地经纬度  */
    private String originCoordinates;
    /** 目的地经纬度  */
    private String destinationCoordinates;
    /** 出发地行政区域编码  */
    private String codeOfAdministrativeDivisionOfOrigin;
    /** 目的地行政区域编码  */
    private String destinationAdministrativeDivisionCode;
    /** 停车时间  */
    private String parkingTime;

}
