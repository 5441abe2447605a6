package com.selbelor.modules.organ.service;

import com.selbelor.modules.organ.entity.XhsPurchaserOrganHead;
import com.selbelor.modules.organ.responsevo.XhsPurchaserOrganMcnBodyData;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of XhsPurchaserOrganHead rows.
 */
public interface XhsPurchaserOrganHeadService extends IService<XhsPurchaserOrganHead> {

    /**
     * Detail header of one Xiaohongshu organ, returned in the shape of an MCN list row.
     */
    XhsPurchaserOrganMcnBodyData xhsDetailsTop(String id);
}
