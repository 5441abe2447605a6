package com.selbelor.modules.electronsign.esignv3.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.electronsign.esignv3.entity.PurchaseEsignV3Seals;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购印章信息表
 */
public interface PurchaseEsignV3SealsMapper extends ElsBaseMapper<PurchaseEsignV3Seals> {

    /**
     * 根据requestId查询
     * @param requestId
     * @return
     */
    PurchaseEsignV3Seals selectByRequestId(String requestId);

    /**
     * 电子签印章关联关系分页
     * @param page
     * @param orgId
     * @param psnId
     * @param sealType
     * @param keyWord
     * @return
     */
    IPage<PurchaseEsignV3Seals> getSignSeal(Page<PurchaseEsignV3Seals> page, @Param("orgId") String orgId,
                                            @Param("psnId") String psnId, @Param("sealType") String sealType,
                                            @Param("keyWord") String keyWord);
}
