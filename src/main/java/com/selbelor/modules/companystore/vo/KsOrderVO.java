/*
 * Holds one order row as a mutable bean of thirty-three nullable fields that callers fill through
 * setters and read through getters, with no validation or derived values anywhere in the class.
 * Amounts come in two forms: price and totalFee are Double, while actualPayAmount and the
 * commission and rate fields are String, so any arithmetic on the String ones needs parsing by the
 * caller. equals, hashCode and toString each walk every field, and they stay consistent with each
 * other only while all three list the same fields. A setter called after the object has been put
 * in a hash-based collection changes its hash and can leave it unreachable there.
 */
package com.selbelor.modules.companystore.vo;

import com.selbelor.common.aspect.annotation.Dict;

import java.util.Date;

/**
 * Has no explicit constructor, so the implicit no-arg one leaves every field null; null is the
 * normal state of any field not yet set, and every method below handles it.
 */
public class KsOrderVO {

    private static final long serialVersionUID = 1L;

    /**
     * Long key checked first by equals and hashed first by hashCode; two orders that match on
     * every other field still differ if this one differs.
     */
    private Long oid;

    /**
     * Date is mutable and the getter returns this same instance, so changing the returned Date
     * alters this object's equals and hashCode results without any setter call; orderTime,
     * settlementDate and countTime behave the same way.
     */
    private Date payTime;

    private Date orderTime;

    private String sellerOpenId;

    /**
     * A String id kept apart from the Long oid; equals checks both, so a match on one of them
     * alone does not make two orders equal.
     */
    private String id;

    private String shopName;

    private String itemTitle;

    /**
     * Double.equals compares bit patterns, so in equals below 0.0 and -0.0 are unequal while two
     * NaN values are equal, unlike the == operator.
     */
    private Double price;

    /**
     * Nothing ties num, price and totalFee together: price 10.0, num 2 and totalFee 30.0 are
     * stored exactly as given.
     */
    private Integer num;

    private Double totalFee;

    /**
     * Only status carries the Dict annotation, with the code KsOrderStatus; no method in this
     * class reads the annotation.
     */
    @Dict(dicCode = "KsOrderStatus")
    private Integer status;

    /**
     * Set independently of status; nothing here keeps the two in step, and equals compares both.
     */
    private String statusDesc;

    private String distributorId;

    private String distributorName;

    private String elsAccount;

    private Date settlementDate;

    /**
     * Stored as text, so equals compares exact characters: "10.0" and "10.00" make two orders
     * unequal even though the amounts are the same. The other String amount and rate fields
     * compare the same way.
     */
    private String actualPayAmount;

    /**
     * The rate and amount strings (topManCommRate and topManComm, headCommRate and headComm,
     * commRate and commAmount) are independent values; no method computes one from the other.
     */
    private String topManCommRate;

    private String topManComm;

    private String headComm;

    private String headCommRate;

    private String headId;

    private String headName;

    /**
     * A String separate from the Integer status, even though the Dict code on status uses the same
     * text; nothing here copies one into the other.
     */
    private String KsOrderStatus;

    private String KsOrderShop;

    private String keyWord;

    private String company;

    private String companyName;

    /**
     * A separate String; nothing in this class derives it from settlementDate or status.
     */
    private String settlementStatusShow;

    private String admin;
    /**
     * 佣金比例
     */
    private String commRate;

    /**
     * 佣金金额
     */
    private String commAmount;

    private Date countTime;

    /**
     * Each getter returns the field exactly as stored, with no copy and no default, so a field
     * that was never set reads as null.
     */
    public Long getOid() {
        return oid;
    }

