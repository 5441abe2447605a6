/*
 * Data holder linking one notice, referenced by headId, to one supplier account, with read status,
 * read time, reply text and spare string fields; Lombok generates the accessors, equals/hashCode,
 * toString and the no-argument constructor.
 */
package com.selbelor.modules.message.api.dto;

import com.selbelor.api.dto.BaseDTO;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * @Description: 系统公告供应商关系表
 */
@Data
@FieldDefaults(level= AccessLevel.PRIVATE)
@NoArgsConstructor
public class PurchaseNoticeSupplierDTO extends BaseDTO  {

	/**
	 * Fixed Java serialization version; changing it makes previously serialized instances fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**公告ID*/
	private String headId;
	/**目标租户*/
	private String toElsAccount;
	/**供应商编码*/
	private String supplierCode;
	/**供应商名称*/
	private String supplierName;
	/**阅读状态*/
	private String readStatus;
	/**阅读时间*/
	private java.util.Date readTime;
	/**回复内容*/
	private String replyContent;
	/**备用字段1*/
	private String fbk1;
	/**备用字段2*/
	private String fbk2;
	/**备用字段3*/
	private String fbk3;
	/**备用字段4*/
	private String fbk4;
	/**备用字段5*/
	private String fbk5;
	/**扩展字段*/
	private String extendField;

}
