package com.selbelor.modules.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.api.service.OrderByIntegratedApiService;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseRefundsDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.PurchaseDeliverNoticeRpcService;
import com.selbelor.modules.delivery.api.service.PurchaseDeliveryHeadRpcService;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherHeadRpcService;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;
import com.selbelor.modules.order.entity.PurchaseOrderDeliveryPlan;
import com.selbelor.modules.order.entity.PurchaseOrderHead;
import com.selbelor.modules.order.mapper.PurchaseOrderDeliveryPlanMapper;
import com.selbelor.modules.order.mapper.PurchaseOrderHeadMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * The documents of the order and delivery modules as the document trace reads, stamps and searches
 * them: orders (the data of an order is its head with its lines) on the order tables, delivery
 * notices, deliveries, refund deliveries and vouchers through the delivery services or, where these
 * have no call for it, on the delivery tables.
 */
@Service
public class OrderByIntegratedApiServiceImpl implements OrderByIntegratedApiService {

    /** The table and number column of each document kind of the order module that the trace searches */
    private static final Map<String, String[]> DELIVERY_TABLES = new HashMap<>();

    static {
        // Table and column names go straight into the SQL text, so each kind maps only to fixed
        // literals. The search number is bound as a parameter. "order" is absent because it is
        // searched on the order tables.
        DELIVERY_TABLES.put("deliveryNotice", new String[]{"purchase_delivery_notice", "notice_number"});
        DELIVERY_TABLES.put("saleDelivery", new String[]{"sale_delivery_head", "delivery_number"});
        DELIVERY_TABLES.put("delivery", new String[]{"purchase_delivery_head", "delivery_number"});
        DELIVERY_TABLES.put("refundsDelivery", new String[]{"purchase_refunds_delivery_head", "refunds_delivery_number"});
        DELIVERY_TABLES.put("voucher", new String[]{"purchase_voucher_head", "voucher_number"});
    }

    @Resource
    private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;

    @Resource
    private PurchaseOrderItemRpcService purchaseOrderItemRpcService;

    @Resource
    private PurchaseOrderHeadMapper purchaseOrderHeadMapper;

    @Resource
    private PurchaseOrderDeliveryPlanMapper purchaseOrderDeliveryPlanMapper;

    @Resource
    private PurchaseDeliveryHeadRpcService purchaseDeliveryHeadRpcService;

    @Resource
    private PurchaseDeliverNoticeRpcService purchaseDeliverNoticeRpcService;

    @Resource
    private PurchaseVoucherHeadRpcService purchaseVoucherHeadRpcService;

    @Resource
    private PurchaseVoucherItemRpcService purchaseVoucherItemRpcService;

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public PurchaseDeliveryHeadDTO getDeliveryHeadById(String id) {
        // Reuses the batch call with a single id. first gives null when nothing comes back.
        return first(purchaseDeliveryHeadRpcService.selectPurcherDeliveryHeadByBatchIds(Collections.singletonList(id)));
    }

    @Override
    public JSONObject getDeliveryDataById(String id) {
        return SrmUtil.toJSONObject(getDeliveryHeadById(id));
    }

    @Override
    public JSONArray getDeliveryDataById(List<String> idList) {
        return SrmUtil.toJSONArray(purchaseDeliveryHeadRpcService.selectPurcherDeliveryHeadByBatchIds(idList));
    }

    @Override
    public PurchaseDeliveryNoticeDTO getDeliveryNoticeById(String id) {
        return first(purchaseDeliverNoticeRpcService.selectPurchaseDeliveryNoticeByIds(Collections.singletonList(id)));
    }

    @Override
    public JSONObject getDeliveryNoticeDataById(String id) {
        return SrmUtil.toJSONObject(getDeliveryNoticeById(id));
    }

    @Override
    public JSONArray getDeliveryNoticeDataById(List<String> idList) {
        return SrmUtil.toJSONArray(purchaseDeliverNoticeRpcService.selectPurchaseDeliveryNoticeByIds(idList));
    }

    @Override
    public PurchaseOrderDeliveryPlanDTO getOrderDeliveryPlanById(String id) {
        PurchaseOrderDeliveryPlan plan = purchaseOrderDeliveryPlanMapper.selectById(id);
        if (plan == null) {
            return null;
        }
        PurchaseOrderDeliveryPlanDTO dto = new PurchaseOrderDeliveryPlanDTO();
        // Copies the properties that share a name and type. The others stay unset in the DTO.
        BeanUtils.copyProperties(plan, dto);
        return dto;
    }

