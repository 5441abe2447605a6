/*
 * Receives an amateur purchase head DTO through the RPC interface, copies its same-named
 * properties into a new entity with Hutool's BeanUtil, and hands that entity to the head service's
 * saveMain.
 */
package com.selbelor.modules.amateur.api.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.selbelor.modules.amateur.api.dto.PurchaseAmateurHeadDTO;
import com.selbelor.modules.amateur.api.service.PurchasseAmateurHeadRpcService;
import com.selbelor.modules.amateur.entity.PurchaseAmateurHead;
import com.selbelor.modules.amateur.service.PurchaseAmateurHeadService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchasseAmateurHeadRpcBeanService implements PurchasseAmateurHeadRpcService {

    @Autowired
    private PurchaseAmateurHeadService purchaseAmateurHeadService;

    @Override
    public void insertPurchaseAmateurHead(PurchaseAmateurHeadDTO purchaseAmateurHeadDTO) {
        PurchaseAmateurHead purchaseAmateurHead = new PurchaseAmateurHead();
        BeanUtil.copyProperties(purchaseAmateurHeadDTO,purchaseAmateurHead);
        // saveMain gets null as its second argument, so only the head built from the DTO is passed
        // along.
        purchaseAmateurHeadService.saveMain(purchaseAmateurHead,null);
    }
}
