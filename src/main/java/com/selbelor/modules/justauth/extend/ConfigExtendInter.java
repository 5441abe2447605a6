package com.selbelor.modules.justauth.extend;

import com.selbelor.modules.justauth.vo.ConfigExtendVO;

import java.util.List;

/**
 * 第三方凭证的扩展参数定义：某种凭证类型的扩展参数里应有哪些参数、是否必填及默认值
 */
public interface ConfigExtendInter {

    /**
     * 凭证类型的扩展参数定义
     *
     * @param voucherType 凭证类型（小写）
     * @param elsAccount 定义所属企业，为空时依次取当前企业、采购方账号、平台（100000）的定义
     * @return 参数定义
     */
    List<ConfigExtendVO> buildExtendParam(String voucherType, String elsAccount);

    /**
     * 凭证类型的默认扩展参数（JSON 对象：参数名 -> 默认值）
     *
     * @param voucherType 凭证类型（小写）
     * @param elsAccount 定义所属企业，为空时同 buildExtendParam
     * @return JSON 文本
     */
    String buildExtendParamString(String voucherType, String elsAccount);
}
