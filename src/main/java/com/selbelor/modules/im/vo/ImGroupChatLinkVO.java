/*
 * Holds a group chat business link (action path, action enum config and business number), with
 * accessors generated by Lombok.
 */
package com.selbelor.modules.im.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 群聊业务链接参数
 */
@Data
public class ImGroupChatLinkVO implements Serializable {
	private static final long serialVersionUID = 1L;
	private String actionPath;//action路径
	private String linkConfig;//动作枚举
    private String businessNumber;//业务编号

}
