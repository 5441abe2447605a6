/*
 * Mapper for purchase request enquiry item rows, adding a list query by request number.
 */
package com.selbelor.modules.demand.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.demand.entity.PurchaseRequestEnquiryItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购申请行信息
 */
public interface PurchaseRequestEnquiryItemMapper extends ElsBaseMapper<PurchaseRequestEnquiryItem> {


	/**
	 * The argument is bound as requestNumber in the SQL, not as an id of a main record.
	 */
	List<PurchaseRequestEnquiryItem> selectByMainId(@Param("requestNumber") String requestNumber);

}
