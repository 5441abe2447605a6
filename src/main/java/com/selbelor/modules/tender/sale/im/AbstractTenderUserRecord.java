/*
 * Base class for tender chat record services that extends the shared IM user-record service and
 * answers the person-in-charge query with no users.
 */
package com.selbelor.modules.tender.sale.im;

import com.selbelor.common.im.ImBaseUserRecordRpcService;
import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;

import java.util.List;

public abstract class AbstractTenderUserRecord extends ImBaseUserRecordRpcService {

    /**
     * Returns null rather than an empty list for every record; a subclass can override it to
     * supply users.
     */
    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto record) {
        return null;
    }

}
