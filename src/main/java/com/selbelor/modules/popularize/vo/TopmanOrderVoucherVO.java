/*
 * Voucher entity extended with a list of further vouchers, so one voucher and a group of vouchers
 * can share a single object. toString appends the list after the superclass output.
 */
package com.selbelor.modules.popularize.vo;

import com.selbelor.modules.popularize.entity.TopmanOrderVoucher;

import java.util.List;

/**
 * @Description: TOPMAN下单凭证
 */
public class TopmanOrderVoucherVO extends TopmanOrderVoucher {

	private static final long serialVersionUID = 1L;

	/** TOPMAN下单凭证 */
	private List<TopmanOrderVoucher> topmanOrderVoucherList;

    public void setTopmanOrderVoucherList(final List<TopmanOrderVoucher> topmanOrderVoucherList) {
      this.topmanOrderVoucherList = topmanOrderVoucherList;
    }

    public List<TopmanOrderVoucher> getTopmanOrderVoucherList() {
      return this.topmanOrderVoucherList;
    }

    public TopmanOrderVoucherVO() {
    }

    /**
     * Sets only the list. The inherited voucher fields stay unset by this constructor.
     */
    public TopmanOrderVoucherVO(final List<TopmanOrderVoucher> topmanOrderVoucherList) {
      this.topmanOrderVoucherList = topmanOrderVoucherList;
    }

    @Override
    public String toString() {
      return "TopmanOrderVoucherVO(super=" + super.toString() + ", topmanOrderVoucherList=" + this.getTopmanOrderVoucherList() + ")";
    }
}
