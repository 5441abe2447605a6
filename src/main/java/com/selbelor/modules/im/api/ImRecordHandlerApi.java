/*
 * Defines the contract for finding the users in charge of an IM business record described by a
 * request DTO.
 */
package com.selbelor.modules.im.api;

import com.selbelor.modules.im.api.dto.ImRecordDto;
import com.selbelor.modules.im.vo.ImUserVo;

import java.util.List;

public interface ImRecordHandlerApi {
    /**
     * 获取业务相关负责人
     *
     * @param imRecordDto 请求参数
     */
    List<ImUserVo> getRecordPersonInCharge(ImRecordDto imRecordDto);

}
