/*
 * Purchase calendar header carrying factory, year, status and two string lists on top of BaseDTO,
 * with Lombok @Data generating the accessors.
 */
package com.selbelor.modules.extend.api.dto.other;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

import java.util.List;

/**
 * 采购日历抬头表
 */
@Data
public class PurchaseCalendarHeadDTO extends BaseDTO {

	private String factory;

	/* 年份 */
	private String year;

	/* 状态 */
	private String status;

	private List<String> holidayList;

	private List<String> visitList;


}
