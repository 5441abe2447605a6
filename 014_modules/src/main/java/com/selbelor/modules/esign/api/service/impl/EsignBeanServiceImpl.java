/*
 * Saves a batch of e-sign records that arrive as DTOs through EsignRpcService: the matching
 * properties of each DTO are copied onto a new ElsEsign entity, which is then handed to
 * ElsEsignService.saveMain.
 */
package com.selbelor.modules.esign.api.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.account.api.dto.ElsEsignDTO;
import com.selbelor.modules.account.api.service.EsignRpcService;
import com.selbelor.modules.electronsign.esign.entity.ElsEsign;
import com.selbelor.modules.electronsign.esign.service.ElsEsignService;

import jakarta.annotation.Resource;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.CollectionUtils;

@RpcService
public class EsignBeanServiceImpl implements EsignRpcService {

    @Lazy
    @Resource
    private ElsEsignService elsEsignService;

    @Override
    public void saveMain(List<ElsEsignDTO> elsEsignDTOList) {
        // A null or empty list returns at once with nothing saved.
        if (CollectionUtils.isEmpty(elsEsignDTOList)) {
            return;
        }
        for (ElsEsignDTO elsEsign : elsEsignDTOList) {
            ElsEsign esign = new ElsEsign();
            BeanUtils.copyProperties(elsEsign, esign);
            // Each entity goes through its own saveMain call, with null for the two remaining
            // arguments.
            elsEsignService.saveMain(esign, null, null);
        }
    }
}
