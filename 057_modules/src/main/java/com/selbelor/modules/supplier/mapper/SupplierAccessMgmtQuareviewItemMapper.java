package com.selbelor.modules.supplier.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmtQuareviewItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Quality-review item rows belong to a head row through mainId.
 */
public interface SupplierAccessMgmtQuareviewItemMapper extends ElsBaseMapper<SupplierAccessMgmtQuareviewItem> {
	
	/**
	 * 根据主表ID删除子表数据
	 * @param mainId 主表id
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);
	
	/**
	 * 根据ids删除数据
	 * @param ids id列表
	 * @return boolean
	 */
	public boolean deleteByIds(@Param("ids") List<String> ids);
	
	/**
	 * 根据主表ID查询子表数据
	 * @param mainId 主表id
	 * @return List
	 */
	public List<SupplierAccessMgmtQuareviewItem> selectByMainId(String mainId);

    /**
     * Items are matched by the supplier account, purchase organisation and policy number together.
     */
    List<SupplierAccessMgmtQuareviewItem> selectByPolicyNumber(
            @Param("toElsAccount")String toElsAccount,
            @Param("purchaseOrg") String purchaseOrg,
            @Param("policyNumber")String policyNumber);
}
