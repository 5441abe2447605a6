package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.BiddingTender;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of BiddingTender.
 */
public interface BiddingTenderService extends IService<BiddingTender> {

}
