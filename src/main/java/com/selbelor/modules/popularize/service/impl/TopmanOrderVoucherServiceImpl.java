/*
 * Records order vouchers and manages their status and reversals. Saving fills in a blank voucher
 * number and blank template details, then inserts a receive-type row. Freezing and thawing switch
 * a voucher between normal and frozen. A charge-against inserts a reversing copy, capped by the
 * quantity not yet reversed. Freeze, thaw and charge-against each load by id, run check for
 * existence and tenant ownership, and assert the current status before writing. Update and the two
 * deletes go straight to the mapper without those checks.
 */
package com.selbelor.modules.popularize.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.popularize.entity.TopmanOrderVoucher;
import com.selbelor.modules.popularize.enumerate.TopmanOrderVoucherMoveTypeEnum;
import com.selbelor.modules.popularize.enumerate.TopmanOrderVoucherStatusEnum;
import com.selbelor.modules.popularize.mapper.TopmanOrderVoucherMapper;
import com.selbelor.modules.popularize.service.TopmanOrderVoucherService;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.service.TemplateHeadService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: TOPMAN下单凭证
 */
@Service
public class TopmanOrderVoucherServiceImpl extends BaseServiceImpl<TopmanOrderVoucherMapper, TopmanOrderVoucher> implements TopmanOrderVoucherService {

    /**
     * Used only to draw the next voucher number from the "topmanOrderVoucherNum" code rule. The
     * entity being saved is passed along with the rule key.
     */
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Queried for template heads only when a voucher arrives without a template number.
     */
    @Autowired
    private TemplateHeadService templateHeadService;

    /**
     * A caller-supplied voucher number or template number is kept, and only blank ones are filled
     * in. Move type, move type name, loan direction and voucher date are overwritten on every
     * save. Any values the caller put there are replaced with the receive type and the current
     * time.
     */
    @Override
    public void saveTopmanOrderVoucher(TopmanOrderVoucher topmanOrderVoucher) {
        if (StringUtils.isBlank(topmanOrderVoucher.getVoucherNum())) {
            topmanOrderVoucher.setVoucherNum(invokeBaseRpcService.getNextCode("topmanOrderVoucherNum", topmanOrderVoucher));
        }
        // 获取当前租户已生成的凭证模板
        if (StringUtils.isBlank(topmanOrderVoucher.getTemplateNumber())) {
            // The first lookup restricts to the voucher's own account, this business type and
            // generated status.
            QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("els_account", topmanOrderVoucher.getElsAccount());
            queryWrapper.eq("business_type", "topmanOrderVoucher");
            queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
            List<TemplateHead> list = templateHeadService.list(queryWrapper);
            // 当前租户没有模板时取账号100000的模板
            if (list.isEmpty()) {
                // clear() drops the tenant conditions. Without it the fallback would AND both
                // account filters together and match nothing.
                queryWrapper.clear();
                queryWrapper.eq("els_account", "100000");
                queryWrapper.eq("business_type", "topmanOrderVoucher");
                queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
                list= templateHeadService.list(queryWrapper);
            }
            // The fallback can also come back empty. The template fields then stay blank and the
            // insert still goes ahead. isNotEmpty also treats a null list as empty.
            if (CollectionUtil.isNotEmpty(list)) {
                // 仅取第一条
                TemplateHead templateHead = list.get(0);
                // The query sets no ordering, so when several templates match, the database
                // decides which one comes first.
                topmanOrderVoucher.setTemplateNumber(templateHead.getTemplateNumber());
                topmanOrderVoucher.setTemplateName(templateHead.getTemplateName());
                topmanOrderVoucher.setTemplateVersion(templateHead.getTemplateVersion());
                // Records whose account supplied the template: the tenant's own, or 100000 after
                // the fallback.
                topmanOrderVoucher.setTemplateAccount(templateHead.getElsAccount());
            }
        }
        // 移动类别
        topmanOrderVoucher.setMoveType(TopmanOrderVoucherMoveTypeEnum.RECEIVE.getValue());
        topmanOrderVoucher.setMoveTypeName(TopmanOrderVoucherMoveTypeEnum.RECEIVE.getDesc());
        topmanOrderVoucher.setLoanDirection(TopmanOrderVoucherMoveTypeEnum.RECEIVE.getText());
        topmanOrderVoucher.setVoucherDate(new Date());
        this.baseMapper.insert(topmanOrderVoucher);
    }

    @Override
    public void updateTopmanOrderVoucher(TopmanOrderVoucher topmanOrderVoucher) {
        this.baseMapper.updateById(topmanOrderVoucher);
    }

