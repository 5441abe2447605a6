package com.selbelor.modules.electronsign.esign.rpc.service.impl;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.electronsign.esign.rpc.service.EsignInvokeActivityRpcService;
import com.selbelor.modules.electronsign.esign.vo.PurchaseActivityConfirmHeadDTO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * 电子签章调用活动确认模块：按id取活动确认单（purchase_activity_confirm_head），没有该单据时报单据不存在，不发起签署。
 */
@RpcService
public class EsignInvokeActivityBeanServiceImpl implements EsignInvokeActivityRpcService {

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public PurchaseActivityConfirmHeadDTO getConfirmHeadForId(String id) {
        // Soft-deleted rows are skipped. Columns map to DTO properties by name, and unmatched
        // columns are silently left unset.
        List<PurchaseActivityConfirmHeadDTO> heads = jdbcTemplate.query("select * from purchase_activity_confirm_head where id = ? and is_deleted = 0",
                new BeanPropertyRowMapper<>(PurchaseActivityConfirmHeadDTO.class), id);
        // Throws instead of returning null, so callers never receive null.
        if (heads.isEmpty()) {
            throw new ELSBootException("活动确认单据不存在：" + id);
        }
        // If several rows match, the first one returned is used.
        return heads.get(0);
    }
}
