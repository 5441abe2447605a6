/*
 * Service contract for opening-setting attendees: alongside the generic IService operations, it
 * lists and deletes the attendee rows that belong to one main id.
 */
package com.selbelor.modules.tender.openbid.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingAttendees;

import java.util.List;

public interface PurchaseTenderProjectOpenSettingAttendeesService extends IService<PurchaseTenderProjectOpenSettingAttendees> {

    List<PurchaseTenderProjectOpenSettingAttendees> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
