/*
 * Request body for the detail of an after-sales application, keyed by customer pin, order id and
 * third-party application id, plus a list of integer step codes. It is a plain holder with getters
 * and setters. equals and hashCode make it a value over all four fields but visit orderId first,
 * then customerPin, thirdApplyId and appendInfoSteps. toString follows declaration order instead.
 */
package com.selbelor.modules.jd.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 售后申请详情请求
 */
public class JDApplyDetailDTO implements Serializable {
    /**
     * Serialization version tag for this class; changing it stops requests serialized under the
     * current value from deserializing.
     */
    private static final long serialVersionUID = 4958854623898918247L;

    /**
     * 客户Pin[申请用户的Pin]
     */
    private String customerPin;
	/**
     * 订单号
     */
    private Long orderId;
    /**
     * 第三方售后单号
     */
    private String thirdApplyId;
	/**
     * 售后流程步骤
     */
    private List<Integer> appendInfoSteps;


	
    public String getCustomerPin() {
        return customerPin;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getThirdApplyId() {
        return thirdApplyId;
    }

    public List<Integer> getAppendInfoSteps() {
        return appendInfoSteps;
    }

    public void setCustomerPin(String customerPin) {
        this.customerPin = customerPin;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setThirdApplyId(String thirdApplyId) {
        this.thirdApplyId = thirdApplyId;
    }

    /**
     * The caller's list reference itself is stored, so later changes to that list alter this
     * object's equality and hash.
     */
    public void setAppendInfoSteps(List<Integer> appendInfoSteps) {
        this.appendInfoSteps = appendInfoSteps;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof JDApplyDetailDTO)) return false;
        final JDApplyDetailDTO other = (JDApplyDetailDTO) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$customerPin = this.getCustomerPin();
        final Object other$customerPin = other.getCustomerPin();
        if (this$customerPin == null ? other$customerPin != null : !this$customerPin.equals(other$customerPin))
            return false;
        final Object this$thirdApplyId = this.getThirdApplyId();
        final Object other$thirdApplyId = other.getThirdApplyId();
        if (this$thirdApplyId == null ? other$thirdApplyId != null : !this$thirdApplyId.equals(other$thirdApplyId))
            return false;
        final Object this$appendInfoSteps = this.getAppendInfoSteps();
        final Object other$appendInfoSteps = other.getAppendInfoSteps();
        // List equality is ordered and element-wise, so steps [1, 2] and [2, 1] make two requests
        // unequal. A null list equals only another null list, and an empty list is not equal to
        // null.
        if (this$appendInfoSteps == null ? other$appendInfoSteps != null : !this$appendInfoSteps.equals(other$appendInfoSteps))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof JDApplyDetailDTO;
    }

    @Override
    public int hashCode() {
        // Uses the same 59/43 scheme with orderId folded in first. A Long hashes as its high and
        // low halves XORed, so orderId=5 with the other fields null gives 64, 3819, 225364 and
        // 13296519. Reordering these lines changes every hash value.
        final int PRIME = 59;
        int result = 1;
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $customerPin = this.getCustomerPin();
        result = result * PRIME + ($customerPin == null ? 43 : $customerPin.hashCode());
        final Object $thirdApplyId = this.getThirdApplyId();
        result = result * PRIME + ($thirdApplyId == null ? 43 : $thirdApplyId.hashCode());
        final Object $appendInfoSteps = this.getAppendInfoSteps();
        result = result * PRIME + ($appendInfoSteps == null ? 43 : $appendInfoSteps.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "JDApplyDetailDTO(customerPin=" + this.getCustomerPin() + ", orderId=" + this.getOrderId() + ", thirdApplyId=" + this.getThirdApplyId() + ", appendInfoSteps=" + this.getAppendInfoSteps() + ")";
    }
}
