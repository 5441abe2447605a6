package com.selbelor.modules.extend.api.common.util;

/**
 * 第三方接口的访问令牌
 */
public interface ThirdPartyInterfaceUtil {

    /**
     * 取第三方接口令牌
     */
    String geToken();

    /**
     * 取主数据（MDM）接口令牌
     */
    String getMdmToken();
}
