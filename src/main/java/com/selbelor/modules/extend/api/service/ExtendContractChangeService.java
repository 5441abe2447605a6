/*
 * Declares saving or updating a contract change from a DTO, and reading a contract change back by
 * its number.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.ContractChangeDto;

public interface ExtendContractChangeService {
    /***
     * 保存变更合同和更新合同反写电商内容
     * @param contractChangeDTO
     */
    void saveOrUpdateContractChange(ContractChangeDto contractChangeDTO);

    ContractChangeDto getContractChange(String number);
}
