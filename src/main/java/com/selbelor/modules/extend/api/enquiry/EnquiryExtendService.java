package com.selbelor.modules.extend.api.enquiry;

import java.util.List;
import java.util.Map;

/**
 * Implementations return a map keyed by material number; the supplier code narrows which guide
 * prices apply.
 */
public interface EnquiryExtendService {

    /**
     * 根据物料编号集合从指导价中过滤出指导价数据
     * @param supplierCode 供应商编码
     * @param materialNumbers 物料编号集合
     * @return 指导价数据 key:物料编号 value：物料价格
     */
    Map<String, String> getMaterialGuidePrice(String supplierCode,List<String> materialNumbers);
}
