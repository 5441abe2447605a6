/*
 * Declares the document-store side of interface call logs, held as five kinds of document: input,
 * actual input, output, actual output and resend value. Each document is read by a log info id and
 * written from an InterfaceLogInfoDTO through its own save-or-update call. Documents can be
 * deleted for one log info id or for a list of them.
 */
package com.selbelor.modules.mongolog.service;

import com.selbelor.modules.message.api.dto.InterfaceLogInfoDTO;
import com.selbelor.modules.mongolog.entity.db.InterfaceDbLogInfo;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceActualInput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceActualOutput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceInput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceOutput;
import com.selbelor.modules.mongolog.entity.mongo.InterfaceResendValue;

import java.util.List;

public interface InterfaceMongoLogService {

    /**
     * Takes a log record used as a filter together with a list of database log ids, and returns a
     * list of ids.
     */
    List<String> filterParameterLogInfo(InterfaceDbLogInfo interfaceLogInfo, List<String> dbLogIdList);

    InterfaceInput getInterFaceInput(String logInfoId);

    InterfaceActualInput getInterfaceActualInput(String logInfoId);

    InterfaceOutput getInterFaceOutput(String logInfoId);

    InterfaceActualOutput getInterfaceActualOutput(String logInfoId);

    InterfaceResendValue getInterfaceResendValue(String logInfoId);

    /**
     * Each of the five save-or-update methods writes one document kind from the same DTO type.
     */
    void saveOrUpdateInPutLog(InterfaceLogInfoDTO interfaceLogInfoDTO);

    void saveOrUpdateActualInPutLog(InterfaceLogInfoDTO interfaceLogInfoDTO);

    void saveOrUpdateOutPutLog(InterfaceLogInfoDTO interfaceLogInfoDTO);

    void saveOrUpdateActualOutPutLog(InterfaceLogInfoDTO interfaceLogInfoDTO);

    void saveOrUpdateResendValue(InterfaceLogInfoDTO interfaceLogInfoDTO);

    void deleteByLogInfoId(String logInfoId);

    void deleteByLogInfoIdBatch(List<String> logInfoIdList);
}
