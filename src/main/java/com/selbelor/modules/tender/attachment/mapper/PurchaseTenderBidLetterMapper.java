/*
 * MyBatis mapper for bid letter rows that extends the shared base mapper with a head-id delete, a
 * head-id select, and a filtered query over subpackage, check type, process type, current step and
 * a stage-price flag.
 */
package com.selbelor.modules.tender.attachment.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetter;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PurchaseTenderBidLetterMapper extends ElsBaseMapper<PurchaseTenderBidLetter>{

	void deleteByMainId(@Param("headId")String headId);

    List<PurchaseTenderBidLetter> queryPurchaseTenderBidLetter(@Param("subpackageId") String subpackageId,
                                                               @Param("checkType") String checkType,
                                                               @Param("processType") String processType,
                                                               @Param("currentStep") String currentStep,
                                                               @Param("hasStagePrice") Boolean hasStagePrice);

    List<PurchaseTenderBidLetter> selectByMainId(String headId);

}
