package com.selbelor.modules.topman.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.topman.entity.TopManCollectEntity;
import com.selbelor.modules.topman.mapper.TopManCollectEntityMapper;
import com.selbelor.modules.topman.service.TopManCollectService;

import org.springframework.stereotype.Service;

/**
 * The inherited CRUD on the talent collect rows. Named apart from industryinfo's
 * topManCollectServiceImpl, which serves the older collect bean of the same table.
 */
@Service("topmanCollectServiceImpl")
public class TopManCollectServiceImpl extends BaseServiceImpl<TopManCollectEntityMapper, TopManCollectEntity> implements TopManCollectService {
}
