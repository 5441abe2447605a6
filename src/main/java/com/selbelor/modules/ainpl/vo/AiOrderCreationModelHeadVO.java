/*
 * Extends the model head entity with the model's item list and extension item list, so one object
 * carries a head together with its child rows.
 */
package com.selbelor.modules.ainpl.vo;

import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelExtendItem;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelHead;
import com.selbelor.modules.ai.orderCreation.entity.AiOrderCreationModelItem;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Only getters, setters and a toString that includes the parent's toString are generated, with no
 * equals or hashCode.
 */
@Getter
@Setter
@ToString(callSuper = true)
public class AiOrderCreationModelHeadVO extends AiOrderCreationModelHead {

	private static final long serialVersionUID = 1L;

	/** 模型列表 */
	private List<AiOrderCreationModelItem> aiOrderCreationModelItemList;

	/** 拓展字段列表 */
	private List<AiOrderCreationModelExtendItem> aiOrderCreationModelExtendItemList;


	/**
	 * Stores both lists as given, without copying, and leaves the inherited head fields unset.
	 */
	public AiOrderCreationModelHeadVO(List<AiOrderCreationModelItem> aiOrderCreationModelItemList, List<AiOrderCreationModelExtendItem> aiOrderCreationModelExtendItemList) {
		this.aiOrderCreationModelItemList = aiOrderCreationModelItemList;
		this.aiOrderCreationModelExtendItemList = aiOrderCreationModelExtendItemList;
	}

	/**
	 * Declared explicitly because the two-list constructor removes the implicit no-args one.
	 */
	public AiOrderCreationModelHeadVO() {
	}
}
