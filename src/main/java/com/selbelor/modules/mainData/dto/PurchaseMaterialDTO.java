/*
 * Carries one purchase-material row: number, name, factory, min and max, whitelist flag and expiry
 * date, stocking and inventory quantities. Each field carries a MyBatis-Plus column name, and the
 * expiry date has Jackson and Spring date formatting. Setters return this, so a row can be filled
 * in one chained expression. equals, hashCode and toString read the nine fields through the
 * getters in the same order, and fields from BaseDTO take no part in them. Numeric-looking values
 * are kept as strings, so comparison is textual.
 */
package com.selbelor.modules.mainData.dto;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
* @Description: 采购物料主数据表
*/
public class PurchaseMaterialDTO extends BaseDTO {


    /**
     * Fixed serialization version for Java serialization of this class.
     */
    private static final long serialVersionUID = 1L;

	/**物料编号*/
	@TableField("material_number")
	private String materialNumber;
	/**物料名称*/
	@TableField("material_name")
	private String materialName;
	/**工厂*/
	@TableField("factory")
	private String factory;
	/**Min*/
	@TableField("min")
	private String min;
	/**Max*/
	@TableField("max")
	private String max;
	/**是否在白名单*/
	@TableField("in_whitelist")
	@Dict(dicCode = "yn")
	private String inWhitelist;
	/**白名单到期时间*/
	@TableField("whitelist_expire_time")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	private Date whitelistExpireTime;
	/**备货数量*/
	@TableField("stocking_num")
	private String stockingNum;
	/**库存数量*/
	@TableField("inventory_num")
	private String inventoryNum;

	public String getMaterialNumber() {
		return materialNumber;
	}

	public String getMaterialName() {
		return materialName;
	}

	public String getFactory() {
		return factory;
	}

	/**
	 * min and max are strings: nothing here parses them or checks that min is not above max.
	 */
	public String getMin() {
		return min;
	}

	public String getMax() {
		return max;
	}

	public String getInWhitelist() {
		return inWhitelist;
	}

	/**
	 * Returns the stored Date object itself, so a caller that mutates it changes this object's
	 * state, equality and hash.
	 */
	public Date getWhitelistExpireTime() {
		return whitelistExpireTime;
	}

	public String getStockingNum() {
		return stockingNum;
	}

	public String getInventoryNum() {
		return inventoryNum;
	}

	/**
	 * Each setter stores the value as given and returns this, allowing new
	 * PurchaseMaterialDTO().setMaterialNumber(n).setFactory(f).
	 */
	public PurchaseMaterialDTO setMaterialNumber(String materialNumber) {
		this.materialNumber = materialNumber;
		return this;
	}

	public PurchaseMaterialDTO setMaterialName(String materialName) {
		this.materialName = materialName;
		return this;
	}

	public PurchaseMaterialDTO setFactory(String factory) {
		this.factory = factory;
		return this;
	}

	public PurchaseMaterialDTO setMin(String min) {
		this.min = min;
		return this;
	}

	public PurchaseMaterialDTO setMax(String max) {
		this.max = max;
		return this;
	}

