/*
 * Declares the remote contract for storing, reading, updating and deleting integrated document
 * records and their business-data links. Callers address records either by id or by the head id,
 * business type, document type and document code combination.
 */
package com.selbelor.modules.integrated.api.service;

import com.selbelor.modules.integrated.api.dto.IntegratedBusinessDataDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedDocumentDTO;

import java.util.List;

/**
 * @Description: 集成单证远程调用调用接口
 */
public interface IntegratedDocumentAPIService {
    public void saveIntegratedDocument(IntegratedDocumentDTO integratedDocumentDTO);

    public void saveIntegratedData(IntegratedBusinessDataDTO integratedBusinessDataDTO);

    IntegratedDocumentDTO getById(String id);

    /**
     * Batch form of getById: it takes a list of ids in one call instead of one id.
     */
    List<IntegratedDocumentDTO> ListByIds(List<String> ids);

    /**
     * 更新集成单证主表数据
     * @param headId
     */
    void updateMain(String headId,String businessType, String documentType, String documentCode);

    /**
     * Takes two triples of head id, business type and document type, source first and target
     * second. Swapping the argument order would record the link in the reverse direction.
     */
    void saveIntegratedBusinessDataLinks(String sourceHeadId, String sourceBusinessType, String sourceDocumentType, String targetHeadId, String targetBusinessType, String targetDocumentType);

    /**
     * 删除集成单证（集成数据删除掉）
     * @param headId
     * @param documentType
     * @param documentCode
     */
    void delMain(String headId,String businessType, String documentType, String documentCode);
    /**
     * 更新集成单证数据关联关系明细
     * @param integratedDataDTO
     */
    void updateIntegratedData(IntegratedBusinessDataDTO integratedDataDTO);

    /**
     * Unlike delMain, no business type is passed here, only the head id, document type and
     * document code.
     */
    void deleteIntegratedData(String headId,String documentType, String documentCode);
}
