/*
 * Carries one page of PurchaseRequestAndStatistics records together with page metadata: size,
 * total, current page, page count and two boolean flags. Setters return this, so a result can be
 * filled in one chained expression. Nothing here derives pages from total and size, so callers
 * must set each value consistently themselves. equals and hashCode cover all seven fields, with
 * records compared through the list's own equals.
 */
package com.selbelor.modules.entity;

import io.swagger.annotations.ApiModel;

import java.util.List;

/**
 * @Description: 统计采购订单和合同页面入参
 */
@ApiModel(value="统计采购订单和合同页面入参", description="统计采购订单和合同页面入参")
public class PurchaseRequestAndStatisticsOut {
    private static final long serialVersionUID = 1L;
    /**
     * The list is held as passed, with no copy; null is allowed and equals treats it as matching
     * only another null list.
     */
    private List<PurchaseRequestAndStatistics> records;
    /**
     * Primitive counters default to 0 and the flags to false when never set, so an untouched
     * instance reports an empty first state rather than null.
     */
    private long size;

    private long total;

    private long current;

    private long pages;

    private boolean searchCount;

    private boolean hitCount;



    public List<PurchaseRequestAndStatistics> getRecords() {
        return records;
    }

    public long getSize() {
        return size;
    }

    public long getTotal() {
        return total;
    }

    public long getCurrent() {
        return current;
    }

    public long getPages() {
        return pages;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    /**
     * Each setter returns this for chaining, e.g. new
     * PurchaseRequestAndStatisticsOut().setRecords(list).setSize(10).setTotal(42).
     */
    public PurchaseRequestAndStatisticsOut setRecords(final List<PurchaseRequestAndStatistics> records) {
        this.records = records;
        return this;
    }

    public PurchaseRequestAndStatisticsOut setSize(final long size) {
        this.size = size;
        return this;
    }

    public PurchaseRequestAndStatisticsOut setTotal(final long total) {
        this.total = total;
        return this;
    }

    public PurchaseRequestAndStatisticsOut setCurrent(final long current) {
        this.current = current;
        return this;
    }

    public PurchaseRequestAndStatisticsOut setPages(final long pages) {
        this.pages = pages;
        return this;
    }

    public PurchaseRequestAndStatisticsOut setSearchCount(final boolean searchCount) {
        this.searchCount = searchCount;
        return this;
    }

    public PurchaseRequestAndStatisticsOut setHitCount(final boolean hitCount) {
        this.hitCount = hitCount;
        return this;
    }

    @Override
    public String toString() {
        // Prints records through the list's toString, which in turn prints every element, so
        // output grows with the page size.
        return "PurchaseRequestAndStatisticsOut(records=" + getRecords() + ", size=" + getSize() + ", total=" + getTotal() + ", current=" + getCurrent() + ", pages=" + getPages() + ", searchCount=" + isSearchCount() + ", hitCount=" + isHitCount() + ")";
    }

    /**
     * Primitive fields are compared first with ==, and the records list last, since its equals may
     * walk every element.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PurchaseRequestAndStatisticsOut)) return false;
        final PurchaseRequestAndStatisticsOut other = (PurchaseRequestAndStatisticsOut) o;
        if (!other.canEqual((Object) this)) return false;
        if (this.getSize() != other.getSize()) return false;
        if (this.getTotal() != other.getTotal()) return false;
        if (this.getCurrent() != other.getCurrent()) return false;
        if (this.getPages() != other.getPages()) return false;
        if (this.isSearchCount() != other.isSearchCount()) return false;
        if (this.isHitCount() != other.isHitCount()) return false;
        final Object this$records = this.getRecords();
        final Object other$records = other.getRecords();
        if (this$records == null ? other$records != null : !this$records.equals(other$records)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PurchaseRequestAndStatisticsOut;
    }

    /**
     * Uses the same seven fields as equals, so equal instances hash alike; changing the records
     * list after hashing changes the result.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $size = this.getSize();
        // Folds a long into an int by XOR-ing its upper 32 bits onto the lower ones; for size 10
        // the upper half is 0, so it contributes 10.
        result = result * PRIME + (int) ($size >>> 32 ^ $size);
        final long $total = this.getTotal();
        result = result * PRIME + (int) ($total >>> 32 ^ $total);
        final long $current = this.getCurrent();
        result = result * PRIME + (int) ($current >>> 32 ^ $current);
        final long $pages = this.getPages();
        result = result * PRIME + (int) ($pages >>> 32 ^ $pages);
        // Booleans contribute 79 for true and 97 for false.
        result = result * PRIME + (this.isSearchCount() ? 79 : 97);
        result = result * PRIME + (this.isHitCount() ? 79 : 97);
        final Object $records = this.getRecords();
        result = result * PRIME + ($records == null ? 43 : $records.hashCode());
        return result;
    }

}
