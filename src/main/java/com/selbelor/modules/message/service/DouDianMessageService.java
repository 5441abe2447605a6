/*
 * Declares the one entry point that takes a batch of subscribed messages for processing.
 */
package com.selbelor.modules.message.service;

import com.selbelor.modules.message.vo.DouDianMessageVO;

import java.util.List;

/**
 * @Description: 订阅消息处理服务
 */
public interface DouDianMessageService {


    void handleMessage(List<DouDianMessageVO> messageVO);

}
