/*
 * Carries one history snapshot of a purchase contract head together with its child collections, so
 * a changed contract can be loaded or saved as a single object. The head fields are inherited from
 * the history entity, while the lists hold item history, content item history, attachments, order
 * items, promises and five separate custom item tables. Lombok's all-args constructor takes only
 * these ten lists, in declaration order; the inherited fields must be set through setters. Every
 * list is null after the no-args constructor, and toString prints the inherited fields before the
 * lists.
 */
package com.selbelor.modules.contract.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.entity.ContractItemCustom1;
import com.selbelor.modules.contract.entity.ContractItemCustom2;
import com.selbelor.modules.contract.entity.ContractItemCustom3;
import com.selbelor.modules.contract.entity.ContractItemCustom4;
import com.selbelor.modules.contract.entity.ContractItemCustom5;
import com.selbelor.modules.contract.entity.PurchaseContractContentItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractHeadHis;
import com.selbelor.modules.contract.entity.PurchaseContractItemHis;
import com.selbelor.modules.contract.entity.PurchaseContractPromise;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 采购合同-头信息变更表VO类
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurchaseContractHeadHisVO extends PurchaseContractHeadHis {

    /**
     * Static, so Lombok leaves it out of accessors, toString and the all-args constructor.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同物料信息：合同下物料
     */
    private List<PurchaseContractItemHis> purchaseContractItemList;

    /**
     * 合同交货信息：合同下物料
     */
    private List<PurchaseContractContentItemHis> purchaseContractContentItemHisList;

    /**
     * 附件信息：合同下物料
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    /**
     * 订单项信息集合
     */
    private List<PurchaseOrderItemDTO> orderItemList;
    /**
     * 从表：合同下承诺
     */
    private List<PurchaseContractPromise> purchaseContractPromiseList;

    /**
     * 拆单1
     */
    private List<ContractItemCustom1> contractItemCustom1List;
    /**
     * 拆单2
     */
    private List<ContractItemCustom2> contractItemCustom2List;
    /**
     * 拆单3
     */
    private List<ContractItemCustom3> contractItemCustom3List;
    /**
     * 拆单4
     */
    private List<ContractItemCustom4> contractItemCustom4List;
    /**
     * 拆单5
     */
    private List<ContractItemCustom5> contractItemCustom5List;
}
