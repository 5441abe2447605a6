/*
 * Carries a purchase contract head together with its child records in one object. It inherits
 * every head field from PurchaseContractHead and adds lists for contract lines, a second item
 * list, body content items, order lines, uploaded attachments, promise records and the five custom
 * component entities. Lombok supplies the accessors and constructors, so the class only holds data
 * and has no logic of its own.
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
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * callSuper makes toString print the inherited head fields as well as these lists. The all-args
 * constructor takes only the eleven lists declared here, in declaration order, so adding or
 * reordering a field changes its parameter list for every caller.
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseContractHeadExternalVO extends PurchaseContractHead {
    /**
     * Fixed serialization id: under Java serialization, changing it makes instances written
     * earlier fail to read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 行信息List
     */
    private List<PurchaseContractItem> purchaseContractItemList;

    /**
     * 从表List
     */
    private List<PurchaseContractItem> itemList;

    /**
     * 合同正文信息List
     */
    private List<PurchaseContractContentItem> purchaseContractContentItemList;

    /**
     * 订单行信息List
     */
    private List<PurchaseOrderItemDTO> orderItemList;

    /**
     * 上传附件List
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    /**
     * 合同承诺List
     */
    private List<PurchaseContractPromise> contractItemCustom1List;

    /**
     * 自定义组件1 List
     */
    private List<ContractItemCustom1> purchaseContractPromiseList;

    /**
     * 自定义组件2 List
     */
    private List<ContractItemCustom2> contractItemCustom2List;

    /**
     * 自定义组件3 List
     */
    private List<ContractItemCustom3> contractItemCustom3List;

    /**
     * 自定义组件4 List
     */
    private List<ContractItemCustom4> contractItemCustom4List;

    /**
     * 自定义组件5 List
     */
    private List<ContractItemCustom5> contractItemCustom5List;


}
