/*
 * Extends the sample head entity with its child rows, so one object carries a sample header
 * together with its sample lines, tracking lines, supplier rows and attachments. Validation
 * cascades into the first three lists but not into attachments.
 */
package com.selbelor.modules.sample.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.entity.PurchaseSampleItem;
import com.selbelor.modules.sample.entity.PurchaseSampleTrackingItem;
import com.selbelor.modules.sample.entity.SampleSupplierList;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes only the four list fields declared here, so inherited header
 * fields must be set through setters, and it can replace the attachment list's empty default with
 * null.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper=true)
public class PurchaseSampleHeadVO extends PurchaseSampleHead {

    private static final long serialVersionUID = 1L;

    /**
     * Each sample line is validated, with errors grouped under the 样品行信息 label.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "样品行信息", templateGroupI18Key = "i18n_field_VNcVH_e5240e50")
    private List<PurchaseSampleItem> purchaseSampleItemList;

    /**
     * Each tracking row is validated, with errors grouped under the 样品跟踪 label.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "样品跟踪", templateGroupI18Key = "i18n_field_VNAk_30af7d15")
    private List<PurchaseSampleTrackingItem> purchaseSampleTrackingItemList;

    /**
     * Supplier rows are validated but get no group label for their messages.
     */
    @Valid
    private  List<SampleSupplierList>  sampleSupplierList;

    // 附件列表
    private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();

}
