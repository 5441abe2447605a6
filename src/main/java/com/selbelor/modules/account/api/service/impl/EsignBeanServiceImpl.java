/*
 * Saves a batch of electronic-signature DTOs by copying each one into a new ElsEsign entity and
 * passing it to ElsEsignService.saveMain, one item at a time in list order.
 */
package com.selbelor.modules.account.api.service.impl;

import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import com.selbelor.modules.account.api.service.EsignRpcService;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.service.ElsEsignService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 电子签批量保存
 */
@Service
public class EsignBeanServiceImpl implements EsignRpcService {

    @Autowired
    private ElsEsignService elsEsignService;

    @Override
    public void saveMain(List<ElsEsignDTO> elsEsignDTOList){
        // A null or empty list returns before any save is attempted.
        if(CollectionUtils.isEmpty(elsEsignDTOList)){
            return;
        }
        for(ElsEsignDTO elsEsign : elsEsignDTOList){
            ElsEsign esign = new ElsEsign();
            // Copies properties that share a name and an assignable type; DTO fields with no
            // matching entity property are left out.
            BeanUtils.copyProperties(elsEsign,esign);
            // Each entity is saved on its own with the last two arguments null; an exception here
            // stops the loop and leaves the later items unsaved.
            elsEsignService.saveMain(esign,null,null);
        }
    }
}
