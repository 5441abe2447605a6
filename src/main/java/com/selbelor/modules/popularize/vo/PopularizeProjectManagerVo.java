/*
 * Serializable holder that carries a project head together with its plan rows and topman rows, so
 * they move as one unit. equals and hashCode both use all three fields in the same order and treat
 * nulls alike, so equal instances hash alike. toString lists all three fields.
 */
package com.selbelor.modules.popularize.vo;

import com.selbelor.modules.popularize.entity.PopularizePlanItem;
import com.selbelor.modules.popularize.entity.PopularizeProjectHead;
import com.selbelor.modules.popularize.entity.PopularizeTopmanItem;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 项目管理
 */
public class PopularizeProjectManagerVo implements Serializable {

	/**
	 * Fixed serial version. Changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 11124124124L;

	//项目主表
	private PopularizeProjectHead popularizeProjectHead;

	//项目计划子表
	private List<PopularizePlanItem> popularizePlanItem;

	//项目TOPMAN子表
	private List<PopularizeTopmanItem> popularizeTopmanItem;

	public PopularizeProjectHead getPopularizeProjectHead() {
		return this.popularizeProjectHead;
	}

	public List<PopularizePlanItem> getPopularizePlanItem() {
		return this.popularizePlanItem;
	}

	public List<PopularizeTopmanItem> getPopularizeTopmanItem() {
		return this.popularizeTopmanItem;
	}

	public void setPopularizeProjectHead(final PopularizeProjectHead popularizeProjectHead) {
		this.popularizeProjectHead = popularizeProjectHead;
	}

	public void setPopularizePlanItem(final List<PopularizePlanItem> popularizePlanItem) {
		this.popularizePlanItem = popularizePlanItem;
	}

	public void setPopularizeTopmanItem(final List<PopularizeTopmanItem> popularizeTopmanItem) {
		this.popularizeTopmanItem = popularizeTopmanItem;
	}

	/**
	 * Two holders are equal when all three fields are equal, with null matching only null. The
	 * lists compare with List.equals, so the same rows in a different order are not equal.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof PopularizeProjectManagerVo)) return false;
		final PopularizeProjectManagerVo other = (PopularizeProjectManagerVo) o;
		// Asks the other object as well, so a subclass that overrides canEqual can refuse equality
		// with this class and keep equals symmetric.
		if (!other.canEqual((Object) this)) return false;
		final Object this$popularizeProjectHead = this.getPopularizeProjectHead();
		final Object other$popularizeProjectHead = other.getPopularizeProjectHead();
		if (this$popularizeProjectHead == null ? other$popularizeProjectHead != null : !this$popularizeProjectHead.equals(other$popularizeProjectHead))
			return false;
		final Object this$popularizePlanItem = this.getPopularizePlanItem();
		final Object other$popularizePlanItem = other.getPopularizePlanItem();
		if (this$popularizePlanItem == null ? other$popularizePlanItem != null : !this$popularizePlanItem.equals(other$popularizePlanItem)) return false;
		final Object this$popularizeTopmanItem = this.getPopularizeTopmanItem();
		final Object other$popularizeTopmanItem = other.getPopularizeTopmanItem();
		if (this$popularizeTopmanItem == null ? other$popularizeTopmanItem != null : !this$popularizeTopmanItem.equals(other$popularizeTopmanItem))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof PopularizeProjectManagerVo;
	}

	@Override
	public int hashCode() {
		// Each field contributes with multiplier 59, and a null field contributes 43. With all
		// three fields null: 1*59+43=102, 102*59+43=6061, 6061*59+43=357642.
		final int PRIME = 59;
		int result = 1;
		final Object $popularizeProjectHead = this.getPopularizeProjectHead();
		result = result * PRIME + ($popularizeProjectHead == null ? 43 : $popularizeProjectHead.hashCode());
		final Object $popularizePlanItem = this.getPopularizePlanItem();
		result = result * PRIME + ($popularizePlanItem == null ? 43 : $popularizePlanItem.hashCode());
		final Object $popularizeTopmanItem = this.getPopularizeTopmanItem();
		result = result * PRIME + ($popularizeTopmanItem == null ? 43 : $popularizeTopmanItem.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Prints each list through its own toString, so every row in both lists appears in the
		// output.
		return "PopularizeProjectManagerVo(popularizeProjectHead=" + this.getPopularizeProjectHead() + ", popularizePlanItem=" + this.getPopularizePlanItem() + ", popularizeTopmanItem=" + this.getPopularizeTopmanItem() + ")";
	}
}
