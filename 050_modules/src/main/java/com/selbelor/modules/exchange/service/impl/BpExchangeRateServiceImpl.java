/*
 * Maintains exchange-rate records for the current tenant. Save and update both run one validation
 * routine before writing: the currencies must differ, both dates must be present and in order, and
 * the validity period must not overlap another record with the same use and currency pair. Update
 * first copies the stored row into the history table when key values have changed. Exchange
 * numbers come from the base RPC code generator. Deletes go straight to the mapper, the ERP
 * methods pass tenant-scoped calls to InterfaceUtil, and the currency lookup delegates to a custom
 * mapper query.
 */
package com.selbelor.modules.exchange.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.exchange.entity.BpExchangeRate;
import com.selbelor.modules.exchange.entity.BpExchangeRateHis;
import com.selbelor.modules.exchange.mapper.BpExchangeRateHisMapper;
import com.selbelor.modules.exchange.mapper.BpExchangeRateMapper;
import com.selbelor.modules.exchange.service.BpExchangeRateService;
import com.selbelor.modules.exchange.vo.BpExchangeRateVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BpExchangeRateServiceImpl extends BaseOpenServiceImpl<BpExchangeRateMapper, BpExchangeRate, BpExchangeRate> implements BpExchangeRateService {
    /**
     * Receives the snapshot rows that updateBpExchangeRate writes before a changed record is
     * overwritten.
     */
    @Autowired
    private BpExchangeRateHisMapper bpExchangeRateHisMapper;
    /**
     * Supplies the exchange number through getNextCode, on every save and on update only when the
     * number is blank.
     */
    @Autowired
    private InvokeBaseRpcService invokeBaseRpcService;
    @Autowired
    InterfaceUtil interfaceUtil;

    /**
     * 保存
     *
     * @param bpExchangeRate
     */
    @Override
    public void saveBpExchangeRate(BpExchangeRate bpExchangeRate) {
        // Equal source and target currencies are rejected before any database lookup or number
        // request.
        if (bpExchangeRate.getTargetCurrency().equals(bpExchangeRate.getOriginalCurrency())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_trSlnIBSlxOde_3f38e8fd", "基准货币和目标货币不能相同"));
        }
        check(bpExchangeRate);
        // Validation has already passed at this point, so an invalid or overlapping record fails
        // without drawing a number.
        bpExchangeRate.setExchangeNumber(invokeBaseRpcService.getNextCode("srmExchangeRate", bpExchangeRate));
        bpExchangeRate.setExchangeSource("0");
        baseMapper.insert(bpExchangeRate);
    }

    /**
     * Throws on the first rule that fails: a missing effective time, a missing expire time, an
     * expire time before the effective time (equal times are allowed), or another record of the
     * same tenant, use and currency pair whose period overlaps.
     */
    private void check(BpExchangeRate bpExchangeRate) {
        if (null == bpExchangeRate.getEffectiveTime()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_bXBAxOLVW_f027d72e", "生效日期不能为空！"));
        }
        if (null == bpExchangeRate.getExpireTime()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAxOLVW_e0d38940", "失效日期不能为空！"));
        }
        if (null != bpExchangeRate.getExpireTime() && null != bpExchangeRate.getEffectiveTime() && bpExchangeRate.getExpireTime().before(bpExchangeRate.getEffectiveTime())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_KXBAxOQUbXBA_ab254c9", "失效日期不能早于生效日期"));
        }
        LambdaQueryWrapper<BpExchangeRate> queryWrapper = Wrappers.<BpExchangeRate>lambdaQuery();
        queryWrapper.eq(BpExchangeRate::getExchangeUse, bpExchangeRate.getExchangeUse());
        queryWrapper.eq(BpExchangeRate::getOriginalCurrency, bpExchangeRate.getOriginalCurrency());
        queryWrapper.eq(BpExchangeRate::getTargetCurrency, bpExchangeRate.getTargetCurrency());
        // Limits the search to the current tenant. The OR group that follows matches any stored
        // period that contains the new one, lies inside it, or crosses either of its ends, and all
        // bounds are inclusive. For example, new days 10–20 against stored days 5–12 match the
        // third branch (5≤10, 12≤20, 12≥10). Stored days 1–10 also match, because touching at day
        // 10 counts as overlap.
        queryWrapper.eq(BpExchangeRate::getElsAccount, TenantContext.getTenant());
        // 有效期与已有记录存在任意重叠
        queryWrapper.and(i ->
                i.or(a -> a.le(BpExchangeRate::getEffectiveTime, bpExchangeRate.getEffectiveTime()).ge(BpExchangeRate::getExpireTime, bpExchangeRate.getExpireTime()))
                        .or(b -> b.ge(BpExchangeRate::getEffectiveTime, bpExchangeRate.getEffectiveTime()).le(BpExchangeRate::getExpireTime, bpExchangeRate.getExpireTime()))
                        .or(b -> b.le(BpExchangeRate::getEffectiveTime, bpExchangeRate.getEffectiveTime()).le(BpExchangeRate::getExpireTime, bpExchangeRate.getExpireTime()).ge(BpExchangeRate::getExpireTime, bpExchangeRate.getEffectiveTime()))
                        .or(b -> b.ge(BpExchangeRate::getEffectiveTime, bpExchangeRate.getEffectiveTime()).ge(BpExchangeRate::getExpireTime, bpExchangeRate.getExpireTime()).le(BpExchangeRate::getEffectiveTime, bpExchangeRate.getExpireTime()))
        );
        // On update the record's own id is excluded so that it does not clash with itself. On save
        // the id is null, so no condition is added.
        queryWrapper.ne(ObjectUtil.isNotNull(bpExchangeRate.getId()), BpExchangeRate::getId, bpExchangeRate.getId());
        List<BpExchangeRate> list = this.list(queryWrapper);
        if (!list.isEmpty()) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_jXKICIMKdeMIjPWtrSlWIBSljWFWShKmSu_3c13edbf", "有效时间内已存在相同汇率用途、基准货币、目标货币的数据，无法再次添加"));
        }
    }

    /**
     * 更新
     *
     * @param bpExchangeRate
     */
    @Override
    public void updateBpExchangeRate(BpExchangeRate bpExchangeRate) {
        if (bpExchangeRate.getTargetCurrency().equals(bpExchangeRate.getOriginalCurrency())) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_trSlnIBSlxOde_3f38e8fd", "基准货币和目标货币不能相同"));
        }
        // When no stored row has this id, the defaulting and history steps are skipped, but check
        // and updateById still run. updateById then changes no row, and the method throws below.
        BpExchangeRate dbbpExchangeRate = baseMapper.selectById(bpExchangeRate.getId());
        if (dbbpExchangeRate != null) {
            // Blank use, source and number are filled in before the change test, so both the test
            // and check see the defaulted values.
            if (StringUtils.isBlank(bpExchangeRate.getExchangeUse())) {
                bpExchangeRate.setExchangeUse("0");
            }
            if (StringUtils.isBlank(bpExchangeRate.getExchangeSource())) {
                bpExchangeRate.setExchangeSource("0");
            }
            if (StringUtils.isBlank(bpExchangeRate.getExchangeNumber())) {
                bpExchangeRate.setExchangeNumber(invokeBaseRpcService.getNextCode("srmExchangeRate", bpExchangeRate));
            }

            // A history row is written only when this test finds a difference from the stored row.
            // It checks the entity's equals, the exchange value by compareTo, and whether a
            // non-null standard unit, expire time or effective time differs from the stored value.
            if (!bpExchangeRate.equals(dbbpExchangeRate) ||
                    bpExchangeRate.getExchange().compareTo(dbbpExchangeRate.getExchange()) != 0 ||
                    ((bpExchangeRate.getStandardUnit() != null) && ((bpExchangeRate.getStandardUnit() == null) || !bpExchangeRate.getStandardUnit().equals(dbbpExchangeRate.getStandardUnit()))) ||
                    ((bpExchangeRate.getExpireTime() != null) && ((bpExchangeRate.getExpireTime() == null) || !bpExchangeRate.getExpireTime().equals(dbbpExchangeRate.getExpireTime()))) ||
                    ((bpExchangeRate.getEffectiveTime() != null) && ((bpExchangeRate.getEffectiveTime() == null) || !bpExchangeRate.getEffectiveTime().equals(dbbpExchangeRate.getEffectiveTime())))) {
                BpExchangeRateHis bpExchangeRateHis = new BpExchangeRateHis();
                // The snapshot takes the stored values, not the incoming ones. It then gets a
                // fresh id and a headId that points back at the rate, which is how queryListById
                // in the history service finds it.
                BeanUtils.copyProperties(dbbpExchangeRate, bpExchangeRateHis);
                bpExchangeRateHis.setId(IdWorker.getIdStr());
                bpExchangeRateHis.setHeadId(dbbpExchangeRate.getId());
                bpExchangeRateHis.setExpireTime(dbbpExchangeRate.getExpireTime());
                bpExchangeRateHis.setEffectiveTime(dbbpExchangeRate.getEffectiveTime());
                bpExchangeRateHisMapper.insert(bpExchangeRateHis);
            }
        }
        // Validation runs after the snapshot and checks the incoming values.
        check(bpExchangeRate);
        int count = baseMapper.updateById(bpExchangeRate);
        // A zero count means no row was updated for this id, and it is reported as stale data that
        // must be refreshed.
        if (count == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
        }
    }


    /**
     * 删除
     *
     * @param id
     */
    @Override
    public void delBpExchangeRate(String id) {
        // Deletes skip the validation that save and update apply.
        baseMapper.deleteById(id);
    }


    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchBpExchangeRate(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 获取erp的汇率信息
     */
    @Override
    public void getDataByErp() {
        String elsAccount = TenantContext.getTenant();
        // Sends the getBpExchangeRate interface call with an empty JSON body for the current
        // tenant. Nothing the call returns is used here.
        interfaceUtil.callInterface(elsAccount, "getBpExchangeRate", new JSONObject());
    }

    /**
     * 推送主数据给erp
     *
     * @param ids
     */
    @Override
    public void pushDataToErp(String ids) {
        // Ids arrive comma-separated, so "a,b" gives two ids. Records whose returnState is "1" are
        // dropped, and each remaining record is sent in its own pushBpExchangeRate call.
        List<String> idList = Arrays.asList(ids.split(","));
        List<BpExchangeRate> bpExchangeRateList = listByIds(idList).stream().filter(head -> !"1".equals(head.getReturnState())).collect(Collectors.toList());
        for (BpExchangeRate bpExchangeRate : bpExchangeRateList) {
            String elsAccount = TenantContext.getTenant();
            interfaceUtil.callInterface(elsAccount, "pushBpExchangeRate", bpExchangeRate);
        }
    }

    @Override
    public List<BpExchangeRateVO> getRateByCurrencys(List<String> originalCurrencys, String targetCurrency) {
        // Passes the list of source currencies and the single target currency straight to the
        // mapper query.
        return baseMapper.getRateByCurrencys(originalCurrencys,targetCurrency);
    }

}
