/*
 * Extends the process model head entity with a validated list of its nodes and a list of node id
 * strings, so one object carries a head and its nodes together.
 */
package com.selbelor.modules.tender.process.vo;

import com.selbelor.modules.tender.process.entity.TenderProcessModelHead;
import com.selbelor.modules.tender.process.entity.TenderProcessModelNode;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated all-args constructor takes only the two list fields declared here.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class TenderProcessModelHeadVO extends TenderProcessModelHead {

	private static final long serialVersionUID = 1L;

	/**
	 * Cascades bean validation into each node in the list whenever this object is validated.
	 */
	@Valid
	private List<TenderProcessModelNode> tenderProcessModelNodeList;
	
	/**
	 * This holds plain node ids alongside the full node list.
	 */
	private List<String> nodeIds;
	
}
