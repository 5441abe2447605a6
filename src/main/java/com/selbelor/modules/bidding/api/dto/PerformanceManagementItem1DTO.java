/*
 * Holds one scoring row of a performance record, naming the subcontractor scored, the grader and
 * the total score.
 */
package com.selbelor.modules.bidding.api.dto;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * The row's headId holds the id of its header record, and totalScore is kept as text rather than a
 * number.
 */
@Data
@Accessors(chain = true)
public class PerformanceManagementItem1DTO {

	private static final long serialVersionUID = 1L;

	/**主键ID*/
	private String id;

	/**外键ID*/
	private String headId;
	
	/**绩效编号*/
    private String performanceNumber;
	
	/**分包商ID*/
    private String toElsAccount;
	
	/**分包商名称*/
    private String supplierName;
	
	/**评分人标识*/
    private String elsAccount;
	
	/**总分*/
    private String totalScore;
	
	/**评分人*/
    private String grader;
	
	/**评分人名称*/
    private String graderName;
}
