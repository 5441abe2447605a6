/*
 * Carries a contract result as two lists, contract numbers and contract head DTOs; Lombok supplies
 * the builder, both constructors, accessors, equals and hashCode.
 */
package com.selbelor.modules.logisticspurchase.inquiry.vo;

import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 合同结果返回值vo
 *
 **/
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ContractResultVO implements Serializable {

    /**
     * Fixed version id for Java serialization of this value object.
     */
    private static final long serialVersionUID = 205651625610496190L;

    private List<String> contractNumberList;

    private List<PurchaseContractHeadDTO> contractHeadDTOList;
}
