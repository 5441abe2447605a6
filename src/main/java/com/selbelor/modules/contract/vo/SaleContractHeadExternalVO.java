/*
 * Carries a sales contract head with its child records in one object. It inherits the head fields
 * from SaleContractHead and adds lists for contract lines, body content items, attachments,
 * promises and the five custom component entities. Lombok generates the accessors and
 * constructors, and the class holds no logic of its own.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.SaleContractContentItem;
import com.selbelor.modules.contract.entity.SaleContractHead;
import com.selbelor.modules.contract.entity.SaleContractItem;
import com.selbelor.modules.contract.entity.SaleContractPromise;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * callSuper makes toString include the SaleContractHead fields. The all-args constructor covers
 * only these nine lists, in declaration order, so moving or adding a field reorders its
 * parameters.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleContractHeadExternalVO extends SaleContractHead {
    /**
     * Held constant so Java serialization keeps one version id across builds; changing it breaks
     * reading instances written earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 行信息List
     */
    private List<SaleContractItem> saleContractItemList;

    /**
     * 合同正文信息List
     */
    private List<SaleContractContentItem> saleContractContentItemList;

    /**
     * 销售合同-附件列表
     */
    private List<SaleAttachmentDTO> saleAttachmentList;
    /**
     * 销售合同-承诺列表
     */
    private List<SaleContractPromise> saleContractPromiseList;
    /**
     * 销售合同-自定义组件1
     */
    private List<ContractItemCustom1> contractItemCustom1List;
    /**
     * 销售合同-自定义组件2
     */
    private List<ContractItemCustom2> contractItemCustom2List;
    /**
     * 销售合同-自定义组件3
     */
    private List<ContractItemCustom3> contractItemCustom3List;
    /**
     * 销售合同-自定义组件4
     */
    private List<ContractItemCustom4> contractItemCustom4List;
    /**
     * 销售合同-自定义组件5
     */
    private List<ContractItemCustom5> contractItemCustom5List;

}
