/*
 * Declares a contract, with no implementation shown, for passing in DataLogDTO lists and single
 * ElsLogDTO records and for looking up FieldChangeNodeDTO lists grouped under string keys.
 */
package com.selbelor.modules.message.api.service;

import com.selbelor.modules.message.api.dto.DataLogDTO;
import com.selbelor.modules.message.api.dto.ElsLogDTO;
import com.selbelor.modules.message.api.dto.FieldChangeNodeDTO;

import java.util.List;
import java.util.Map;

/**
 * Every method here is abstract with no default body, so each implementer must supply all three.
 */
public interface DataLogRpcService {

    /**
     * 　保存
     * @param dataLogList
     */
    public void save(List<DataLogDTO> dataLogList);

    /**
     * 查询变更字段
     *
     * @param dataId
     * @param dataType
     */
    Map<String, List<FieldChangeNodeDTO>> findChangeField(String elsAccount, String elsSubAccount, String dataId, String dataType);

    /**
     * 保存操作日志
     * @param elsLogDTO
     */
    public void saveElsLog(ElsLogDTO elsLogDTO);

}
