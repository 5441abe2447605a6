/*
 * Binds TopManCollectMapper and TopManCollectBean to BaseServiceImpl and adds no methods, so every
 * operation is inherited generic CRUD.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.entity.TopManCollectBean;
import com.selbelor.modules.industryinfo.mapper.TopManCollectMapper;
import com.selbelor.modules.industryinfo.service.TopManCollectService;

import org.springframework.stereotype.Service;

/**
 * Spring bean backing TopManCollectService injection.
 */
@Service
public class TopManCollectServiceImpl extends BaseServiceImpl<TopManCollectMapper, TopManCollectBean> implements TopManCollectService {
}
