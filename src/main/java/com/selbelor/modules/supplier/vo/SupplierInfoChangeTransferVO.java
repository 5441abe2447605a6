package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.ElsBusinessTransferHisDTO;

import java.io.Serializable;

import javax.validation.Valid;

import lombok.Data;

/**
 * @Description: 供应商信息变更转移VO
 */
@Data
public class SupplierInfoChangeTransferVO implements Serializable {
    /**
     * ID
     */
    private String id;
    /**
     * 转移账号
     */
    private String transferAccount;
    /**
     * 流转信息
     */
    @Valid
    private ElsBusinessTransferHisDTO elsBusinessTransferHis;
}
