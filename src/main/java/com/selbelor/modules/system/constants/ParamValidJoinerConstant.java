package com.selbelor.modules.system.constants;

/**
 * 参数校验常量
 */
public class ParamValidJoinerConstant {

    /**
     * 参数校验消息连接符
     */
    public static final String PARAM_VALID_MSG_JOINER = "::";

}
