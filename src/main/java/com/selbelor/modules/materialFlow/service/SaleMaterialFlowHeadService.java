/*
 * Service contract for sale flow heads. It covers saving and updating a head together with its
 * items and attachments, deleting, publishing and lookup by id, paged flow-detail queries with an
 * optional total count, and export. The export can stream to a servlet response or run without
 * one.
 */
package com.selbelor.modules.materialFlow.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowHead;
import com.selbelor.modules.materialFlow.entity.SaleMaterialFlowItem;
import com.selbelor.modules.materialFlow.vo.LxCoreVO;
import com.selbelor.modules.materialFlow.vo.SaleMaterialFLowDetailVO;
import com.selbelor.modules.materialFlow.vo.SaleMaterialFLowHeadVO;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @Description: saleMaterialFlowHead
 */
public interface SaleMaterialFlowHeadService extends BaseOpenService<SaleMaterialFlowHead> {

	/**
	 * Takes the head, its item list and its attachment list in one call and returns the combined
	 * head VO.
	 */
	public SaleMaterialFLowHeadVO saveMain(SaleMaterialFlowHead saleMaterialFlowHead,
							   List<SaleMaterialFlowItem> saleMaterialFlowItemList,List<SaleAttachmentDTO> saleAttachmentDTOList) ;
	
	/**
	 * Receives the full replacement item and attachment lists for the head and returns the
	 * resulting VO.
	 */
	public SaleMaterialFLowHeadVO updateMain(SaleMaterialFlowHead saleMaterialFlowHead,
								 List<SaleMaterialFlowItem> saleMaterialFlowItemList2,List<SaleAttachmentDTO> saleAttachmentDTOList);
	
	/**
	 * Removes the head identified by id.
	 */
	public void delete (String id);

	/**
	 * 采销单据确认
	 * @param saleMaterialFlowHead
	 */
	public void publish(SaleMaterialFlowHead saleMaterialFlowHead);

	/**
	 * Returns the head by id as a VO rather than as the bare entity.
	 */
	SaleMaterialFLowHeadVO queryById(String id);


	/**
	 * Paged detail query filtered by the VO's fields; the result is wrapped in LxCoreVO.
	 */
	LxCoreVO queryMaterialFlowDetail(Integer pageNo, Integer pageSize, SaleMaterialFLowDetailVO saleMaterialFLowDetailVO);


	/**
	 * 总条数
	 * @param saleMaterialFlowDetailVO
	 * @return
	 */
	JSONObject queryMaterialFlowDetailCount(SaleMaterialFLowDetailVO saleMaterialFlowDetailVO);

	/**
	 * 总条数 核心代码
	 * @param needCount
	 * @param pageNo
	 * @param pageSize
	 * @param saleMaterialFlowHead
	 * @param saleMaterialFlowDetailVO
	 * @return
	 */
	LxCoreVO queryMaterialFlowDetailCore(boolean needCount,Integer pageNo, Integer pageSize, SaleMaterialFlowHead saleMaterialFlowHead, SaleMaterialFLowDetailVO saleMaterialFlowDetailVO);

	/**
	 * Overload taking the filter as a JSON string and returning the rows as a JSONArray instead of
	 * an LxCoreVO.
	 */
	JSONArray queryMaterialFlowDetail(Integer pageNo, Integer pageSize, String json);

	/**
	 * 导出
	 * @param response
	 */
	void export(HttpServletResponse response, SaleMaterialFLowDetailVO saleMaterialFLowDetailVO);

	/**
	 * Takes no HttpServletResponse, so the result is not written to the caller's response within
	 * this call.
	 */
	void exportAsync(SaleMaterialFLowDetailVO saleMaterialFLowDetailVO);
}
