/*
 * Saves business transfer history sent over RPC. The DTO is converted to an ElsBusinessTransferHis
 * entity with SysUtil.copyProperties and handed to the history service's save method in a single
 * call.
 */
package com.selbelor.modules.api.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;
import com.selbelor.modules.base.api.service.ElsBusinessTransferHisRpcService;
import com.selbelor.modules.history.entity.ElsBusinessTransferHis;
import com.selbelor.modules.history.service.ElsBusinessTransferHisService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsBusinessTransferHisBeanServiceImpl implements ElsBusinessTransferHisRpcService {

    @Autowired
    private ElsBusinessTransferHisService elsBusinessTransferHisService;

    @Override
    public void add(ElsBusinessTransferHisDTO hisDTO) {
        // Conversion and save happen in one expression, and this class adds no checks of its own.
        elsBusinessTransferHisService.saveElsTacticsTransferHis(SysUtil.copyProperties(hisDTO,ElsBusinessTransferHis.class));
    }
}
