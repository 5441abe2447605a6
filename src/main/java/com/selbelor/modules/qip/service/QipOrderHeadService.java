package com.selbelor.modules.qip.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qip.entity.QipOrderHead;
import com.selbelor.modules.qip.vo.QipOrderHeadVO;

/**
 * QIP订单头
 */
public interface QipOrderHeadService extends IService<QipOrderHead> {

    /**
     * 保存订单头及其订单行
     */
    void saveMain(QipOrderHeadVO qipOrderHeadVO);
}