    /**
     * Only a normal voucher belonging to the current tenant can be frozen.
     */
    @Override
    public void frozenTopmanOrderVoucher(String id) {
        TopmanOrderVoucher topmanOrderVoucher = this.baseMapper.selectById(id);
        this.check(topmanOrderVoucher);
        String status = TopmanOrderVoucherStatusEnum.NORMAL.getValue();
        // Spring's Assert throws IllegalArgumentException rather than ELSBootException, so callers
        // see a different exception type here than for the stale-row case below.
        Assert.isTrue(status.equals(topmanOrderVoucher.getVoucherStatus()), I18nUtil.translate("", "凭证状态为正常的数据才可操作"));
        topmanOrderVoucher.setVoucherStatus(TopmanOrderVoucherStatusEnum.FROZEN.getValue());
        // 未更新到数据时视为数据已失效
        int count = this.baseMapper.updateById(topmanOrderVoucher);
        // For example, if another request deletes the row after selectById and before this update,
        // updateById affects 0 rows and this branch fires.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * Mirror of freezing: only a frozen voucher of the current tenant can return to normal.
     */
    @Override
    public void thawTopmanOrderVoucher(String id) {
        TopmanOrderVoucher topmanOrderVoucher = this.baseMapper.selectById(id);
        this.check(topmanOrderVoucher);
        String status = TopmanOrderVoucherStatusEnum.FROZEN.getValue();
        Assert.isTrue(status.equals(topmanOrderVoucher.getVoucherStatus()), I18nUtil.translate("", "凭证状态为冻结的数据才可操作"));
        topmanOrderVoucher.setVoucherStatus(TopmanOrderVoucherStatusEnum.NORMAL.getValue());
        // 未更新到数据时视为数据已失效
        int count = baseMapper.updateById(topmanOrderVoucher);
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    /**
     * A reversal never edits the original voucher. It inserts a new row, and the remaining
     * reversible quantity is recomputed from existing reversal rows on every call.
     */
    @Override
    public void chargeAgainstTopmanOrderVoucher(String id, BigDecimal quantity) {
        // 1.获取当前凭证数据
        TopmanOrderVoucher topmanOrderVoucher = this.baseMapper.selectById(id);
        this.check(topmanOrderVoucher);
        Assert.isTrue(TopmanOrderVoucherStatusEnum.NORMAL.getValue().equals(topmanOrderVoucher.getVoucherStatus()), I18nUtil.translate("", "凭证状态为正常的数据才可操作"));
        // The deduct status must be exactly "0". A null or any other value fails the assertion.
        Assert.isTrue("0".equals(topmanOrderVoucher.getDeductStatus()), I18nUtil.translate("", "对账标识为未对账的数据才可操作"));

        // Zero and negative quantities are rejected. A null quantity fails here on compareTo
        // before any lookup.
        if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_empty_chargeQuaLessZero", "冲销数量不能小于或等于0"));
        }
        // 2.获取本凭证下物料行号下所有凭证中已冲销的数量
        BigDecimal chargeAgainstQuantity = BigDecimal.ZERO;
        // Earlier reversals are copies of this row and keep its voucher number and order item
        // number, so they come back in this lookup.
        List<TopmanOrderVoucher> topmanOrderVoucherList = this.selectTopmanOrderVoucher(topmanOrderVoucher.getVoucherNum(), topmanOrderVoucher.getOrderItemNumber());
        for (TopmanOrderVoucher voucher : topmanOrderVoucherList) {
            // Only reversal rows are summed. The receive row itself, which also matches the
            // lookup, is skipped.
            if (TopmanOrderVoucherMoveTypeEnum.CHARGE_AGAINST_RECEIVE.getValue().equals(voucher.getMoveType())) {
                chargeAgainstQuantity = chargeAgainstQuantity.add(voucher.getQuantity());
            }
        }
        // 3.本次冲销数量不能大于凭证剩余可冲销数量
        BigDecimal subtract = topmanOrderVoucher.getQuantity().subtract(chargeAgainstQuantity);
        // Example: voucher quantity 10 with earlier reversals of 3 and 4 leaves 3. A request for 5
        // fails, reporting 3 as the maximum. A request for 3 passes, after which nothing remains,
        // and any later request fails because it must also be above 0.
        if (quantity.compareTo(subtract) > 0) {
            throw new ELSBootException(I18nUtil.translate("","冲销总数量超过对应凭证数量，本次最大可冲销数量为: ${0}", new String[]{String.valueOf(subtract)}));
        }

        // 4、复制凭证行，清空凭证id，设置冲销数量、移动类别（领用冲销）、凭证日期等信息后新增
        topmanOrderVoucher.setId("");
        // The loaded entity is reused as the new row. Every field not reset here, including
        // voucher number, status and deduct status, is copied from the original.
        topmanOrderVoucher.setQuantity(quantity);
        topmanOrderVoucher.setMoveType(TopmanOrderVoucherMoveTypeEnum.CHARGE_AGAINST_RECEIVE.getValue());
        topmanOrderVoucher.setMoveTypeName(TopmanOrderVoucherMoveTypeEnum.CHARGE_AGAINST_RECEIVE.getDesc());
        topmanOrderVoucher.setLoanDirection(TopmanOrderVoucherMoveTypeEnum.CHARGE_AGAINST_RECEIVE.getText());
        topmanOrderVoucher.setVoucherDate(new Date());
        // The original row keeps its full quantity, so the cap above depends on summing these
        // inserted rows.
        this.baseMapper.insert(topmanOrderVoucher);
    }

    /**
     * Deletes by id with no existence, tenant or status check.
     */
    @Override
    public void delTopmanOrderVoucher(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * Batch delete, likewise with no per-row checks.
     */
    @Override
    public void delBatchTopmanOrderVoucher(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<TopmanOrderVoucher> selectByVoucherNum(String voucherNum) {
        return baseMapper.selectByVoucherNum(voucherNum);
    }

    /**
     * Supplies the rows that the reversal cap is summed over.
     */
    private List<TopmanOrderVoucher> selectTopmanOrderVoucher(String voucherNum, String orderItemNumber) {
        return baseMapper.selectTopmanOrderVoucher(voucherNum, orderItemNumber);
    }

    /**
     * Shared guard for freeze, thaw and charge-against. It rejects a missing row, then a row whose
     * account differs from the current tenant.
     */
    private void check(TopmanOrderVoucher topmanOrderVoucher) {
        if (topmanOrderVoucher == null) {
            throw new ELSBootException("系统中查询不到该记录，请重新查询数据");
        }
        if (!TenantContext.getTenant().equals(topmanOrderVoucher.getElsAccount())) {
            throw new ELSBootException("您无权操作ID" + topmanOrderVoucher.getId() + "的数据记录");
        }
    }

}
