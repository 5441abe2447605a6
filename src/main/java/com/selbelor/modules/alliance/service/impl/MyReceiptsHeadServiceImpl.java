/*
 * Builds and keeps up to date receipt head rows that sum, per spreader account, the service
 * charges on promotional order items visible to the logged-in account. updateExpenditure reads
 * those items through the mapper, recomputes each item's charge from price, quantity and rate, and
 * saves one head per spreader with total, paid and unpaid sums. getDetails repeats the same charge
 * calculation to split a head's items into paid and unpaid lists. confirmExpenditure, once
 * confirmCheck passes, moves the unpaid sum into paid and hands the still unpaid items to a mapper
 * bulk update.
 */
package com.selbelor.modules.alliance.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.alliance.entity.MyExpenditureDataItem;
import com.selbelor.modules.alliance.entity.MyReceiptsHead;
import com.selbelor.modules.alliance.enumerate.MyExpenditurePayStatusEnum;
import com.selbelor.modules.alliance.mapper.MyReceiptsHeadMapper;
import com.selbelor.modules.alliance.service.MyReceiptsHeadService;
import com.selbelor.modules.alliance.vo.MyReceiptsHeadVO;
import com.selbelor.modules.template.entity.TemplateHead;
import com.selbelor.modules.template.enumerate.TemplateStatusEnum;
import com.selbelor.modules.template.service.TemplateHeadService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 我的收入表头信息
 */
