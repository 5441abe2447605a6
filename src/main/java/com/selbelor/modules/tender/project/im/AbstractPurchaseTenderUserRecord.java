/*
 * Abstract base for tender IM user-record services that inherits ImBaseUserRecordRpcService.
 */
package com.selbelor.modules.tender.project.im;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;

import java.util.List;

public abstract class AbstractPurchaseTenderUserRecord extends ImBaseUserRecordRpcService {

    /**
     * Returns null, not an empty list, for every record.
     */
    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        return null;
    }
}
