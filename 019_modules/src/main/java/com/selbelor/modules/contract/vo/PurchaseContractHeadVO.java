/*
 * Gathers a contract head, inherited from PurchaseContractHead, with all its child lists (contract
 * lines, content items, order lines, attachments, promises and five custom-field lists) into one
 * object, plus a check flag. Every list is marked @Valid, so validating the object with
 * javax.validation also checks the constraints on each element of each non-null list. Lombok
 * supplies the getters and setters, and a toString that includes the parent's fields.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItem;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.util.List;

import javax.validation.Valid;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * @desc   合同主表vo
 *
 **/
@Getter
@Setter
@ToString(callSuper = true)
public class PurchaseContractHeadVO extends PurchaseContractHead {

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**合同行信息*/
    @Valid
    private List<PurchaseContractItem> purchaseContractItemList;
    @Valid
    private List<PurchaseContractContentItem> purchaseContractContentItemList;
    /**订单行信息*/
    @Valid
    private List<PurchaseOrderItemDTO> orderItemList;
    /**附件信息*/
    @Valid
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    /**合同承诺信息*/
    @Valid
    private List<PurchaseContractPromise> purchaseContractPromiseList;

    /**合同个性字段1信息*/
    @Valid
    private List<ContractItemCustom1> contractItemCustom1List;

    /**合同个性字段2信息*/
    @Valid
    private List<ContractItemCustom2> contractItemCustom2List;

    /**合同个性字段3信息*/
    @Valid
    private List<ContractItemCustom3> contractItemCustom3List;

    /**合同个性字段4信息*/
    @Valid
    private List<ContractItemCustom4> contractItemCustom4List;

    /**合同个性字段5信息*/
    @Valid
    private List<ContractItemCustom5> contractItemCustom5List;

    /**
     * Defaults to true when the no-argument constructor is used; the full constructor overwrites
     * it with its last argument.
     */
    private boolean check = true;
    /**
     * Declared explicitly because adding the full constructor removes the implicit one; leaves
     * every list null.
     */
    public PurchaseContractHeadVO() {
    }

    /**
     * Sets only the child lists and the flag, storing the caller's list references as given, so
     * later changes to those lists show through here; inherited head fields keep their defaults
     * and must be set separately.
     */
    public PurchaseContractHeadVO(List<PurchaseContractItem> purchaseContractItemList, List<PurchaseContractContentItem> purchaseContractContentItemList, List<PurchaseOrderItemDTO> orderItemList, List<PurchaseAttachmentDTO> purchaseAttachmentList, List<PurchaseContractPromise> purchaseContractPromiseList, List<ContractItemCustom1> contractItemCustom1List, List<ContractItemCustom2> contractItemCustom2List, List<ContractItemCustom3> contractItemCustom3List, List<ContractItemCustom4> contractItemCustom4List, List<ContractItemCustom5> contractItemCustom5List, boolean check) {
        this.purchaseContractItemList = purchaseContractItemList;
        this.purchaseContractContentItemList = purchaseContractContentItemList;
        this.orderItemList = orderItemList;
        this.purchaseAttachmentList = purchaseAttachmentList;
        this.purchaseContractPromiseList = purchaseContractPromiseList;
        this.contractItemCustom1List = contractItemCustom1List;
        this.contractItemCustom2List = contractItemCustom2List;
        this.contractItemCustom3List = contractItemCustom3List;
        this.contractItemCustom4List = contractItemCustom4List;
        this.contractItemCustom5List = contractItemCustom5List;
        this.check = check;
    }
}
