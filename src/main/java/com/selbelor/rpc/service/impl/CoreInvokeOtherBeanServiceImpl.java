/*
 * Serves core RPC calls from other modules: it creates a work order from a DTO, reports license
 * values from PanshiProperties, and forwards calls to V5PanshiUtil. Both injected fields are
 * @Lazy, so Spring injects proxies and resolves the real beans only on first use.
 */
package com.selbelor.rpc.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.config.PanshiProperties;
import com.selbelor.modules.other.api.dto.LicenseDTO;
import com.selbelor.modules.system.util.V5PanshiUtil;
import com.selbelor.modules.workorder.api.dto.WorkOrderHeadDTO;
import com.selbelor.modules.workorder.entity.WorkOrderHead;
import com.selbelor.modules.workorder.service.WorkOrderHeadService;
import com.selbelor.rpc.service.CoreInvokeOtherRpcService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class CoreInvokeOtherBeanServiceImpl implements CoreInvokeOtherRpcService {
    private static final Logger log = LoggerFactory.getLogger(CoreInvokeOtherBeanServiceImpl.class);
    @Lazy
    @Resource
    private PanshiProperties panshiProperties;
    @Lazy
    @Autowired
    private WorkOrderHeadService workOrderHeadService;


    @Override
    public void createWorkorder(WorkOrderHeadDTO head) {
        WorkOrderHead orderHead = new WorkOrderHead();
        // copyProperties copies only properties whose names and types match on both sides; any
        // other entity fields keep their defaults before submit.
        BeanUtils.copyProperties(head, orderHead);
        workOrderHeadService.submit(orderHead);
    }

    @Override
    public LicenseDTO getLicenseInfo() {
        // Only the first four constructor arguments come from configuration; the remaining five
        // are always null here.
        return new LicenseDTO(panshiProperties.getKey(), panshiProperties.getPublicKey(), panshiProperties.getSecret(), panshiProperties.getLicense(), null, null, null, null, null);
    }

    @Override
    public com.alibaba.fastjson.JSONObject callPanshi(String methodCode, JSONObject data) {
        // V5PanshiUtil is looked up from the context on every call instead of being injected, and
        // its result is returned unchanged.
        return SpringContextUtils.getBean(V5PanshiUtil.class).callPanshi(methodCode, data);
    }
}
