/*
 * Spring service bean for BiddingTender records over BiddingTenderMapper that adds nothing to what
 * BaseServiceImpl provides.
 */
package com.selbelor.modules.bidding.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.bidding.entity.BiddingTender;
import com.selbelor.modules.bidding.mapper.BiddingTenderMapper;
import com.selbelor.modules.bidding.service.BiddingTenderService;

import org.springframework.stereotype.Service;

@Service
public class BiddingTenderServiceImpl extends BaseServiceImpl<BiddingTenderMapper, BiddingTender> implements BiddingTenderService {
}
