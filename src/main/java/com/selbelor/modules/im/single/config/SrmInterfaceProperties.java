/*
 * Holds the IM deployment mode and SRM endpoint settings read from els.im properties; deployType
 * defaults to self.
 */
package com.selbelor.modules.im.single.config;

import cn.hutool.core.text.CharSequenceUtil;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@Data
public class SrmInterfaceProperties {

    /**
     * els-im部署方式
     */
    @Value("${els.im.deployType:self}")
    private String deployType;

    /**
     *  SRM服务地址
     */
    @Value("${els.im.out-interface.srm.serverName:''}")
    private String serverName;

    /**
     * SRM获取改单据数据接口地址
     */
    @Value("${els.im.out-interface.srm.srmImRecordPath:''}")
    private String srmImRecordPath;

    public String getSrmImRecordPath() {
        return CharSequenceUtil.isBlank(serverName) || CharSequenceUtil.isBlank(srmImRecordPath) ? "" : serverName + srmImRecordPath;
    }
}
