/*
 * Adds child collections to the classification head entity: score rows, strategy rows, conform
 * rows and purchase attachments. Each list starts as an empty ArrayList, so a default-constructed
 * object returns non-null lists until a setter or the four-argument constructor replaces them. The
 * @Valid marks make Bean Validation cascade into every element of each list when the object is
 * validated.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.supplier.entity.MaterialClassificationConform;
import com.selbelor.modules.supplier.entity.MaterialClassificationHead;
import com.selbelor.modules.supplier.entity.MaterialClassificationScore;
import com.selbelor.modules.supplier.entity.MaterialClassificationStrategy;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * @Description: 初步A/B/C/D分类
 */

public class MaterialClassificationHeadVO extends MaterialClassificationHead {
	/**
	 * The serial version is pinned so the serialized form of this subclass does not change when it
	 * is recompiled.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 初步A/B/C/D分类任务评分子表（客户）
	 */
	@Valid
    List<MaterialClassificationScore> scoreList = new ArrayList<>();
	/**
	 * 初步A/B/C/D分类任务分类子表（客户）
	 */
	@Valid
    List<MaterialClassificationStrategy> strategyList = new ArrayList<>();
	/**
	 * 初步A/B/C/D分类任务分类结果任务范围（供应商）
	 */
	@Valid
    List<MaterialClassificationConform> conformList = new ArrayList<>();
	/**
	 * 附件
	 */
	@Valid
	private List<PurchaseAttachmentDTO> purchaseAttachmentList = new ArrayList<>();

    /**
     * Setters keep the caller's list reference and make no copy.
     */
    public void setScoreList(final List<MaterialClassificationScore> scoreList) {
        this.scoreList = scoreList;
    }

    public void setStrategyList(final List<MaterialClassificationStrategy> strategyList) {
        this.strategyList = strategyList;
    }

    public void setConformList(final List<MaterialClassificationConform> conformList) {
        this.conformList = conformList;
    }

    public void setPurchaseAttachmentList(final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    public List<MaterialClassificationScore> getScoreList() {
        return this.scoreList;
    }

    public List<MaterialClassificationStrategy> getStrategyList() {
        return this.strategyList;
    }

    public List<MaterialClassificationConform> getConformList() {
        return this.conformList;
    }

    public List<PurchaseAttachmentDTO> getPurchaseAttachmentList() {
        return this.purchaseAttachmentList;
    }

    public MaterialClassificationHeadVO() {
    }

    /**
     * Stores its arguments as given, so passing null replaces an empty default list with null; no
     * inherited head field is set here.
     */
    public MaterialClassificationHeadVO(final List<MaterialClassificationScore> scoreList, final List<MaterialClassificationStrategy> strategyList, final List<MaterialClassificationConform> conformList, final List<PurchaseAttachmentDTO> purchaseAttachmentList) {
        this.scoreList = scoreList;
        this.strategyList = strategyList;
        this.conformList = conformList;
        this.purchaseAttachmentList = purchaseAttachmentList;
    }

    @Override
    public String toString() {
        // Wraps the parent's toString in super= and then prints each list through its own
        // toString.
        return "MaterialClassificationHeadVO(super=" + super.toString() + ", scoreList=" + this.getScoreList() + ", strategyList=" + this.getStrategyList() + ", conformList=" + this.getConformList() + ", purchaseAttachmentList=" + this.getPurchaseAttachmentList() + ")";
    }
}
