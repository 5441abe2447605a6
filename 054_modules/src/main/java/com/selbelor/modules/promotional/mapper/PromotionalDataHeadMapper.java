/*
 * MyBatis mapper for promotional data head records that adds five custom queries to the inherited
 * base CRUD. Each @Param name is the key under which its argument is visible in the mapped
 * statement, so renaming one breaks that binding.
 */
package com.selbelor.modules.promotional.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.promotional.dto.OrgCountDTO;
import com.selbelor.modules.promotional.dto.SampleDeliveryCountDTO;
import com.selbelor.modules.promotional.dto.TopManCountDTO;
import com.selbelor.modules.promotional.entity.PromotionalDataHead;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 推广数据总表
 */
public interface PromotionalDataHeadMapper extends ElsBaseMapper<PromotionalDataHead> {


    /**
     * startTime and endTime are passed as plain strings, so their format must match what the
     * mapped statement compares them to.
     */
    List<PromotionalDataHead> findByTimes(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("elsAccount") String elsAccount);

    Map<String, String> getEmployeeName(@Param("subAccount") String subAccount, @Param("elsAccount") String elsAccount);

    List<TopManCountDTO> findTopManNum(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("elsAccount") String elsAccount);

    List<OrgCountDTO> findOrgNum(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("elsAccount") String elsAccount);

    List<SampleDeliveryCountDTO> findSampleDeliveryNum(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("elsAccount") String elsAccount);
}
