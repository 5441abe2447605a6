/*
 * Integration node data carried together with its head and item parameter rows, adding the two
 * child lists to the fields inherited from IntegratedNodes.
 */
package com.selbelor.modules.integrated.vo;

import com.selbelor.modules.integrated.entity.IntegratedNodes;
import com.selbelor.modules.integrated.entity.IntegratedParamsHead;
import com.selbelor.modules.integrated.entity.IntegratedParamsItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 集成点配置
 */
@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
@ToString(callSuper = true)
public class IntegratedNodesVO extends IntegratedNodes {
	
	private static final long serialVersionUID = 1L;

	@Valid
	private List<IntegratedParamsHead> integratedParamsHeadList;
	@Valid
	private List<IntegratedParamsItem> integratedParamsItemList;
	
}
