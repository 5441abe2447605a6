/*
 * Carries a tender project supplier record together with three bid-opening times and a list of
 * opening-info records, for returning to clients as JSON. It extends the supplier entity, so the
 * inherited fields travel with it. The equality, hashing and text methods here look only at the
 * four fields declared in this class.
 */
package com.selbelor.modules.tender.supplier.vo;

import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenInfoRecords;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;

public class TenderProjectSupplierMessageVO extends TenderProjectSupplier {

    /**
     * Written to and read from JSON as "yyyy-MM-dd HH:mm:ss" in the GMT+8 zone, and bound from
     * form or query parameters with the same pattern through the Spring annotation; the two other
     * time fields below use the same pair of formats.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "预审开标时间", position = 7)
    private Date preAnnounceOpenBidTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "第一步开标时间", position = 7)
    private Date announceOpenBidTime;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "第二步开标时间", position = 7)
    private Date resultAnnounceOpenBidTime;

    /**
     * Has no format annotations; it stays null when no records are set, and equals and hashCode
     * treat null as a value of its own.
     */
    private List<PurchaseTenderProjectOpenInfoRecords> openInfoRecordsList;

    public Date getPreAnnounceOpenBidTime() {
        return preAnnounceOpenBidTime;
    }

    public Date getAnnounceOpenBidTime() {
        return announceOpenBidTime;
    }

    public Date getResultAnnounceOpenBidTime() {
        return resultAnnounceOpenBidTime;
    }

    public List<PurchaseTenderProjectOpenInfoRecords> getOpenInfoRecordsList() {
        return openInfoRecordsList;
    }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setPreAnnounceOpenBidTime(final Date preAnnounceOpenBidTime) { this.preAnnounceOpenBidTime = preAnnounceOpenBidTime; }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setAnnounceOpenBidTime(final Date announceOpenBidTime) { this.announceOpenBidTime = announceOpenBidTime; }

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    public void setResultAnnounceOpenBidTime(final Date resultAnnounceOpenBidTime) {this.resultAnnounceOpenBidTime = resultAnnounceOpenBidTime; }

    public void setOpenInfoRecordsList(final List<PurchaseTenderProjectOpenInfoRecords> openInfoRecordsList) { this.openInfoRecordsList = openInfoRecordsList; }

    /**
     * Two objects are equal when both are this type, the other accepts this one through canEqual,
     * and each of the four declared fields is either null on both sides or equal by its own
     * equals; inherited supplier fields are not compared, so two different suppliers with the same
     * times and records count as equal.
     */
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof TenderProjectSupplierMessageVO)) return false;
        final TenderProjectSupplierMessageVO other = (TenderProjectSupplierMessageVO) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain instance, which
        // keeps the check symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$preAnnounceOpenBidTime = this.getPreAnnounceOpenBidTime();
        final Object other$preAnnounceOpenBidTime = other.getPreAnnounceOpenBidTime();
        if (this$preAnnounceOpenBidTime == null ? other$preAnnounceOpenBidTime != null : !this$preAnnounceOpenBidTime.equals(other$preAnnounceOpenBidTime))
            return false;
        final Object this$announceOpenBidTime = this.getAnnounceOpenBidTime();
        final Object other$announceOpenBidTime = other.getAnnounceOpenBidTime();
        if (this$announceOpenBidTime == null ? other$announceOpenBidTime != null : !this$announceOpenBidTime.equals(other$announceOpenBidTime)) return false;
        final Object this$resultAnnounceOpenBidTime = this.getResultAnnounceOpenBidTime();
        final Object other$resultAnnounceOpenBidTime = other.getResultAnnounceOpenBidTime();
        if (this$resultAnnounceOpenBidTime == null ? other$resultAnnounceOpenBidTime != null : !this$resultAnnounceOpenBidTime.equals(other$resultAnnounceOpenBidTime)) return false;
        final Object this$openInfoRecordsList = this.getOpenInfoRecordsList();
        final Object other$openInfoRecordsList = other.getOpenInfoRecordsList();
        if (this$openInfoRecordsList == null ? other$openInfoRecordsList != null : !this$openInfoRecordsList.equals(other$openInfoRecordsList)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof TenderProjectSupplierMessageVO;
    }

    /**
     * Folds the same four fields as equals, multiplying the running value by 59 and adding each
     * field's hash, or 43 for null; with all four null it yields 1*59+43=102, then 6061, then
     * 357642 and finally 21100921.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $preAnnounceOpenBidTime = this.getPreAnnounceOpenBidTime();
        result = result * PRIME + ($preAnnounceOpenBidTime == null ? 43 : $preAnnounceOpenBidTime.hashCode());
        final Object $announceOpenBidTime = this.getAnnounceOpenBidTime();
        result = result * PRIME + ($announceOpenBidTime == null ? 43 : $announceOpenBidTime.hashCode());
        final Object $resultAnnounceOpenBidTime = this.getResultAnnounceOpenBidTime();
        result = result * PRIME + ($resultAnnounceOpenBidTime == null ? 43 : $resultAnnounceOpenBidTime.hashCode());
        final Object $openInfoRecordsList = this.getOpenInfoRecordsList();
        result = result * PRIME + ($openInfoRecordsList == null ? 43 : $openInfoRecordsList.hashCode());
        return result;
    }

    /**
     * Prints only the four fields of this class; the inherited supplier fields do not appear.
     */
    public String toString() {
        return "TenderProjectSupplierMessageVO(preAnnounceOpenBidTime=" + this.getPreAnnounceOpenBidTime() + ", announceOpenBidTime=" + this.getAnnounceOpenBidTime() + ", resultAnnounceOpenBidTime=" + this.getResultAnnounceOpenBidTime() + ", openInfoRecordsList=" + this.getOpenInfoRecordsList() + ")";
    }
}
