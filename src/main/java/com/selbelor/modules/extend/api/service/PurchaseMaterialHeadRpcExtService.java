/*
 * Declares purchase material master-data access keyed mostly by material number, either one number
 * or a set. It returns head DTOs, extended VOs, a price VO looked up by id, or sale-material
 * relation lists grouped in a map. It also offers an update, a page conversion and a full list.
 */
package com.selbelor.modules.extend.api.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialHeadExtVO;
import com.selbelor.modules.extend.api.dto.PurchaseMaterialHeadPriceExtVO;
import com.selbelor.modules.extend.api.dto.SaleMaterialRelationExtVO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 采购物料主数据RPC接口服务
 */
public interface PurchaseMaterialHeadRpcExtService {

	List<PurchaseMaterialHeadExtDTO> getCommonName(Set<String> materialNumberList);
	
	/**
	 * This overload takes one material number and returns a single DTO, while the next one takes a
	 * set and returns a list.
	 */
	PurchaseMaterialHeadExtDTO getByMaterialNumber(String materialNumber);
	
	List<PurchaseMaterialHeadExtDTO> getByMaterialNumber(Set<String> materialNumberSet);
	
	/**
	 * Looks up by record id rather than by material number and returns a price-bearing VO.
	 */
	PurchaseMaterialHeadPriceExtVO getById(String id);

    /**
     * 根据elsAccount和materialNumber从选中数据中判断是否偏离标准料号或已冻结
     * @param iPage
     * @return
     */
    IPage convertPage(IPage iPage);

	/**
	 * 通过料号查询
	 * @param materialNumber
	 */
	PurchaseMaterialHeadExtVO queryByMaterialNumber(String materialNumber);

	/**
	 * 通过料号查询
	 * @param materialNumbers
	 */
	List<PurchaseMaterialHeadExtVO> queryByMaterialNumber(Set<String> materialNumbers);

	/**
	 * 更新实体
	 * @param materialHeadExtVO
	 */
	void update(PurchaseMaterialHeadExtDTO materialHeadExtVO);

	/**
	 * 去除ELSACCount拼接
	 * @return
	 */
	List<PurchaseMaterialHeadExtDTO> allToElsAccount();

	/**
	 * This is another set-keyed lookup returning head DTOs, next to getCommonName and the set
	 * overload of getByMaterialNumber.
	 */
	List<PurchaseMaterialHeadExtDTO> getList(Set<String> materialNumbers);
	/**
	 * 通过物料属性特征
	 */
	Map<String,List<SaleMaterialRelationExtVO>> getSaleMaterialRelationMap(List<String > materialNumberList);

}
