/*
 * Spring service for opening-setting attendees; both of its lookups pass the main id straight to
 * the mapper's statements.
 */
package com.selbelor.modules.tender.openbid.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingAttendees;
import com.selbelor.modules.tender.openbid.mapper.PurchaseTenderProjectOpenSettingAttendeesMapper;
import com.selbelor.modules.tender.openbid.service.PurchaseTenderProjectOpenSettingAttendeesService;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class PurchaseTenderProjectOpenSettingAttendeesServiceImpl extends BaseServiceImpl<PurchaseTenderProjectOpenSettingAttendeesMapper, PurchaseTenderProjectOpenSettingAttendees> implements PurchaseTenderProjectOpenSettingAttendeesService {

    @Override
    public List<PurchaseTenderProjectOpenSettingAttendees> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void deleteByMainId(String mainId) {
        // The mapper's boolean result is discarded, so a caller cannot tell whether any rows were
        // deleted.
        baseMapper.deleteByMainId(mainId);
    }
}
