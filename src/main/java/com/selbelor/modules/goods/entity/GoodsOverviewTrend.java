/*
 * Carries one point of a goods overview trend: a date label plus six figures, all held as strings,
 * so whatever text is set is kept exactly and never parsed or checked. Equality, hashing and the
 * text form all read every field through its getter in the same order, so two points with
 * identical strings in all seven fields are equal and hash alike.
 */
package com.selbelor.modules.goods.entity;

import java.io.Serializable;

public class GoodsOverviewTrend implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Date label for the point; no format is enforced here, and equality compares the exact text,
	 * so two spellings of the same day make unequal points.
	 */
	private String dateyyyyMMdd;
	/**
	 * The figures are text, not numbers, so "10" and "10.0" differ in equals and hashCode, and any
	 * arithmetic needs the caller to parse them first.
	 */
	private String totalSalesStr;
	private String totalSaleCountStr;
	private String pvStr;
	private String awemeCount;
	private String liveCount;
	private String bloggerCount;

	public String getDateyyyyMMdd() {
		return dateyyyyMMdd;
	}

	public String getTotalSalesStr() {
		return totalSalesStr;
	}

	public String getTotalSaleCountStr() {
		return totalSaleCountStr;
	}

	public String getPvStr() {
		return pvStr;
	}

	public String getAwemeCount() {
		return awemeCount;
	}

	public String getLiveCount() {
		return liveCount;
	}

	public String getBloggerCount() {
		return bloggerCount;
	}

	public void setDateyyyyMMdd(final String dateyyyyMMdd) {
		this.dateyyyyMMdd = dateyyyyMMdd;
	}

	public void setTotalSalesStr(final String totalSalesStr) {
		this.totalSalesStr = totalSalesStr;
	}

	public void setTotalSaleCountStr(final String totalSaleCountStr) {
		this.totalSaleCountStr = totalSaleCountStr;
	}

	public void setPvStr(final String pvStr) {
		this.pvStr = pvStr;
	}

	public void setAwemeCount(final String awemeCount) {
		this.awemeCount = awemeCount;
	}

	public void setLiveCount(final String liveCount) {
		this.liveCount = liveCount;
	}

	public void setBloggerCount(final String bloggerCount) {
		this.bloggerCount = bloggerCount;
	}

	@Override
	public boolean equals(final Object o) {
		// A reference to the same object matches at once, without walking the fields.
		if (o == this) return true;
		// instanceof is false for null, so a null argument returns false here.
		if (!(o instanceof GoodsOverviewTrend)) return false;
		final GoodsOverviewTrend other = (GoodsOverviewTrend) o;
		// The other object's canEqual is asked too, so a subclass that overrides it can refuse a
		// match with a plain instance and keep equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$dateyyyyMMdd = this.getDateyyyyMMdd();
		final Object other$dateyyyyMMdd = other.getDateyyyyMMdd();
		// Null-safe check: two nulls match and null against a value does not; the same pattern
		// repeats for each later field, returning false at the first mismatch.
		if (this$dateyyyyMMdd == null ? other$dateyyyyMMdd != null : !this$dateyyyyMMdd.equals(other$dateyyyyMMdd)) return false;
		final Object this$totalSalesStr = this.getTotalSalesStr();
		final Object other$totalSalesStr = other.getTotalSalesStr();
		if (this$totalSalesStr == null ? other$totalSalesStr != null : !this$totalSalesStr.equals(other$totalSalesStr)) return false;
		final Object this$totalSaleCountStr = this.getTotalSaleCountStr();
		final Object other$totalSaleCountStr = other.getTotalSaleCountStr();
		if (this$totalSaleCountStr == null ? other$totalSaleCountStr != null : !this$totalSaleCountStr.equals(other$totalSaleCountStr)) return false;
		final Object this$pvStr = this.getPvStr();
		final Object other$pvStr = other.getPvStr();
		if (this$pvStr == null ? other$pvStr != null : !this$pvStr.equals(other$pvStr)) return false;
		final Object this$awemeCount = this.getAwemeCount();
		final Object other$awemeCount = other.getAwemeCount();
		if (this$awemeCount == null ? other$awemeCount != null : !this$awemeCount.equals(other$awemeCount)) return false;
		final Object this$liveCount = this.getLiveCount();
		final Object other$liveCount = other.getLiveCount();
		if (this$liveCount == null ? other$liveCount != null : !this$liveCount.equals(other$liveCount)) return false;
		final Object this$bloggerCount = this.getBloggerCount();
		final Object other$bloggerCount = other.getBloggerCount();
		if (this$bloggerCount == null ? other$bloggerCount != null : !this$bloggerCount.equals(other$bloggerCount)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof GoodsOverviewTrend;
	}

	@Override
	public int hashCode() {
		// Folds each field into result as result * 59 + fieldHash, with 43 for a null field; e.g.
		// with every field null, 1*59+43 = 102, then 102*59+43 = 6061, and so on for all seven,
		// wrapping silently on int overflow.
		final int PRIME = 59;
		int result = 1;
		final Object $dateyyyyMMdd = this.getDateyyyyMMdd();
		result = result * PRIME + ($dateyyyyMMdd == null ? 43 : $dateyyyyMMdd.hashCode());
		final Object $totalSalesStr = this.getTotalSalesStr();
		result = result * PRIME + ($totalSalesStr == null ? 43 : $totalSalesStr.hashCode());
		final Object $totalSaleCountStr = this.getTotalSaleCountStr();
		result = result * PRIME + ($totalSaleCountStr == null ? 43 : $totalSaleCountStr.hashCode());
		final Object $pvStr = this.getPvStr();
		result = result * PRIME + ($pvStr == null ? 43 : $pvStr.hashCode());
		final Object $awemeCount = this.getAwemeCount();
		result = result * PRIME + ($awemeCount == null ? 43 : $awemeCount.hashCode());
		final Object $liveCount = this.getLiveCount();
		result = result * PRIME + ($liveCount == null ? 43 : $liveCount.hashCode());
		final Object $bloggerCount = this.getBloggerCount();
		result = result * PRIME + ($bloggerCount == null ? 43 : $bloggerCount.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Values are joined raw, so null fields print as the word null and strings appear without
		// quotes.
		return "GoodsOverviewTrend(dateyyyyMMdd=" + this.getDateyyyyMMdd() + ", totalSalesStr=" + this.getTotalSalesStr() + ", totalSaleCountStr=" + this.getTotalSaleCountStr() + ", pvStr=" + this.getPvStr() + ", awemeCount=" + this.getAwemeCount() + ", liveCount=" + this.getLiveCount() + ", bloggerCount=" + this.getBloggerCount() + ")";
	}

}
