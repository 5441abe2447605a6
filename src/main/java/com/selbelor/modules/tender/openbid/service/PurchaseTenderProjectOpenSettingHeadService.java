/*
 * Service contract for the opening-meeting setting, made of a head row and its attendee list. The
 * head and the list are passed together to save, update and publish, and the setting is read back
 * either as raw head rows or as a PurchaseOpenSettingHeadVO for one subpackage.
 */
package com.selbelor.modules.tender.openbid.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingAttendees;
import com.selbelor.modules.tender.openbid.entity.PurchaseTenderProjectOpenSettingHead;
import com.selbelor.modules.tender.openbid.vo.PurchaseOpenSettingHeadVO;

import java.util.List;

public interface PurchaseTenderProjectOpenSettingHeadService extends IService<PurchaseTenderProjectOpenSettingHead> {

    void saveMain(PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead,List<PurchaseTenderProjectOpenSettingAttendees> purchaseTenderProjectOpenSettingAttendeesList);

    void updateMain(PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead,List<PurchaseTenderProjectOpenSettingAttendees> purchaseTenderProjectOpenSettingAttendeesList);

    /**
     * The records service calls this for a subpackage and takes its attendee list from the
     * returned view object, so that list feeds the account check there.
     */
    PurchaseOpenSettingHeadVO queryBySubpackageId(String subpackageId);

    void publish(PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead,List<PurchaseTenderProjectOpenSettingAttendees> purchaseTenderProjectOpenSettingAttendeesList);

    List<PurchaseTenderProjectOpenSettingHead> selectByMainId(String mainId);

    void saveOrUpatePublish(PurchaseTenderProjectOpenSettingHead purchaseTenderProjectOpenSettingHead, List<PurchaseTenderProjectOpenSettingAttendees> purchaseTenderProjectOpenSettingAttendeesList);

    /**
     * Returns a single head for the given subpackage id, unlike selectByMainId, which returns a
     * list.
     */
    PurchaseTenderProjectOpenSettingHead selectBySubpackageId(String subpackageId);
}
