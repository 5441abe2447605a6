package com.selbelor.modules.im.core.constant;

import cn.hutool.core.util.IdUtil;

import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.im.core.config.ImConfig;

import org.tio.server.TioServerConfig;

/**
 * IM服务端共用的运行参数：本节点标识、启动后的 t-io 服务配置和 IM 配置
 */
public class TioConfigConstant {

    /**
     * 本节点（进程）标识，集群消息用它认出自己发出的消息
     */
    public static final String SERVER_ID = IdUtil.fastSimpleUUID();

    /**
     * 查询群用户时表示“全部状态”
     */
    public static final Integer IM_USER_STATUS_ALL = -1;

    /**
     * 启动后的 t-io 服务配置
     */
    public static TioServerConfig tioServerConfig;

    /**
     * IM 配置（els.im）
     */
    public static ImConfig imConfig;

    /**
     * Only static state, so no instances.
     */
    private TioConfigConstant() {
    }

    /**
     * IM 服务启动后调用：保存服务配置并读取 IM 配置
     *
     * @param config 已启动的 t-io 服务配置
     */
    public static void init(TioServerConfig config) {
        // Both fields stay null until init runs, so any read before the IM server starts gets
        // null.
        tioServerConfig = config;
        // Needs the Spring context to be ready, which is why this runs at server start and not in
        // a static initializer.
        imConfig = SpringContextUtils.getBean(ImConfig.class);
    }
}
