/*
 * Stores origin addresses for logistics purchasing and handles their create, update, delete,
 * freeze and thaw. Create and update first require a start province and city through check. Create
 * also fills in a generated start number when none is given and sets the record to not deleted and
 * effective. Freeze and thaw write only the status of the row with the given id and throw when no
 * row was updated. Delete and batch delete remove rows by id with no further checks.
 */
package com.selbelor.modules.logisticspurchase.base.service.impl;

import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.Assert;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.logisticspurchase.base.entity.OriginatingAddressLibrary;
import com.selbelor.modules.logisticspurchase.base.enumerate.StatusEnum;
import com.selbelor.modules.logisticspurchase.base.mapper.OriginatingAddressLibraryMapper;
import com.selbelor.modules.logisticspurchase.base.service.OriginatingAddressLibraryService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 物流起始地址库服务实现类
 */
@Service
public class OriginatingAddressLibraryServiceImpl extends BaseServiceImpl<OriginatingAddressLibraryMapper, OriginatingAddressLibrary> implements OriginatingAddressLibraryService {

    /**
     * Used only to draw the next start number from the srmStartNumber code rule.
     */
    @Autowired
    private InvokeBaseRpcService baseRpcService;

    @Override
    public void saveOriginatingAddressLibrary(OriginatingAddressLibrary originatingAddressLibrary) {
        // Validation runs before number generation, so invalid input never uses up a code.
        check(originatingAddressLibrary);
        if (StringUtils.isBlank(originatingAddressLibrary.getStartNumber())) {
            originatingAddressLibrary.setStartNumber(baseRpcService.getNextCode("srmStartNumber", originatingAddressLibrary));
        }
        originatingAddressLibrary.setDeleted(CommonConstant.DEL_FLAG_0);
        // New addresses are always effective, which is the same value thaw restores.
        originatingAddressLibrary.setStatus(StatusEnum.EFFECTIVE.getValue());
        baseMapper.insert(originatingAddressLibrary);
    }


    /**
     * The project Assert throws with the translated message when the province or city is blank.
     * The province is checked first.
     */
    private void check (OriginatingAddressLibrary originatingAddressLibrary){
        Assert.isNotBlank(originatingAddressLibrary.getStartProvince(), I18nUtil.translate("i18n_field_AKbzxOLV_dd739260","起始省份不能为空"));
        Assert.isNotBlank(originatingAddressLibrary.getStartCity(), I18nUtil.translate("i18n_field_AKntKxOLV_e0279847","起始地级市不能为空"));
    }

    @Override
    public void updateOriginatingAddressLibrary(OriginatingAddressLibrary originatingAddressLibrary) {
        // Update runs the same checks but leaves the start number, deleted flag and status as the
        // caller sent them.
        check(originatingAddressLibrary);
        baseMapper.updateById(originatingAddressLibrary);
    }

    @Override
    public void delOriginatingAddressLibrary(String id) {
        baseMapper.deleteById(id);
    }


    @Override
    public void delBatchOriginatingAddressLibrary(List<String> ids) {
        baseMapper.deleteBatchIds(ids);
    }

    @Override
    public void frozenOriginatingAddressLibrary(String id) {
        // A fresh entity holding only the id and status means only the status column is written by
        // the update.
        OriginatingAddressLibrary originatingAddressLibrary = new OriginatingAddressLibrary();
        originatingAddressLibrary.setId(id);
        originatingAddressLibrary.setStatus(StatusEnum.FROZEN.getValue());
        int count = baseMapper.updateById(originatingAddressLibrary);
        // Zero rows means no row with this id could be updated.
        if (count==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }

    @Override
    public void thawOriginatingAddressLibrary(String id) {
        // Thaw writes EFFECTIVE directly and, unlike price records, does not look at any dates.
        OriginatingAddressLibrary originatingAddressLibrary = new OriginatingAddressLibrary();
        originatingAddressLibrary.setId(id);
        originatingAddressLibrary.setStatus(StatusEnum.EFFECTIVE.getValue());
        int count = baseMapper.updateById(originatingAddressLibrary);
        if (count==0){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
        }
    }
}
