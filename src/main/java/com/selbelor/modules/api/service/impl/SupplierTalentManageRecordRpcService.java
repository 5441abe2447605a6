/*
 * Registers a named Spring service bean whose one override passes the record straight to the
 * inherited person-in-charge lookup and returns that list unchanged.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.modules.account.api.dto.ImUserDTO;
import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.pangu.im.AbstractAduitImUserRecordRpcService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Spring registers the bean under this name, so any lookup by name must match it exactly.
 */
@Service("supplierTalentManageRecordRpcService")
public class SupplierTalentManageRecordRpcService extends AbstractAduitImUserRecordRpcService {

    @Override
    public List<ImUserDTO> getRecordPersonInCharge(ImRecordDto imRecordDto) {
        // No filtering or mapping is added here; whatever the parent returns, null or empty
        // included, is passed on as it is.
        List<ImUserDTO> imUserDTOS = super.getRecordPersonInCharge(imRecordDto);
        return imUserDTOS;
    }
}
