/*
 * Keeps one expenditure summary head for the logged-in buyer account per promoter account, built
 * from the promotion data items the mapper returns. updateExpenditure reads the current account's
 * items and groups them by promoter. For each group it finds or creates a head, recomputes every
 * item's service charge, and writes the paid and unpaid totals before saving all heads in one
 * batch. confirmExpenditure must pass confirmCheck first; it then moves the unpaid amount to paid
 * and updates the promoter's unpaid item rows. getDetails recomputes the same per-item charges on
 * fresh rows for display, and queryTabsCount reads the heads for tab badges.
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
import com.selbelor.modules.alliance.entity.MyExpenditureHead;
import com.selbelor.modules.alliance.enumerate.MyExpenditurePayStatusEnum;
import com.selbelor.modules.alliance.enumerate.MyPromotionTypeEnum;
import com.selbelor.modules.alliance.mapper.MyExpenditureHeadMapper;
import com.selbelor.modules.alliance.service.MyExpenditureHeadService;
import com.selbelor.modules.alliance.vo.MyExpenditureHeadVO;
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

/**
 * @Description: 联盟我的支出表头信息
 */
@Service
public class MyExpenditureHeadServiceImpl extends BaseServiceImpl<MyExpenditureHeadMapper, MyExpenditureHead> implements MyExpenditureHeadService {

    /**
     * Supplies the generated myExpenditure template whose number, name, version and account are
     * stamped on a newly created head.
     */
    @Autowired
    private TemplateHeadService templateHeadService;

    /**
     * Gives the organization code written into every head's company field during
     * updateExpenditure.
     */
    @Autowired
    private SubaccountOrgRpcService subaccountOrgRpcService;

    /**
     * Returns two tabs: "all", counting the current account's heads that match the request
     * filters, and tab "3", counting those whose sub account equals the login sub account; e.g. 5
     * matching heads with 2 from this sub account give 5 and 2.
     */
    @Override
    public List<CountVO> queryTabsCount(MyExpenditureHead head, HttpServletRequest req) {
        List<CountVO> result = new ArrayList<>();
        LoginUser loginUser = SysUtil.getLoginUser();
        List<MyExpenditureHead> list = this.listByElsAccount(head, req, loginUser.getElsAccount());
        result.add(new CountVO(I18nUtil.translate("i18n_title_all","全部"), "tab", "", list.size()));
        int total = 0;
        if (CollectionUtil.isNotEmpty(list)) {
            // equals is called on the login sub account, so heads with a null sub account are not
            // counted.
            total = (int) list.stream().filter(h -> loginUser.getSubAccount().equals(h.getSubAccount())).count();
        }
        result.add(new CountVO(I18nUtil.translate("i18n_title_my_expenditure","我的支出"), "tab", "3", total));
        return result;
    }

    private List<MyExpenditureHead> listByElsAccount(MyExpenditureHead head, HttpServletRequest req, String elsAccount) {
        // Conditions come from the head's fields and the request parameters, and the account
        // condition is added last so only the caller's rows are read.
        QueryWrapper<MyExpenditureHead> queryWrapper = QueryGenerator.initQueryWrapper(head, req.getParameterMap());
        queryWrapper.eq("els_account", elsAccount);
        return this.baseMapper.selectList(queryWrapper);
    }