	public PurchaseMaterialDTO setInWhitelist(String inWhitelist) {
		this.inWhitelist = inWhitelist;
		return this;
	}
	/**
	 * When JSON is read through this setter, Jackson parses the value with the yyyy-MM-dd pattern
	 * in GMT+8, so a date-only string becomes midnight at GMT+8.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	public PurchaseMaterialDTO setWhitelistExpireTime(Date whitelistExpireTime) {
		this.whitelistExpireTime = whitelistExpireTime;
		return this;
	}

	public PurchaseMaterialDTO setStockingNum(String stockingNum) {
		this.stockingNum = stockingNum;
		return this;
	}

	public PurchaseMaterialDTO setInventoryNum(String inventoryNum) {
		this.inventoryNum = inventoryNum;
		return this;
	}

	@Override
	public String toString() {
		// The Date prints through Date.toString, not through the yyyy-MM-dd pattern used for JSON,
		// and unset fields print as null.
		return "PurchaseMaterialDTO(materialNumber=" + this.getMaterialNumber() + ", materialName=" + this.getMaterialName() + ", factory=" + this.getFactory() + ", min=" + this.getMin() + ", max=" + this.getMax() + ", inWhitelist=" + this.getInWhitelist() + ", whitelistExpireTime=" + this.getWhitelistExpireTime() + ", stockingNum=" + this.getStockingNum() + ", inventoryNum=" + this.getInventoryNum() + ")";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof PurchaseMaterialDTO)) return false;
		final PurchaseMaterialDTO other = (PurchaseMaterialDTO) o;
		if (!other.canEqual((Object) this)) return false;
		// Fields are compared null-safely one by one, and strings compare exactly, so min values
		// "5" and "05" make two rows unequal.
		final Object this$materialNumber = this.getMaterialNumber();
		final Object other$materialNumber = other.getMaterialNumber();
		if (this$materialNumber == null ? other$materialNumber != null : !this$materialNumber.equals(other$materialNumber))
			return false;
		final Object this$materialName = this.getMaterialName();
		final Object other$materialName = other.getMaterialName();
		if (this$materialName == null ? other$materialName != null : !this$materialName.equals(other$materialName))
			return false;
		final Object this$factory = this.getFactory();
		final Object other$factory = other.getFactory();
		if (this$factory == null ? other$factory != null : !this$factory.equals(other$factory)) return false;
		final Object this$min = this.getMin();
		final Object other$min = other.getMin();
		if (this$min == null ? other$min != null : !this$min.equals(other$min)) return false;
		final Object this$max = this.getMax();
		final Object other$max = other.getMax();
		if (this$max == null ? other$max != null : !this$max.equals(other$max)) return false;
		final Object this$inWhitelist = this.getInWhitelist();
		final Object other$inWhitelist = other.getInWhitelist();
		if (this$inWhitelist == null ? other$inWhitelist != null : !this$inWhitelist.equals(other$inWhitelist))
			return false;
		// Date.equals compares milliseconds, so two expiry dates on the same day but at different
		// times are unequal, even though both serialize to the same yyyy-MM-dd text.
		final Object this$whitelistExpireTime = this.getWhitelistExpireTime();
		final Object other$whitelistExpireTime = other.getWhitelistExpireTime();
		if (this$whitelistExpireTime == null ? other$whitelistExpireTime != null : !this$whitelistExpireTime.equals(other$whitelistExpireTime))
			return false;
		final Object this$stockingNum = this.getStockingNum();
		final Object other$stockingNum = other.getStockingNum();
		if (this$stockingNum == null ? other$stockingNum != null : !this$stockingNum.equals(other$stockingNum))
			return false;
		final Object this$inventoryNum = this.getInventoryNum();
		final Object other$inventoryNum = other.getInventoryNum();
		if (this$inventoryNum == null ? other$inventoryNum != null : !this$inventoryNum.equals(other$inventoryNum))
			return false;
		return true;
	}

	/**
	 * Lets a subclass refuse equality with plain instances; equals asks the other object, so the
	 * check holds in both directions.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PurchaseMaterialDTO;
	}

	@Override
	public int hashCode() {
		// Follows the field order of equals: start at 1, multiply by 59 and add each field hash,
		// with 43 for null. If all nine fields are null, the first step gives 1*59+43 = 102, and
		// the value keeps growing with int wraparound.
		final int PRIME = 59;
		int result = 1;
		final Object $materialNumber = this.getMaterialNumber();
		result = result * PRIME + ($materialNumber == null ? 43 : $materialNumber.hashCode());
		final Object $materialName = this.getMaterialName();
		result = result * PRIME + ($materialName == null ? 43 : $materialName.hashCode());
		final Object $factory = this.getFactory();
		result = result * PRIME + ($factory == null ? 43 : $factory.hashCode());
		final Object $min = this.getMin();
		result = result * PRIME + ($min == null ? 43 : $min.hashCode());
		final Object $max = this.getMax();
		result = result * PRIME + ($max == null ? 43 : $max.hashCode());
		final Object $inWhitelist = this.getInWhitelist();
		result = result * PRIME + ($inWhitelist == null ? 43 : $inWhitelist.hashCode());
		final Object $whitelistExpireTime = this.getWhitelistExpireTime();
		result = result * PRIME + ($whitelistExpireTime == null ? 43 : $whitelistExpireTime.hashCode());
		final Object $stockingNum = this.getStockingNum();
		result = result * PRIME + ($stockingNum == null ? 43 : $stockingNum.hashCode());
		final Object $inventoryNum = this.getInventoryNum();
		result = result * PRIME + ($inventoryNum == null ? 43 : $inventoryNum.hashCode());
		return result;
	}
}
