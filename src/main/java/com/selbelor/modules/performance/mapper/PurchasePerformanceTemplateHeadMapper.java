package com.selbelor.modules.performance.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import java.util.Map;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.performance.entity.PurchasePerformanceTemplateHead;

/**
 * Mapper of PurchasePerformanceTemplateHead.
 */
public interface PurchasePerformanceTemplateHeadMapper extends ElsBaseMapper<PurchasePerformanceTemplateHead> {

    /**
     * Templates of every account whose effective or expiry date has passed (param nowDate) and whose
     * status still has to follow it.
     */
    @InterceptorIgnore(tenantLine = "true")
    List<PurchasePerformanceTemplateHead> selectWithoutElsAccountToChangeStatus(@Param("param") Map<String, Object> param);
}
