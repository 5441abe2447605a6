/*
 * Serializable holder of three text fields for another report section, with Lombok-generated
 * accessors and chained setters.
 */
package com.selbelor.modules.eightReportPoc.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SaleEightDisciplinesThreeSlot implements Serializable{
	/**
	 * A fixed version id lets serialized instances load after compatible class changes.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * （3）临时对策：尽快采取围堵措施－－包括对客户。
	 */
	private String fbk17;
	/**
	 * （2）问题描述
	 */
	private String fbk16;
	/**
	 * 团队负责人/副组长
	 */
	private String fbk15;
}
