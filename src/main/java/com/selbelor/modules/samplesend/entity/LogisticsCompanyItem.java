/*
 * Serializable holder for one tracking entry, a station text and its time, with Lombok-generated
 * accessors.
 */
package com.selbelor.modules.samplesend.entity;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class LogisticsCompanyItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String acceptStation;
	private Date acceptTime;

}