    @Override
    public PurchaseVoucherItemDTO getVoucherItemById(String id) {
        return purchaseVoucherItemRpcService.getById(id);
    }

    @Override
    public JSONObject getVoucherDataById(String id) {
        // The JSON of the voucher head only, without its lines.
        return SrmUtil.toJSONObject(getVoucherHeadById(id));
    }

    @Override
    public JSONArray getVoucherDataById(List<String> idList) {
        return SrmUtil.toJSONArray(purchaseVoucherHeadRpcService.listByIds(idList));
    }

    @Override
    public PurchaseOrderHeadDTO getOrderHeadById(String id) {
        return purchaseOrderHeadRpcService.getById(id);
    }

    /**
     * The order head with its lines, or an empty object for an unknown id.
     */
    @Override
    public JSONObject getOrderDataById(String id) {
        PurchaseOrderHeadDTO head = purchaseOrderHeadRpcService.getById(id);
        if (head == null) {
            return new JSONObject();
        }
        // Lines are attached before conversion so the JSON carries them under the head.
        head.setPurchaseOrderItemList(purchaseOrderItemRpcService.selectByMainId(id));
        return SrmUtil.toJSONObject(head);
    }

    @Override
    public JSONArray getOrderDataById(List<String> idList) {
        JSONArray result = new JSONArray();
        // The batch read only decides which ids exist. Each order is then read again with its
        // lines, so unknown ids are dropped and every order costs two further calls.
        for (PurchaseOrderHeadDTO head : purchaseOrderHeadRpcService.selectBatchIds(idList)) {
            result.add(getOrderDataById(head.getId()));
        }
        return result;
    }

    @Override
    public PurchaseVoucherHeadDTO getVoucherHeadById(String id) {
        return first(purchaseVoucherHeadRpcService.listByIds(Collections.singletonList(id)));
    }

    @Override
    public PurchaseRefundsDeliveryHeadDTO getRefundsDeliveryHeadById(String id) {
        // is_deleted = 0 leaves soft-deleted rows out. BeanPropertyRowMapper maps snake_case
        // columns onto the camelCase properties of the DTO.
        return first(jdbcTemplate.query("select * from purchase_refunds_delivery_head where id = ? and is_deleted = 0",
                new BeanPropertyRowMapper<>(PurchaseRefundsDeliveryHeadDTO.class), id));
    }

    @Override
    public JSONObject getRefundsDeliveryDataById(String id) {
        return SrmUtil.toJSONObject(getRefundsDeliveryHeadById(id));
    }

    @Override
    public JSONArray getRefundsDeliveryDataById(List<String> idList) {
        JSONArray result = new JSONArray();
        // Read one by one in the order of idList. Missing or deleted ids are skipped, so the array
        // may be shorter than the list.
        for (String id : idList) {
            PurchaseRefundsDeliveryHeadDTO head = getRefundsDeliveryHeadById(id);
            if (head != null) {
                result.add(SrmUtil.toJSONObject(head));
            }
        }
        return result;
    }

    @Override
    public List<PurchaseOrderItemDTO> selectOrderItemDTOByMainId(String id) {
        return purchaseOrderItemRpcService.selectByMainId(id);
    }

    @Override
    public void batchUpdate(List<PurchaseOrderItemDTO> orderItemDTOList) {
        purchaseOrderItemRpcService.batchUpdate(orderItemDTOList);
    }

    @Override
    public void updateOrderHeadById(PurchaseOrderHeadDTO orderHeadDTO) {
        purchaseOrderHeadRpcService.updateById(orderHeadDTO);
    }

    /**
     * Writes the number, source document and arrival date that are given.
     */
    @Override
    public void updateDeliveryHeadById(PurchaseDeliveryHeadDTO purchaseDeliveryHeadDTO) {
        // ifnull keeps the stored value wherever the DTO field is null, so only the given fields
        // change and none can be cleared this way. An unknown id updates 0 rows without error.
        jdbcTemplate.update("update purchase_delivery_head set delivery_number = ifnull(?, delivery_number),"
                        + " document_id = ifnull(?, document_id), arrive_date = ifnull(?, arrive_date) where id = ?",
                purchaseDeliveryHeadDTO.getDeliveryNumber(), purchaseDeliveryHeadDTO.getDocumentId(),
                purchaseDeliveryHeadDTO.getArriveDate(), purchaseDeliveryHeadDTO.getId());
    }