    @Override
    public void updateExpenditure() {
        List<MyExpenditureHead> headList = new ArrayList<>();
        LoginUser loginUser = SysUtil.getLoginUser();
        // The third argument is the promoter account; confirmExpenditure and getDetails pass one,
        // while here null is passed.
        List<MyExpenditureDataItem> itemList = this.baseMapper.getPromotionalDataItem(loginUser.getElsAccount(),
                loginUser.getSubAccount(), null);
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }
        // Collectors.groupingBy throws NullPointerException if any item has a null promoter
        // account.
        Map<String, List<MyExpenditureDataItem>> map = itemList.stream().collect(
                Collectors.groupingBy(MyExpenditureDataItem::getSpreaderElsAccount));
        if (map.isEmpty()) {
            return;
        }
        // Fetched once before the loop because every head gets the same company code.
        String subaccountOrgCode = subaccountOrgRpcService.getSubaccountOrgCode();
        for (Map.Entry<String, List<MyExpenditureDataItem>> entry : map.entrySet()) {
            List<MyExpenditureDataItem> value = entry.getValue();
            // The first item of the group supplies the promoter fields and the goods ID used for
            // lookup, so other items in the group do not change fbk1.
            MyExpenditureDataItem item = value.get(0);
            // MyBatis-Plus selectOne throws if more than one non-deleted head matches account,
            // promoter and goods ID.
            MyExpenditureHead head = this.selectMyExpenditureHead(loginUser.getElsAccount(),
                    item.getSpreaderElsAccount(), item.getGoodsId());
            if (head == null) {
                head = new MyExpenditureHead();
                // Template fields are set only when a head is created; the item's own account is
                // tried first, then account "100000", and if neither has a generated template the
                // fields stay unset.
                QueryWrapper<TemplateHead> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("els_account", item.getElsAccount());
                queryWrapper.eq("business_type", "myExpenditure");
                queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
                List<TemplateHead> list = templateHeadService.list(queryWrapper);
                if (list.isEmpty()) {
                    // clear drops the first account condition so the fallback query does not
                    // combine both accounts.
                    queryWrapper.clear();
                    queryWrapper.eq("els_account", "100000");
                    queryWrapper.eq("business_type", "myExpenditure");
                    queryWrapper.eq("template_status", TemplateStatusEnum.GENERATED.getValue());
                    list = templateHeadService.list(queryWrapper);
                }
                if (CollectionUtil.isNotEmpty(list)) {
                    TemplateHead templateHead = list.get(0);
                    head.setTemplateNumber(templateHead.getTemplateNumber());
                    head.setTemplateName(templateHead.getTemplateName());
                    head.setTemplateVersion(templateHead.getTemplateVersion());
                    head.setTemplateAccount(templateHead.getElsAccount());
                }
            }
            //买家ELS账号
            head.setElsAccount(loginUser.getElsAccount());
            // These fields are rewritten on every run, so an existing head follows the latest item
            // data.
            head.setSubAccount(loginUser.getSubAccount());
            //推广员ELS账号
            head.setSpreaderElsAccount(item.getSpreaderElsAccount());
            //供应商企业名称
            head.setCompanyName(item.getCompanyName());
            //推广员子账号
            head.setSpreaderSubAccount(item.getSpreaderSubAccount());
            //推广员姓名
            head.setSpreaderName(item.getSpreaderName());
            //商品ID
            head.setFbk1(item.getGoodsId());
            //公司
            head.setCompany(subaccountOrgCode);
            //计算数据
            value.forEach(h -> {
                // The rate comes from the column that matches the promotion type, and unknown
                // types get zero; the charge is price × quantity × rate/100, so price 40, quantity
                // 3 and rate 12.5 give 40 × 3 × 0.125 = 15, and a null quantity counts as 0.
                if (MyPromotionTypeEnum.COMMISSION.getValue().equals(h.getPromotionType())) {
                    h.setServerRate(h.getCommissionServerRate());
                } else if (MyPromotionTypeEnum.STAR_MAP.getValue().equals(h.getPromotionType())) {
                    h.setServerRate(h.getXingtuServerRate());
                } else if (MyPromotionTypeEnum.MECHANISM.getValue().equals(h.getPromotionType())) {
                    h.setServerRate(h.getOrganizationServerRate());
                } else {
                    h.setServerRate(BigDecimal.ZERO);
                }
                // The rate is stored as a percentage and used unrounded: 12.5 becomes 0.125.
                BigDecimal serverRate = h.getServerRate().divide(new BigDecimal(100));
                //服务费=推广价 * 订单数量 * 服务费率
                h.setServiceCharge(h.getPromotionPrice().multiply(h.getOrderQty() != null ?
                        new BigDecimal(h.getOrderQty().intValue()) : BigDecimal.ZERO).multiply(serverRate));
            });
            //订单金额
            BigDecimal orderAmount = value.stream().filter(h -> h.getServiceCharge() != null && h.getServiceCharge()
                    .compareTo(BigDecimal.ZERO) > 0).map(MyExpenditureDataItem::getServiceCharge)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            //未支付服务费大于0
            BigDecimal unpaidServiceCharge = value.stream().filter(h -> MyExpenditurePayStatusEnum.UNPAID.getValue()
                    .equals(h.getProAlliancePayStatus())).filter(h -> h.getServiceCharge() != null && h.getServiceCharge()
                    .compareTo(BigDecimal.ZERO) > 0).map(MyExpenditureDataItem::getServiceCharge)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // Order amount sums the positive charges of all items, unpaid sums the positive
            // charges of UNPAID items, and paid is the difference; charges of 15 (paid) and 10
            // (unpaid) give 25, 10 and 15 with status UNPAID. Only the status differs between the
            // branches: it is PAID when unpaid is 0.
            if (unpaidServiceCharge.compareTo(BigDecimal.ZERO) > 0) {
                //订单金额
                head.setOrderAmount(orderAmount);
                //已支付服务费
                head.setPaidServiceCharge(orderAmount.subtract(unpaidServiceCharge));
                //未支付服务费
                head.setUnpaidServiceCharge(unpaidServiceCharge);
                //支付状态
                head.setPayStatus(MyExpenditurePayStatusEnum.UNPAID.getValue());
            } else {
                //订单金额
                head.setOrderAmount(orderAmount);
                //已支付服务费
                head.setPaidServiceCharge(orderAmount.subtract(unpaidServiceCharge));
                //未支付服务费
                head.setUnpaidServiceCharge(unpaidServiceCharge);
                //支付状态
                head.setPayStatus(MyExpenditurePayStatusEnum.PAID.getValue());
            }
            // MyBatis-Plus saveOrUpdateBatch inserts heads that have no ID and updates the others,
            // so reruns refresh existing heads.
            headList.add(head);
        }
        this.saveOrUpdateBatch(headList);
    }

    /**
     * Only rows whose deleted flag is "0" are matched, with fbk1 holding the goods ID.
     */
    private MyExpenditureHead selectMyExpenditureHead(String elsAccount, String spreaderElsAccount, String goodsId) {
        LambdaQueryWrapper<MyExpenditureHead> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(MyExpenditureHead::getElsAccount, elsAccount);
        queryWrapper.eq(MyExpenditureHead::getSpreaderElsAccount, spreaderElsAccount);
        queryWrapper.eq(MyExpenditureHead::getFbk1, goodsId);
        queryWrapper.eq(MyExpenditureHead::getDeleted, "0");
        return this.baseMapper.selectOne(queryWrapper);
    }

    /**
     * confirmCheck runs first and throws before anything is written. The head's unpaid amount is
     * then added to paid and set to zero; for example, paid 15 and unpaid 10 become 25 and 0 with
     * status PAID.
     */
    @Override
    public void confirmExpenditure(String id) {
        this.confirmCheck(id);
        //更新表头
        MyExpenditureHead myExpenditureHead = this.baseMapper.selectById(id);
        myExpenditureHead.setPaidServiceCharge(myExpenditureHead.getPaidServiceCharge()
                .add(myExpenditureHead.getUnpaidServiceCharge()));
        myExpenditureHead.setUnpaidServiceCharge(BigDecimal.ZERO);
        myExpenditureHead.setPayStatus(MyExpenditurePayStatusEnum.PAID.getValue());
        this.baseMapper.updateById(myExpenditureHead);
        //更新支出行数据支付状态
        List<MyExpenditureDataItem> list = this.baseMapper.getPromotionalDataItem(myExpenditureHead.getElsAccount(),
                myExpenditureHead.getSubAccount(), myExpenditureHead.getSpreaderElsAccount());
        if (CollectionUtil.isNotEmpty(list)) {
            List<String> ids = list.stream().filter(h -> MyExpenditurePayStatusEnum.UNPAID.getValue()
                    .equals(h.getProAlliancePayStatus())).map(BaseEntity::getId).distinct().collect(Collectors.toList());
            this.baseMapper.updateMyExpenditureDataItemByIds(ids);
        }
    }

    /**
     * Returns an empty VO when the ID matches nothing. Charges are recomputed from freshly read
     * items by the same rule as updateExpenditure, not taken from the head, and items are split
     * into paid and unpaid lists; items with any other status appear in neither list.
     */
    @Override
    public MyExpenditureHeadVO getDetails(String id) {
        MyExpenditureHead myExpenditureHead = this.baseMapper.selectById(id);
        MyExpenditureHeadVO vo = new MyExpenditureHeadVO();
        if (myExpenditureHead == null) {
            return vo;
        }
        BeanUtils.copyProperties(myExpenditureHead, vo);
        List<MyExpenditureDataItem> promotionalDataItemList = this.baseMapper.getPromotionalDataItem(myExpenditureHead.getElsAccount(),
                myExpenditureHead.getSubAccount(), myExpenditureHead.getSpreaderElsAccount());
        promotionalDataItemList.forEach(h -> {
            if (MyPromotionTypeEnum.COMMISSION.getValue().equals(h.getPromotionType())) {
                h.setServerRate(h.getCommissionServerRate());
            } else if (MyPromotionTypeEnum.STAR_MAP.getValue().equals(h.getPromotionType())) {
                h.setServerRate(h.getXingtuServerRate());
            } else if (MyPromotionTypeEnum.MECHANISM.getValue().equals(h.getPromotionType())) {
                h.setServerRate(h.getOrganizationServerRate());
            } else {
                h.setServerRate(BigDecimal.ZERO);
            }
            BigDecimal serverRate = h.getServerRate().divide(new BigDecimal(100));
            //服务费=推广价 * 订单数量 * 服务费率
            h.setServiceCharge(h.getPromotionPrice().multiply(h.getOrderQty() != null ?
                    new BigDecimal(h.getOrderQty().intValue()) : BigDecimal.ZERO).multiply(serverRate));
        });
        //已支付商品
        List<MyExpenditureDataItem> finalPromotionalDataItemList = promotionalDataItemList.stream().filter(h -> MyExpenditurePayStatusEnum.PAID.getValue().equals(h.getProAlliancePayStatus())).collect(Collectors.toList());
        vo.setPromotionalDataItemList(finalPromotionalDataItemList);
        //未支付商品
        List<MyExpenditureDataItem> unpaidPromotionalDataItemList = promotionalDataItemList.stream().filter(h -> MyExpenditurePayStatusEnum.UNPAID.getValue().equals(h.getProAlliancePayStatus())).collect(Collectors.toList());
        vo.setUnpaidPromotionalDataItemList(unpaidPromotionalDataItemList);
        return vo;
    }

    /**
     * Checks run in order: the head must exist, its unpaid amount must be above 0, and the current
     * tenant must equal the head's account. For example, a head with unpaid 0 is rejected before
     * the tenant check.
     */
    private void confirmCheck(String id) {
        MyExpenditureHead head = this.baseMapper.selectById(id);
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
