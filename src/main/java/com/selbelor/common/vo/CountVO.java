/*
 * Mutable holder for one statistic (a title, a document name, a string value and an integer total,
 * plus an optional rejection reason), read and written through plain getters and setters.
 */
package com.selbelor.common.vo;

/**
 * 统计信息
 *
 */
public class CountVO {

	private static final long serialVersionUID = 1L;

	/** 标题 */
	private String title;

	/** 单据名称 */
	private String fileName;

	/** 值 */
	private String value;

	/** 总数 */
	private Integer total;

	/** 驳回原因 */
	private String rejectReason;

	/**
	 * Leaves every field null until the setters fill them.
	 */
	public CountVO() {
		super();
	}

	/**
	 * Leaves rejectReason null; use the five-argument constructor when a rejection reason is
	 * known.
	 */
	public CountVO(String title, String fileName, String value, Integer total) {
		super();
		this.title = title;
		this.fileName = fileName;
		this.value = value;
		this.total = total;
	}

	public CountVO(String title, String fileName, String value, Integer total, String rejectReason) {
		super();
		this.title = title;
		this.fileName = fileName;
		this.value = value;
		this.total = total;
		this.rejectReason = rejectReason;
	}

	public String getTitle() {
		return title;
	}

	public String getFileName() {
		return fileName;
	}

	public String getValue() {
		return value;
	}

	/**
	 * Returns an Integer that can be null, so unboxing it to int without a check throws
	 * NullPointerException.
	 */
	public Integer getTotal() {
		return total;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setFileName(final String fileName) {
		this.fileName = fileName;
	}

	public void setValue(final String value) {
		this.value = value;
	}

	public void setTotal(final Integer total) {
		this.total = total;
	}

	public void setRejectReason(final String rejectReason) {
		this.rejectReason = rejectReason;
	}

}