    @Override
    public void updateDeliveryNoticeById(PurchaseDeliveryNoticeDTO purchaseDeliveryNoticeDTO) {
        purchaseDeliverNoticeRpcService.updatePurchaseDeliveryNotivceByIds(Collections.singletonList(purchaseDeliveryNoticeDTO));
    }

    /**
     * Writes the number and source document that are given.
     */
    @Override
    public void updateVoucherHeadById(PurchaseVoucherHeadDTO purchaseVoucherHeadDTO) {
        // Same ifnull rule: null fields keep their stored values.
        jdbcTemplate.update("update purchase_voucher_head set voucher_number = ifnull(?, voucher_number),"
                        + " document_id = ifnull(?, document_id) where id = ?",
                purchaseVoucherHeadDTO.getVoucherNumber(), purchaseVoucherHeadDTO.getDocumentId(), purchaseVoucherHeadDTO.getId());
    }

    /**
     * Writes the number and source document that are given.
     */
    @Override
    public void updateRefundsDeliveryHeadById(PurchaseRefundsDeliveryHeadDTO purchaseRefundsDeliveryHeadDTO) {
        // Same ifnull rule as the other head updates.
        jdbcTemplate.update("update purchase_refunds_delivery_head set refunds_delivery_number = ifnull(?, refunds_delivery_number),"
                        + " document_id = ifnull(?, document_id) where id = ?",
                purchaseRefundsDeliveryHeadDTO.getRefundsDeliveryNumber(), purchaseRefundsDeliveryHeadDTO.getDocumentId(),
                purchaseRefundsDeliveryHeadDTO.getId());
    }

    /**
     * The documents of the tenant of the searched kind (businessTypeCore) whose number holds the
     * searched number and that were made from the begin to the end date; orders with their lines.
     */
    @Override
    public JSONArray getOrderDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachCondition) {
        String number = integratedSerachCondition.getBusinessTypeNumber();
        if ("order".equals(integratedSerachCondition.getBusinessTypeCore())) {
            // Only ids are selected, since each order is reloaded with its lines below.
            QueryWrapper<PurchaseOrderHead> wrapper = new QueryWrapper<PurchaseOrderHead>().select("id")
                    .like(StringUtils.isNotBlank(number), "order_number", number)
                    .ge(integratedSerachCondition.getBeginDate() != null, "create_time", integratedSerachCondition.getBeginDate())
                    .le(integratedSerachCondition.getEndDate() != null, "create_time", integratedSerachCondition.getEndDate());
            JSONArray result = new JSONArray();
            for (PurchaseOrderHead head : purchaseOrderHeadMapper.selectList(wrapper)) {
                result.add(getOrderDataById(head.getId()));
            }
            return result;
        }
        // A null or unknown kind gives an empty array.
        String[] table = DELIVERY_TABLES.get(integratedSerachCondition.getBusinessTypeCore());
        JSONArray result = new JSONArray();
        if (table == null) {
            return result;
        }
        // Rows are limited to the current tenant's account and to rows not soft-deleted.
        StringBuilder sql = new StringBuilder("select * from ").append(table[0]).append(" where els_account = ? and is_deleted = 0");
        List<Object> args = new ArrayList<>();
        args.add(TenantContext.getTenant());
        if (StringUtils.isNotBlank(number)) {
            sql.append(" and ").append(table[1]).append(" like ?");
            // Wrapped in % for a contains match, so % or _ inside the number also act as
            // wildcards.
            args.add("%" + number + "%");
        }
        if (integratedSerachCondition.getBeginDate() != null) {
            // Both date bounds are inclusive. Either may be left out.
            sql.append(" and create_time >= ?");
            args.add(integratedSerachCondition.getBeginDate());
        }
        if (integratedSerachCondition.getEndDate() != null) {
            sql.append(" and create_time <= ?");
            args.add(integratedSerachCondition.getEndDate());
        }
        for (Map<String, Object> row : jdbcTemplate.queryForList(sql.toString(), args.toArray())) {
            JSONObject document = new JSONObject();
            // Column names become camelCase keys, e.g. notice_number becomes noticeNumber.
            row.forEach((column, value) -> document.put(StrUtil.toCamelCase(column), value));
            result.add(document);
        }
        return result;
    }

    private static <T> T first(List<T> list) {
        // Null or empty gives null. Entries after the first are ignored.
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
