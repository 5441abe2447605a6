/*
 * Holds one supplier's record against a notice as a bean whose setters each return the instance,
 * so calls like new PurchaseNoticeSupplierDTO().setHeadId(id).setReadTime(now) chain.
 */
package com.selbelor.modules.notice.api.dto;

import com.alibaba.fastjson.annotation.JSONField;
import com.selbelor.api.dto.BaseDTO;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.util.Date;

/**
 * @Description: 采购公告供应商(PurchaseNoticeSupplier)实体类
 */
@Data
@Accessors(chain = true)
@ToString
public class PurchaseNoticeSupplierDTO extends BaseDTO {

	/**
	 * Fixed version for Java serialization; changing it makes previously serialized copies fail to
	 * read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 公告ID
	 */
	private String headId;
	/**
	 * 供应商ID
	 */
	private String toElsAccount;
	/**
	 * 供应商编码
	 */
	private String supplierCode;
	/**
	 * 供应商名称
	 */
	private String supplierName;
	/**
	 * 是否已浏览
	 */
	private String readStatus;
	/**
	 * 浏览时间
	 */
	@JSONField(format="yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	private Date readTime;
	/**
	 * 回复内容
	 */
	private String replyContent;
	/**
	 * fbk1
	 */
	private String fbk1;
	/**
	 * fbk2
	 */
	private String fbk2;
	/**
	 * fbk3
	 */
	private String fbk3;
	/**
	 * fbk4
	 */
	private String fbk4;
	/**
	 * fbk5
	 */
	private String fbk5;
	/**
	 * 延展字段
	 */
	private String extendField;

	/**
	 * Written out by hand, but it matches the chained setter Lombok would generate: it assigns and
	 * returns this.
	 */
	public PurchaseNoticeSupplierDTO setToElsAccount (String toElsAccount){
		this.toElsAccount = toElsAccount;
		return this;
	}

	/**
	 * Jackson also honours the format on the setter when reading JSON, so text like yyyy-MM-dd
	 * HH:mm:ss is parsed as GMT+8 time.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	public PurchaseNoticeSupplierDTO setReadTime(Date readTime) {
		this.readTime = readTime;
		return this;
	}

	/**
	 * Overrides an inherited setter with a covariant return type, so chaining stays on this class
	 * rather than the supertype.
	 */
	@Override
	public PurchaseNoticeSupplierDTO setFbk1(String fbk1) {
		this.fbk1 = fbk1;
		return this;
	}

	@Override
	public PurchaseNoticeSupplierDTO setFbk2(String fbk2) {
		this.fbk2 = fbk2;
		return this;
	}

	@Override
	public PurchaseNoticeSupplierDTO setFbk3(String fbk3) {
		this.fbk3 = fbk3;
		return this;
	}

	@Override
	public PurchaseNoticeSupplierDTO setFbk4(String fbk4) {
		this.fbk4 = fbk4;
		return this;
	}

	@Override
	public PurchaseNoticeSupplierDTO setFbk5(String fbk5) {
		this.fbk5 = fbk5;
		return this;
	}

}
