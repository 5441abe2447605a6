/*
 * Defines the contract for producing a single sign-on URL string from an external voucher, a login
 * account and voucher SSO settings.
 */
package com.selbelor.modules.account.sso;

import com.selbelor.modules.account.entity.ExternalVoucher;
import com.selbelor.modules.account.vo.VoucherSsoVO;

public interface ExternalSsoUrlService {
    String processSsoUrl(ExternalVoucher externalVoucher, String loginAccount, VoucherSsoVO voucherSsoVO);
}
