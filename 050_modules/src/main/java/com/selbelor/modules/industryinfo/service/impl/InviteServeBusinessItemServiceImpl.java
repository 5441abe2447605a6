/*
 * Spring service for InviteServeBusinessItem rows; all of its behaviour comes from BaseServiceImpl
 * over InviteServeBusinessItemMapper, and it adds no methods of its own.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.entity.InviteServeBusinessItem;
import com.selbelor.modules.industryinfo.mapper.InviteServeBusinessItemMapper;
import com.selbelor.modules.industryinfo.service.InviteServeBusinessItemService;

import org.springframework.stereotype.Service;

@Service
public class InviteServeBusinessItemServiceImpl extends BaseServiceImpl<InviteServeBusinessItemMapper, InviteServeBusinessItem> implements InviteServeBusinessItemService {

}
