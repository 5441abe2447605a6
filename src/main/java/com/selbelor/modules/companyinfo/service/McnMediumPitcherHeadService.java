package com.selbelor.modules.companyinfo.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companyinfo.entity.McnMediumPitcherHead;

/**
 * @Description: 投手申请头
 */
public interface McnMediumPitcherHeadService extends IService<McnMediumPitcherHead> {
}
