package com.selbelor.modules.delivery.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryNoticeDTO;
import com.selbelor.modules.delivery.api.service.PurchaseDeliverNoticeRpcService;
import com.selbelor.modules.delivery.entity.PurchaseDeliveryNotice;
import com.selbelor.modules.delivery.enumerate.DeliveryNoticeStatusEnumNew;
import com.selbelor.modules.delivery.mapper.PurchaseDeliveryNoticeMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * The delivery notices of the tenant as the performance detail report and the document trace read and
 * mark them: the notices that the purchaser has confirmed and no report has taken yet, page by page.
 */
@Service
public class PurchaseDeliverNoticeRpcServiceImpl implements PurchaseDeliverNoticeRpcService {

    /**
     * Accepts only "limit <offset>,<size>" with digits, in any case and spacing, e.g. " LIMIT 0 ,
     * 500 ". The clause is rebuilt from the parsed numbers, so nothing else from lastParam reaches
     * the SQL.
     */
    private static final Pattern LIMIT = Pattern.compile("^\\s*limit\\s+(\\d+)\\s*,\\s*(\\d+)\\s*$", Pattern.CASE_INSENSITIVE);

    @Resource
    private PurchaseDeliveryNoticeMapper purchaseDeliveryNoticeMapper;

    @Override
    public List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByIds(List<String> deliveryNoticeIds) {
        if (CollectionUtils.isEmpty(deliveryNoticeIds)) {
            return new ArrayList<>();
        }
        // Ids with no row are absent from the result.
        return toDtoList(purchaseDeliveryNoticeMapper.selectBatchIds(deliveryNoticeIds));
    }

    /**
     * Writes the non-null fields of each notice.
     */
    @Override
    public void updatePurchaseDeliveryNotivceByIds(List<PurchaseDeliveryNoticeDTO> purchaseDeliveryNotices) {
        for (PurchaseDeliveryNoticeDTO noticeDTO : purchaseDeliveryNotices) {
            PurchaseDeliveryNotice notice = new PurchaseDeliveryNotice();
            // DTO fields left null are not written, so a caller can send just the id and
            // isPerformance.
            BeanUtils.copyProperties(noticeDTO, notice);
            purchaseDeliveryNoticeMapper.updateById(notice);
        }
    }

    @Override
    public Integer selectDeliveryNoticeConfirmCount() {
        // Uses the same condition as the page query, so the count and the pages cover the same
        // notices.
        return purchaseDeliveryNoticeMapper.selectCount(confirmedNotPerformed());
    }

    /**
     * lastParam is the page as "limit offset,size".
     */
    @Override
    public List<PurchaseDeliveryNoticeDTO> selectPurchaseDeliveryNoticeByPage(String lastParam) {
        Matcher matcher = LIMIT.matcher(lastParam);
        if (!matcher.matches()) {
            throw new ELSBootException("分页参数格式不正确: " + lastParam);
        }
        // Ordering by id keeps page boundaries stable between calls.
        return toDtoList(purchaseDeliveryNoticeMapper.selectList(confirmedNotPerformed().orderByAsc("id")
                .last("limit " + Integer.parseInt(matcher.group(1)) + "," + Integer.parseInt(matcher.group(2)))));
    }

    /**
     * The notices the purchaser has confirmed that no performance report has taken yet.
     */
    private static QueryWrapper<PurchaseDeliveryNotice> confirmedNotPerformed() {
        QueryWrapper<PurchaseDeliveryNotice> wrapper = new QueryWrapper<>();
        // The isNull branch is needed because ne alone drops NULL rows, since NULL <> '1' is not
        // true. Wrapping it in and(...) keeps the OR from binding with the status condition.
        wrapper.eq("notice_status", DeliveryNoticeStatusEnumNew.PURCHASE_CONFIRMED.getValue())
                .and(w -> w.isNull("is_performance").or().ne("is_performance", "1"));
        return wrapper;
    }

    private static List<PurchaseDeliveryNoticeDTO> toDtoList(List<PurchaseDeliveryNotice> notices) {
        return notices.stream().map(notice -> {
            PurchaseDeliveryNoticeDTO dto = new PurchaseDeliveryNoticeDTO();
            BeanUtils.copyProperties(notice, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
