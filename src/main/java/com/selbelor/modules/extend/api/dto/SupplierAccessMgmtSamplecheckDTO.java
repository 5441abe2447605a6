/*
 * Holds one sample-inspection result as a plain data object: a header id, attachment details,
 * sample, qualified and defective counts with a rate, check dates, a remark, ten spare string
 * fields and an extension field. Lombok generates accessors, and chained setters return the object
 * itself. Equality and hash codes use only the fields declared here, not those inherited from
 * BaseDTO. Nothing here derives the rate or defective count from the other quantities, so callers
 * must keep them consistent.
 */
package com.selbelor.modules.extend.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 抽检结果录入
 */

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierAccessMgmtSamplecheckDTO extends BaseDTO {
	/**
	 * If the class is serialized, changing this value makes earlier serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**供应商桥梁头Id*/
	private java.lang.String headId;

	/**附件Id*/
    private String attachmentId;
    /**附件名称*/
    private String attachmentName;
    /**附件地址*/
    private String attachmentPath;
    /**文件存储方式（FTP、附件、共享盘）*/
    private String attachmentSaveType;

	/**是否必检*/
	private java.lang.String must;
	/**保单号码*/
	private java.lang.String policyNumber;
	/**抽检单号*/
	private java.lang.String checkNumber;
	/**抽检状态*/
	private java.lang.String checkStatus;
	/**责任人员*/
	private java.lang.String principal;
	/**抽检数量*/
	private java.math.BigDecimal sampleQuantity;
	/**合格数量*/
	private java.math.BigDecimal qualifiedQuantity;
	/**不合格数量*/
	private java.math.BigDecimal defectiveQuantity;
	/**合格率*/
	private java.math.BigDecimal qualifiedRate;
	/**是否合格*/
	private java.lang.String qualified;
	/**检验结果*/
	private java.lang.String checkResult;

	/**检验开始日期*/
	private java.util.Date checkStartDate;

	/**检验结束日期*/
	private java.util.Date checkEndDate;

	/**备注*/
	private java.lang.String remark;

	/**fbk1*/
	private java.lang.String fbk1;

	/**fbk2*/
	private java.lang.String fbk2;
	/**fbk3*/
	private java.lang.String fbk3;
	/**fbk4*/
	private java.lang.String fbk4;
	/**fbk5*/
	private java.lang.String fbk5;
	/**fbk6*/
	private java.lang.String fbk6;
	/**fbk7*/
	private java.lang.String fbk7;
	/**fbk8*/
	private java.lang.String fbk8;
	/**fbk9*/
	private java.lang.String fbk9;
	/**fbk10*/
	private java.lang.String fbk10;

	/** 拓展字段 */
	private String extendField;

}
