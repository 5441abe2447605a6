package com.selbelor.modules.organ.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganSignerTalent;
import com.selbelor.modules.organ.mapper.XhsPurchaserOrganSignerTalentMapper;
import com.selbelor.modules.organ.responsevo.XhsPurchaserOrganSignerTalentBodyData;
import com.selbelor.modules.organ.service.XhsPurchaserOrganSignerTalentService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/**
 * Signed bloggers of Xiaohongshu organs.
 */
@Service
public class XhsPurchaserOrganSignerTalentServiceImpl extends BaseServiceImpl<XhsPurchaserOrganSignerTalentMapper, XhsPurchaserOrganSignerTalent>
        implements XhsPurchaserOrganSignerTalentService {

    @Override
    public IPage<XhsPurchaserOrganSignerTalentBodyData> getBloggerByOrganId(Page<XhsPurchaserOrganSignerTalent> page,
            XhsPurchaserOrganSignerTalent xhsPurchaserOrganSignerTalent, HttpServletRequest req) {
        // The wrapper is built from the entity's field values and the full request parameter map
        // together.
        QueryWrapper<XhsPurchaserOrganSignerTalent> queryWrapper = QueryGenerator.initQueryWrapper(xhsPurchaserOrganSignerTalent, req.getParameterMap());
        // The mapper returns body rows, not entities, so the page type changes from
        // XhsPurchaserOrganSignerTalent to XhsPurchaserOrganSignerTalentBodyData.
        return baseMapper.getBloggerByOrganId(page, queryWrapper);
    }
}
