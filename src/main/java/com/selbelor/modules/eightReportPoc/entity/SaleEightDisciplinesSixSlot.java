/*
 * Serializable holder of three nullable text fields for one report section; Lombok generates
 * accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.eightReportPoc.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SaleEightDisciplinesSixSlot implements Serializable{
	private static final long serialVersionUID = 1L;

	/**14、永久行动方案：制定预防措施及预防性维护措施，以防问题再次发生。*/
	private String fbk14;

	/**13、确认措施的有效性*/
	private String fbk13;

	/**12、执行和确认临时纠正措施*/
	private String fbk12;
}
