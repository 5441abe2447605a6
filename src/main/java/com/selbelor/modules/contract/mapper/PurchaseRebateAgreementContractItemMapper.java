package com.selbelor.modules.contract.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.contract.entity.PurchaseRebateAgreementContractItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 返利协议合同行Mapper接口
 * 
 */
public interface PurchaseRebateAgreementContractItemMapper extends BaseMapper<PurchaseRebateAgreementContractItem> {

    /**
     * 通过主表id删除子表数据
     * 
     * @param headId
     * @return
     */
    public boolean deleteByMainId(@Param("headId") String headId);

    /**
     * 通过主表id查询子表数据
     * 
     * @param headId 主表id
     * @return List<PurchaseRebateAgreementContractItem>
     */
    public List<PurchaseRebateAgreementContractItem> selectByMainId(@Param("headId") String headId);
}
