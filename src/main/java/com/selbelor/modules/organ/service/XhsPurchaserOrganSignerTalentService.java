package com.selbelor.modules.organ.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganSignerTalent;
import com.selbelor.modules.organ.responsevo.XhsPurchaserOrganSignerTalentBodyData;

import javax.servlet.http.HttpServletRequest;

/**
 * Signed bloggers of Xiaohongshu organs.
 */
public interface XhsPurchaserOrganSignerTalentService extends IService<XhsPurchaserOrganSignerTalent> {

    /**
     * Page of the signed bloggers matching the filter fields and request parameters.
     */
    IPage<XhsPurchaserOrganSignerTalentBodyData> getBloggerByOrganId(Page<XhsPurchaserOrganSignerTalent> page,
            XhsPurchaserOrganSignerTalent xhsPurchaserOrganSignerTalent, HttpServletRequest req);
}
