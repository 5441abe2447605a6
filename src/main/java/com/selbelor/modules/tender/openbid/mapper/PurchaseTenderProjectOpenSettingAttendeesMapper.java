/*
 * Mapper for opening-setting attendee rows, adding delete and select by a main id to the base
 * mapper; both methods take that id as their single, unannotated parameter.
 */
package com.selbelor.modules.tender.openbid.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingAttendees;

import java.util.List;

public interface PurchaseTenderProjectOpenSettingAttendeesMapper extends ElsBaseMapper<PurchaseTenderProjectOpenSettingAttendees> {

    boolean deleteByMainId(String mainId);
    List<PurchaseTenderProjectOpenSettingAttendees> selectByMainId(String mainId);
}
