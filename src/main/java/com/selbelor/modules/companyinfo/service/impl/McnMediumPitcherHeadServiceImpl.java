package com.selbelor.modules.companyinfo.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.companyinfo.entity.McnMediumPitcherHead;
import com.selbelor.modules.companyinfo.mapper.McnMediumPitcherHeadMapper;
import com.selbelor.modules.companyinfo.service.McnMediumPitcherHeadService;

import org.springframework.stereotype.Service;

/**
 * Adds no methods; the IService operations come from BaseServiceImpl over
 * McnMediumPitcherHeadMapper.
 */
@Service
public class McnMediumPitcherHeadServiceImpl extends BaseServiceImpl<McnMediumPitcherHeadMapper, McnMediumPitcherHead> implements McnMediumPitcherHeadService {
}
