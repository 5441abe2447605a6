package com.selbelor.modules.enterpriseresource.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;

/**
 * 企业添加达人的记录
 */
public interface TopManAddElsRecordService extends IService<TopManAddElsRecordEntity> {
}