@Service
public class MyReceiptsHeadServiceImpl extends BaseServiceImpl<MyReceiptsHeadMapper, MyReceiptsHead> implements MyReceiptsHeadService {
    @Autowired
    private TemplateHeadService templateHeadService;
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    @Override
    public List<CountVO> queryTabsCount(MyReceiptsHead head, HttpServletRequest req) {
        // Both counts come from one query; the second tab filters the first list, so it can never
        // exceed the first count.
        List<CountVO> result = new ArrayList<>();
        LoginUser loginUser = SysUtil.getLoginUser();
        // 1.全部
        List<MyReceiptsHead> list = listByElsAccount(head, req, loginUser.getElsAccount());
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "tab", "", list.size()));
        // 2.我的收入
        int total = 0;
        // An empty list leaves the count at 0; a head with a null sub account just fails the
        // equals test.
        if (CollectionUtil.isNotEmpty(list)) {
            total = (int) list.stream().filter(h -> loginUser.getSubAccount().equals(h.getSubAccount())).count();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_my_receipts","我的收入"), "tab", "4", total));

        return result;
    }

    private List<MyReceiptsHead> listByElsAccount(MyReceiptsHead head, HttpServletRequest req, String elsAccount) {
        // Request parameters become conditions first, and the account condition is always added on
        // top, so results stay within the given els account.
        QueryWrapper<MyReceiptsHead> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
        queryWrapper.eq("els_account", elsAccount);
        return baseMapper.selectList(queryWrapper);
    }

    @Override
    public void updateExpenditure() {
        List<MyReceiptsHead> headList = new ArrayList<>();
        LoginUser loginUser = SysUtil.getLoginUser();
        // 获取当前采购商可查看的推广数据列表
        List<MyExpenditureDataItem> itemList = baseMapper.getPromotionalDataItem(loginUser.getElsAccount(), loginUser.getSubAccount(), null);
        // With no items nothing is saved and the org code lookup is skipped.
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }
        String subaccountOrgCode = subaccountOrgRpcService.getSubaccountOrgCode();
        Map<String, List<MyExpenditureDataItem>> map = itemList.stream().collect(Collectors.groupingBy(MyExpenditureDataItem::getSpreaderElsAccount));
        for (Map.Entry<String, List<MyExpenditureDataItem>> entry : map.entrySet()) {
            List<MyExpenditureDataItem> value = entry.getValue();
            // The group's first item supplies the goods id used to find an existing head and the
            // spreader and company details copied onto it.
            MyExpenditureDataItem item = value.get(0);
            MyReceiptsHead head = selectMyExpenditureHead(loginUser.getElsAccount(), item.getSpreaderElsAccount(), item.getGoodsId());
            // Template fields are set only on a new head; an existing head keeps its template and
            // is updated in place by saveOrUpdateBatch.
            if (head == null) {
                head = new MyReceiptsHead();
                // 设置采购商的模板信息
                QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("els_account", item.getElsAccount());
                queryWrapper.eq("business_type", "myReceipts");
                queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
                List<TemplateHead> list = templateHeadService.list(queryWrapper);
                // The second query runs only when the login account has no generated template; if
                // both lists are empty the head is saved without template fields.
                if (list.isEmpty()) {
                    queryWrapper.clear();
                    // 取平台提供的模板
                    queryWrapper.eq("els_account", "100000");
                    queryWrapper.eq("business_type", "myReceipts");
                    queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
                    list = templateHeadService.list(queryWrapper);
                }
                if (CollectionUtil.isNotEmpty(list)) {
                    // When several templates match, the first returned is used.
                    TemplateHead templateHead = list.get(0);
                    head.setTemplateNumber(templateHead.getTemplateNumber());
                    head.setTemplateName(templateHead.getTemplateName());
                    head.setTemplateVersion(templateHead.getTemplateVersion());
                    head.setTemplateAccount(templateHead.getElsAccount());
                }
            }
            // 创建账号默认是登录人所属账号
            head.setElsAccount(loginUser.getElsAccount());
            head.setSubAccount(loginUser.getSubAccount());
            head.setSpreaderElsAccount(item.getSpreaderElsAccount());
            head.setCompanyName(item.getCompanyName());
            head.setSpreaderSubAccount(item.getSpreaderSubAccount());
            head.setSpreaderName(item.getSpreaderName());
            head.setFbk1(item.getGoodsId());
            head.setCompany(subaccountOrgCode);
            // 设置手续费
            value.forEach(h -> {
                h.setServerRate(h.getCommissionServerRate());
                BigDecimal serverRate = h.getServerRate().divide(new BigDecimal(100));
                h.setServiceCharge(h.getPromotionPrice().multiply(
                         h.getOrderQty() != null ? new BigDecimal(h.getOrderQty()) : BigDecimal.ZERO).multiply(serverRate));
            });

            // 采购订单金列
            BigDecimal orderAmount = value.stream().filter(h -> h.getServiceCharge() != null && h.getServiceCharge().compareTo(BigDecimal.ZERO) > 0).
                    map(MyExpenditureDataItem::getServiceCharge).reduce(BigDecimal.ZERO, BigDecimal::add);

            // 未支付服务费
            BigDecimal unpaidServiceCharge = value.stream().filter(h -> MyExpenditurePayStatusEnum.UNPAID.getValue().equals(h.getProAllianceIncomeStatus()) &&
                    h.getServiceCharge() != null && h.getServiceCharge().compareTo(BigDecimal.ZERO) > 0).
                    map(MyExpenditureDataItem::getServiceCharge).reduce(BigDecimal.ZERO, BigDecimal::add);
            // Example: charges of 3.00 unpaid, 2.00 paid and 0 give order amount 5.00, unpaid
            // 3.00, paid 2.00 and UNCONFIRMED; with no unpaid charge, paid equals the order amount
            // and the head is CONFIRMED. Charges of zero or below count in neither sum.
            if (unpaidServiceCharge.compareTo(BigDecimal.ZERO) > 0) {
                head.setOrderAmount(orderAmount);
                head.setPaidServiceCharge(orderAmount.subtract(unpaidServiceCharge));
                head.setUnpaidServiceCharge(unpaidServiceCharge);
                head.setConfirmStatus(MyExpenditurePayStatusEnum.UNCONFIRMED.getValue());
            } else {
                head.setOrderAmount(orderAmount);
                head.setPaidServiceCharge(orderAmount.subtract(unpaidServiceCharge));
                head.setUnpaidServiceCharge(unpaidServiceCharge);
                head.setConfirmStatus(MyExpenditurePayStatusEnum.CONFIRMED.getValue());
            }
            headList.add(head);
        }
        // All heads are written in one batch after the loop; new heads are inserted and heads
        // found by selectMyExpenditureHead are updated.
        saveOrUpdateBatch(headList);
    }

    /**
     * Matches account, spreader and the goods id kept in fbk1 among rows whose deleted column is
     * "0"; more than one match makes selectOne fail.
     */
    private MyReceiptsHead selectMyExpenditureHead(String elsAccount, String spreaderElsAccount, String goodsId) {
        LambdaQueryWrapper<MyReceiptsHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MyReceiptsHead::getElsAccount, elsAccount);
        queryWrapper.eq(MyReceiptsHead::getSpreaderElsAccount, spreaderElsAccount);
        queryWrapper.eq(MyReceiptsHead::getFbk1, goodsId);
        queryWrapper.eq(MyReceiptsHead::getDeleted, "0");
        return baseMapper.selectOne(queryWrapper);
    }

    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void confirmExpenditure(String id) {
        // The check runs before any write, so a missing head, a non-positive unpaid amount or
        // another tenant's head aborts with nothing changed.
        confirmCheck(id);
        MyReceiptsHead myReceiptsHead = baseMapper.selectById(id);
        // Paid becomes paid plus unpaid, e.g. 2.00 + 3.00 = 5.00, and unpaid drops to 0, so a
        // second confirm is rejected by confirmCheck.
        myReceiptsHead.setPaidServiceCharge(myReceiptsHead.getPaidServiceCharge().add(myReceiptsHead.getUnpaidServiceCharge()));
        myReceiptsHead.setUnpaidServiceCharge(BigDecimal.ZERO);
        myReceiptsHead.setConfirmStatus(MyExpenditurePayStatusEnum.CONFIRMED.getValue());
        // This head update and the item update below run in one transaction that rolls back on a
        // RuntimeException.
        baseMapper.updateById(myReceiptsHead);
        // 待支付的手续费
        List<MyExpenditureDataItem> list = baseMapper.getPromotionalDataItem(
                myReceiptsHead.getElsAccount(),myReceiptsHead.getSubAccount(), myReceiptsHead.getSpreaderElsAccount());
        if (CollectionUtil.isNotEmpty(list)) {
            // Only items still marked UNPAID are passed on, with duplicate ids removed before the
            // bulk update.
            List<String> ids = list.stream().filter(h -> MyExpenditurePayStatusEnum.UNPAID.getValue().equals(h.getProAllianceIncomeStatus()))
                    .map(BaseEntity::getId).distinct().collect(Collectors.toList());
            baseMapper.updateMyExpenditureDataItemByIds(ids);
        }
    }

    @Override
    public MyReceiptsHeadVO getDetails(String id) {
        MyReceiptsHead myReceiptsHead = baseMapper.selectById(id);
        MyReceiptsHeadVO vo = new MyReceiptsHeadVO();
        // An unknown id yields an empty VO, not null or an exception.
        if (myReceiptsHead == null) {
            return vo;
        }
        BeanUtils.copyProperties(myReceiptsHead, vo);
        // 获取手续费详情
        List<MyExpenditureDataItem> promotionalDataItemList = baseMapper.getPromotionalDataItem(myReceiptsHead.getElsAccount(),
                myReceiptsHead.getSubAccount(), myReceiptsHead.getSpreaderElsAccount());
        // Same charge formula as updateExpenditure, so detail lines are priced the same way as the
        // head sums.
        promotionalDataItemList.forEach(h -> {
            h.setServerRate(h.getCommissionServerRate());
            BigDecimal serverRate = h.getServerRate().divide(new BigDecimal(100));
            h.setServiceCharge(h.getPromotionPrice().multiply(
                    h.getOrderQty() != null ? new BigDecimal(h.getOrderQty()) : BigDecimal.ZERO).multiply(serverRate));
        });
        // 已支付手续费详情
        List<MyExpenditureDataItem> finalPromotionalDataItemList = promotionalDataItemList.stream()
                .filter(h -> MyExpenditurePayStatusEnum.PAID.getValue().equals(h.getProAllianceIncomeStatus())).collect(Collectors.toList());
        vo.setMyReceiptsSalesItemList(finalPromotionalDataItemList);
        // 待支付的手续费
        List<MyExpenditureDataItem> unpaidPromotionalDataItemList = promotionalDataItemList.stream()
                .filter(h -> MyExpenditurePayStatusEnum.UNPAID.getValue().equals(h.getProAllianceIncomeStatus())).collect(Collectors.toList());
        vo.setUnpaidMyReceiptsSalesItemList(unpaidPromotionalDataItemList);
        return vo;
    }

    private void confirmCheck(String id) {
        // Checks run in order: the head exists, its unpaid amount is positive, then the current
        // tenant equals its els account.
        MyReceiptsHead head = baseMapper.selectById(id);
        if (head == null) {
            throw new ELSBootException("头数据ID" + id + "的记录不存在，请核对该记录是否被删除");
        }
        if (head.getUnpaidServiceCharge().compareTo(BigDecimal.ZERO) <= 0) {
            throw new ELSBootException("未支付金额大于0时才可操作");
        }
        if (!TenantContext.getTenant().equals(head.getElsAccount())) {
            throw new ELSBootException("您无权操作头数据ID" + id + "的数据记录");
        }
    }
}
