package com.selbelor.modules.electronsign.esign.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeSettlementManagementRpcService;
import com.selbelor.modules.electronsign.esign.vo.PurchaseSettlementManagementHeadDTO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 电子签章调用结算管理模块：按id取销售方结算单（sale_settlement_management_head），没有该单据时报单据不存在，不发起签署。
 */
@RpcService
public class EsignInvokeSettlementManagementBeanServiceImpl implements EsignInvokeSettlementManagementRpcService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public PurchaseSettlementManagementHeadDTO getSaleById(String id) {
        // Reads the sale-side table into the purchase-named DTO. Soft-deleted rows are skipped,
        // and columns map by property name.
        List<PurchaseSettlementManagementHeadDTO> heads = jdbcTemplate.query("select * from sale_settlement_management_head where id = ? and is_deleted = 0",
                new BeanPropertyRowMapper<>(PurchaseSettlementManagementHeadDTO.class), id);
        // Throws instead of returning null, so a missing sheet stops signing here.
        if (heads.isEmpty()) {
            throw new ELSBootException("结算管理单据不存在：" + id);
        }
        // If several rows match, the first one returned is used.
        return heads.get(0);
    }
}
