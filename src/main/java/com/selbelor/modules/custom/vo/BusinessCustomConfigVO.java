package com.selbelor.modules.custom.vo;

import com.selbelor.modules.custom.entity.BusinessCustomConfig;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 业务自定义配置的发布参数：配置本身（菜单、列表与表单的配置 JSON）
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class BusinessCustomConfigVO extends BusinessCustomConfig {

    /**
     * callSuper = true, so equality covers every BusinessCustomConfig field; this VO adds none of
     * its own.
     */
    private static final long serialVersionUID = 1L;
}