    public Date getPayTime() {
        return payTime;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public String getSellerOpenId() {
        return sellerOpenId;
    }

    public String getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getNum() {
        return num;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getElsAccount() {
        return elsAccount;
    }

    public Date getSettlementDate() {
        return settlementDate;
    }

    public String getActualPayAmount() {
        return actualPayAmount;
    }

    public String getTopManCommRate() {
        return topManCommRate;
    }

    public String getTopManComm() {
        return topManComm;
    }

    public String getHeadComm() {
        return headComm;
    }

    public String getHeadCommRate() {
        return headCommRate;
    }

    public String getHeadId() {
        return headId;
    }

    public String getHeadName() {
        return headName;
    }

    public String getKsOrderStatus() {
        return KsOrderStatus;
    }

    public String getKsOrderShop() {
        return KsOrderShop;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getCompany() {
        return company;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getSettlementStatusShow() {
        return settlementStatusShow;
    }

    public String getAdmin() {
        return admin;
    }

    public String getCommRate() {
        return commRate;
    }

    public String getCommAmount() {
        return commAmount;
    }

    public Date getCountTime() {
        return countTime;
    }

    /**
     * Setters store the argument as given, null included, and return void, so calls cannot be
     * chained; none of them checks range or format.
     */
    public void setOid(Long oid) {
        this.oid = oid;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public void setSellerOpenId(String sellerOpenId) {
        this.sellerOpenId = sellerOpenId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setElsAccount(String elsAccount) {
        this.elsAccount = elsAccount;
    }

    /**
     * Keeps the caller's Date instance, so if the caller changes that Date afterwards, this object
     * changes too.
     */
    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setActualPayAmount(String actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    public void setTopManCommRate(String topManCommRate) {
        this.topManCommRate = topManCommRate;
    }

    public void setTopManComm(String topManComm) {
        this.topManComm = topManComm;
    }

    public void setHeadComm(String headComm) {
        this.headComm = headComm;
    }

    public void setHeadCommRate(String headCommRate) {
        this.headCommRate = headCommRate;
    }

    public void setHeadId(String headId) {
        this.headId = headId;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public void setKsOrderStatus(String KsOrderStatus) {
        this.KsOrderStatus = KsOrderStatus;
    }

    public void setKsOrderShop(String KsOrderShop) {
        this.KsOrderShop = KsOrderShop;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setSettlementStatusShow(String settlementStatusShow) {
        this.settlementStatusShow = settlementStatusShow;
    }

    public void setAdmin(String admin) {
        this.admin = admin;
    }

    public void setCommRate(String commRate) {
        this.commRate = commRate;
    }

    public void setCommAmount(String commAmount) {
        this.commAmount = commAmount;
    }

    public void setCountTime(Date countTime) {
        this.countTime = countTime;
    }

    /**
     * Compares all thirty-three fields through their getters, starting with oid, price, num,
     * totalFee and status and then moving to the dates and strings, and returns false at the first
     * mismatch. Because it reads through getters, a subclass that overrides a getter changes what
     * is compared here.
     */
    public boolean equals(final Object o) {
        // The same instance returns true before any field is read.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false without a
        // NullPointerException.
        if (!(o instanceof KsOrderVO)) return false;
        final KsOrderVO other = (KsOrderVO) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to require its own type makes equality fail in both directions and keeps equals
        // symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$oid = this.getOid();
        final Object other$oid = other.getOid();
        // Null-safe test: two nulls match, null against a value does not, and otherwise
        // Long.equals decides, so oid 5 held in two separate Long objects matches.
        if (this$oid == null ? other$oid != null : !this$oid.equals(other$oid)) return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$num = this.getNum();
        final Object other$num = other.getNum();
        if (this$num == null ? other$num != null : !this$num.equals(other$num)) return false;
        final Object this$totalFee = this.getTotalFee();
        final Object other$totalFee = other.getTotalFee();
        if (this$totalFee == null ? other$totalFee != null : !this$totalFee.equals(other$totalFee)) return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$payTime = this.getPayTime();
        final Object other$payTime = other.getPayTime();
        if (this$payTime == null ? other$payTime != null : !this$payTime.equals(other$payTime)) return false;
        final Object this$orderTime = this.getOrderTime();
        final Object other$orderTime = other.getOrderTime();
        if (this$orderTime == null ? other$orderTime != null : !this$orderTime.equals(other$orderTime)) return false;
        final Object this$sellerOpenId = this.getSellerOpenId();
        final Object other$sellerOpenId = other.getSellerOpenId();
        if (this$sellerOpenId == null ? other$sellerOpenId != null : !this$sellerOpenId.equals(other$sellerOpenId))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$shopName = this.getShopName();
        final Object other$shopName = other.getShopName();
        if (this$shopName == null ? other$shopName != null : !this$shopName.equals(other$shopName)) return false;
        final Object this$itemTitle = this.getItemTitle();
        final Object other$itemTitle = other.getItemTitle();
        if (this$itemTitle == null ? other$itemTitle != null : !this$itemTitle.equals(other$itemTitle)) return false;
        final Object this$statusDesc = this.getStatusDesc();
        final Object other$statusDesc = other.getStatusDesc();
        if (this$statusDesc == null ? other$statusDesc != null : !this$statusDesc.equals(other$statusDesc))
            return false;
        final Object this$distributorId = this.getDistributorId();
        final Object other$distributorId = other.getDistributorId();
        if (this$distributorId == null ? other$distributorId != null : !this$distributorId.equals(other$distributorId))
            return false;
        final Object this$distributorName = this.getDistributorName();
        final Object other$distributorName = other.getDistributorName();
        if (this$distributorName == null ? other$distributorName != null : !this$distributorName.equals(other$distributorName))
            return false;
        final Object this$elsAccount = this.getElsAccount();
        final Object other$elsAccount = other.getElsAccount();
        if (this$elsAccount == null ? other$elsAccount != null : !this$elsAccount.equals(other$elsAccount))
            return false;
        final Object this$settlementDate = this.getSettlementDate();
        final Object other$settlementDate = other.getSettlementDate();
        // Date.equals compares millisecond values, so two separately created Dates for the same
        // instant count as equal.
        if (this$settlementDate == null ? other$settlementDate != null : !this$settlementDate.equals(other$settlementDate))
            return false;
        final Object this$actualPayAmount = this.getActualPayAmount();
        final Object other$actualPayAmount = other.getActualPayAmount();
        if (this$actualPayAmount == null ? other$actualPayAmount != null : !this$actualPayAmount.equals(other$actualPayAmount))
            return false;
        final Object this$topManCommRate = this.getTopManCommRate();
        final Object other$topManCommRate = other.getTopManCommRate();
        if (this$topManCommRate == null ? other$topManCommRate != null : !this$topManCommRate.equals(other$topManCommRate))
            return false;
        final Object this$topManComm = this.getTopManComm();
        final Object other$topManComm = other.getTopManComm();
        if (this$topManComm == null ? other$topManComm != null : !this$topManComm.equals(other$topManComm))
            return false;
        final Object this$headComm = this.getHeadComm();
        final Object other$headComm = other.getHeadComm();
        if (this$headComm == null ? other$headComm != null : !this$headComm.equals(other$headComm)) return false;
        final Object this$headCommRate = this.getHeadCommRate();
        final Object other$headCommRate = other.getHeadCommRate();
        if (this$headCommRate == null ? other$headCommRate != null : !this$headCommRate.equals(other$headCommRate))
            return false;
        final Object this$headId = this.getHeadId();
        final Object other$headId = other.getHeadId();
        if (this$headId == null ? other$headId != null : !this$headId.equals(other$headId)) return false;
        final Object this$headName = this.getHeadName();
        final Object other$headName = other.getHeadName();
        if (this$headName == null ? other$headName != null : !this$headName.equals(other$headName)) return false;
        final Object this$KsOrderStatus = this.getKsOrderStatus();
        final Object other$KsOrderStatus = other.getKsOrderStatus();
        if (this$KsOrderStatus == null ? other$KsOrderStatus != null : !this$KsOrderStatus.equals(other$KsOrderStatus))
            return false;
        final Object this$KsOrderShop = this.getKsOrderShop();
        final Object other$KsOrderShop = other.getKsOrderShop();
        if (this$KsOrderShop == null ? other$KsOrderShop != null : !this$KsOrderShop.equals(other$KsOrderShop))
            return false;
        final Object this$keyWord = this.getKeyWord();
        final Object other$keyWord = other.getKeyWord();
        if (this$keyWord == null ? other$keyWord != null : !this$keyWord.equals(other$keyWord)) return false;
        final Object this$company = this.getCompany();
        final Object other$company = other.getCompany();
        if (this$company == null ? other$company != null : !this$company.equals(other$company)) return false;
        final Object this$companyName = this.getCompanyName();
        final Object other$companyName = other.getCompanyName();
        if (this$companyName == null ? other$companyName != null : !this$companyName.equals(other$companyName))
            return false;
        final Object this$settlementStatusShow = this.getSettlementStatusShow();
        final Object other$settlementStatusShow = other.getSettlementStatusShow();
        if (this$settlementStatusShow == null ? other$settlementStatusShow != null : !this$settlementStatusShow.equals(other$settlementStatusShow))
            return false;
        final Object this$admin = this.getAdmin();
        final Object other$admin = other.getAdmin();
        if (this$admin == null ? other$admin != null : !this$admin.equals(other$admin)) return false;
        final Object this$commRate = this.getCommRate();
        final Object other$commRate = other.getCommRate();
        if (this$commRate == null ? other$commRate != null : !this$commRate.equals(other$commRate)) return false;
        final Object this$commAmount = this.getCommAmount();
        final Object other$commAmount = other.getCommAmount();
        if (this$commAmount == null ? other$commAmount != null : !this$commAmount.equals(other$commAmount))
            return false;
        final Object this$countTime = this.getCountTime();
        final Object other$countTime = other.getCountTime();
        if (this$countTime == null ? other$countTime != null : !this$countTime.equals(other$countTime)) return false;
        // Reaching true needs every one of the thirty-three checks to pass; a field added to the
        // class but not to this method is ignored by equality.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields needs its own
     * canEqual so that mixed comparisons stay symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof KsOrderVO;
    }

    /**
     * Folds the fields in the same order as equals: the result starts at 1, and for each field
     * becomes result * 59 plus the field's hash, or plus 43 when the field is null. Because it
     * reads the same fields as equals, objects equal under equals get the same hash.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $oid = this.getOid();
        // Worked example: with oid null the result becomes 1 * 59 + 43 = 102; with oid 5,
        // Long.hashCode gives 5 and the result becomes 64. The next field starts from that value,
        // e.g. 102 * 59 + 43 = 6061 if price is also null.
        result = result * PRIME + ($oid == null ? 43 : $oid.hashCode());
        final Object $price = this.getPrice();
        // Double.hashCode is derived from the bit pattern, which matches the bit-based
        // Double.equals used in equals.
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $num = this.getNum();
        result = result * PRIME + ($num == null ? 43 : $num.hashCode());
        final Object $totalFee = this.getTotalFee();
        result = result * PRIME + ($totalFee == null ? 43 : $totalFee.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $payTime = this.getPayTime();
        result = result * PRIME + ($payTime == null ? 43 : $payTime.hashCode());
        final Object $orderTime = this.getOrderTime();
        result = result * PRIME + ($orderTime == null ? 43 : $orderTime.hashCode());
        final Object $sellerOpenId = this.getSellerOpenId();
        result = result * PRIME + ($sellerOpenId == null ? 43 : $sellerOpenId.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $shopName = this.getShopName();
        result = result * PRIME + ($shopName == null ? 43 : $shopName.hashCode());
        final Object $itemTitle = this.getItemTitle();
        result = result * PRIME + ($itemTitle == null ? 43 : $itemTitle.hashCode());
        final Object $statusDesc = this.getStatusDesc();
        result = result * PRIME + ($statusDesc == null ? 43 : $statusDesc.hashCode());
        final Object $distributorId = this.getDistributorId();
        result = result * PRIME + ($distributorId == null ? 43 : $distributorId.hashCode());
        final Object $distributorName = this.getDistributorName();
        result = result * PRIME + ($distributorName == null ? 43 : $distributorName.hashCode());
        final Object $elsAccount = this.getElsAccount();
        result = result * PRIME + ($elsAccount == null ? 43 : $elsAccount.hashCode());
        final Object $settlementDate = this.getSettlementDate();
        result = result * PRIME + ($settlementDate == null ? 43 : $settlementDate.hashCode());
        final Object $actualPayAmount = this.getActualPayAmount();
        result = result * PRIME + ($actualPayAmount == null ? 43 : $actualPayAmount.hashCode());
        final Object $topManCommRate = this.getTopManCommRate();
        result = result * PRIME + ($topManCommRate == null ? 43 : $topManCommRate.hashCode());
        final Object $topManComm = this.getTopManComm();
        result = result * PRIME + ($topManComm == null ? 43 : $topManComm.hashCode());
        final Object $headComm = this.getHeadComm();
        result = result * PRIME + ($headComm == null ? 43 : $headComm.hashCode());
        final Object $headCommRate = this.getHeadCommRate();
        result = result * PRIME + ($headCommRate == null ? 43 : $headCommRate.hashCode());
        final Object $headId = this.getHeadId();
        result = result * PRIME + ($headId == null ? 43 : $headId.hashCode());
        final Object $headName = this.getHeadName();
        result = result * PRIME + ($headName == null ? 43 : $headName.hashCode());
        final Object $KsOrderStatus = this.getKsOrderStatus();
        result = result * PRIME + ($KsOrderStatus == null ? 43 : $KsOrderStatus.hashCode());
        final Object $KsOrderShop = this.getKsOrderShop();
        result = result * PRIME + ($KsOrderShop == null ? 43 : $KsOrderShop.hashCode());
        final Object $keyWord = this.getKeyWord();
        result = result * PRIME + ($keyWord == null ? 43 : $keyWord.hashCode());
        final Object $company = this.getCompany();
        result = result * PRIME + ($company == null ? 43 : $company.hashCode());
        final Object $companyName = this.getCompanyName();
        result = result * PRIME + ($companyName == null ? 43 : $companyName.hashCode());
        final Object $settlementStatusShow = this.getSettlementStatusShow();
        result = result * PRIME + ($settlementStatusShow == null ? 43 : $settlementStatusShow.hashCode());
        final Object $admin = this.getAdmin();
        result = result * PRIME + ($admin == null ? 43 : $admin.hashCode());
        final Object $commRate = this.getCommRate();
        result = result * PRIME + ($commRate == null ? 43 : $commRate.hashCode());
        final Object $commAmount = this.getCommAmount();
        result = result * PRIME + ($commAmount == null ? 43 : $commAmount.hashCode());
        final Object $countTime = this.getCountTime();
        result = result * PRIME + ($countTime == null ? 43 : $countTime.hashCode());
        // int multiplication wraps on overflow after a few fields, so the returned value can be
        // any int, including a negative one.
        return result;
    }

    /**
     * Concatenates every field as name=value in declaration order; nulls print as null and Dates
     * print through Date.toString, so the output depends on the JVM's default time zone.
     */
    public String toString() {
        return "KsOrderVO(oid=" + this.getOid() + ", payTime=" + this.getPayTime() + ", orderTime=" + this.getOrderTime() + ", sellerOpenId=" + this.getSellerOpenId() + ", id=" + this.getId() + ", shopName=" + this.getShopName() + ", itemTitle=" + this.getItemTitle() + ", price=" + this.getPrice() + ", num=" + this.getNum() + ", totalFee=" + this.getTotalFee() + ", status=" + this.getStatus() + ", statusDesc=" + this.getStatusDesc() + ", distributorId=" + this.getDistributorId() + ", distributorName=" + this.getDistributorName() + ", elsAccount=" + this.getElsAccount() + ", settlementDate=" + this.getSettlementDate() + ", actualPayAmount=" + this.getActualPayAmount() + ", topManCommRate=" + this.getTopManCommRate() + ", topManComm=" + this.getTopManComm() + ", headComm=" + this.getHeadComm() + ", headCommRate=" + this.getHeadCommRate() + ", headId=" + this.getHeadId() + ", headName=" + this.getHeadName() + ", KsOrderStatus=" + this.getKsOrderStatus() + ", KsOrderShop=" + this.getKsOrderShop() + ", keyWord=" + this.getKeyWord() + ", company=" + this.getCompany() + ", companyName=" + this.getCompanyName() + ", settlementStatusShow=" + this.getSettlementStatusShow() + ", admin=" + this.getAdmin() + ", commRate=" + this.getCommRate() + ", commAmount=" + this.getCommAmount() + ", countTime=" + this.getCountTime() + ")";
    }
}
