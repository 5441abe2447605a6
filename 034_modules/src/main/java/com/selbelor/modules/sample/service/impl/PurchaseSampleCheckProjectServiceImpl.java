/*
 * Maintains sample-check project records: it validates and saves or updates single projects,
 * deletes one or many by id, and copies an existing project into a new row. Save and copy both
 * draw a project number from invokeBaseRpcService under the key "srmSampleCheckProjectNumber"
 * before inserting, but save starts the project ENABLED while a copy starts DISABLED. Save and
 * update both pass through check first, so a bad sampling rate, deduction range or fixed sample
 * count throws ELSBootException before anything is written.
 */
package com.selbelor.modules.sample.service.impl;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckProject;
import com.selbelor.modules.sample.enumerate.PurchaseSampleCheckProjectEnum;
import com.selbelor.modules.sample.mapper.PurchaseSampleCheckProjectMapper;
import com.selbelor.modules.sample.service.PurchaseSampleCheckProjectService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseSampleCheckProjectServiceImpl extends BaseServiceImpl<PurchaseSampleCheckProjectMapper, PurchaseSampleCheckProject> implements PurchaseSampleCheckProjectService {

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Compared with the int result of BigDecimal.compareTo, so "< ZERO" means less than and ">
     * ZERO" means greater than.
     */
    private static final Integer ZERO = 0;

    /**
     * Upper bound of the sampling rate, and the range from 0 to 100 is inclusive at both ends.
     */
    private static final BigDecimal MAX_SAMPLE_RATE = new BigDecimal(100);

    @Override
    public void savePurchaseSampleCheckProject(PurchaseSampleCheckProject purchaseSampleCheckProject) {
        check(purchaseSampleCheckProject);
        purchaseSampleCheckProject.setProjectStatus(PurchaseSampleCheckProjectEnum.ENABLED.getValue());
        // getNextCode runs only after check passes, so a rejected project never asks for a number.
        purchaseSampleCheckProject.setProjectNumber(invokeBaseRpcService.getNextCode("srmSampleCheckProjectNumber", purchaseSampleCheckProject));
        this.baseMapper.insert(purchaseSampleCheckProject);
    }

    @Override
    public void updatePurchaseSampleCheckProject(PurchaseSampleCheckProject purchaseSampleCheckProject) {
        check(purchaseSampleCheckProject);
        // Unlike save, this sets neither the status nor the number.
        this.baseMapper.updateById(purchaseSampleCheckProject);
    }

    @Override
    public void delPurchaseSampleCheckProject(String id) {
        this.baseMapper.deleteById(id);
    }

    @Override
    public void delBatchPurchaseSampleCheckProject(List<String> idList) {
        this.baseMapper.deleteBatchIds(idList);
    }

    @Override
    public void copy(String id) {
        if(StringUtils.isNotBlank(id)) {
            PurchaseSampleCheckProject checkProject = getById(id);
            if(checkProject != null) {
                LoginUser loginUser = SysUtil.getLoginUser();
                // Clearing the id makes insert add a new row, and every field not reset below is
                // carried over from the source project.
                checkProject.setId(null);
                checkProject.setUpdateTime(new Date());
                checkProject.setCreateTime(new Date());
                checkProject.setCreateBy(loginUser.getSubAccount());
                checkProject.setUpdateBy(loginUser.getSubAccount());
                checkProject.setCreateById(loginUser.getId());
                checkProject.setUpdateById(loginUser.getId());
                checkProject.setProjectStatus(PurchaseSampleCheckProjectEnum.DISABLED.getValue());
                checkProject.setProjectNumber(invokeBaseRpcService.getNextCode("srmSampleCheckProjectNumber", checkProject));
                this.baseMapper.insert(checkProject);
            }
        }
    }

    private void check(PurchaseSampleCheckProject purchaseSampleCheckProject) {
        // A null rate is allowed. Otherwise 0 and 100 pass, while -1 or 100.5 throw.
        if(Objects.nonNull(purchaseSampleCheckProject.getSamplingRate())
                && (purchaseSampleCheckProject.getSamplingRate().compareTo(BigDecimal.ZERO) < ZERO || purchaseSampleCheckProject.getSamplingRate().compareTo(MAX_SAMPLE_RATE) > ZERO)) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_VVlvMRMIROK0100_49e157b0","抽样比例取值区间只能在0-100"));
        }

        // This runs only when both bounds are set. Equal bounds such as min 5 and max 5 pass,
        // while max 4 with min 5 throws.
        if(Objects.nonNull(purchaseSampleCheckProject.getDeduceMax())
                && Objects.nonNull(purchaseSampleCheckProject.getDeduceMin())
                && purchaseSampleCheckProject.getDeduceMax().compareTo(purchaseSampleCheckProject.getDeduceMin()) < ZERO) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_FOXWlTfUEUFOIW_479450a2","判断上限必须大于等于判断下限！"));
        }

        if(Objects.isNull(purchaseSampleCheckProject.getSamplingNum())) {
            return;
        }

        // parseInt succeeds only when the BigDecimal's text is a plain int. For example, 3 and -3
        // parse, while 2.5 or 3.0 do not, and those skip the sign test below.
        boolean intFlag = Boolean.TRUE;
        try {
            Integer.parseInt(purchaseSampleCheckProject.getSamplingNum().toString());
        } catch (NumberFormatException e) {
            intFlag = Boolean.FALSE;
        }
        // So only a negative whole value such as -3 is rejected here.
        if(intFlag && purchaseSampleCheckProject.getSamplingNum().compareTo(BigDecimal.ZERO) < ZERO) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_CIVNWLiiW_911ae90b","固定样品数为正整数！"));
        }

    }

}
