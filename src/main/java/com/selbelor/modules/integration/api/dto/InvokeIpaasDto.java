/*
 * Holds the fields for calling a configured iPaaS interface; interfaceType and customParam stay
 * raw strings, so nothing here parses the JSON or checks the type code.
 */
package com.selbelor.modules.integration.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;

/**
 * 调用配置的ipaas接口
 * */
@Data
public class InvokeIpaasDto extends BaseDTO {
    private static final long serialVersionUID = 1L;

    /**
     * 接口名称
     * */
    private String interfaceName;

    /**
     * 接口类型后台定义
     * */
    private String srmInterfaceCode;

    /**
     * IPaas编码
     * */
    private String interfaceCode;

    /**
     * IPaas编码类型
     *  1 接口编码
     *  2 EIP编码
     * */
    private String interfaceType;

    /**
     * 自定义参数，格式：JSON
     *  e.g. {"key":"value"}
     * */
    private String customParam;
}
