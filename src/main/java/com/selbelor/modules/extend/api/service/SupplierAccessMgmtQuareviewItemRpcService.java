package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.SupplierAccessMgmtQuareviewItemDTO;

import java.util.List;

/**
 * Quality review items of supplier access records, keyed by main id or addSupplierId.
 */
public interface SupplierAccessMgmtQuareviewItemRpcService {

	
	/**
	 * 通过主表id查询
	 * @param mainId
	 * @return
	 */
	public  List<SupplierAccessMgmtQuareviewItemDTO> selectByMainId(String mainId);
	
	/**
	 * 通过addSupplierId查询
	 * @param addSupplierId
	 * @return
	 */
	public List<SupplierAccessMgmtQuareviewItemDTO> selectByExtendId(String addSupplierId);
	
	/**
	 * 通过addSupplierId查询list
	 * @param addSupplierIdList
	 * @return
	 */
	public  List<SupplierAccessMgmtQuareviewItemDTO>  selectByExtendId(List<String> addSupplierIdList);
	
	/**
	 * 通过id查询
	 * @param idList
	 * @return
	 */
	public List<SupplierAccessMgmtQuareviewItemDTO> selectByIds(List<String> idList);

	
	/**
	 * 供应商为新增时，通过主表id删除
	 * @param mainId
	 */
	public void deleteByMainId(String mainId);
	
	/**
	 * 供应商为新增时，通过addSupplierId删除
	 * @param addSupplierId
	 */
	public void deleteByExtendId(String addSupplierId);
	
	/**
	 * 供应商为新增时，通过id删除
	 * @param idList
	 */
	public void deleteByIds(List<String> idList);
	/**
	 * 保存子表明细
	 * @param objectList
	 */
	public void save(List<SupplierAccessMgmtQuareviewItemDTO>objectList);
}
