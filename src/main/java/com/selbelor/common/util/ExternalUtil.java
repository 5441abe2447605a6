package com.selbelor.common.util;

import com.selbelor.modules.integration.api.dto.ExternalVoucherDto;
import com.selbelor.modules.integration.api.service.IntegrationRpcService;

import lombok.extern.slf4j.Slf4j;

/**
 * 第三方凭证查询
 */
@Slf4j
public final class ExternalUtil {

    private ExternalUtil() {
    }

    /**
     * 某类型的第三方凭证：企业未配置时依次取实例采购账号、100000 的
     *
     * @param elsAccount 企业账号
     * @param voucherType 凭证类型，如 interface、ipaas、wechat_mp
     * @return 凭证，都未配置时为 null
     */
    public static ExternalVoucherDto getVoucher(String elsAccount, String voucherType) {
        try {
            // 实现按 (企业账号, 凭证类型) 取参数
            return SrmRpcUtil.getExecuteServiceImpl(IntegrationRpcService.class).getVoucherByType(elsAccount, voucherType);
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException counts as "not configured" and becomes null. Any other
            // failure of the call propagates. It is logged at info because an absent voucher is an
            // expected case.
            log.info("voucher {} of {} not configured: {}", voucherType, elsAccount, e.getMessage());
            return null;
        }
    }
}
