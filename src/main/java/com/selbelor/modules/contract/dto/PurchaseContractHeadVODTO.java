/*
 * Response object pairing inherited contract head fields with its contract item and contract
 * template item lists. Lombok adds accessors, a no-argument constructor that keeps both lists as
 * empty ArrayLists, and a toString that includes the superclass fields.
 */
package com.selbelor.modules.contract.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 合同头和item视图返回类
 */
@Getter
@Setter
@NoArgsConstructor
@ToString(callSuper = true)
public class PurchaseContractHeadVODTO extends PurchaseContractHeadDTO {

    /**
     * 合同Item
     */
    private List<PurchaseContractItemDTO> purchaseContractItemDTOList = new ArrayList<>();


    /**
     *  合同模板Item
     */
    private List<PurchaseContractTemplateItemDTO> contractTemplateItemDTOList = new ArrayList<>();

    /**
     * 全参构造函数
     *
     * @param purchaseContractItemDTOList
     * @param contractTemplateItemDTOList
     */
    public PurchaseContractHeadVODTO(List<PurchaseContractItemDTO> purchaseContractItemDTOList, List<PurchaseContractTemplateItemDTO> contractTemplateItemDTOList) {
        // The list reference is stored, not copied, so null replaces the empty default.
        this.purchaseContractItemDTOList = purchaseContractItemDTOList;
        // Same for template items; inherited head fields stay as the superclass constructor sets
        // them.
        this.contractTemplateItemDTOList = contractTemplateItemDTOList;
    }

}
