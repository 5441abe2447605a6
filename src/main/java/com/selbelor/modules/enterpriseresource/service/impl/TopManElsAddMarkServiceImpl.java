/*
 * Service over the mark rows that addRecord creates and removeTopManElsAddMark deletes. It
 * declares no methods, so getOne, save and remove are inherited from BaseServiceImpl.
 */
package com.selbelor.modules.enterpriseresource.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.enterpriseresource.entity.TopManElsAddMarkEntity;
import com.selbelor.modules.enterpriseresource.mapper.TopManElsAddMarkMapper;
import com.selbelor.modules.enterpriseresource.service.TopManElsAddMarkService;

import org.springframework.stereotype.Service;

@Service
public class TopManElsAddMarkServiceImpl extends BaseServiceImpl<TopManElsAddMarkMapper, TopManElsAddMarkEntity>
    implements TopManElsAddMarkService {

}
