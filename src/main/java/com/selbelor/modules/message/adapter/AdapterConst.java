package com.selbelor.modules.message.adapter;

/**
 * <p>@Description: 适配器常量 </p>
 */
public class AdapterConst {
    /**
     * <p>@Description: 默认适配器 </p>
     */
    public static final String DEFAULT_ADAPTER = "default";
}
