package com.selbelor.modules.order.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.modules.order.api.service.OrderTodoListRpcService;
import com.selbelor.modules.order.entity.PurchaseOrderItem;
import com.selbelor.modules.order.entity.SaleOrderHead;
import com.selbelor.modules.order.mapper.PurchaseOrderItemMapper;
import com.selbelor.modules.order.mapper.SaleOrderHeadMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Counts of the open to-do documents of the order and delivery modules of an account, by the
 * statuses asked for. Each count first sets up the data permission of the business type; when it
 * names an account, only the documents that account created are counted. The delivery documents
 * are counted on the delivery tables by the status that their to-do filters name (deliveryStatus,
 * noticeStatus, refundsDeliveryStatus, documentStatus).
 */
@Service
public class OrderTodoListSingleServiceImpl implements OrderTodoListRpcService {

    @Resource
    private PurchaseOrderItemMapper purchaseOrderItemMapper;

    @Resource
    private SaleOrderHeadMapper saleOrderHeadMapper;

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Autowired
    private PermissionDataQueryUtil permissionDataQueryUtil;

    @Override
    public Integer countPurchaseBookDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        return countDocuments("purchase_book_delivery_head", "document_status", elsAccount, statusList, accountBusinessType);
    }

    @Override
    public Integer countPurchaseDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        return countDocuments("purchase_delivery_head", "delivery_status", elsAccount, statusList, accountBusinessType);
    }

    @Override
    public Integer countPurchaseDeliveryNoticeList(String elsAccount, List<String> statusList, String accountBusinessType) {
        return countDocuments("purchase_delivery_notice", "notice_status", elsAccount, statusList, accountBusinessType);
    }

    @Override
    public Integer countPurchaseDeliveryNoticeOrderList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // Same table and status column as countPurchaseDeliveryNoticeList, so both return the same
        // count.
        return countDocuments("purchase_delivery_notice", "notice_status", elsAccount, statusList, accountBusinessType);
    }

    /**
     * The order lines of the account in the statuses.
     */
    @Override
    public Integer countPurchaseOrderItemList(String elsAccount, List<String> statusList, String accountBusinessType) {
        QueryWrapper<PurchaseOrderItem> queryWrapper = new QueryWrapper<>();
        String accountNumber = creator(accountBusinessType);
        // A blank account counts every line of the tenant in the statuses; otherwise only the
        // lines that account created.
        queryWrapper.eq(StringUtils.isNotEmpty(accountNumber), "create_by", accountNumber)
                .eq("els_account", elsAccount)
                .in("item_status", statusList);
        return purchaseOrderItemMapper.selectCount(queryWrapper);
    }

    @Override
    public Integer countPurchaseRefundsDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        return countDocuments("purchase_refunds_delivery_head", "refunds_delivery_status", elsAccount, statusList, accountBusinessType);
    }

    @Override
    public Integer countSaleBookDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        return countDocuments("sale_book_delivery_head", "document_status", elsAccount, statusList, accountBusinessType);
    }

    @Override
    public Integer countSaleDeliveryNoticeByOrderList(String elsAccount, List<String> statusList, String accountBusinessType) {
        return countDocuments("sale_delivery_notice", "notice_status", elsAccount, statusList, accountBusinessType);
    }

    @Override
    public Integer countSaleDeliveryNoticeList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // Same table and column as countSaleDeliveryNoticeByOrderList, so both give the same
        // count.
        return countDocuments("sale_delivery_notice", "notice_status", elsAccount, statusList, accountBusinessType);
    }

    /**
     * The supplier's copies of the orders (sale orders) of the account in the order statuses.
     */
    @Override
    public Integer countSaleOrderHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        QueryWrapper<SaleOrderHead> queryWrapper = new QueryWrapper<>();
        String accountNumber = creator(accountBusinessType);
        queryWrapper.eq(StringUtils.isNotEmpty(accountNumber), "create_by", accountNumber)
                .eq("els_account", elsAccount)
                .in("order_status", statusList);
        return saleOrderHeadMapper.selectCount(queryWrapper);
    }

    @Override
    public Integer countSaleRefundsDeliveryHeadList(String elsAccount, List<String> statusList, String accountBusinessType) {
        return countDocuments("sale_refunds_delivery_head", "refunds_delivery_status", elsAccount, statusList, accountBusinessType);
    }

    /**
     * The account named by the data permission of the business type, if any.
     */
    private String creator(String accountBusinessType) {
        // Initialises the data permission of the business type, then reads its account; each count
        // calls this before building its query, so the permission is set up first.
        this.permissionDataQueryUtil.initPermissionData(accountBusinessType);
        return this.permissionDataQueryUtil.getAccount(accountBusinessType);
    }

    /**
     * Counts the rows of table in the tenant that are not deleted and whose statusColumn is one of
     * statusList, and, when the permission names an account, only those that account created.
     * table and statusColumn are joined into the SQL text, so they must be fixed names from this
     * class, never caller input; all values go in as ? parameters. statusList must be non-null and
     * hold at least one value.
     */
    private Integer countDocuments(String table, String statusColumn, String elsAccount, List<String> statusList, String accountBusinessType) {
        String accountNumber = creator(accountBusinessType);
        StringBuilder sql = new StringBuilder("select count(*) from ").append(table)
                .append(" where els_account = ? and is_deleted = 0 and ").append(statusColumn).append(" in (")
                .append(String.join(", ", Collections.nCopies(statusList.size(), "?"))).append(")");
        // Argument order follows the placeholders: account, then the statuses, then the creator if
        // one is added.
        List<Object> args = new ArrayList<>();
        args.add(elsAccount);
        args.addAll(statusList);
        if (StringUtils.isNotEmpty(accountNumber)) {
            sql.append(" and create_by = ?");
            args.add(accountNumber);
        }
        // count(*) always yields exactly one row, which queryForObject requires.
        return jdbcTemplate.queryForObject(sql.toString(), Integer.class, args.toArray());
    }
}
