/*
 * Serializable holder for a route path, a unique-rule code and a record number; chained Lombok
 * setters return the object itself.
 */
package com.selbelor.modules.im.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class ImChatGroupLinkVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 路由地址
     */
    private String actionPath;

    /**
     * 唯一规则编码
     */
    private String linkConfig;

    /**
     * 单据编号
     */
    private String recordNumber;
}
