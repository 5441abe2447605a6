package com.selbelor.modules.tender.calibration.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.calibration.entity.BidWinningAffirmNoInform;

/**
 * Not-winning notices of a subpackage.
 */
public interface BidWinningAffirmNoInformMapper extends ElsBaseMapper<BidWinningAffirmNoInform> {
}
