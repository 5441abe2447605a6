package com.selbelor.common.util;

import com.selbelor.modules.system.service.CodeGeneratorService;

/**
 * 单据编码生成的静态入口：按编码规则取下一个编码，委托给容器中的 {@link CodeGeneratorService}。
 */
public final class CodeGeneratorUtil {

    private CodeGeneratorUtil() {
    }

    /**
     * 按编码规则取下一个编码
     *
     * @param code     编码规则代码，如 srmBarcodeParamNumber
     * @param formData 业务对象，规则中引用的字段从中取值
     * @return 编码
     */
    public static String getNextCode(String code, Object formData) {
        // The service is fetched from the container on each call rather than held in a field.
        return SpringContextUtils.getBean(CodeGeneratorService.class).getNextCode(code, formData);
    }
}
