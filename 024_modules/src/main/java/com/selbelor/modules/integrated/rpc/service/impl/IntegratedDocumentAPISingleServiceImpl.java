/*
 * Exposes integrated document operations through the API interface, so callers deal only in DTOs.
 * Saves and lookups convert between DTO and entity with SysUtil.copyProperties; updateMain and
 * delMain pass their arguments straight to the service.
 */
package com.selbelor.modules.integrated.rpc.service.impl;

import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;
import com.selbelor.modules.integrated.api.service.IntegratedDocumentAPIService;
import com.selbelor.modules.integrated.entity.IntegratedDocument;
import com.selbelor.modules.integrated.service.IntegratedDocumentService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class IntegratedDocumentAPISingleServiceImpl implements IntegratedDocumentAPIService {

    @Resource
    private IntegratedDocumentService integratedDocumentService;

    @Override
    public void saveIntegratedDocument(IntegratedDocumentDTO integratedDocumentDTO) {
        // The DTO is mapped into a new entity before saving, so the service never receives the
        // caller's DTO.
        integratedDocumentService.save(SysUtil.copyProperties(integratedDocumentDTO, IntegratedDocument.class));
    }

    @Override
    public IntegratedDocumentDTO getById(String id) {
        // The entity found by id is mapped back into a DTO for the caller.
        return SysUtil.copyProperties(integratedDocumentService.getById(id), IntegratedDocumentDTO.class);
    }

    @Override
    public List<IntegratedDocumentDTO> ListByIds(List<String> idList) {
        // The same mapping is applied to the whole list returned for the given ids.
        return SysUtil.copyProperties(integratedDocumentService.listByIds(idList), IntegratedDocumentDTO.class);
    }

    @Override
    public void updateMain(String type, String id, String parentId, String childId) {
        // No mapping happens here; the type and the three ids reach the service unchanged.
        integratedDocumentService.updateMain(type,id,parentId,childId);
    }

    @Override
    public void delMain(String type, String id, String parentId, String childId) {
        integratedDocumentService.delMain(type,id,parentId,childId);
    }
}
