package com.selbelor.common.util;

import com.selbelor.common.exception.ELSBootException;

import org.springframework.stereotype.Component;

/**
 * 系统授权校验
 * <p>
 * Stand-in for the licence check of the platform that issues and verifies the licences: that
 * verification cannot be had here, so every check refuses. Nothing caches a passing result.
 */
@Component
public class LicenseUtil {

    /**
     * 清除缓存的校验结果（授权记录修改后调用）；没有缓存的结果，无需清除
     */
    public static void removeCheckResult() {
    }

    /**
     * 校验系统授权，不通过时抛出 {@link ELSBootException}
     */
    public void check() {
        // Every call throws, so nothing after a check() call ever runs; removeCheckResult has
        // nothing to clear for the same reason.
        throw new ELSBootException("系统未授权，请联系管理员");
    }
}
