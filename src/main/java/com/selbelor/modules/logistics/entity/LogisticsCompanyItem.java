/*
 * Holds one tracking event of a shipment: station text capped at 1000 characters and its time as a
 * Date.
 */
package com.selbelor.modules.logistics.entity;

import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

/**
 * @Description: 物流信息行
 */
@Data
@Tag(name = "LogisticsCompany", description = "物流信息行")
public class LogisticsCompanyItem extends BaseEntity {
	/**
	 * Fixed version id, so serialization stays compatible.
	 */
	private static final long serialVersionUID = 1L;

    /** 状态经过  */
    @SrmLength(max = 1000)
    private String acceptStation;
    /** 时间 */
    private Date acceptTime;

}
