/*
 * Spring service implementing the sample-send head RPC contract as a thin pass-through. Adding a
 * head and updating status by source bill code both forward unchanged to the injected local
 * service.
 */
package com.selbelor.modules.samplesend.rpc.service.impl;

import com.selbelor.modules.samplesend.entity.SampleTopMainHead;
import com.selbelor.modules.samplesend.rpc.service.SampleTopMainHeadRpcService;
import com.selbelor.modules.samplesend.service.SampleTopMainHeadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SampleTopMainHeadRpcServiceImpl implements SampleTopMainHeadRpcService {

    @Autowired
    private SampleTopMainHeadService sampleTopMainHeadService;

    @Override
    public void add(SampleTopMainHead sampleTopMainHead) {
        sampleTopMainHeadService.add(sampleTopMainHead);
    }

    @Override
    public void updateStatusByBillCode(String sourceBillCode) {
        // No target status is passed in, so whichever status gets written is decided by the
        // delegate.
        sampleTopMainHeadService.updateStatusByBillCode(sourceBillCode);
    }
}
