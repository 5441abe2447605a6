package com.selbelor.modules.message.service;

import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.vo.MsgParamsVO;

import java.util.List;

/**
 * @Description: 站内信接口
 */
public interface MsgService {

    /**
     * 发送信息
     * @param configItemList 消息配置行
     * @param businessType  业务类型
     * @param operateType   操作类型
     * @param paramsVO     消息参数
     */
    void sendMsg(List<ElsMsgConfigItem> configItemList, String businessType, String operateType, MsgParamsVO paramsVO);

    /**
     * 获取消息配置并发送信息
     * @param purchaseElsAccount   采购方账号
     * @param businessType  业务类型
     * @param operateType   操作类型
     * @param paramsVO      消息参数
     */
    void sendMsg(String purchaseElsAccount,String businessType , String operateType, MsgParamsVO paramsVO);

}
