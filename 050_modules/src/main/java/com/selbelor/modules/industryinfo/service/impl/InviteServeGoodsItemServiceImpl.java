/*
 * Spring service for InviteServeGoodsItem rows; all of its behaviour comes from BaseServiceImpl
 * over InviteServeGoodsItemMapper, and it adds no methods.
 */
package com.selbelor.modules.industryinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.industryinfo.entity.InviteServeGoodsItem;
import com.selbelor.modules.industryinfo.mapper.InviteServeGoodsItemMapper;
import com.selbelor.modules.industryinfo.service.InviteServeGoodsItemService;

import org.springframework.stereotype.Service;

@Service
public class InviteServeGoodsItemServiceImpl extends BaseServiceImpl<InviteServeGoodsItemMapper, InviteServeGoodsItem> implements InviteServeGoodsItemService {

}
