/*
 * Lombok data holder with chained setters that return this, carrying a request serial, a request
 * time and three spare strings.
 */
package com.selbelor.modules.extend.api.dto.erp;

import cn.hutool.core.date.DateUtil;
import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * 接口入参固定的类型，流水编号在每次接口请求都需要添加
 */
@Data
@Accessors(chain = true)
@ToString
public class EsbInfo {

    /**
     * Factory that fills in only the request time, so instId and the spare fields stay null until
     * the caller sets them.
     */
    public static EsbInfo newInstance() {
        EsbInfo esbInfo = new EsbInfo();
        // Hutool's DateUtil.now() formats the current time as yyyy-MM-dd HH:mm:ss, the format
        // documented on requestTime.
        esbInfo.setRequestTime(DateUtil.now());
        return esbInfo;
    }

    /**
     * 流水
     */
    private String instId;

    /**
     * 时间 yyyy-MM-dd HH:mm:ss
     */
    private String requestTime;

    /**
     * 备用
     */
    private String attr1;

    /**
     * 备用
     */
    private String attr2;

    /**
     * 备用
     */
    private String attr3;

}
